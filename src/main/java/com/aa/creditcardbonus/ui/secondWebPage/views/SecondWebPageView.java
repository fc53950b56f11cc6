/*
 * Lists the calls the review screen's presenter can make on its activity: build the list, toggle
 * the spinner, set the heading, hand over parsed cards and begin the page load.
 */
package com.aa.creditcardbonus.ui.secondWebPage.views;

import com.aa.creditcardbonus.ui.base.MvpView;
import com.aa.creditcardbonus.ui.main.models.CreditCard;
import com.aa.creditcardbonus.ui.secondWebPage.presenter.SecondWebPagePresenter;

import java.util.List;

/**
 * Contract SecondWebPagePresenter uses to drive the review list screen.
 */
public interface SecondWebPageView extends MvpView<SecondWebPagePresenter> {

    void setupViews();

    void showProgress();

    void hideProgress();

    void setTitle(String title);

    void showCards(List<CreditCard> cards);

    void loadReviewPage();
}
