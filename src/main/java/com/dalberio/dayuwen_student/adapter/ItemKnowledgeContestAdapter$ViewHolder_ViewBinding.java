/*
 * Connects an ItemKnowledgeContestAdapter.ViewHolder to the views of its row. The constructor
 * looks up the image, book-name text and container by id and stores each one in the holder. unbind
 * later drops those references. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's class name and runs that constructor.
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;

public class ItemKnowledgeContestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ItemKnowledgeContestAdapter.ViewHolder target;

  @UiThread
  public ItemKnowledgeContestAdapter$ViewHolder_ViewBinding(
      ItemKnowledgeContestAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup stops with an exception quoting the field text if the id is missing from the row
    // or the view has another type.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemKnowledgeContestAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvBookName = null;
    target.llContainer = null;
  }
}
