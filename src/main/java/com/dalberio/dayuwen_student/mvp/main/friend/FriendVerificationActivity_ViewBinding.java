/*
 * Binds FriendVerificationActivity's RecyclerView field on top of the base activity bindings
 * handled by StaticActivity_ViewBinding.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class FriendVerificationActivity_ViewBinding extends StaticActivity_ViewBinding {
  private FriendVerificationActivity target;

  @UiThread
  public FriendVerificationActivity_ViewBinding(FriendVerificationActivity target) {
    // With no source view given, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendVerificationActivity_ViewBinding(FriendVerificationActivity target, View source) {
    // The parent binds its own fields before this class binds the list.
    super(target, source);

    this.target = target;

    target.activityFriendVerificationRv = Utils.findRequiredViewAsType(source, R.id.activity_friend_verification_rv, "field 'activityFriendVerificationRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FriendVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class clears its field first, then the parent releases its bindings. The null check
    // makes a second call throw.
    target.activityFriendVerificationRv = null;

    super.unbind();
  }
}
