/*
 * Connects the image ViewHolder's single ImageView to the view with the image id under the source
 * view, and sets it back to null on unbind.
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;

public class NewsViewImageBinder$ViewHolder_ViewBinding implements Unbinder {
  private NewsViewImageBinder.ViewHolder target;

  @UiThread
  public NewsViewImageBinder$ViewHolder_ViewBinding(NewsViewImageBinder.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view is not an ImageView.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.classroom_news_list_item_image_iv, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsViewImageBinder.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
