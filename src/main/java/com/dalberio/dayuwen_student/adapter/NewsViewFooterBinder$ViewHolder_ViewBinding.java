/*
 * Connects a footer ViewHolder's date text and its like and comment buttons to views looked up by
 * id under the source view, and releases them on unbind.
 */
package com.dalberio.dayuwen_student.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;

public class NewsViewFooterBinder$ViewHolder_ViewBinding implements Unbinder {
  private NewsViewFooterBinder.ViewHolder target;

  @UiThread
  public NewsViewFooterBinder$ViewHolder_ViewBinding(NewsViewFooterBinder.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, and puts the quoted field name into that message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.classroom_news_list_item_date_tv, "field 'tvDate'", TextView.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.classroom_news_list_item_like_btn, "field 'btnLike'", Button.class);
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.classroom_news_list_item_comment_btn, "field 'btnComment'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsViewFooterBinder.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once;
    // target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.btnLike = null;
    target.btnComment = null;
  }
}
