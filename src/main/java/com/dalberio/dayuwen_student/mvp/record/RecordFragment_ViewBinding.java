/*
 * Binds the views of an inflated record layout to fields of a RecordFragment and sends their
 * clicks to three of its handler methods: onVirtualItemClick, onTabClicked and onViewClicked. The
 * constructor looks up each view by id in the source view and casts it where the fragment keeps a
 * field. It wires a DebouncingOnClickListener on every clickable view, which drops a repeat click
 * fired in quick succession. Each clickable view is also kept in a private field of this class, so
 * that unbind can detach its listener later. unbind nulls every field again and may only be called
 * once per binding.
 */
package com.dalberio.dayuwen_student.mvp.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.widget.MViewPager;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecordFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound, kept so unbind can clear its fields; it is set to null by unbind,
   * and a null value marks the bindings as already cleared.
   */
  private RecordFragment target;

  /**
   * This and the fourteen View fields after it hold each clickable view only so that unbind can
   * remove its click listener; none of them is read anywhere else.
   */
  private View tvKnowledgeValueView;

  private View tvPrestigeView;

  private View tvIngotsView;

  private View tvGoldView;

  private View tvSilverView;

  private View tvMemberLevelView;

  private View recordRecordLlView;

  private View recordMistakesLlView;

  private View recordAbilityAnalysisLlView;

  private View recordGoodsLlView;

  /**
   * From here on, the views are bound only to a click method; the fragment has no field for them,
   * so these fields are their only reference.
   */
  private View ivSettingsView;

  private View ivRechargeView;

  private View ivPushMessageView;

  private View flAvatarView;

  private View llMoneyConvertView;

  /**
   * Must run on the UI thread, and source must already contain every id used below; a missing view
   * or one of the wrong class makes the lookup throw and stops the binding partway.
   */
  @UiThread
  public RecordFragment_ViewBinding(final RecordFragment target, View source) {
    this.target = target;

    // Looks up the view and casts it in one step; the quoted text only names the field in the
    // error thrown if the view is missing or has the wrong type.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvUsernameAndSex = Utils.findRequiredViewAsType(source, R.id.tv_username_and_sex, "field 'tvUsernameAndSex'", TextView.class);
    // Reused as a temporary for each clickable view, so the same view object receives both the
    // typed field and the click listener.
    View view;
    // Lookup and cast are split here because this view also needs a listener; the description
    // names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_knowledge_value, "field 'tvKnowledgeValue' and method 'onVirtualItemClick'");
    target.tvKnowledgeValue = Utils.castView(view, R.id.tv_knowledge_value, "field 'tvKnowledgeValue'", TextView.class);
    tvKnowledgeValueView = view;
    // The anonymous listener captures the final target, so it keeps the fragment reachable until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The five value views (knowledge value, prestige, ingots, gold, silver) share this
        // handler; it receives the clicked view, so a single method can tell them apart.
        target.onVirtualItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_prestige, "field 'tvPrestige' and method 'onVirtualItemClick'");
    target.tvPrestige = Utils.castView(view, R.id.tv_prestige, "field 'tvPrestige'", TextView.class);
    tvPrestigeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVirtualItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ingots, "field 'tvIngots' and method 'onVirtualItemClick'");
    target.tvIngots = Utils.castView(view, R.id.tv_ingots, "field 'tvIngots'", TextView.class);
    tvIngotsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVirtualItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gold, "field 'tvGold' and method 'onVirtualItemClick'");
    target.tvGold = Utils.castView(view, R.id.tv_gold, "field 'tvGold'", TextView.class);
    tvGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVirtualItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_silver, "field 'tvSilver' and method 'onVirtualItemClick'");
    target.tvSilver = Utils.castView(view, R.id.tv_silver, "field 'tvSilver'", TextView.class);
    tvSilverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVirtualItemClick(p0);
      }
    });
    // Unlike the five value views above, the member-level text goes to onViewClicked, the same
    // handler as the settings, recharge, message, avatar and convert views below.
    view = Utils.findRequiredView(source, R.id.tv_member_level, "field 'tvMemberLevel' and method 'onViewClicked'");
    target.tvMemberLevel = Utils.castView(view, R.id.tv_member_level, "field 'tvMemberLevel'", TextView.class);
    tvMemberLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text and card views of each tab are bound without listeners; only the enclosing
    // RelativeLayout of each tab takes clicks.
    target.recordRecordTv = Utils.findRequiredViewAsType(source, R.id.record_record_tv, "field 'recordRecordTv'", TextView.class);
    target.recordRecordCv = Utils.findRequiredViewAsType(source, R.id.record_record_cv, "field 'recordRecordCv'", CardView.class);
    // The four tab containers (record, mistakes, ability analysis, goods) all call onTabClicked
    // with the clicked container.
    view = Utils.findRequiredView(source, R.id.record_record_ll, "field 'recordRecordLl' and method 'onTabClicked'");
    target.recordRecordLl = Utils.castView(view, R.id.record_record_ll, "field 'recordRecordLl'", RelativeLayout.class);
    recordRecordLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    target.recordMistakesTv = Utils.findRequiredViewAsType(source, R.id.record_mistakes_tv, "field 'recordMistakesTv'", TextView.class);
    target.recordMistakesCv = Utils.findRequiredViewAsType(source, R.id.record_mistakes_cv, "field 'recordMistakesCv'", CardView.class);
    view = Utils.findRequiredView(source, R.id.record_mistakes_ll, "field 'recordMistakesLl' and method 'onTabClicked'");
    target.recordMistakesLl = Utils.castView(view, R.id.record_mistakes_ll, "field 'recordMistakesLl'", RelativeLayout.class);
    recordMistakesLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    target.recordAbilityAnalysisTv = Utils.findRequiredViewAsType(source, R.id.record_ability_analysis_tv, "field 'recordAbilityAnalysisTv'", TextView.class);
    target.recordAbilityAnalysisCv = Utils.findRequiredViewAsType(source, R.id.record_ability_analysis_cv, "field 'recordAbilityAnalysisCv'", CardView.class);
    view = Utils.findRequiredView(source, R.id.record_ability_analysis_ll, "field 'recordAbilityAnalysisLl' and method 'onTabClicked'");
    target.recordAbilityAnalysisLl = Utils.castView(view, R.id.record_ability_analysis_ll, "field 'recordAbilityAnalysisLl'", RelativeLayout.class);
    recordAbilityAnalysisLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    target.recordGoodsTv = Utils.findRequiredViewAsType(source, R.id.record_goods_tv, "field 'recordGoodsTv'", TextView.class);
    target.recordGoodsCv = Utils.findRequiredViewAsType(source, R.id.record_goods_cv, "field 'recordGoodsCv'", CardView.class);
    view = Utils.findRequiredView(source, R.id.record_goods_ll, "field 'recordGoodsLl' and method 'onTabClicked'");
    target.recordGoodsLl = Utils.castView(view, R.id.record_goods_ll, "field 'recordGoodsLl'", RelativeLayout.class);
    recordGoodsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    // These remaining views take no clicks and are stored only as typed fields on the fragment.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MViewPager.class);
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.pbStamina = Utils.findRequiredViewAsType(source, R.id.pb_stamina, "field 'pbStamina'", ProgressBar.class);
    target.tvStamina = Utils.findRequiredViewAsType(source, R.id.tv_stamina, "field 'tvStamina'", TextView.class);
    // Only the view is looked up here, with no cast, because no fragment field receives it; the
    // text mentions just the method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_settings, "method 'onViewClicked'");
    ivSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recharge, "method 'onViewClicked'");
    ivRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_push_message, "method 'onViewClicked'");
    ivPushMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_avatar, "method 'onViewClicked'");
    flAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_money_convert, "method 'onViewClicked'");
    llMoneyConvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor: clears the fragment's view fields, then detaches every listener, so
   * nothing here keeps the layout or the fragment alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    RecordFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below are reset, so the binding counts as released even if a later
    // step throws.
    this.target = null;

    // Nulling these fields leaves the fragment without references to the detached view tree.
    target.ivAvatar = null;
    target.tvGrade = null;
    target.tvUsernameAndSex = null;
    target.tvKnowledgeValue = null;
    target.tvPrestige = null;
    target.tvIngots = null;
    target.tvGold = null;
    target.tvSilver = null;
    target.tvMemberLevel = null;
    target.recordRecordTv = null;
    target.recordRecordCv = null;
    target.recordRecordLl = null;
    target.recordMistakesTv = null;
    target.recordMistakesCv = null;
    target.recordMistakesLl = null;
    target.recordAbilityAnalysisTv = null;
    target.recordAbilityAnalysisCv = null;
    target.recordAbilityAnalysisLl = null;
    target.recordGoodsTv = null;
    target.recordGoodsCv = null;
    target.recordGoodsLl = null;
    target.viewPager = null;
    target.plTip = null;
    target.refreshLayout = null;
    target.pbStamina = null;
    target.tvStamina = null;

    // Setting the listener to null drops the anonymous listener and, with it, its captured
    // reference to the fragment; the held view reference is cleared afterwards.
    tvKnowledgeValueView.setOnClickListener(null);
    tvKnowledgeValueView = null;
    tvPrestigeView.setOnClickListener(null);
    tvPrestigeView = null;
    tvIngotsView.setOnClickListener(null);
    tvIngotsView = null;
    tvGoldView.setOnClickListener(null);
    tvGoldView = null;
    tvSilverView.setOnClickListener(null);
    tvSilverView = null;
    tvMemberLevelView.setOnClickListener(null);
    tvMemberLevelView = null;
    recordRecordLlView.setOnClickListener(null);
    recordRecordLlView = null;
    recordMistakesLlView.setOnClickListener(null);
    recordMistakesLlView = null;
    recordAbilityAnalysisLlView.setOnClickListener(null);
    recordAbilityAnalysisLlView = null;
    recordGoodsLlView.setOnClickListener(null);
    recordGoodsLlView = null;
    ivSettingsView.setOnClickListener(null);
    ivSettingsView = null;
    ivRechargeView.setOnClickListener(null);
    ivRechargeView = null;
    ivPushMessageView.setOnClickListener(null);
    ivPushMessageView = null;
    flAvatarView.setOnClickListener(null);
    flAvatarView = null;
    llMoneyConvertView.setOnClickListener(null);
    llMoneyConvertView = null;
  }
}
