/*
 * Binds FriendFragment's avatar, tab texts, tab cards and pager to views under the given root. It
 * wires the avatar and both tab rows to onViewClicked through debouncing listeners. Unlike the
 * activity bindings it has no base binding to call, so unbind clears every field and listener
 * itself. After unbind the fragment's view fields are null, so code that uses them must run only
 * while the fragment is bound.
 */
package com.dalberio.dayuwen_student.mvp.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendFragment_ViewBinding implements Unbinder {
  private FriendFragment target;

  private View avatarView;
  private View friendTabView;
  private View classTabView;

  @UiThread
  public FriendFragment_ViewBinding(final FriendFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_fragment_toolbar_user_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.main_fragment_toolbar_user_avatar, "field 'ivAvatar'", CircleImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFriend = Utils.findRequiredViewAsType(source, R.id.main_friend_toolbar_friend_tv, "field 'tvFriend'", TextView.class);
    target.cvFriend = Utils.findRequiredViewAsType(source, R.id.main_friend_toolbar_friend_cv, "field 'cvFriend'", CardView.class);
    target.tvClassRoom = Utils.findRequiredViewAsType(source, R.id.main_friend_toolbar_class_tv, "field 'tvClassRoom'", TextView.class);
    target.cvClassRoom = Utils.findRequiredViewAsType(source, R.id.main_friend_toolbar_class_cv, "field 'cvClassRoom'", CardView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_view_pager, "field 'viewPager'", ViewPager.class);
    // The tab rows are click targets only; the fragment styles the text and card views inside
    // them, not the rows.
    view = Utils.findRequiredView(source, R.id.main_friend_toolbar_friend_rl, "method 'onViewClicked'");
    friendTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_friend_toolbar_class_rl, "method 'onViewClicked'");
    classTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvFriend = null;
    target.cvFriend = null;
    target.tvClassRoom = null;
    target.cvClassRoom = null;
    target.viewPager = null;

    // Listeners are removed so the detached views no longer hold references to the fragment.
    avatarView.setOnClickListener(null);
    avatarView = null;
    friendTabView.setOnClickListener(null);
    friendTabView = null;
    classTabView.setOnClickListener(null);
    classTabView = null;
  }
}
