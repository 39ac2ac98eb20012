/*
 * Connects MallFragment to its inflated layout. The constructor looks up five required views by ID
 * and stores the avatar as the fragment's CircleImageView field. It gives each view a debounced
 * click listener that passes the tapped view to onViewClicked. Each view is also kept in a field
 * so that unbind can clear its listener later. unbind may run only once; it drops the fragment
 * reference, the avatar field and every listener, so the views no longer hold the fragment.
 */
package com.dalberio.dayuwen_student.mvp.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  private View userAvatarView;
  private View searchLlView;
  private View shoppingCartView;
  private View goodsView;
  private View peripheryView;

  @UiThread
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is not in the layout; the description string only labels
    // that error.
    view = Utils.findRequiredView(source, R.id.mall_toolbar_user_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.mall_toolbar_user_avatar, "field 'ivAvatar'", CircleImageView.class);
    userAvatarView = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still being
    // handled, so a rapid double tap calls onViewClicked once and does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_toolbar_search_ll, "method 'onViewClicked'");
    searchLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_toolbar_shopping_cart, "method 'onViewClicked'");
    shoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_goods, "method 'onViewClicked'");
    goodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_periphery, "method 'onViewClicked'");
    peripheryView = view;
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
    MallFragment target = this.target;
    // Because target is nulled below, a second unbind fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;

    userAvatarView.setOnClickListener(null);
    userAvatarView = null;
    searchLlView.setOnClickListener(null);
    searchLlView = null;
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
    goodsView.setOnClickListener(null);
    goodsView = null;
    peripheryView.setOnClickListener(null);
    peripheryView = null;
  }
}
