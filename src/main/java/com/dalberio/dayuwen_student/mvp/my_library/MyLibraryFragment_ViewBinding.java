/*
 * Binds the library fragment's images, grid and count texts to its fields and sends clicks on both
 * images and the toolbar's right icon to onViewClicked. unbind nulls the fields, detaches the
 * listeners and throws if it is called twice.
 */
package com.dalberio.dayuwen_student.mvp.my_library;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;

public class MyLibraryFragment_ViewBinding implements Unbinder {
  private MyLibraryFragment target;

  /**
   * The clicked views are kept here so their listeners can be removed after the fragment's fields
   * are nulled.
   */
  private View boughtIvView;
  private View readIvView;
  private View toolbarRightIvView;

  /**
   * Throws through ButterKnife if any required id is missing from the source view.
   */
  @UiThread
  public MyLibraryFragment_ViewBinding(final MyLibraryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_library_bought_iv, "field 'myLibraryBoughtIv' and method 'onViewClicked'");
    target.myLibraryBoughtIv = Utils.castView(view, R.id.my_library_bought_iv, "field 'myLibraryBoughtIv'", ImageView.class);
    boughtIvView = view;
    // Debounced, so a rapid second tap is dropped before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_library_read_iv, "field 'myLibraryReadIv' and method 'onViewClicked'");
    target.myLibraryReadIv = Utils.castView(view, R.id.my_library_read_iv, "field 'myLibraryReadIv'", ImageView.class);
    readIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myLibraryRv = Utils.findRequiredViewAsType(source, R.id.my_library_rv, "field 'myLibraryRv'", RecyclerView.class);
    target.myLibraryBoughtTv = Utils.findRequiredViewAsType(source, R.id.my_library_bought_tv, "field 'myLibraryBoughtTv'", TextView.class);
    target.myLibraryReadTv = Utils.findRequiredViewAsType(source, R.id.my_library_read_tv, "field 'myLibraryReadTv'", TextView.class);
    // The toolbar icon gets a click listener only and no field on the fragment, so only this class
    // holds its reference.
    view = Utils.findRequiredView(source, R.id.toolbar_right_iv, "method 'onViewClicked'");
    toolbarRightIvView = view;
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
    MyLibraryFragment target = this.target;
    // The target is cleared first, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myLibraryBoughtIv = null;
    target.myLibraryReadIv = null;
    target.myLibraryRv = null;
    target.myLibraryBoughtTv = null;
    target.myLibraryReadTv = null;

    // Removing listeners drops the anonymous classes' references to the fragment.
    boughtIvView.setOnClickListener(null);
    boughtIvView = null;
    readIvView.setOnClickListener(null);
    readIvView = null;
    toolbarRightIvView.setOnClickListener(null);
    toolbarRightIvView = null;
  }
}
