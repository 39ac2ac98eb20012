package com.dalberio.dayuwen_student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Looks up the five leaderboard row views in a ViewHolder's item view by ID and stores them in the
 * holder's fields. unbind clears those fields again.
 */
public class AllLeaderBoardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AllLeaderBoardAdapter.ViewHolder target;

  @UiThread
  public AllLeaderBoardAdapter$ViewHolder_ViewBinding(AllLeaderBoardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if source has no view with that
    // ID, or if the view is not of the given type.
    target.leaderBoardMineRank = Utils.findRequiredViewAsType(source, R.id.leader_board_mine_rank, "field 'leaderBoardMineRank'", TextView.class);
    target.leaderBoardSuperbRankIcon = Utils.findRequiredViewAsType(source, R.id.leader_board_superb_rank_icon, "field 'leaderBoardSuperbRankIcon'", ImageView.class);
    target.leaderBoardMineAvatar = Utils.findRequiredViewAsType(source, R.id.leader_board_mine_avatar, "field 'leaderBoardMineAvatar'", CircleImageView.class);
    target.leaderBoardMineName = Utils.findRequiredViewAsType(source, R.id.leader_board_mine_name, "field 'leaderBoardMineName'", TextView.class);
    target.leaderBoardMineFraction = Utils.findRequiredViewAsType(source, R.id.leader_board_mine_fraction, "field 'leaderBoardMineFraction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllLeaderBoardAdapter.ViewHolder target = this.target;
    // Each binding can be unbound once. target is nulled just below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row views.
    target.leaderBoardMineRank = null;
    target.leaderBoardSuperbRankIcon = null;
    target.leaderBoardMineAvatar = null;
    target.leaderBoardMineName = null;
    target.leaderBoardMineFraction = null;
  }
}
