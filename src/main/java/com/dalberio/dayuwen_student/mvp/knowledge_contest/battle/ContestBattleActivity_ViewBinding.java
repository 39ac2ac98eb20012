/*
 * Binds the three views of ContestBattleActivity by id into its fields and clears them again on
 * unbind, in addition to whatever the StaticActivity_ViewBinding base binds.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.battle;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContestBattleActivity_ViewBinding extends StaticActivity_ViewBinding {
    private ContestBattleActivity target;

    @UiThread
    public ContestBattleActivity_ViewBinding(ContestBattleActivity target) {
        // Uses the window's decor view as the root, so the ids are searched for across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContestBattleActivity_ViewBinding(ContestBattleActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ContestBattleActivity target = this.target;
        // A second unbind throws, because the first one sets target to null before clearing the
        // fields; the base unbind runs last.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.plTip = null;
        target.smartRefreshLayout = null;

        super.unbind();
    }
}
