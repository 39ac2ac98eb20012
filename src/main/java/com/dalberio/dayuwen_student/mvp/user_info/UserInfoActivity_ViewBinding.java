/*
 * Binds UserInfoActivity's views and click handlers in the constructor and releases them in
 * unbind, after the parent binding has handled its own views. Five views are assigned to activity
 * fields, and four clickable views get debounced listeners that forward to onViewClicked. Those
 * four are also kept in fields here so unbind can detach their listeners.
 */
package com.dalberio.dayuwen_student.mvp.user_info;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding extends StaticActivity_ViewBinding {
  private UserInfoActivity target;

  private View avatarView;
  private View sexRowView;
  private View birthdayRowView;
  private View nameRowView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity activity) {
    // When only the activity is given, lookups search its window decor view, which covers the
    // whole window hierarchy.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    // The superclass binds first, so its bindings exist before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // The avatar is both a field and a click target, so one lookup serves both; the description
    // strings appear in the error thrown if the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.user_info_avatar, "field 'userInfoAvatar' and method 'onViewClicked'");
    target.userInfoAvatar = Utils.castView(view, R.id.user_info_avatar, "field 'userInfoAvatar'", CircleImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userInfoSexIcon = Utils.findRequiredViewAsType(source, R.id.user_info_sex_icon, "field 'userInfoSexIcon'", ImageView.class);
    target.userInfoName = Utils.findRequiredViewAsType(source, R.id.user_info_name, "field 'userInfoName'", TextView.class);
    target.userInfoSex = Utils.findRequiredViewAsType(source, R.id.user_info_sex, "field 'userInfoSex'", TextView.class);
    target.userInfoBirthday = Utils.findRequiredViewAsType(source, R.id.user_info_birthday, "field 'userInfoBirthday'", TextView.class);
    // The row containers have no activity field; they are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.user_info_sex_rl, "method 'onViewClicked'");
    sexRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_birthday_rl, "method 'onViewClicked'");
    birthdayRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_info_name_rl, "method 'onViewClicked'");
    nameRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userInfoAvatar = null;
    target.userInfoSexIcon = null;
    target.userInfoName = null;
    target.userInfoSex = null;
    target.userInfoBirthday = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released activity.
    avatarView.setOnClickListener(null);
    avatarView = null;
    sexRowView.setOnClickListener(null);
    sexRowView = null;
    birthdayRowView.setOnClickListener(null);
    birthdayRowView = null;
    nameRowView.setOnClickListener(null);
    nameRowView = null;

    super.unbind();
  }
}
