package com.dalberio.dayuwen_student.base;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views StaticActivity shares with every screen: the toolbar (back icon, module name,
 * right text), the refresh layout (R.id.refresh_layout) and the error layout (R.id.error_layout_rl
 * with R.id.error_layout_tv). Each is optional, because not every layout has them. ButterKnife
 * uses this binding for a screen that has none of its own. A subclass binding runs after this
 * one, so a listener it sets on the same view replaces the one set here.
 */
public class StaticActivity_ViewBinding implements Unbinder {
    private StaticActivity target;

    private View viewToolbarBackIcon;

    private View viewToolbarRightTv;

    @UiThread
    public StaticActivity_ViewBinding(final StaticActivity target, View source) {
        this.target = target;

        View view;
        // The back icon is optional. When it is missing, no listener is set, the field stays null
        // and unbind skips it.
        view = source.findViewById(R.id.toolbar_back_icon);
        if (view != null) {
            viewToolbarBackIcon = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setToolbarBack(p0);
                }
            });
        }
        target.mToolbarModuleName = Utils.findOptionalViewAsType(source, R.id.toolbar_module_name, "field 'mToolbarModuleName'", TextView.class);
        view = source.findViewById(R.id.toolbar_right_tv);
        // One lookup serves both the field and the click listener. A missing view leaves
        // mToolbarRightTv null and sets no listener.
        target.mToolbarRightTv = Utils.castView(view, R.id.toolbar_right_tv, "field 'mToolbarRightTv'", TextView.class);
        if (view != null) {
            viewToolbarRightTv = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.setRightOnclick(p0);
                }
            });
        }
        target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Assigned with no type check, so any kind of view can act as the error layout.
        target.mErrorLayout = source.findViewById(R.id.error_layout_rl);
        target.mErrorLayoutTv = Utils.findOptionalViewAsType(source, R.id.error_layout_tv, "field 'mErrorLayoutTv'", TextView.class);
    }

    @Override
    public void unbind() {
        StaticActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbarModuleName = null;
        target.mToolbarRightTv = null;
        target.refreshLayout = null;
        target.mErrorLayout = null;
        target.mErrorLayoutTv = null;

        // The listeners refer to the activity, so they are removed before the views are let go.
        if (viewToolbarBackIcon != null) {
            viewToolbarBackIcon.setOnClickListener(null);
            viewToolbarBackIcon = null;
        }
        if (viewToolbarRightTv != null) {
            viewToolbarRightTv.setOnClickListener(null);
            viewToolbarRightTv = null;
        }
    }
}
