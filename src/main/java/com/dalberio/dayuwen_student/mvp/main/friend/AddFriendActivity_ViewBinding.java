/*
 * Connects AddFriendActivity to its layout: it looks up the avatar, name, gender and phone views
 * by id and stores them in the activity's fields. It also routes taps on the add button to
 * onViewClicked. unbind undoes both, and a second call throws.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddFriendActivity_ViewBinding extends StaticActivity_ViewBinding {
  private AddFriendActivity target;

  /**
   * Kept so unbind can remove the click listener from the add button.
   */
  private View view2131296316;

  @UiThread
  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    // With no root given, the activity window's decor view is used, so lookups search the whole
    // screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has another type.
    target.addFriendAvatar = Utils.findRequiredViewAsType(source, R.id.add_friend_avatar, "field 'addFriendAvatar'", CircleImageView.class);
    target.addFriendName = Utils.findRequiredViewAsType(source, R.id.add_friend_name, "field 'addFriendName'", TextView.class);
    target.addFriendSex = Utils.findRequiredViewAsType(source, R.id.add_friend_sex, "field 'addFriendSex'", ImageView.class);
    target.addFriendPhone = Utils.findRequiredViewAsType(source, R.id.add_friend_phone, "field 'addFriendPhone'", TextView.class);
    view2131296316 = Utils.findRequiredView(source, R.id.add_friend_add_btn, "method 'onViewClicked'");
    ((android.view.View) view2131296316).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddFriendActivity target = this.target;
    // target is cleared below, so this guard rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addFriendAvatar = null;
    target.addFriendName = null;
    target.addFriendSex = null;
    target.addFriendPhone = null;

    view2131296316.setOnClickListener(null);
    view2131296316 = null;

    // The parent binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
