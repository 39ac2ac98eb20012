/*
 * Connects FriendFragment's annotated fields and click methods to views in the inflated layout.
 * The constructor looks up each required view by id, casts it to the field's type, and forwards
 * clicks to clickAddFriend, clickTeam, clickNewFriendNotification and onViewClick. Views with
 * click handlers are kept in fields so unbind can detach their listeners. unbind clears the
 * fragment's fields and these references, and may run only once.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;

public class FriendFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. Null marks the binding as already released.
   */
  private FriendFragment target;

  /**
   * Clickable views are held only so that unbind can remove their listeners.
   */
  private View addFriendIvView;

  private View teamIvView;

  private View newFriendCountLlView;

  private View viewDetailView;

  @UiThread
  public FriendFragment_ViewBinding(final FriendFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that depend on this id, for the report on
    // a missing view.
    view = Utils.findRequiredView(source, R.id.friend_add_friend_iv, "field 'ivAddFriend' and method 'clickAddFriend'");
    // One lookup serves both the field assignment and the click listener.
    target.ivAddFriend = Utils.castView(view, R.id.friend_add_friend_iv, "field 'ivAddFriend'", ImageView.class);
    addFriendIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddFriend();
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_team_iv, "field 'ivTeam' and method 'clickTeam'");
    target.ivTeam = Utils.castView(view, R.id.friend_team_iv, "field 'ivTeam'", ImageView.class);
    teamIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTeam();
      }
    });
    // Views without click handlers are found and cast in one call. They need no cleanup beyond
    // clearing the field.
    target.tvNewFriendNotificationCount = Utils.findRequiredViewAsType(source, R.id.friend_new_friend_count_tv, "field 'tvNewFriendNotificationCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.friend_new_friend_count_ll, "field 'rlNewFriendNotification' and method 'clickNewFriendNotification'");
    target.rlNewFriendNotification = Utils.castView(view, R.id.friend_new_friend_count_ll, "field 'rlNewFriendNotification'", LinearLayout.class);
    newFriendCountLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNewFriendNotification();
      }
    });
    target.rvFriendList = Utils.findRequiredViewAsType(source, R.id.item_friend_list_rv, "field 'rvFriendList'", RecyclerView.class);
    target.flAddFriend = Utils.findRequiredViewAsType(source, R.id.fl_add_friend, "field 'flAddFriend'", FrameLayout.class);
    target.flMineTeam = Utils.findRequiredViewAsType(source, R.id.fl_mine_team, "field 'flMineTeam'", FrameLayout.class);
    target.tvFriendUpperLimit = Utils.findRequiredViewAsType(source, R.id.tv_friend_upper_limit, "field 'tvFriendUpperLimit'", TextView.class);
    // tv_view_detail has no field and is bound only for its click. The clicked view is passed on
    // so onViewClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.tv_view_detail, "method 'onViewClick'");
    viewDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddFriend = null;
    target.ivTeam = null;
    target.tvNewFriendNotificationCount = null;
    target.rlNewFriendNotification = null;
    target.rvFriendList = null;
    target.flAddFriend = null;
    target.flMineTeam = null;
    target.tvFriendUpperLimit = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    addFriendIvView.setOnClickListener(null);
    addFriendIvView = null;
    teamIvView.setOnClickListener(null);
    teamIvView = null;
    newFriendCountLlView.setOnClickListener(null);
    newFriendCountLlView = null;
    viewDetailView.setOnClickListener(null);
    viewDetailView = null;
  }
}
