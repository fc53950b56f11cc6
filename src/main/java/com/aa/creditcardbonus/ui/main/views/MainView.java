/*
 * The calls a MainPresenter makes on the card list screen: set up the list, set the title from a
 * string resource, toggle loading, show the cards and open one card's detail.
 */
package com.aa.creditcardbonus.ui.main.views;

import com.aa.creditcardbonus.ui.base.MvpView;
import com.aa.creditcardbonus.ui.main.models.CreditCard;
import com.aa.creditcardbonus.ui.main.presenters.MainPresenter;

import java.util.List;

public interface MainView extends MvpView<MainPresenter> {

    void initViews();

    void setTitle(int titleId);

    void showLoading();

    void hideLoading();

    void showCards(List<CreditCard> cards);

    void showCardDetail(CreditCard card);

}
