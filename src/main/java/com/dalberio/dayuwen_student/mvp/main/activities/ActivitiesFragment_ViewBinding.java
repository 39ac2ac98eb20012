/*
 * Connects ActivitiesFragment's five annotated fields to views in the fragment's root view and
 * routes clicks on the two tab containers to onViewClicked. Those containers have no field in the
 * fragment, so their views are kept here only so that unbind can remove their listeners. Unlike
 * the activity binding, this class has no base binding and implements Unbinder directly.
 */
package com.dalberio.dayuwen_student.mvp.main.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;

public class ActivitiesFragment_ViewBinding implements Unbinder {
    private ActivitiesFragment target;

    private View activityDoingRlView;
    private View activityExitRlView;

    @UiThread
    public ActivitiesFragment_ViewBinding(final ActivitiesFragment target, View source) {
        this.target = target;

        View view;
        target.activityDoingCv = Utils.findRequiredViewAsType(source, R.id.activity_doing_cv, "field 'activityDoingCv'", CardView.class);
        target.activityDoingTv = Utils.findRequiredViewAsType(source, R.id.activity_doing_tv, "field 'activityDoingTv'", TextView.class);
        target.activityExitCv = Utils.findRequiredViewAsType(source, R.id.activity_exit_cv, "field 'activityExitCv'", CardView.class);
        target.activityExitTv = Utils.findRequiredViewAsType(source, R.id.activity_exit_tv, "field 'activityExitTv'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // The description names only the method, because this view is bound for its click and not
        // to a field.
        view = Utils.findRequiredView(source, R.id.activity_doing_rl, "method 'onViewClicked'");
        activityDoingRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so that onViewClicked can choose the page by its
                // id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_exit_rl, "method 'onViewClicked'");
        activityExitRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses overriding unbind must call this version so these bindings are released too.
     */
    @CallSuper
    @Override
    public void unbind() {
        ActivitiesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityDoingCv = null;
        target.activityDoingTv = null;
        target.activityExitCv = null;
        target.activityExitTv = null;
        target.viewPager = null;

        // Listeners are removed before the references are dropped, so the tab containers no longer
        // call back into the unbound fragment.
        activityDoingRlView.setOnClickListener(null);
        activityDoingRlView = null;
        activityExitRlView.setOnClickListener(null);
        activityExitRlView = null;
    }
}
