/*
 * Feeds a list of CreditCard models to a RecyclerView, with one item_credit_card row per card.
 * onCreateViewHolder inflates a row and wraps it in a CreditCardViewHolder that shares the
 * adapter's listener. onBindViewHolder passes the card at that position to the holder, which fills
 * in the name, the image and the optional fee and bonus blocks. setCards swaps the whole list and
 * redraws it. A tap on a row reports its adapter position through the listener, and getCards lets
 * the caller turn that position back into a card.
 */
package com.aa.creditcardbonus.ui.main.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.aa.creditcardbonus.R;
import com.aa.creditcardbonus.ui.listener.OnIndexSelectedListener;
import com.aa.creditcardbonus.ui.main.models.CreditCard;

import java.util.ArrayList;
import java.util.List;

public class CreditCardAdapter extends RecyclerView.Adapter {


    /**
     * Starts empty, so the list shows no rows before setCards. It must never become null, because
     * getItemCount calls size on it.
     */
    private List<CreditCard> cards = new ArrayList<>();
    /**
     * Created from the first parent's context and reused for every later row.
     */
    private LayoutInflater inflater;
    private OnIndexSelectedListener listener;

    public CreditCardAdapter(OnIndexSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns CreditCardViewHolder
        // instances.
        bindCard((CreditCardViewHolder) holder, position);
    }

    public void bindCard(CreditCardViewHolder holder, int position) {
        holder.bind(cards.get(position));
    }

    public void setCards(List<CreditCard> cards) {
        // Stores the caller's list itself, not a copy, so getCards returns that same list.
        this.cards = cards;
        // Redraws every row, since no per-item change is tracked.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public CreditCardViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        if (null == inflater) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.item_credit_card, parent, false);
        // Each holder gets the parent's context for image loading and the adapter's listener for
        // taps.
        return new CreditCardViewHolder(view, parent.getContext(), this.listener);
    }

    public static class CreditCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Context context;
        @BindView(R.id.card_name_tv) TextView cardNameTv;
        @BindView(R.id.card_iv)AppCompatImageView cardIv;
        @BindView(R.id.annual_fee_layout)LinearLayout annualFeeLayout;
        @BindView(R.id.amount_tv) TextView amountTv;
        @BindView(R.id.signup_bonus_layout)LinearLayout signupBonusLayout;
        @BindView(R.id.signup_bonus_tv) TextView signupBonusTv;

        private OnIndexSelectedListener listener;

        public CreditCardViewHolder(View itemView, Context context, OnIndexSelectedListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.context = context;
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        /**
         * Both visibility branches are needed because rows are recycled. For example, binding a
         * card with an empty fee into a row that last showed a fee would otherwise keep the old
         * amount visible.
         */
        public void bind(CreditCard creditCard) {
            cardNameTv.setText(creditCard.getName());
            // Glide loads the image asynchronously and puts it into cardIv when it arrives.
            Glide.with(context).load(creditCard.getImageUrl()).into(cardIv);

            if (!TextUtils.isEmpty(creditCard.getAnnualFee())) {
                amountTv.setText(creditCard.getAnnualFee());
                annualFeeLayout.setVisibility(View.VISIBLE);
            } else {
                annualFeeLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(creditCard.getSignupBonus())) {
                signupBonusTv.setText(creditCard.getSignupBonus());
                signupBonusLayout.setVisibility(View.VISIBLE);
            } else {
                signupBonusLayout.setVisibility(View.GONE);
            }


        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while the row is being removed or the data
            // has changed but not been laid out yet. Taps in that state are ignored rather than
            // sent with a bad index.
            if (RecyclerView.NO_POSITION != getAdapterPosition()) {
                listener.onIndexSelected(getAdapterPosition());
            }
        }
    }

    public List<CreditCard> getCards() {
        return cards;
    }
}
