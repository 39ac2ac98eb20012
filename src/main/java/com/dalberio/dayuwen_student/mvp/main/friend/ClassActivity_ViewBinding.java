/*
 * Connects ClassActivity to its layout and resources. It finds the header views, the member list,
 * the pager and the indicator by id and stores them in the activity's fields. The two floating
 * buttons are stored as fields and also get a debouncing click listener that calls onViewClick.
 * The tab title array and two dimensions are read from the source view's resources. unbind nulls
 * the view fields, detaches both listeners and then clears the parent binding; it throws if called
 * twice.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClassActivity_ViewBinding extends StaticActivity_ViewBinding {
  private ClassActivity target;

  /**
   * The two buttons are kept here only so unbind can remove their click listeners.
   */
  private View view2131296463;
  private View view2131296462;

  @UiThread
  public ClassActivity_ViewBinding(ClassActivity target) {
    // Without a given root, the lookups search the whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassActivity_ViewBinding(final ClassActivity target, View source) {
    super(target, source);

    this.target = target;

    // One local variable is reused for both buttons, since each is needed both as a typed field
    // and as a click target.
    View view;
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.class_avatar_civ, "field 'civAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'tvName'", TextView.class);
    target.tvStudentCount = Utils.findRequiredViewAsType(source, R.id.class_student_tv, "field 'tvStudentCount'", TextView.class);
    target.rvStudentList = Utils.findRequiredViewAsType(source, R.id.class_student_list_rv, "field 'rvStudentList'", RecyclerView.class);
    target.vpList = Utils.findRequiredViewAsType(source, R.id.class_list_vp, "field 'vpList'", ViewPager.class);
    target.miListHeader = Utils.findRequiredViewAsType(source, R.id.class_list_header_mi, "field 'miListHeader'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.class_new_news_ib, "field 'ibNewNews' and method 'onViewClick'");
    // castView checks that the view already found is an ImageButton and fails with the quoted
    // field description if not.
    target.ibNewNews = Utils.castView(view, R.id.class_new_news_ib, "field 'ibNewNews'", ImageButton.class);
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        // Both buttons call the same method, which tells them apart by view id.
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.class_new_book_review_ib, "field 'ibNewBookReview' and method 'onViewClick'");
    target.ibNewBookReview = Utils.castView(view, R.id.class_new_book_review_ib, "field 'ibNewBookReview'", ImageButton.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClick(p0);
      }
    });

    // Resources come from the source view's context, so they follow that context's configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.listHeaderArray = res.getStringArray(R.array.classroom_list_header);
    // getDimensionPixelSize turns the dimension into whole pixels for the spacing and the
    // indicator's corner radius.
    target.studentListItemSpacing = res.getDimensionPixelSize(R.dimen.x15);
    target.listIndicatorDashRoundRadius = res.getDimensionPixelSize(R.dimen.x2);
  }

  @Override
  public void unbind() {
    ClassActivity target = this.target;
    // target is nulled below, so a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared; the array and dimension fields keep their values.
    target.civAvatar = null;
    target.tvName = null;
    target.tvStudentCount = null;
    target.rvStudentList = null;
    target.vpList = null;
    target.miListHeader = null;
    target.ibNewNews = null;
    target.ibNewBookReview = null;

    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;

    super.unbind();
  }
}
