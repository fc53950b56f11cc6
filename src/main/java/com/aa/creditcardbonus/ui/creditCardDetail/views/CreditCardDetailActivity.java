/*
 * Detail screen for a single credit card passed in its launch intent. start packs the card under
 * the "credit-card" key; during super.onCreate the base class calls createPresenter, which reads
 * that extra back, and attaches this activity as the presenter's view. onCreate then inflates the
 * layout, binds the fields and asks the presenter to populate, which calls back into the setters
 * here.
 */
package com.aa.creditcardbonus.ui.creditCardDetail.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.aa.creditcardbonus.R;
import com.aa.creditcardbonus.ui.base.BaseActivity;
import com.aa.creditcardbonus.ui.creditCardDetail.adapters.CardFeaturesAdapter;
import com.aa.creditcardbonus.ui.creditCardDetail.presenters.CreditCardDetailPresenter;
import com.aa.creditcardbonus.ui.main.models.CreditCard;

import java.util.List;

public class CreditCardDetailActivity extends BaseActivity<CreditCardDetailPresenter> implements CreditCardDetailView {
    @BindView(R.id.card_iv)
    AppCompatImageView cardIv;
    @BindView(R.id.card_name_tv)
    TextView cardNameTv;
    @BindView(R.id.card_features_rv)
    RecyclerView cardFeaturesRv;
    private CardFeaturesAdapter featuresAdapter;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.annual_fee_layout)
    LinearLayout annualFeeLayout;
    @BindView(R.id.signup_bonus_tv)
    TextView signupBonusTv;
    @BindView(R.id.signup_bonus_layout)
    LinearLayout signupBonusLayout;


    public static void start(Context context, CreditCard card) {
        Intent starter = new Intent(context, CreditCardDetailActivity.class);
        // The key must match the one read in buildPresenter; the card travels as a Parcelable.
        starter.putExtra("credit-card", card);
        context.startActivity(starter);
    }

    @Override
    public CreditCardDetailPresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void setCardName(String name) {
        cardNameTv.setText(name);
    }

    @Override
    public void setFeatures(List<String> features) {
        // featuresAdapter is null until setupFeatureList runs, so the presenter calls that first.
        featuresAdapter.setFeatures(features);
    }

    @Override
    public void setAmount(String amount) {
        amountTv.setText(amount);
        // The annual fee and signup bonus rows are made visible only when the presenter has a
        // non-empty value for them.
        annualFeeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSignupBonus(String signupBonus) {
        signupBonusTv.setText(signupBonus);
        signupBonusLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCardImage(String imageUrl) {
        // Glide loads the image asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load(imageUrl).into(cardIv);
    }

    public CreditCardDetailPresenter buildPresenter(){
        return new CreditCardDetailPresenter(getIntent().getParcelableExtra("credit-card"));
    }

    @Override
    public void setupFeatureList() {
        cardFeaturesRv.setLayoutManager(new LinearLayoutManager(this));
        featuresAdapter = new CardFeaturesAdapter();
        cardFeaturesRv.setAdapter(featuresAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_detail);
        // Binding must come after setContentView, which creates the views, and before populate,
        // whose callbacks write to the bound fields.
        ButterKnife.bind(this);
        getPresenter().populate();
    }
}
