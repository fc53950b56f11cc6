/*
 * Holds one view reference between attachView and detachView; getView returns null outside that
 * window, so callers must run while attached.
 */
package com.aa.creditcardbonus.ui.base;

public abstract class Presenter<V extends MvpView> {
    public final void detachView () { view = null; }

    public final void attachView (V view) { this.view = view; }

    public final V getView () { return view; }

    private V view;
}
