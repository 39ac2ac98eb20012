/*
 * Binds BattleDetailActivity's annotated fields to the views in its layout, wires the use-prop
 * button to onViewClicked, and undoes all of it in unbind. The one-argument constructor binds
 * against the Activity's window decor view. The two-argument constructor first runs the parent
 * binding, then looks up each view by id and attaches a debouncing click listener. unbind nulls
 * the fields, detaches the listener, then unbinds the parent, and it may run only once.
 */
package com.dalberio.dayuwen_student.mvp.record.battle_detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class BattleDetailActivity_ViewBinding extends StaticActivity_ViewBinding {
  /**
   * Set to null by unbind, which marks the bindings as cleared for the guard there.
   */
  private BattleDetailActivity target;

  /**
   * Holds the button itself so unbind can still remove its listener after the Activity's
   * btnUseProp field has been nulled.
   */
  private View view2131296435;

  @UiThread
  public BattleDetailActivity_ViewBinding(BattleDetailActivity target) {
    // The decor view is the root of the whole window, so the content view must already be set when
    // this runs, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BattleDetailActivity_ViewBinding(final BattleDetailActivity target, View source) {
    // The parent binding runs first, so the base class's views are bound before this class's.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException, and the quoted text
    // names the field in the message.
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", CircleImageView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tvFail'", TextView.class);
    target.ivFail = Utils.findRequiredViewAsType(source, R.id.iv_fail, "field 'ivFail'", CircleImageView.class);
    target.ivCrown = Utils.findRequiredViewAsType(source, R.id.iv_crown, "field 'ivCrown'", ImageView.class);
    target.tvBattleResult = Utils.findRequiredViewAsType(source, R.id.tv_battle_result, "field 'tvBattleResult'", TextView.class);
    target.tvBattlePass = Utils.findRequiredViewAsType(source, R.id.tv_battle_pass, "field 'tvBattlePass'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The four divider views are plain View fields, so they are found without a type cast.
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.relatedSuccessSilverMoneyTv = Utils.findRequiredViewAsType(source, R.id.related_success_silver_money_tv, "field 'relatedSuccessSilverMoneyTv'", TextView.class);
    target.relatedSuccessSilverMoneyIv = Utils.findRequiredViewAsType(source, R.id.related_success_silver_money_iv, "field 'relatedSuccessSilverMoneyIv'", ImageView.class);
    target.rlSilver = Utils.findRequiredViewAsType(source, R.id.rl_silver, "field 'rlSilver'", RelativeLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.relatedSuccessGoldMoneyTv = Utils.findRequiredViewAsType(source, R.id.related_success_gold_money_tv, "field 'relatedSuccessGoldMoneyTv'", TextView.class);
    target.relatedSuccessGoldMoneyIv = Utils.findRequiredViewAsType(source, R.id.related_success_gold_money_iv, "field 'relatedSuccessGoldMoneyIv'", ImageView.class);
    target.rlGold = Utils.findRequiredViewAsType(source, R.id.rl_gold, "field 'rlGold'", RelativeLayout.class);
    target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
    target.tvRelatedSuccessWing = Utils.findRequiredViewAsType(source, R.id.tv_related_success_wing, "field 'tvRelatedSuccessWing'", TextView.class);
    target.ivRelatedSuccessWing = Utils.findRequiredViewAsType(source, R.id.iv_related_success_wing, "field 'ivRelatedSuccessWing'", ImageView.class);
    target.rlWing = Utils.findRequiredViewAsType(source, R.id.rl_wing, "field 'rlWing'", RelativeLayout.class);
    target.view4 = Utils.findRequiredView(source, R.id.view_4, "field 'view4'");
    target.tvRelatedSuccessPrestige = Utils.findRequiredViewAsType(source, R.id.tv_related_success_prestige, "field 'tvRelatedSuccessPrestige'", TextView.class);
    target.ivRelatedSuccessPrestige = Utils.findRequiredViewAsType(source, R.id.iv_related_success_prestige, "field 'ivRelatedSuccessPrestige'", ImageView.class);
    target.rlPrestige = Utils.findRequiredViewAsType(source, R.id.rl_prestige, "field 'rlPrestige'", RelativeLayout.class);
    // The description names both the field and the click method, because the same view serves
    // both.
    view = Utils.findRequiredView(source, R.id.btn_use_prop, "field 'btnUseProp' and method 'onViewClicked'");
    target.btnUseProp = Utils.castView(view, R.id.btn_use_prop, "field 'btnUseProp'", ClickEffectTextView.class);
    view2131296435 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches onViewClicked, and
    // thus the network request, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BattleDetailActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so any later unbind call hits the guard above.
    this.target = null;

    target.ivSuccess = null;
    target.tvSuccess = null;
    target.tvResult = null;
    target.tvFail = null;
    target.ivFail = null;
    target.ivCrown = null;
    target.tvBattleResult = null;
    target.tvBattlePass = null;
    target.tvTime = null;
    target.view1 = null;
    target.relatedSuccessSilverMoneyTv = null;
    target.relatedSuccessSilverMoneyIv = null;
    target.rlSilver = null;
    target.view2 = null;
    target.relatedSuccessGoldMoneyTv = null;
    target.relatedSuccessGoldMoneyIv = null;
    target.rlGold = null;
    target.view3 = null;
    target.tvRelatedSuccessWing = null;
    target.ivRelatedSuccessWing = null;
    target.rlWing = null;
    target.view4 = null;
    target.tvRelatedSuccessPrestige = null;
    target.ivRelatedSuccessPrestige = null;
    target.rlPrestige = null;
    target.btnUseProp = null;

    // Removing the listener breaks its reference to the Activity, so the anonymous callback no
    // longer keeps it reachable.
    view2131296435.setOnClickListener(null);
    view2131296435 = null;

    // The parent is unbound last, the reverse of the constructor's order.
    super.unbind();
  }
}
