/*
 * Fills a detail view from one CreditCard. populate first has the view set up its feature list,
 * then sends the name and image, then flattens every section's items, in section order, into one
 * list for the view; for sections [A: x, y] and [B: z] the list is [x, y, z]. Annual fee and
 * signup bonus are sent only when non-null and non-empty. The view must be attached before
 * populate runs.
 */
package com.aa.creditcardbonus.ui.creditCardDetail.presenters;

import android.text.TextUtils;

import com.aa.creditcardbonus.ui.base.Presenter;
import com.aa.creditcardbonus.ui.creditCardDetail.views.CreditCardDetailView;
import com.aa.creditcardbonus.ui.main.models.CreditCard;
import com.aa.creditcardbonus.ui.main.models.Section;

import java.util.ArrayList;
import java.util.List;

public class CreditCardDetailPresenter extends Presenter<CreditCardDetailView> {
    private CreditCard card;
    private List<String> features;

    public CreditCardDetailPresenter(CreditCard card){
        this.card = card;
        features = new ArrayList<>();
    }

    public void populate() {
        getView().setupFeatureList();
        getView().setCardName(card.getName());
        getView().setCardImage(card.getImageUrl());
        for (Section section : card.getSections()){
            for (String item : section.getItems()){
                features.add(item);
            }
        }
        getView().setFeatures(features);
        if (!TextUtils.isEmpty(card.getAnnualFee())){
            getView().setAmount(card.getAnnualFee());
        }
        if (!TextUtils.isEmpty(card.getSignupBonus())){
            getView().setSignupBonus(card.getSignupBonus());
        }
    }
}
