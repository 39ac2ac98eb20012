/*
 * Binds LeaderBoardActivity's @BindView fields to views looked up by id, and clears them again.
 * The constructor resolves each field from the source view through Utils.findRequiredViewAsType,
 * which fails with an exception naming the field when the view is missing or has another type.
 * unbind sets every field back to null and then defers to the superclass. Calls must come in
 * order: bind after the layout is set, and unbind only once.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.leader_board;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaderBoardActivity_ViewBinding extends StaticActivity_ViewBinding {
    /**
     * Kept so unbind knows which activity to clear. It becomes null after unbinding, which marks
     * the binding as used up.
     */
    private LeaderBoardActivity target;

    @UiThread
    public LeaderBoardActivity_ViewBinding(LeaderBoardActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set; otherwise every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeaderBoardActivity_ViewBinding(LeaderBoardActivity target, View source) {
        // The superclass binds its own fields first, against the same source view.
        super(target, source);

        this.target = target;

        // The quoted description appears only in the error message. The expected class is checked
        // at lookup, so an id bound to a different view type fails here rather than at first use.
        target.leaderBoardSecondAvatar = Utils.findRequiredViewAsType(source, R.id.leader_board_second_avatar, "field 'leaderBoardSecondAvatar'", CircleImageView.class);
        target.leaderBoardSecondName = Utils.findRequiredViewAsType(source, R.id.leader_board_second_name, "field 'leaderBoardSecondName'", TextView.class);
        target.leaderBoardSecondFraction = Utils.findRequiredViewAsType(source, R.id.leader_board_second_fraction, "field 'leaderBoardSecondFraction'", TextView.class);
        target.leaderBoardSecondRl = Utils.findRequiredViewAsType(source, R.id.leader_board_second_rl, "field 'leaderBoardSecondRl'", RelativeLayout.class);
        target.leaderBoardFirstAvatar = Utils.findRequiredViewAsType(source, R.id.leader_board_first_avatar, "field 'leaderBoardFirstAvatar'", CircleImageView.class);
        target.leaderBoardFirstName = Utils.findRequiredViewAsType(source, R.id.leader_board_first_name, "field 'leaderBoardFirstName'", TextView.class);
        target.leaderBoardFirstFraction = Utils.findRequiredViewAsType(source, R.id.leader_board_first_fraction, "field 'leaderBoardFirstFraction'", TextView.class);
        target.leaderBoardFirstRl = Utils.findRequiredViewAsType(source, R.id.leader_board_first_rl, "field 'leaderBoardFirstRl'", RelativeLayout.class);
        target.leaderBoardThirdAvatar = Utils.findRequiredViewAsType(source, R.id.leader_board_third_avatar, "field 'leaderBoardThirdAvatar'", CircleImageView.class);
        target.leaderBoardThirdName = Utils.findRequiredViewAsType(source, R.id.leader_board_third_name, "field 'leaderBoardThirdName'", TextView.class);
        target.leaderBoardThirdFraction = Utils.findRequiredViewAsType(source, R.id.leader_board_third_fraction, "field 'leaderBoardThirdFraction'", TextView.class);
        target.leaderBoardThirdRl = Utils.findRequiredViewAsType(source, R.id.leader_board_third_rl, "field 'leaderBoardThirdRl'", RelativeLayout.class);
        target.leaderBoardMineRank = Utils.findRequiredViewAsType(source, R.id.leader_board_mine_rank, "field 'leaderBoardMineRank'", TextView.class);
        target.leaderBoardMineAvatar = Utils.findRequiredViewAsType(source, R.id.leader_board_mine_avatar, "field 'leaderBoardMineAvatar'", CircleImageView.class);
        target.leaderBoardMineName = Utils.findRequiredViewAsType(source, R.id.leader_board_mine_name, "field 'leaderBoardMineName'", TextView.class);
        target.leaderBoardMineFraction = Utils.findRequiredViewAsType(source, R.id.leader_board_mine_fraction, "field 'leaderBoardMineFraction'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.leader_board_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.rlMineRanking = Utils.findRequiredViewAsType(source, R.id.rl_mine_ranking, "field 'rlMineRanking'", RelativeLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
        target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
    }

    @Override
    public void unbind() {
        LeaderBoardActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to views after unbinding. Any
        // later use of them by the activity would throw NullPointerException.
        target.leaderBoardSecondAvatar = null;
        target.leaderBoardSecondName = null;
        target.leaderBoardSecondFraction = null;
        target.leaderBoardSecondRl = null;
        target.leaderBoardFirstAvatar = null;
        target.leaderBoardFirstName = null;
        target.leaderBoardFirstFraction = null;
        target.leaderBoardFirstRl = null;
        target.leaderBoardThirdAvatar = null;
        target.leaderBoardThirdName = null;
        target.leaderBoardThirdFraction = null;
        target.leaderBoardThirdRl = null;
        target.leaderBoardMineRank = null;
        target.leaderBoardMineAvatar = null;
        target.leaderBoardMineName = null;
        target.leaderBoardMineFraction = null;
        target.mRecyclerView = null;
        target.rlMineRanking = null;
        target.smartRefreshLayout = null;
        target.materialHeader = null;
        target.plTip = null;

        // Superclass fields are cleared last, the reverse of the binding order.
        super.unbind();
    }
}
