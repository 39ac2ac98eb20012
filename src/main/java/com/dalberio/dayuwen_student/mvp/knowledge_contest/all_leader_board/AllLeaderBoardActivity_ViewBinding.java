/*
 * Fills the view fields of AllLeaderBoardActivity, including the ranking list, the pinned row for
 * the user's own rank, the refresh layout and the prompt. After the base binding runs, each view
 * is found by id in the root view. unbind() reverses this once, clearing every field here before
 * the base class clears its own. The field set must match the @BindView fields declared in the
 * activity.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.all_leader_board;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class AllLeaderBoardActivity_ViewBinding extends StaticActivity_ViewBinding {
    private AllLeaderBoardActivity target;

    @UiThread
    public AllLeaderBoardActivity_ViewBinding(AllLeaderBoardActivity target) {
        // With no root view given, the window's decor view is searched, so each id must exist in
        // the activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllLeaderBoardActivity_ViewBinding(AllLeaderBoardActivity target, View source) {
        // The base binding runs first so the shared fields of the parent class are filled before
        // these ones.
        super(target, source);

        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type throws, naming the
        // field in the message. All eleven views must exist in the layout, including the
        // pinned-row views that showMineRanking only hides or shows.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_leader_board_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.allLeaderBoardOrdinaryRank = Utils.findRequiredViewAsType(source, R.id.all_leader_board_ordinary_rank, "field 'allLeaderBoardOrdinaryRank'", TextView.class);
        target.allLeaderBoardSuperbRank = Utils.findRequiredViewAsType(source, R.id.all_leader_board_superb_rank, "field 'allLeaderBoardSuperbRank'", ImageView.class);
        target.allLeaderBoardOrdinaryAvatar = Utils.findRequiredViewAsType(source, R.id.all_leader_board_ordinary_avatar, "field 'allLeaderBoardOrdinaryAvatar'", CircleImageView.class);
        target.allLeaderBoardOrdinaryName = Utils.findRequiredViewAsType(source, R.id.all_leader_board_ordinary_name, "field 'allLeaderBoardOrdinaryName'", TextView.class);
        target.allLeaderBoardOrdinaryFraction = Utils.findRequiredViewAsType(source, R.id.all_leader_board_ordinary_fraction, "field 'allLeaderBoardOrdinaryFraction'", TextView.class);
        target.allLeaderBoardOrdinaryRl = Utils.findRequiredViewAsType(source, R.id.all_leader_board_ordinary_rl, "field 'allLeaderBoardOrdinaryRl'", RelativeLayout.class);
        target.allLeaderBoardName = Utils.findRequiredViewAsType(source, R.id.all_leader_board_name, "field 'allLeaderBoardName'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
        target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
    }

    @Override
    public void unbind() {
        AllLeaderBoardActivity target = this.target;
        // Calling unbind() a second time throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's view references before super.unbind()
        // releases the base fields.
        target.mRecyclerView = null;
        target.allLeaderBoardOrdinaryRank = null;
        target.allLeaderBoardSuperbRank = null;
        target.allLeaderBoardOrdinaryAvatar = null;
        target.allLeaderBoardOrdinaryName = null;
        target.allLeaderBoardOrdinaryFraction = null;
        target.allLeaderBoardOrdinaryRl = null;
        target.allLeaderBoardName = null;
        target.smartRefreshLayout = null;
        target.materialHeader = null;
        target.plTip = null;

        super.unbind();
    }
}
