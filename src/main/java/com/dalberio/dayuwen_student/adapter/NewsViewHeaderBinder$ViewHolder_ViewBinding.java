/*
 * Connects a header ViewHolder's circular avatar, name text and content text to views found by id
 * under the source view, and sets them back to null on unbind.
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewsViewHeaderBinder$ViewHolder_ViewBinding implements Unbinder {
  private NewsViewHeaderBinder.ViewHolder target;

  @UiThread
  public NewsViewHeaderBinder$ViewHolder_ViewBinding(NewsViewHeaderBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has another type,
    // and names the field from the quoted string.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.classroom_news_list_item_avatar_civ, "field 'civAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.classroom_news_list_item_name_tv, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.classroom_news_list_item_content_tv, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsViewHeaderBinder.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
    target.tvName = null;
    target.tvContent = null;
  }
}
