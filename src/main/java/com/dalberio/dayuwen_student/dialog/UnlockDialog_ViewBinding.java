/*
 * Fills UnlockDialog's three view fields and wires its pay and cancel buttons to onViewClicked.
 * unbind reverses this. The pay and cancel views serve both as fields and as click sources, while
 * the hint is only a field. Each lookup throws if its id is missing or the view has the wrong
 * type. After unbind the dialog's view fields are null, and a second unbind throws.
 */
package com.dalberio.dayuwen_student.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;

public class UnlockDialog_ViewBinding implements Unbinder {
  private UnlockDialog target;

  private View openLockDialogPayBtnView;

  private View openLockDialogCancelBtnView;

  @UiThread
  public UnlockDialog_ViewBinding(UnlockDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnlockDialog_ViewBinding(final UnlockDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the message names both so a
    // missing id shows what needed it.
    view = Utils.findRequiredView(source, R.id.open_lock_dialog_pay_btn, "field 'openLockDialogPayBtn' and method 'onViewClicked'");
    // Throws if the view found is not a TextView.
    target.openLockDialogPayBtn = Utils.castView(view, R.id.open_lock_dialog_pay_btn, "field 'openLockDialogPayBtn'", TextView.class);
    openLockDialogPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The hint only needs a field, so it gets a typed lookup and no listener.
    target.openLockDialogHint = Utils.findRequiredViewAsType(source, R.id.open_lock_dialog_hint, "field 'openLockDialogHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_lock_dialog_cancel_btn, "field 'openLockDialogCancelBtn' and method 'onViewClicked'");
    target.openLockDialogCancelBtn = Utils.castView(view, R.id.open_lock_dialog_cancel_btn, "field 'openLockDialogCancelBtn'", ImageView.class);
    openLockDialogCancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the dialog's fields can still be reached
    // below.
    UnlockDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, so a later setPayCount call would throw.
    target.openLockDialogPayBtn = null;
    target.openLockDialogHint = null;
    target.openLockDialogCancelBtn = null;

    openLockDialogPayBtnView.setOnClickListener(null);
    openLockDialogPayBtnView = null;
    openLockDialogCancelBtnView.setOnClickListener(null);
    openLockDialogCancelBtnView = null;
  }
}
