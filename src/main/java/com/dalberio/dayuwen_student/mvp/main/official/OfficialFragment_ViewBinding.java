/*
 * Connects the fragment's annotated view fields to views in its inflated layout and routes clicks
 * on nine views to onViewClicked. The constructor looks up each view by id and assigns it, failing
 * if a required view is missing or of the wrong type. It keeps the clickable views in its own
 * fields so that unbind can detach their listeners. unbind is meant to run once after the
 * fragment's views are gone; it clears every bound field and listener, and a second call throws.
 */
package com.dalberio.dayuwen_student.mvp.main.official;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.widget.PromptLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class OfficialFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private OfficialFragment target;

    /**
     * Each of these fields keeps one clickable view so its listener can be removed later. They are
     * assigned in the constructor and nulled in unbind.
     */
    private View view2131296807;
    private View view2131297063;
    private View view2131297059;
    private View view2131297286;
    private View view2131297064;
    private View view2131297062;
    private View view2131297057;
    private View view2131297048;
    private View view2131297051;

    /**
     * Must run on the UI thread with the fragment's root view as source. Every lookup is required,
     * so a layout missing any of these ids fails here rather than on first use.
     */
    @UiThread
    public OfficialFragment_ViewBinding(final OfficialFragment target, View source) {
        this.target = target;

        View view;
        target.rvPassRecord = Utils.findRequiredViewAsType(source, R.id.official_is_checking_rv, "field 'rvPassRecord'", RecyclerView.class);
        // This view is both a field and a click target. It is found once as a plain View, then
        // cast for the field and stored for unbind.
        view = Utils.findRequiredView(source, R.id.official_reading_related_ll, "field 'officialReadingRelatedLl' and method 'onViewClicked'");
        target.officialReadingRelatedLl = Utils.castView(view, R.id.official_reading_related_ll, "field 'officialReadingRelatedLl'", LinearLayout.class);
        view2131297057 = view;
        // Clicks go through a debouncing listener, which drops repeat taps that arrive before it
        // re-enables itself. Every target then calls the same onViewClicked, which dispatches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvLevelRecordCount = Utils.findRequiredViewAsType(source, R.id.tv_level_record_count, "field 'tvLevelRecordCount'", TextView.class);
        target.rvColumn = Utils.findRequiredViewAsType(source, R.id.rv_column, "field 'rvColumn'", RecyclerView.class);
        target.ivNoRecord = Utils.findRequiredViewAsType(source, R.id.iv_no_record, "field 'ivNoRecord'", ImageView.class);
        target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
        target.materialHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'materialHeader'", MaterialHeader.class);
        target.svNested = Utils.findRequiredViewAsType(source, R.id.sv_nested, "field 'svNested'", NestedScrollView.class);
        // The remaining eight click targets have no field in the fragment, so they are kept only
        // here, for unbind.
        view = Utils.findRequiredView(source, R.id.official_knowledge_contest_ll, "method 'onViewClicked'");
        view2131297051 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.official_chinese_studies_competition_ll, "method 'onViewClicked'");
        view2131297048 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.official_related_courses_ll, "method 'onViewClicked'");
        view2131297059 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.official_team_iv, "method 'onViewClicked'");
        view2131297063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.official_turntable_iv, "method 'onViewClicked'");
        view2131297064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.official_sign_in_iv, "method 'onViewClicked'");
        view2131297062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_battle_dynamic, "method 'onViewClicked'");
        view2131297286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_beginner_guide, "method 'onViewClicked'");
        view2131296807 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OfficialFragment target = this.target;
        // Reading and clearing target first makes unbind one-shot: a second call finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the old view tree.
        target.rvPassRecord = null;
        target.officialReadingRelatedLl = null;
        target.banner = null;
        target.smartRefreshLayout = null;
        target.tvLevelRecordCount = null;
        target.rvColumn = null;
        target.ivNoRecord = null;
        target.plTip = null;
        target.materialHeader = null;
        target.svNested = null;

        // Each stored view loses its listener, so it can no longer call back into the fragment.
        view2131297057.setOnClickListener(null);
        view2131297057 = null;
        view2131297063.setOnClickListener(null);
        view2131297063 = null;
        view2131297059.setOnClickListener(null);
        view2131297059 = null;
        view2131297064.setOnClickListener(null);
        view2131297064 = null;
        view2131297062.setOnClickListener(null);
        view2131297062 = null;
        view2131297286.setOnClickListener(null);
        view2131297286 = null;
        view2131297048.setOnClickListener(null);
        view2131297048 = null;
        view2131297051.setOnClickListener(null);
        view2131297051 = null;
        view2131296807.setOnClickListener(null);
        view2131296807 = null;
    }
}
