/*
 * Binds DailyQuestionSuccessActivity's five result text views into its fields and sends debounced
 * clicks on the back button and the problem-analysis text to onViewClicked(View), which tells them
 * apart by id. Binding happens in the constructor against a root view, and every lookup is
 * required. unbind() undoes all of it exactly once before passing on to the base binding.
 */
package com.dalberio.dayuwen_student.mvp.daily_question.success;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class DailyQuestionSuccessActivity_ViewBinding extends StaticActivity_ViewBinding {
    private DailyQuestionSuccessActivity target;

    private View dailyQuestionSuccessBackBtn;
    private View tvProblemAnalysis;

    @UiThread
    public DailyQuestionSuccessActivity_ViewBinding(DailyQuestionSuccessActivity target) {
        // The decor view covers the whole window, so every id below must be present in the layout
        // already set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DailyQuestionSuccessActivity_ViewBinding(final DailyQuestionSuccessActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws IllegalStateException naming the field when the id is absent or the
        // view found is not a TextView.
        target.dailyQuestionSuccessUserTime = Utils.findRequiredViewAsType(source, R.id.daily_question_success_user_time, "field 'dailyQuestionSuccessUserTime'", TextView.class);
        target.dailyQuestionSuccessStudyValueTv = Utils.findRequiredViewAsType(source, R.id.daily_question_success_study_value_tv, 
                "field 'dailyQuestionSuccessStudyValueTv'", TextView.class);
        target.dailyQuestionSuccessExperienceValueTv = Utils.findRequiredViewAsType(source, R.id.daily_question_success_experience_value_tv, 
                "field 'dailyQuestionSuccessExperienceValueTv'", TextView.class);
        target.dailyQuestionSuccessSilverMoneyTv = Utils.findRequiredViewAsType(source, R.id.daily_question_success_silver_money_tv, 
                "field 'dailyQuestionSuccessSilverMoneyTv'", TextView.class);
        target.dailyQuestionSuccessGoldMoneyTv = Utils.findRequiredViewAsType(source, R.id.daily_question_success_gold_money_tv, "field 'dailyQuestionSuccessGoldMoneyTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.daily_question_success_back_btn, "method 'onViewClicked'");
        dailyQuestionSuccessBackBtn = view;
        // Debouncing drops clicks that arrive right after one has fired, so a double tap does not
        // open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_problem_analysis, "method 'onViewClicked'");
        tvProblemAnalysis = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local lets the field be cleared first, so a repeated call reaches the null
        // check and throws instead of clearing the fields again.
        DailyQuestionSuccessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dailyQuestionSuccessUserTime = null;
        target.dailyQuestionSuccessStudyValueTv = null;
        target.dailyQuestionSuccessExperienceValueTv = null;
        target.dailyQuestionSuccessSilverMoneyTv = null;
        target.dailyQuestionSuccessGoldMoneyTv = null;

        // Listeners are removed before the references are dropped so the views no longer hold the
        // anonymous listeners that point back to the activity.
        dailyQuestionSuccessBackBtn.setOnClickListener(null);
        dailyQuestionSuccessBackBtn = null;
        tvProblemAnalysis.setOnClickListener(null);
        tvProblemAnalysis = null;

        super.unbind();
    }
}
