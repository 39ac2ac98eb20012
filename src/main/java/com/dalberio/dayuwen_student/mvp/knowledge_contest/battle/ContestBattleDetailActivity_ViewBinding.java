/*
 * Binds the eight views of ContestBattleDetailActivity by id into its fields after the
 * StaticActivity_ViewBinding base has done its part, and clears them on unbind.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.battle;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContestBattleDetailActivity_ViewBinding extends StaticActivity_ViewBinding {
    private ContestBattleDetailActivity target;

    @UiThread
    public ContestBattleDetailActivity_ViewBinding(ContestBattleDetailActivity target) {
        // The one-argument form searches the activity's window decor view, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContestBattleDetailActivity_ViewBinding(ContestBattleDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when an id is missing or the view has a different type,
        // and names the field from the description string in its message.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // This id is recyclerView rather than recycler_view as in the friend-list binding, so it
        // must match the id in activity_battle_book.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
        target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ContestBattleDetailActivity target = this.target;
        // Calling unbind twice throws, because target is set to null before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.ivIcon = null;
        target.tvPhone = null;
        target.recyclerView = null;
        target.plTip = null;
        target.materialHeader = null;
        target.smartRefreshLayout = null;

        // The base class unbinds last, after this class's own fields are nulled.
        super.unbind();
    }
}
