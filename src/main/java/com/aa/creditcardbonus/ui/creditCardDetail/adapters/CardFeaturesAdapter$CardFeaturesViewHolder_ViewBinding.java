/*
 * Connects a feature row holder's text view to its layout and later releases it: the constructor
 * finds R.id.text_tv in the row view as a TextView and stores it in the holder, and unbind nulls
 * it.
 */
package com.aa.creditcardbonus.ui.creditCardDetail.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aa.creditcardbonus.R;

public class CardFeaturesAdapter$CardFeaturesViewHolder_ViewBinding implements Unbinder {
  private CardFeaturesAdapter.CardFeaturesViewHolder target;

  public CardFeaturesAdapter$CardFeaturesViewHolder_ViewBinding(CardFeaturesAdapter.CardFeaturesViewHolder target,
      View source) {
    this.target = target;

    target.textTv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'textTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CardFeaturesAdapter.CardFeaturesViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTv = null;
  }
}
