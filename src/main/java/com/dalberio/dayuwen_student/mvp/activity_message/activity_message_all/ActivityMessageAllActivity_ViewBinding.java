/*
 * Connects ActivityMessageAllActivity to its layout by looking up its header, message list, prompt
 * layout and refresh layout and assigning them to the activity's fields. No click handlers are
 * bound, so unbind only clears those four fields before releasing the parent binding. Each lookup
 * throws when the id is missing or the view has another type, and a second unbind throws
 * IllegalStateException.
 */
package com.dalberio.dayuwen_student.mvp.activity_message.activity_message_all;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityMessageAllActivity_ViewBinding extends StaticActivity_ViewBinding {
    private ActivityMessageAllActivity target;

    @UiThread
    public ActivityMessageAllActivity_ViewBinding(ActivityMessageAllActivity target) {
        // Uses the window's decor view as the root to search for views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityMessageAllActivity_ViewBinding(ActivityMessageAllActivity target, View source) {
        super(target, source);

        this.target = target;

        target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
        target.rvMessageList = Utils.findRequiredViewAsType(source, R.id.rv_message_list, "field 'rvMessageList'", RecyclerView.class);
        target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ActivityMessageAllActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.materialHeader = null;
        target.rvMessageList = null;
        target.plTip = null;
        target.smartRefreshLayout = null;

        super.unbind();
    }
}
