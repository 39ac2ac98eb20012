/*
 * Binds KnowledgeContestStudyActivity's views and click handlers with ButterKnife. The constructor
 * looks up each required view under the source view and assigns the activity's six annotated
 * fields. It also gives the five image buttons debouncing listeners that all forward to
 * onViewClicked. Each button is kept in a field so that unbind can detach its listener; unbind
 * then clears the activity's fields and finally calls the parent unbind.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.study;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KnowledgeContestStudyActivity_ViewBinding extends StaticActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value here marks the bindings as already
   * cleared.
   */
  private KnowledgeContestStudyActivity target;

  /**
   * Holds the leader board button so unbind can remove its listener; the four fields below do the
   * same for the other buttons.
   */
  private View view2131296536;

  private View view2131296538;

  private View view2131296535;

  private View view2131296534;

  private View view2131296537;

  /**
   * Uses the window's decor view as the root under which the views are searched.
   */
  @UiThread
  public KnowledgeContestStudyActivity_ViewBinding(KnowledgeContestStudyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeContestStudyActivity_ViewBinding(final KnowledgeContestStudyActivity target,
      View source) {
    // The parent binding runs first here, and unbind calls the parent's unbind last, reversing
    // that order.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The string names the field in that error.
    target.contestStudyAllHaveNumber = Utils.findRequiredViewAsType(source, R.id.contest_study_all_have_number, "field 'contestStudyAllHaveNumber'", TextView.class);
    target.contestStudyStudyName = Utils.findRequiredViewAsType(source, R.id.contest_study_study_name, "field 'contestStudyStudyName'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.contest_study_leader_board_iv, "method 'onViewClicked'");
    view2131296536 = view;
    // The debouncing listener drops a click that comes right after another one, so a quick double
    // tap triggers only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five buttons share onViewClicked, which tells them apart by view.getId().
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contest_study_pass_iv, "method 'onViewClicked'");
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contest_study_battle_iv, "method 'onViewClicked'");
    view2131296535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contest_study_battle_end_iv, "method 'onViewClicked'");
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contest_study_monopoly_iv, "method 'onViewClicked'");
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KnowledgeContestStudyActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contestStudyAllHaveNumber = null;
    target.contestStudyStudyName = null;
    target.tvRank = null;
    target.materialHeader = null;
    target.plTip = null;
    target.smartRefreshLayout = null;

    // Detaching the listeners drops the anonymous listeners, which hold the activity as target.
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;

    super.unbind();
  }
}
