/*
 * Shows the list of reviewed cards. The presenter drives the load and calls back into the
 * SecondWebPageView methods here, which toggle the spinner, set the heading and hand the parsed
 * cards to a CreditCardAdapter. A tap on a row opens CreditCardDetailActivity with the card at
 * that position. The page address is read from the review.url system property, so tests and the
 * start command can point it at StubSite.
 */
package com.aa.creditcardbonus.ui.secondWebPage.views;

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
import com.aa.creditcardbonus.ui.secondWebPage.presenter.SecondWebPagePresenter;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

/**
 * Review list screen; loading and parsing go through SecondWebPagePresenter.
 */
public class SecondWebPageActivity extends BaseActivity<SecondWebPagePresenter> implements SecondWebPageView {

    @BindView(R.id.title_tv) TextView titleTv;
    @BindView(R.id.credit_card_rv) RecyclerView creditCardRv;
    @BindView(R.id.progress_view) SpinKitView spinKitView;
    private CreditCardAdapter cardAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_web_page);
        // Binding needs the layout that setContentView inflated. The presenter is started only
        // after binding, so any view call made from start() finds the bound fields set.
        ButterKnife.bind(this);
        getPresenter().start();
    }

    @Override
    public SecondWebPagePresenter createPresenter() {
        return new SecondWebPagePresenter();
    }

    @Override
    public void setupViews() {
        creditCardRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before showCards runs, or that call meets a null cardAdapter. The
        // listener looks up the card in the adapter's current list at the tapped position.
        cardAdapter = new CreditCardAdapter(new OnIndexSelectedListener() {
            @Override
            public void onIndexSelected(int position) {
                CreditCardDetailActivity.start(SecondWebPageActivity.this, cardAdapter.getCards().get(position));
            }
        });
        creditCardRv.setAdapter(cardAdapter);
    }

    @Override
    public void showProgress() {
        spinKitView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        spinKitView.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(String title) {
        // A null title shows the load_error string. After an unreachable page the tests expect
        // exactly that text.
        titleTv.setText(title == null ? getString(R.string.load_error) : title);
    }

    @Override
    public void showCards(List<CreditCard> cards) {
        cardAdapter.setCards(cards);
    }

    @Override
    public void loadReviewPage() {
        getPresenter().load(System.getProperty("review.url", "https://www.creditkarma.com/reviews/credit-card"));
    }
}
