/*
 * Connects the annotated view fields of CreditCardDetailActivity to views in its layout and later
 * releases them. The constructor looks up each of the seven ids in the source view and assigns it
 * to the matching field; findRequiredViewAsType throws if an id is missing or the view has another
 * type. unbind clears the stored target first and then nulls every field, so the activity no
 * longer holds the views.
 */
package com.aa.creditcardbonus.ui.creditCardDetail.views;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aa.creditcardbonus.R;

public class CreditCardDetailActivity_ViewBinding implements Unbinder {
  private CreditCardDetailActivity target;

  public CreditCardDetailActivity_ViewBinding(CreditCardDetailActivity target, View source) {
    this.target = target;

    target.annualFeeLayout = Utils.findRequiredViewAsType(source, R.id.annual_fee_layout, "field 'annualFeeLayout'", LinearLayout.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.signupBonusLayout = Utils.findRequiredViewAsType(source, R.id.signup_bonus_layout, "field 'signupBonusLayout'", LinearLayout.class);
    target.signupBonusTv = Utils.findRequiredViewAsType(source, R.id.signup_bonus_tv, "field 'signupBonusTv'", TextView.class);
    target.cardNameTv = Utils.findRequiredViewAsType(source, R.id.card_name_tv, "field 'cardNameTv'", TextView.class);
    target.cardIv = Utils.findRequiredViewAsType(source, R.id.card_iv, "field 'cardIv'", AppCompatImageView.class);
    target.cardFeaturesRv = Utils.findRequiredViewAsType(source, R.id.card_features_rv, "field 'cardFeaturesRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreditCardDetailActivity target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.annualFeeLayout = null;
    target.amountTv = null;
    target.signupBonusLayout = null;
    target.signupBonusTv = null;
    target.cardNameTv = null;
    target.cardIv = null;
    target.cardFeaturesRv = null;
  }
}
