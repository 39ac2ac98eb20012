/*
 * Connects ColumnFragment's bound fields and its see-all click handler to views found by id in the
 * inflated layout, and clears them again on unbind. The constructor fills each field with the view
 * of the expected type and throws, quoting the field or method name, when a view is missing or of
 * the wrong type. Clicks on the see-all view go through a debouncing listener to onViewClicked.
 */
package com.dalberio.dayuwen_student.mvp.main.column;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ColumnFragment_ViewBinding implements Unbinder {
    /**
     * Kept only until unbind, which uses its null value to detect a second call.
     */
    private ColumnFragment target;

    private View viewColumnSubscribedAll;

    @UiThread
    public ColumnFragment_ViewBinding(final ColumnFragment target, View source) {
        this.target = target;

        target.rvSubscribe = Utils.findRequiredViewAsType(source, R.id.column_subscribed_rv, "field 'rvSubscribe'", RecyclerView.class);
        target.rvCancelSubscribe = Utils.findRequiredViewAsType(source, R.id.column_no_subscribed_rv, "field 'rvCancelSubscribe'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
        target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
        viewColumnSubscribedAll = Utils.findRequiredView(source, R.id.column_subscribed_all, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores clicks that follow another too quickly, so a double
        // tap opens the activity once.
        viewColumnSubscribedAll.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ColumnFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSubscribe = null;
        target.rvCancelSubscribe = null;
        target.smartRefreshLayout = null;
        target.plTip = null;
        target.materialHeader = null;

        // Removing the listener releases the anonymous class's reference to the fragment.
        viewColumnSubscribedAll.setOnClickListener(null);
        viewColumnSubscribedAll = null;
    }
}
