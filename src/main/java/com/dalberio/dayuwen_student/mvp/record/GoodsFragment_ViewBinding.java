/*
 * Connects the goods fragment's list and prompt fields to views in the inflated layout by ID and
 * type. unbind clears them and may be called once only.
 */
package com.dalberio.dayuwen_student.mvp.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.widget.PromptLayout;

public class GoodsFragment_ViewBinding implements Unbinder {
  private GoodsFragment target;

  @UiThread
  public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
    this.target = target;

    target.recordGoodsRv = Utils.findRequiredViewAsType(source, R.id.record_goods_rv, "field 'recordGoodsRv'", RecyclerView.class);
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordGoodsRv = null;
    target.plTip = null;
  }
}
