/*
 * Binds the seven BattleBookActivity view fields to their layout ids after the superclass binding,
 * and clears them all in unbind. Each lookup uses findRequiredViewAsType, which throws during
 * construction if a view is missing or has the wrong type. The one-argument constructor binds
 * against the activity's window decor view.
 */
package com.dalberio.dayuwen_student.mvp.battle;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;

import de.hdodenhof.circleimageview.CircleImageView;

public class BattleBookActivity_ViewBinding extends StaticActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private BattleBookActivity target;

  @UiThread
  public BattleBookActivity_ViewBinding(BattleBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BattleBookActivity_ViewBinding(BattleBookActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
  }

  @Override
  public void unbind() {
    BattleBookActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.ivIcon = null;
    target.tvPhone = null;
    target.recyclerView = null;
    target.plTip = null;
    target.materialHeader = null;

    // This class clears its own fields before the superclass unbinds its bindings.
    super.unbind();
  }
}
