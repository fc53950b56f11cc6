/*
 * Callbacks the detail presenter uses to push one card's data into the screen; setupFeatureList
 * must run before setFeatures.
 */
package com.aa.creditcardbonus.ui.creditCardDetail.views;

import com.aa.creditcardbonus.ui.base.MvpView;
import com.aa.creditcardbonus.ui.creditCardDetail.presenters.CreditCardDetailPresenter;

import java.util.List;

public interface CreditCardDetailView extends MvpView<CreditCardDetailPresenter> {
    void setCardName(String name);
    void setFeatures(List<String> features);
    void setAmount(String amount);
    void setSignupBonus(String signupBonus);
    void setCardImage(String imageUrl);
    void setupFeatureList();
}
