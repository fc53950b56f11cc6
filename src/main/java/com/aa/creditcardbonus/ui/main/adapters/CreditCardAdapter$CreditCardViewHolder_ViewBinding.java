/*
 * Binds the six views of a credit card list row to the matching fields of a CreditCardViewHolder,
 * and clears those fields again. The constructor looks up each view by id inside the row's view
 * and casts it to the field's type. unbind sets the same fields to null. It can succeed only once
 * per binding, because it drops its target reference first.
 */
package com.aa.creditcardbonus.ui.main.adapters;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aa.creditcardbonus.R;

public class CreditCardAdapter$CreditCardViewHolder_ViewBinding implements Unbinder {
    private CreditCardAdapter.CreditCardViewHolder target;

    /**
     * Each lookup throws if the id is not found under source or the view has another type. The
     * quoted text names the field in that error.
     */
    public CreditCardAdapter$CreditCardViewHolder_ViewBinding(CreditCardAdapter.CreditCardViewHolder target, View source) {
        this.target = target;

        target.cardNameTv = Utils.findRequiredViewAsType(source, R.id.card_name_tv, "field 'cardNameTv'", TextView.class);
        target.cardIv = Utils.findRequiredViewAsType(source, R.id.card_iv, "field 'cardIv'", AppCompatImageView.class);
        target.annualFeeLayout = Utils.findRequiredViewAsType(source, R.id.annual_fee_layout, "field 'annualFeeLayout'", LinearLayout.class);
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
        target.signupBonusLayout = Utils.findRequiredViewAsType(source, R.id.signup_bonus_layout, "field 'signupBonusLayout'", LinearLayout.class);
        target.signupBonusTv = Utils.findRequiredViewAsType(source, R.id.signup_bonus_tv, "field 'signupBonusTv'", TextView.class);
    }

    @Override
    public void unbind() {
        CreditCardAdapter.CreditCardViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target before nulling the fields is what makes a second unbind throw
        // instead of repeating the work.
        this.target = null;

        target.cardNameTv = null;
        target.cardIv = null;
        target.annualFeeLayout = null;
        target.amountTv = null;
        target.signupBonusLayout = null;
        target.signupBonusTv = null;
    }
}
