/*
 * Fills MemberLevelActivity's two annotated view fields from its layout and clears them on unbind.
 * The one-argument constructor searches the window's decor view. Lookup fails with an exception if
 * either id is missing or the view has the wrong type. unbind refuses a second call, then nulls
 * the fields and delegates to the base binding.
 */
package com.dalberio.dayuwen_student.mvp.record.member_level;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class MemberLevelActivity_ViewBinding extends StaticActivity_ViewBinding {
  private MemberLevelActivity target;

  @UiThread
  public MemberLevelActivity_ViewBinding(MemberLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberLevelActivity_ViewBinding(MemberLevelActivity target, View source) {
    super(target, source);

    this.target = target;

    target.memberLevelCurrentAllConsumptionNumber = Utils.findRequiredViewAsType(source, R.id.member_level_current_all_consumption_number, "field 'memberLevelCurrentAllConsumptionNumber'", TextView.class);
    target.memberLevelRv = Utils.findRequiredViewAsType(source, R.id.member_level_rv, "field 'memberLevelRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberLevelCurrentAllConsumptionNumber = null;
    target.memberLevelRv = null;

    super.unbind();
  }
}
