/*
 * Binds the eight views of FeedbackListDetailActivity from the view tree and clears them again on
 * unbind; no click handlers are wired here.
 */
package com.dalberio.dayuwen_student.mvp.settings.feedback;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class FeedbackListDetailActivity_ViewBinding extends StaticActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private FeedbackListDetailActivity target;

  @UiThread
  public FeedbackListDetailActivity_ViewBinding(FeedbackListDetailActivity target) {
    // Searches the window's decor view, so the ids may sit anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackListDetailActivity_ViewBinding(FeedbackListDetailActivity target, View source) {
    // The superclass binding runs first, before this class assigns its own fields.
    super(target, source);

    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view's type
    // differs, so a layout change shows up at bind time.
    target.civUserAvatar = Utils.findRequiredViewAsType(source, R.id.civ_user_avatar, "field 'civUserAvatar'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'tvUserTime'", TextView.class);
    target.tvUserContent = Utils.findRequiredViewAsType(source, R.id.tv_user_content, "field 'tvUserContent'", TextView.class);
    target.tvAssistantTime = Utils.findRequiredViewAsType(source, R.id.tv_assistant_time, "field 'tvAssistantTime'", TextView.class);
    target.tvAssistantContent = Utils.findRequiredViewAsType(source, R.id.tv_assistant_content, "field 'tvAssistantContent'", TextView.class);
    target.llAssistantReply = Utils.findRequiredViewAsType(source, R.id.ll_assistant_reply, "field 'llAssistantReply'", LinearLayout.class);
    target.tvNoReply = Utils.findRequiredViewAsType(source, R.id.tv_no_reply, "field 'tvNoReply'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackListDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call hits the exception above.
    this.target = null;

    target.civUserAvatar = null;
    target.tvUsername = null;
    target.tvUserTime = null;
    target.tvUserContent = null;
    target.tvAssistantTime = null;
    target.tvAssistantContent = null;
    target.llAssistantReply = null;
    target.tvNoReply = null;

    // Superclass unbinding runs last, after this class has released its own fields.
    super.unbind();
  }
}
