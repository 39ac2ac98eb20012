/*
 * Connects ActivityMessageActivity to its layout: it looks up the five views the activity uses,
 * stores them in the activity's fields, and routes clicks on the three category rows to
 * onViewClicked. The parent binding runs first with the same target and root view and is released
 * last in unbind. unbind may run only once, and afterwards the activity's view fields are null, so
 * the activity must not touch them after that point.
 */
package com.dalberio.dayuwen_student.mvp.activity_message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityMessageActivity_ViewBinding extends StaticActivity_ViewBinding {
    /**
     * Kept so unbind can clear the activity's fields; set to null by unbind, which is how a second
     * unbind is detected.
     */
    private ActivityMessageActivity target;

    /**
     * The clickable rows are held so unbind can remove their listeners.
     */
    private View view7f090129;
    private View view7f090144;
    private View view7f09014d;

    @UiThread
    public ActivityMessageActivity_ViewBinding(ActivityMessageActivity target) {
        // Without an explicit root, views are searched from the window's decor view, which covers
        // the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityMessageActivity_ViewBinding(final ActivityMessageActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws if the id is absent from the layout or the view is not of the
        // requested type, rather than leaving a null field.
        target.tvActivitiesTitle = Utils.findRequiredViewAsType(source, R.id.tv_activities_title, "field 'tvActivitiesTitle'", TextView.class);
        target.tvNotifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_notify_title, "field 'tvNotifyTitle'", TextView.class);
        target.tvSystemTitle = Utils.findRequiredViewAsType(source, R.id.tv_system_title, "field 'tvSystemTitle'", TextView.class);
        target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_activities_msg, "method 'onViewClicked'");
        view7f090129 = view;
        // DebouncingOnClickListener drops a click that follows too quickly after one just handled,
        // so a fast double tap does not start the list screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_notify_msg, "method 'onViewClicked'");
        view7f090144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_system_msg, "method 'onViewClicked'");
        view7f09014d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityMessageActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvActivitiesTitle = null;
        target.tvNotifyTitle = null;
        target.tvSystemTitle = null;
        target.materialHeader = null;
        target.smartRefreshLayout = null;

        // Listeners are detached so the rows no longer reach the activity through the anonymous
        // callbacks.
        view7f090129.setOnClickListener(null);
        view7f090129 = null;
        view7f090144.setOnClickListener(null);
        view7f090144 = null;
        view7f09014d.setOnClickListener(null);
        view7f09014d = null;

        // The parent binding is released only after this class's own fields and listeners.
        super.unbind();
    }
}
