/*
 * Card list screen that acts as the view for a MainPresenter. onCreate binds the layout's views
 * and then starts the presenter, which drives the screen through the MainView calls. initViews
 * sets up the list, showLoading and hideLoading toggle the spinner, showCards fills the adapter
 * and showCardDetail opens the detail screen. A row tap goes back to the presenter with the card
 * at that position.
 */
package com.aa.creditcardbonus.ui.main.views;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aa.creditcardbonus.R;
import com.aa.creditcardbonus.ui.base.BaseActivity;
import com.aa.creditcardbonus.ui.creditCardDetail.views.CreditCardDetailActivity;
import com.aa.creditcardbonus.ui.listener.OnIndexSelectedListener;
import com.aa.creditcardbonus.ui.main.adapters.CreditCardAdapter;
import com.aa.creditcardbonus.ui.main.models.CreditCard;
import com.aa.creditcardbonus.ui.main.presenters.MainPresenter;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter> implements MainView {

    @BindView(R.id.title_tv) TextView titleTv;
    @BindView(R.id.credit_card_rv) RecyclerView creditCardRv;
    @BindView(R.id.progress_view) SpinKitView spinKitView;
    private CreditCardAdapter cardAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before start, because MainView calls made by the presenter use these
        // bound fields.
        ButterKnife.bind(this);
        getPresenter().start();
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void initViews() {
        creditCardRv.setLayoutManager(new LinearLayoutManager(this));
        // cardAdapter is read inside the listener only when a row is tapped, and by then this
        // assignment has finished.
        cardAdapter = new CreditCardAdapter(new OnIndexSelectedListener() {
            @Override
            public void onIndexSelected(int position) {
                // The position is the holder's adapter position, so it indexes the same list the
                // adapter is currently showing.
                getPresenter().onCardSelected(cardAdapter.getCards().get(position));
            }
        });
        creditCardRv.setAdapter(cardAdapter);

    }

    @Override
    public void setTitle(int titleId) {
        // titleId is a string resource id, so the text comes from resources rather than a literal.
        titleTv.setText(titleId);
    }

    @Override
    public void showLoading() {
        spinKitView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        spinKitView.setVisibility(View.GONE);
    }

    @Override
    public void showCards(List<CreditCard> cards) {
        // Replaces the whole adapter list and redraws every row.
        cardAdapter.setCards(cards);
    }

    @Override
    public void showCardDetail(CreditCard card) {
        CreditCardDetailActivity.start(this, card);
    }
}
