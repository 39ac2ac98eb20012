/*
 * Fills the new-school activity's eleven view fields from the layout and routes five clickable
 * views to its onViewClicked(View). Each clicked view is passed on, so the activity tells them
 * apart by id. Lookups go through ButterKnife's Utils, which throws if a required id is missing or
 * its view has the wrong type, so the layout must contain all of them. unbind nulls every activity
 * field, detaches all five listeners, then releases the parent bindings. It throws if called a
 * second time.
 */
package com.dalberio.dayuwen_student.mvp.my_school.add;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class AddNewSchoolActivity_ViewBinding extends StaticActivity_ViewBinding {
  private AddNewSchoolActivity target;

  /**
   * Each clickable view is kept here as well as on the activity, because unbind nulls the
   * activity's fields before it removes the listeners.
   */
  private View addNewSchoolPrimarySchoolCvView;

  private View addNewSchoolJuniorHighSchoolCvView;

  private View addNewSchoolHighSchoolCvView;

  private View addNewSchoolAreaLlView;

  /**
   * The submit button is bound only for its click, so the activity has no field for it and this is
   * its only reference.
   */
  private View addNewSchoolBtnView;

  @UiThread
  public AddNewSchoolActivity_ViewBinding(AddNewSchoolActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewSchoolActivity_ViewBinding(final AddNewSchoolActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Plain fields are found and type-checked in a single call.
    target.addNewSchoolAreaTv = Utils.findRequiredViewAsType(source, R.id.add_new_school_area_tv, "field 'addNewSchoolAreaTv'", TextView.class);
    target.addNewSchoolNameEt = Utils.findRequiredViewAsType(source, R.id.add_new_school_name_et, "field 'addNewSchoolNameEt'", EditText.class);
    target.addNewSchoolPrimarySchoolTv = Utils.findRequiredViewAsType(source, R.id.add_new_school_primary_school_tv, "field 'addNewSchoolPrimarySchoolTv'", TextView.class);
    // Views that are both fields and click targets are found first and cast second, so the same
    // view object gets the listener.
    view = Utils.findRequiredView(source, R.id.add_new_school_primary_school_cv, "field 'addNewSchoolPrimarySchoolCv' and method 'onViewClicked'");
    target.addNewSchoolPrimarySchoolCv = Utils.castView(view, R.id.add_new_school_primary_school_cv, "field 'addNewSchoolPrimarySchoolCv'", CardView.class);
    addNewSchoolPrimarySchoolCvView = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still being
    // handled, so quick double taps reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addNewSchoolJuniorHighSchoolTv = Utils.findRequiredViewAsType(source, R.id.add_new_school_junior_high_school_tv, "field 'addNewSchoolJuniorHighSchoolTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_new_school_junior_high_school_cv, "field 'addNewSchoolJuniorHighSchoolCv' and method 'onViewClicked'");
    target.addNewSchoolJuniorHighSchoolCv = Utils.castView(view, R.id.add_new_school_junior_high_school_cv, "field 'addNewSchoolJuniorHighSchoolCv'", CardView.class);
    addNewSchoolJuniorHighSchoolCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addNewSchoolHighSchoolTv = Utils.findRequiredViewAsType(source, R.id.add_new_school_high_school_tv, "field 'addNewSchoolHighSchoolTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_new_school_high_school_cv, "field 'addNewSchoolHighSchoolCv' and method 'onViewClicked'");
    target.addNewSchoolHighSchoolCv = Utils.castView(view, R.id.add_new_school_high_school_cv, "field 'addNewSchoolHighSchoolCv'", CardView.class);
    addNewSchoolHighSchoolCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addNewSchoolGradeRv = Utils.findRequiredViewAsType(source, R.id.add_new_school_grade_rv, "field 'addNewSchoolGradeRv'", RecyclerView.class);
    target.addNewSchoolClassEt = Utils.findRequiredViewAsType(source, R.id.add_new_school_class_et, "field 'addNewSchoolClassEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_new_school_area_ll, "field 'addNewSchoolAreaLl' and method 'onViewClicked'");
    target.addNewSchoolAreaLl = Utils.castView(view, R.id.add_new_school_area_ll, "field 'addNewSchoolAreaLl'", RelativeLayout.class);
    addNewSchoolAreaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is looked up only for its click listener.
    view = Utils.findRequiredView(source, R.id.add_new_school_btn, "method 'onViewClicked'");
    addNewSchoolBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddNewSchoolActivity target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled first so it holds no stale views after unbinding.
    target.addNewSchoolAreaTv = null;
    target.addNewSchoolNameEt = null;
    target.addNewSchoolPrimarySchoolTv = null;
    target.addNewSchoolPrimarySchoolCv = null;
    target.addNewSchoolJuniorHighSchoolTv = null;
    target.addNewSchoolJuniorHighSchoolCv = null;
    target.addNewSchoolHighSchoolTv = null;
    target.addNewSchoolHighSchoolCv = null;
    target.addNewSchoolGradeRv = null;
    target.addNewSchoolClassEt = null;
    target.addNewSchoolAreaLl = null;

    // Listeners are removed from the views kept here, since the activity's references are already
    // null.
    addNewSchoolPrimarySchoolCvView.setOnClickListener(null);
    addNewSchoolPrimarySchoolCvView = null;
    addNewSchoolJuniorHighSchoolCvView.setOnClickListener(null);
    addNewSchoolJuniorHighSchoolCvView = null;
    addNewSchoolHighSchoolCvView.setOnClickListener(null);
    addNewSchoolHighSchoolCvView = null;
    addNewSchoolAreaLlView.setOnClickListener(null);
    addNewSchoolAreaLlView = null;
    addNewSchoolBtnView.setOnClickListener(null);
    addNewSchoolBtnView = null;

    // Parent bindings are released last.
    super.unbind();
  }
}
