/*
 * Fills and clears the five view fields of a RankingAdapter.ViewHolder. The constructor finds each
 * view under the row's root by resource id and casts it to the field's type. unbind sets the same
 * fields back to null, and each binding object allows it only once.
 */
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

public class RankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind; null afterwards marks the binding as cleared,
   * and a second unbind throws.
   */
  private RankingAdapter.ViewHolder target;

  @UiThread
  public RankingAdapter$ViewHolder_ViewBinding(RankingAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent from
    // the layout or the view has another type, so the layout ids and these fields must stay in
    // step.
    target.leaderBoardMineRank = Utils.findRequiredViewAsType(source, R.id.leader_board_mine_rank, "field 'leaderBoardMineRank'", TextView.class);
    target.leaderBoardSuperbRankIcon = Utils.findRequiredViewAsType(source, R.id.leader_board_superb_rank_icon, "field 'leaderBoardSuperbRankIcon'", ImageView.class);
    target.leaderBoardMineAvatar = Utils.findRequiredViewAsType(source, R.id.leader_board_mine_avatar, "field 'leaderBoardMineAvatar'", CircleImageView.class);
    target.leaderBoardMineName = Utils.findRequiredViewAsType(source, R.id.leader_board_mine_name, "field 'leaderBoardMineName'", TextView.class);
    target.leaderBoardMineFraction = Utils.findRequiredViewAsType(source, R.id.leader_board_mine_fraction, "field 'leaderBoardMineFraction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaderBoardMineRank = null;
    target.leaderBoardSuperbRankIcon = null;
    target.leaderBoardMineAvatar = null;
    target.leaderBoardMineName = null;
    target.leaderBoardMineFraction = null;
  }
}
