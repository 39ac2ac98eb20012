/*
 * Connects CoursesDetailActivity's @BindView fields to views in its layout and sends sign-up
 * button clicks to onViewClicked. The one-argument constructor searches the window's decor view.
 * The two-argument constructor does the lookups, and Utils fails when a required id is missing or
 * has the wrong type. unbind clears the fields and the click listener, and it can run only once
 * per binding.
 */
package com.dalberio.dayuwen_student.mvp.related_courses;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CoursesDetailActivity_ViewBinding extends StaticActivity_ViewBinding {
  private CoursesDetailActivity target;

  /**
   * Kept apart from target.btnSignUp so that unbind can still detach the listener after it has
   * nulled the target's fields.
   */
  private View signUpView;

  @UiThread
  public CoursesDetailActivity_ViewBinding(CoursesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursesDetailActivity_ViewBinding(final CoursesDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.battleBtn = Utils.findRequiredViewAsType(source, R.id.battle_btn, "field 'battleBtn'", ClickEffectTextView.class);
    target.tvCoursesTime = Utils.findRequiredViewAsType(source, R.id.tv_courses_time, "field 'tvCoursesTime'", TextView.class);
    target.tvSignUpCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_count, "field 'tvSignUpCount'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    View view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'onViewClicked'");
    target.btnSignUp = Utils.castView(view, R.id.btn_sign_up, "field 'btnSignUp'", ClickEffectTextView.class);
    signUpView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a burst of taps gives
    // one presenter call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CoursesDetailActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.battleBtn = null;
    target.tvCoursesTime = null;
    target.tvSignUpCount = null;
    target.tvCreateTime = null;
    target.webView = null;
    target.btnSignUp = null;

    signUpView.setOnClickListener(null);
    signUpView = null;

    super.unbind();
  }
}
