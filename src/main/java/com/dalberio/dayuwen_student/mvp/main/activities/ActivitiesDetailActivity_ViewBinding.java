/*
 * Connects the activity's annotated fields and click handler to real views. The constructor first
 * lets the StaticActivity_ViewBinding base bind its own views, then finds each view by id, assigns
 * it into the activity and routes btn_do clicks to onViewClicked. unbind undoes this in reverse
 * and may run only once.
 */
package com.dalberio.dayuwen_student.mvp.main.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;

public class ActivitiesDetailActivity_ViewBinding extends StaticActivity_ViewBinding {
    private ActivitiesDetailActivity target;

    private View btnDoView;

    @UiThread
    public ActivitiesDetailActivity_ViewBinding(ActivitiesDetailActivity target) {
        // With no source view given, the window's decor view is the root that all ids are looked
        // up from.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivitiesDetailActivity_ViewBinding(ActivitiesDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        // The description string appears in the error thrown when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.btn_do, "field 'btnDo' and method 'onViewClicked'");
        target.btnDo = Utils.castView(view, R.id.btn_do, "field 'btnDo'", ClickEffectTextView.class);
        // The raw view is kept separately so unbind can still detach its listener after
        // target.btnDo has been nulled.
        btnDoView = view;
        // A debouncing listener ignores a second click that arrives before the next main-thread
        // frame, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActivitiesDetailActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIntro = null;
        target.tvEndTime = null;
        target.webView = null;
        target.btnDo = null;

        btnDoView.setOnClickListener(null);
        btnDoView = null;

        // The base class releases its own bindings last, after this subclass's fields are cleared.
        super.unbind();
    }
}
