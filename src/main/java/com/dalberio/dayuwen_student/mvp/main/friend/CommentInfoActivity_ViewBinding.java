/*
 * Links CommentInfoActivity's annotated fields to views found by id, and routes taps on
 * comment_info_write_ll to onViewClicked. The one-argument constructor searches the window's decor
 * view. StaticActivity_ViewBinding's constructor runs first, and super.unbind() runs last, after
 * this class has cleared its own fields and listener. Each lookup throws, naming the field or
 * method, when the view is missing or has the wrong type.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentInfoActivity_ViewBinding extends StaticActivity_ViewBinding {
  /**
   * Set to null on unbind, which marks the binding as already cleared.
   */
  private CommentInfoActivity target;

  /**
   * The write button's view, kept so that unbind can detach its listener.
   */
  private View view2131296511;

  @UiThread
  public CommentInfoActivity_ViewBinding(CommentInfoActivity target) {
    // Searches the decor view, so the whole window's layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentInfoActivity_ViewBinding(final CommentInfoActivity target, View source) {
    // The superclass binds its part first, before this class fills its own fields.
    super(target, source);

    this.target = target;

    // The text argument only appears in the exception thrown when the lookup fails.
    target.commentInfoAvatar = Utils.findRequiredViewAsType(source, R.id.comment_info_avatar, "field 'commentInfoAvatar'", CircleImageView.class);
    target.commentInfoName = Utils.findRequiredViewAsType(source, R.id.comment_info_name, "field 'commentInfoName'", TextView.class);
    target.commentInfoContent = Utils.findRequiredViewAsType(source, R.id.comment_info_content, "field 'commentInfoContent'", TextView.class);
    target.commentInfoImageRv = Utils.findRequiredViewAsType(source, R.id.comment_info_image_rv, "field 'commentInfoImageRv'", RecyclerView.class);
    target.commentInfoDate = Utils.findRequiredViewAsType(source, R.id.comment_info_date, "field 'commentInfoDate'", TextView.class);
    target.commentInfoLikeIv = Utils.findRequiredViewAsType(source, R.id.comment_info_like_iv, "field 'commentInfoLikeIv'", ImageView.class);
    target.commentInfoLikeRv = Utils.findRequiredViewAsType(source, R.id.comment_info_like_rv, "field 'commentInfoLikeRv'", RecyclerView.class);
    target.commentInfoCommentRv = Utils.findRequiredViewAsType(source, R.id.comment_info_comment_rv, "field 'commentInfoCommentRv'", RecyclerView.class);
    target.errorLayoutIv = Utils.findRequiredViewAsType(source, R.id.error_layout_iv, "field 'errorLayoutIv'", ImageView.class);
    target.errorLayoutTv = Utils.findRequiredViewAsType(source, R.id.error_layout_tv, "field 'errorLayoutTv'", TextView.class);
    target.errorLayoutLl = Utils.findRequiredViewAsType(source, R.id.error_layout_ll, "field 'errorLayoutLl'", LinearLayout.class);
    target.errorLayoutRl = Utils.findRequiredViewAsType(source, R.id.error_layout_rl, "field 'errorLayoutRl'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view2131296511 = Utils.findRequiredView(source, R.id.comment_info_write_ll, "method 'onViewClicked'");
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not
    // open the reply screen twice.
    view2131296511.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommentInfoActivity target = this.target;
    // A second unbind throws, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentInfoAvatar = null;
    target.commentInfoName = null;
    target.commentInfoContent = null;
    target.commentInfoImageRv = null;
    target.commentInfoDate = null;
    target.commentInfoLikeIv = null;
    target.commentInfoLikeRv = null;
    target.commentInfoCommentRv = null;
    target.errorLayoutIv = null;
    target.errorLayoutTv = null;
    target.errorLayoutLl = null;
    target.errorLayoutRl = null;
    target.refreshLayout = null;

    // Detaching the listener stops the view from keeping a reference to the activity.
    view2131296511.setOnClickListener(null);
    view2131296511 = null;

    // The superclass clears its own bindings after this class has cleared its fields.
    super.unbind();
  }
}
