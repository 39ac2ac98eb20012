/*
 * Connects a MineCollectionAdapter.ViewHolder to its row views. The constructor looks up the
 * checkbox, image, card, title, read-count text, relative layout and container by id and stores
 * each one in the holder, and unbind clears them again. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's class name and calls that constructor.
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;

public class MineCollectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineCollectionAdapter.ViewHolder target;

  @UiThread
  public MineCollectionAdapter$ViewHolder_ViewBinding(MineCollectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type stops binding with an exception whose message uses
    // the quoted field text. A layout that drops any of these ids therefore fails here rather than
    // later.
    target.cbChoose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cbChoose'", CheckBox.class);
    target.myCollectionItemIv = Utils.findRequiredViewAsType(source, R.id.my_collection_item_iv, "field 'myCollectionItemIv'", ImageView.class);
    target.myCollectionItemCv = Utils.findRequiredViewAsType(source, R.id.my_collection_item_cv, "field 'myCollectionItemCv'", CardView.class);
    target.myCollectionItemTitle = Utils.findRequiredViewAsType(source, R.id.my_collection_item_title, "field 'myCollectionItemTitle'", TextView.class);
    target.myCollectionItemReadNumber = Utils.findRequiredViewAsType(source, R.id.my_collection_item_read_number, "field 'myCollectionItemReadNumber'", TextView.class);
    target.myCollectionItemRl = Utils.findRequiredViewAsType(source, R.id.my_collection_item_rl, "field 'myCollectionItemRl'", RelativeLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCollectionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    this.target = null;

    target.cbChoose = null;
    target.myCollectionItemIv = null;
    target.myCollectionItemCv = null;
    target.myCollectionItemTitle = null;
    target.myCollectionItemReadNumber = null;
    target.myCollectionItemRl = null;
    target.llContainer = null;
  }
}
