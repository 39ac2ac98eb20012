/*
 * Connects MoneyReplaceActivity's annotated fields and click method to the views of its layout.
 * The constructor looks up each required view by id and stores it in the activity's field. It then
 * gives both confirm buttons a debouncing listener that forwards the click to onViewClicked.
 * unbind undoes all of this, and the parent binding is set up first and released last.
 */
package com.dalberio.dayuwen_student.mvp.record.money_replace;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class MoneyReplaceActivity_ViewBinding extends StaticActivity_ViewBinding {
    private MoneyReplaceActivity target;

    private View view2131297507;
    private View view2131297508;

    @UiThread
    public MoneyReplaceActivity_ViewBinding(MoneyReplaceActivity target) {
        // With no explicit root, view lookups search the window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoneyReplaceActivity_ViewBinding(final MoneyReplaceActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is not of the given class;
        // the quoted text names the field in that error.
        target.tvIngots = Utils.findRequiredViewAsType(source, R.id.tv_ingots, "field 'tvIngots'", TextView.class);
        target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
        target.etExchangeIngotsCount = Utils.findRequiredViewAsType(source, R.id.et_exchange_ingots_count, "field 'etExchangeIngotsCount'", EditText.class);
        target.tvExchangeGoldCount = Utils.findRequiredViewAsType(source, R.id.tv_exchange_gold_count, "field 'tvExchangeGoldCount'", TextView.class);
        target.etExchangeGoldCount = Utils.findRequiredViewAsType(source, R.id.et_exchange_gold_count, "field 'etExchangeGoldCount'", EditText.class);
        target.tvExchangeSilverCount = Utils.findRequiredViewAsType(source, R.id.tv_exchange_silver_count, "field 'tvExchangeSilverCount'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm_exchange_gold, "method 'onViewClicked'");
        // The button is kept in view2131297507 so that unbind can detach its listener later.
        view2131297507 = view;
        // The debouncing listener drops a click that arrives while a previous one is still being
        // handled, which limits duplicate exchange requests from rapid taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm_exchange_silver, "method 'onViewClicked'");
        // The silver confirm button is kept in view2131297508 for the same reason.
        view2131297508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MoneyReplaceActivity target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and listeners stops this binding from holding the activity and its
        // views.
        target.tvIngots = null;
        target.tvGold = null;
        target.etExchangeIngotsCount = null;
        target.tvExchangeGoldCount = null;
        target.etExchangeGoldCount = null;
        target.tvExchangeSilverCount = null;

        view2131297507.setOnClickListener(null);
        view2131297507 = null;
        view2131297508.setOnClickListener(null);
        view2131297508 = null;

        // The parent class releases its own bindings last.
        super.unbind();
    }
}
