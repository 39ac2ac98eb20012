/*
 * Assigns the level-list screen's four views from the layout to StudyUnitActivity fields and
 * clears them again on unbind. No click listeners are set here; the activity attaches its own. The
 * parent binding runs first in the constructor and last in unbind.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.study_unit;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyUnitActivity_ViewBinding extends StaticActivity_ViewBinding {
  private StudyUnitActivity target;

  @UiThread
  public StudyUnitActivity_ViewBinding(StudyUnitActivity target) {
    // The decor view is the search root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyUnitActivity_ViewBinding(StudyUnitActivity target, View source) {
    super(target, source);

    this.target = target;

    target.chooseUnitRv = Utils.findRequiredViewAsType(source, R.id.choose_unit_rv, "field 'chooseUnitRv'", RecyclerView.class);
    target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
    target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudyUnitActivity target = this.target;
    // Unbinding twice throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseUnitRv = null;
    target.materialHeader = null;
    target.plTip = null;
    target.smartRefreshLayout = null;

    super.unbind();
  }
}
