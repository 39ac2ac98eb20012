/*
 * Binds the school search results screen's views into an AreaSearchResultSchoolActivity and wires
 * its clickable rows to the activity's single onViewClicked handler. The constructor looks up each
 * required view in the source hierarchy and stores it in the target's fields. For the three
 * school-level rows and the add button, it also keeps the view and attaches a click listener.
 * unbind reverses this: it nulls the target's fields, detaches the listeners and then lets the
 * parent class release its own bindings.
 */
package com.dalberio.dayuwen_student.mvp.my_school.search_result_school;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

/**
 * Holds only the activity for the time between construction and unbind; a null target marks the
 * bindings as already released.
 */
public class AreaSearchResultSchoolActivity_ViewBinding extends StaticActivity_ViewBinding {
  private AreaSearchResultSchoolActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view; the activity reaches the
   * same view through its own field.
   */
  private View primarySchoolLlClickView;

  private View juniorHighSchoolLlClickView;

  private View highSchoolLlClickView;

  private View addClickView;

  @UiThread
  public AreaSearchResultSchoolActivity_ViewBinding(AreaSearchResultSchoolActivity target) {
    // For an activity the whole window's decor view is the source, so every id below is searched
    // in the full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaSearchResultSchoolActivity_ViewBinding(final AreaSearchResultSchoolActivity target,
      View source) {
    // The parent binding runs first, so whatever the base class binds is in place before this
    // screen's fields are filled.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a renamed or removed view
    // fails at bind time and not later on a null field.
    view = Utils.findRequiredView(source, R.id.search_result_school_primary_school_ll, "field 'searchResultSchoolPrimarySchoolLl' and method 'onViewClicked'");
    target.searchResultSchoolPrimarySchoolLl = Utils.castView(view, R.id.search_result_school_primary_school_ll, "field 'searchResultSchoolPrimarySchoolLl'", RelativeLayout.class);
    primarySchoolLlClickView = view;
    // The debouncing listener drops quick repeat taps, so one tap on a row reaches onViewClicked
    // once; the handler must tell rows apart by the clicked view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_result_school_junior_high_school_ll, "field 'searchResultSchoolJuniorHighSchoolLl' and method 'onViewClicked'");
    target.searchResultSchoolJuniorHighSchoolLl = Utils.castView(view, R.id.search_result_school_junior_high_school_ll, "field 'searchResultSchoolJuniorHighSchoolLl'", RelativeLayout.class);
    juniorHighSchoolLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_result_school_high_school_ll, "field 'areaResultSchoolHighSchoolLl' and method 'onViewClicked'");
    target.areaResultSchoolHighSchoolLl = Utils.castView(view, R.id.area_result_school_high_school_ll, "field 'areaResultSchoolHighSchoolLl'", RelativeLayout.class);
    highSchoolLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The grade and class lists are bound only as fields with no listener; their taps go through
    // whatever adapters the activity installs.
    target.areaResultSchoolGradeRv = Utils.findRequiredViewAsType(source, R.id.area_result_school_grade_rv, "field 'areaResultSchoolGradeRv'", RecyclerView.class);
    target.areaResultSchoolClassRv = Utils.findRequiredViewAsType(source, R.id.area_result_school_class_rv, "field 'areaResultSchoolClassRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.area_search_school_add, "field 'areaSearchSchoolAdd' and method 'onViewClicked'");
    target.areaSearchSchoolAdd = Utils.castView(view, R.id.area_search_school_add, "field 'areaSearchSchoolAdd'", TextView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each school-level row has a text and a card bound separately, so the activity can change a
    // row's label or card styling without touching the row's click target.
    target.searchResultSchoolPrimarySchoolTv = Utils.findRequiredViewAsType(source, R.id.search_result_school_primary_school_tv, "field 'searchResultSchoolPrimarySchoolTv'", TextView.class);
    target.searchResultSchoolPrimarySchoolCv = Utils.findRequiredViewAsType(source, R.id.search_result_school_primary_school_cv, "field 'searchResultSchoolPrimarySchoolCv'", CardView.class);
    target.searchResultSchoolJuniorHighSchoolTv = Utils.findRequiredViewAsType(source, R.id.search_result_school_junior_high_school_tv, "field 'searchResultSchoolJuniorHighSchoolTv'", TextView.class);
    target.searchResultSchoolJuniorHighSchoolCv = Utils.findRequiredViewAsType(source, R.id.search_result_school_junior_high_school_cv, "field 'searchResultSchoolJuniorHighSchoolCv'", CardView.class);
    target.areaResultSchoolHighSchoolTv = Utils.findRequiredViewAsType(source, R.id.area_result_school_high_school_tv, "field 'areaResultSchoolHighSchoolTv'", TextView.class);
    target.areaResultSchoolHighSchoolCv = Utils.findRequiredViewAsType(source, R.id.area_result_school_high_school_cv, "field 'areaResultSchoolHighSchoolCv'", CardView.class);
  }

  @Override
  public void unbind() {
    AreaSearchResultSchoolActivity target = this.target;
    // Calling unbind twice is an error and fails fast instead of silently nulling fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field resets, so the binding no longer refers to the
    // activity even if a later step throws.
    this.target = null;

    target.searchResultSchoolPrimarySchoolLl = null;
    target.searchResultSchoolJuniorHighSchoolLl = null;
    target.areaResultSchoolHighSchoolLl = null;
    target.areaResultSchoolGradeRv = null;
    target.areaResultSchoolClassRv = null;
    target.areaSearchSchoolAdd = null;
    target.searchResultSchoolPrimarySchoolTv = null;
    target.searchResultSchoolPrimarySchoolCv = null;
    target.searchResultSchoolJuniorHighSchoolTv = null;
    target.searchResultSchoolJuniorHighSchoolCv = null;
    target.areaResultSchoolHighSchoolTv = null;
    target.areaResultSchoolHighSchoolCv = null;

    // Detaching the listeners removes the anonymous objects that refer to the activity, so the
    // views can no longer keep it reachable after unbind.
    primarySchoolLlClickView.setOnClickListener(null);
    primarySchoolLlClickView = null;
    juniorHighSchoolLlClickView.setOnClickListener(null);
    juniorHighSchoolLlClickView = null;
    highSchoolLlClickView.setOnClickListener(null);
    highSchoolLlClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;

    // The parent unbinds last, mirroring the constructor, which called super first.
    super.unbind();
  }
}
