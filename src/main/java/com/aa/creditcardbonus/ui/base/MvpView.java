/*
 * Contract for a view that builds its own presenter, called once from MvpActivity.onCreate.
 */
package com.aa.creditcardbonus.ui.base;

public interface MvpView<P> {

    P createPresenter();
}
