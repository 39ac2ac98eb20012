/*
 * Connects MineSubscribeActivity's four view fields to the views in its layout and releases them
 * again. The one-argument constructor searches the activity window's decor view. unbind clears the
 * fields and may run only once.
 */
package com.dalberio.dayuwen_student.mvp.subscribed;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineSubscribeActivity_ViewBinding extends StaticActivity_ViewBinding {
    private MineSubscribeActivity target;

    @UiThread
    public MineSubscribeActivity_ViewBinding(MineSubscribeActivity target) {
        // Looks in the whole window, so the layout has to be set before this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineSubscribeActivity_ViewBinding(MineSubscribeActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view is not of the
        // given type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_subscribed_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
        target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
    }

    @Override
    public void unbind() {
        MineSubscribeActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.smartRefreshLayout = null;
        target.plTip = null;
        target.materialHeader = null;

        super.unbind();
    }
}
