/*
 * Binds a MainActivity's title text, card list and loading spinner from its root view, and clears
 * them on unbind. Each lookup throws if the id is missing or the view has another type. unbind
 * works once and throws on any later call.
 */
package com.aa.creditcardbonus.ui.main.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aa.creditcardbonus.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.creditCardRv = Utils.findRequiredViewAsType(source, R.id.credit_card_rv, "field 'creditCardRv'", RecyclerView.class);
        target.spinKitView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'spinKitView'", SpinKitView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first is what makes a repeated unbind fail instead of nulling the
        // fields twice.
        this.target = null;

        target.titleTv = null;
        target.creditCardRv = null;
        target.spinKitView = null;
    }
}
