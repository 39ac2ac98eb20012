/*
 * Connects RecordRecordFragment's annotated view fields to views in the inflated layout, and
 * routes clicks on three views to onViewClicked. The constructor looks up each id in source.
 * ButterKnife's required lookups throw when a view is missing or has the wrong type, so the layout
 * must contain every listed id. The three clickable views are kept in fields so that unbind can
 * remove their listeners. unbind nulls every bound field on the fragment and may run only once per
 * binding.
 */
package com.dalberio.dayuwen_student.mvp.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.dalberio.dayuwen_student.widget.ShapeCornersProgressBar;

public class RecordRecordFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and that null value is how a second unbind call is detected.
     */
    private RecordRecordFragment target;

    /**
     * These hold the record_challenge_history, record_all_record and record_all_badge_ll views, in
     * that order, so unbind can detach their listeners.
     */
    private View view2131297176;
    private View view2131297173;
    private View view2131297172;

    @UiThread
    public RecordRecordFragment_ViewBinding(final RecordRecordFragment target, View source) {
        this.target = target;

        View view;
        target.recordTopTenIv = Utils.findRequiredViewAsType(source, R.id.record_top_ten_iv, "field 'recordTopTenIv'", ImageView.class);
        target.recordTopTenTv = Utils.findRequiredViewAsType(source, R.id.record_top_ten_tv, "field 'recordTopTenTv'", TextView.class);
        target.recordKempStudyValue = Utils.findRequiredViewAsType(source, R.id.record_kemp_study_value, "field 'recordKempStudyValue'", TextView.class);
        target.recordKempFinishBook = Utils.findRequiredViewAsType(source, R.id.record_kemp_finish_book, "field 'recordKempFinishBook'", TextView.class);
        target.recordKempIv = Utils.findRequiredViewAsType(source, R.id.record_kemp_iv, "field 'recordKempIv'", ImageView.class);
        target.recordKempTv = Utils.findRequiredViewAsType(source, R.id.record_kemp_tv, "field 'recordKempTv'", TextView.class);
        target.recordKempRl = Utils.findRequiredViewAsType(source, R.id.record_kemp_rl, "field 'recordKempRl'", LinearLayout.class);
        target.recordHistoryRecordsIv = Utils.findRequiredViewAsType(source, R.id.record_history_records_iv, "field 'recordHistoryRecordsIv'", ImageView.class);
        target.recordHistoryRecordsTv = Utils.findRequiredViewAsType(source, R.id.record_history_records_tv, "field 'recordHistoryRecordsTv'", TextView.class);
        target.recordHistoryRecordsRl = Utils.findRequiredViewAsType(source, R.id.record_history_records_rl, "field 'recordHistoryRecordsRl'", LinearLayout.class);
        target.recordContinuousCheckInIv = Utils.findRequiredViewAsType(source, R.id.record_continuous_check_in_iv, "field 'recordContinuousCheckInIv'", ImageView.class);
        target.recordContinuousCheckInTv = Utils.findRequiredViewAsType(source, R.id.record_continuous_check_in_tv, "field 'recordContinuousCheckInTv'", TextView.class);
        target.recordContinuousCheckInRl = Utils.findRequiredViewAsType(source, R.id.record_continuous_check_in_rl, "field 'recordContinuousCheckInRl'", LinearLayout.class);
        target.ivNoBadge = Utils.findRequiredViewAsType(source, R.id.iv_no_badge, "field 'ivNoBadge'", ImageView.class);
        target.recordToNextIv = Utils.findRequiredViewAsType(source, R.id.record_to_next_iv, "field 'recordToNextIv'", ImageView.class);
        target.recordGradeIv = Utils.findRequiredViewAsType(source, R.id.record_grade_iv, "field 'recordGradeIv'", ImageView.class);
        target.recordGradeTv = Utils.findRequiredViewAsType(source, R.id.record_grade_tv, "field 'recordGradeTv'", TextView.class);
        target.recordPrestigeValue = Utils.findRequiredViewAsType(source, R.id.record_prestige_value, "field 'recordPrestigeValue'", TextView.class);
        // This view is both a field and a click source, so it is found untyped, cast separately,
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.record_challenge_history, "field 'recordChallengeHistory' and method 'onViewClicked'");
        target.recordChallengeHistory = Utils.castView(view, R.id.record_challenge_history, "field 'recordChallengeHistory'", TextView.class);
        view2131297176 = view;
        // DebouncingOnClickListener is shared across ButterKnife bindings and drops a click that
        // comes right after another one, so quick repeat taps cannot open two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recordUpgradeProgress = Utils.findRequiredViewAsType(source, R.id.record_upgrade_progress, "field 'recordUpgradeProgress'", ShapeCornersProgressBar.class);
        target.recordUpgradeProgressHint = Utils.findRequiredViewAsType(source, R.id.record_upgrade_progress_hint, "field 'recordUpgradeProgressHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.record_all_record, "field 'recordAllRecord' and method 'onViewClicked'");
        target.recordAllRecord = Utils.castView(view, R.id.record_all_record, "field 'recordAllRecord'", TextView.class);
        view2131297173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recordAllRecordRv = Utils.findRequiredViewAsType(source, R.id.record_all_record_rv, "field 'recordAllRecordRv'", RecyclerView.class);
        target.plTip = Utils.findRequiredViewAsType(source, R.id.pl_tip, "field 'plTip'", PromptLayout.class);
        target.plTipRecord = Utils.findRequiredViewAsType(source, R.id.pl_tip_record, "field 'plTipRecord'", PromptLayout.class);
        // record_all_badge_ll has no field on the fragment, only a click binding, so this
        // reference exists only here.
        view = Utils.findRequiredView(source, R.id.record_all_badge_ll, "method 'onViewClicked'");
        view2131297172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RecordRecordFragment target = this.target;
        // A second call fails fast instead of silently touching a fragment that is already
        // unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these stops the fragment from keeping views alive after unbind; any later use of
        // these fields in the fragment will see null.
        target.recordTopTenIv = null;
        target.recordTopTenTv = null;
        target.recordKempStudyValue = null;
        target.recordKempFinishBook = null;
        target.recordKempIv = null;
        target.recordKempTv = null;
        target.recordKempRl = null;
        target.recordHistoryRecordsIv = null;
        target.recordHistoryRecordsTv = null;
        target.recordHistoryRecordsRl = null;
        target.recordContinuousCheckInIv = null;
        target.recordContinuousCheckInTv = null;
        target.recordContinuousCheckInRl = null;
        target.ivNoBadge = null;
        target.recordToNextIv = null;
        target.recordGradeIv = null;
        target.recordGradeTv = null;
        target.recordPrestigeValue = null;
        target.recordChallengeHistory = null;
        target.recordUpgradeProgress = null;
        target.recordUpgradeProgressHint = null;
        target.recordAllRecord = null;
        target.recordAllRecordRv = null;
        target.plTip = null;
        target.plTipRecord = null;

        // Removing the listeners drops the anonymous classes that captured target, so the views no
        // longer reference the fragment.
        view2131297176.setOnClickListener(null);
        view2131297176 = null;
        view2131297173.setOnClickListener(null);
        view2131297173 = null;
        view2131297172.setOnClickListener(null);
        view2131297172 = null;
    }
}
