package com.aa.creditcardbonus.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class MvpActivity<P extends Presenter> extends AppCompatActivity implements MvpView<P> {
    boolean destroyed;

    public final P getPresenter() { return presenter; }

    private P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        // The view is attached before any subclass code after super.onCreate runs, so subclasses
        // may use the presenter's getView() from there.
        getPresenter().attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // After this getView() returns null, so later presenter callbacks must not touch the view.
        getPresenter().detachView();
    }

}
