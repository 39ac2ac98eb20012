/*
 * Binds the recycler view of TeamVerifyActivity to its layout when constructed and clears it again
 * on unbind, layered on StaticActivity_ViewBinding, which is constructed first and unbound last.
 */
package com.dalberio.dayuwen_student.mvp.main.friend;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class TeamVerifyActivity_ViewBinding extends StaticActivity_ViewBinding {
  private TeamVerifyActivity target;

  @UiThread
  public TeamVerifyActivity_ViewBinding(TeamVerifyActivity target) {
    // With no explicit source, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamVerifyActivity_ViewBinding(TeamVerifyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.simpleListRv = Utils.findRequiredViewAsType(source, R.id.simple_list_rv, "field 'simpleListRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamVerifyActivity target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleListRv = null;

    super.unbind();
  }
}
