/*
 * Binds views from the collection screen's layout into a MyCollectionActivity's fields and sends
 * clicks on the check box and the subscribed button to the activity's onViewClicked. The
 * superclass constructor runs first, and then this class fills its own fields. unbind clears this
 * class's fields and listeners before it calls super.unbind. A second unbind throws.
 */
package com.dalberio.dayuwen_student.mvp.my_collection;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectionActivity_ViewBinding extends StaticActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MyCollectionActivity target;

  /**
   * Kept apart from the activity's cbChoose field so that unbind can still detach the listener
   * after it has nulled that field.
   */
  private View cbChooseView;
  private View subscribedBtnView;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // With no root given, views are looked up from the window's decor view, so the content must
    // already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.myCollectionRv = Utils.findRequiredViewAsType(source, R.id.my_collection_rv, "field 'myCollectionRv'", RecyclerView.class);
    // The description names both the field and the click method, so ButterKnife's exception for a
    // missing id reports both uses of that view.
    View view = Utils.findRequiredView(source, R.id.cb_choose, "field 'cbChoose' and method 'onViewClicked'");
    target.cbChoose = Utils.castView(view, R.id.cb_choose, "field 'cbChoose'", CheckBox.class);
    cbChooseView = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier debounced
    // click has been released, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_subscribe_item_subscribed_btn, "field 'mySubscribeItemSubscribedBtn' and method 'onViewClicked'");
    target.mySubscribeItemSubscribedBtn = Utils.castView(view, R.id.my_subscribe_item_subscribed_btn, "field 'mySubscribeItemSubscribedBtn'", ClickEffectTextView.class);
    subscribedBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views have no click handler, so only their typed fields are assigned.
    target.myCollectionCancelRl = Utils.findRequiredViewAsType(source, R.id.my_collection_cancel_rl, "field 'myCollectionCancelRl'", RelativeLayout.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    // Guards against a double unbind, because the clearing below would otherwise run against a
    // target that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCollectionRv = null;
    target.cbChoose = null;
    target.mySubscribeItemSubscribedBtn = null;
    target.myCollectionCancelRl = null;
    target.toolbarRightTv = null;
    target.smartRefreshLayout = null;
    target.materialHeader = null;
    target.plTip = null;

    // Listeners are removed through the saved view references so the views no longer hold the
    // activity through the anonymous listeners.
    cbChooseView.setOnClickListener(null);
    cbChooseView = null;
    subscribedBtnView.setOnClickListener(null);
    subscribedBtnView = null;

    // The superclass unbinds last, after this class's own bindings are gone.
    super.unbind();
  }
}
