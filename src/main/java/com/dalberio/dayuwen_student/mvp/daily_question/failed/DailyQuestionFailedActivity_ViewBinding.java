/*
 * Connects DailyQuestionFailedActivity's back button and problem-analysis text to its
 * onViewClicked(View), passing the clicked view so the activity can switch on its id. Both views
 * are found under the given root and must exist. Each listener is debounced so that a rapid double
 * tap makes one call, and unbind() detaches both listeners once.
 */
package com.dalberio.dayuwen_student.mvp.daily_question.failed;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class DailyQuestionFailedActivity_ViewBinding extends StaticActivity_ViewBinding {
    private DailyQuestionFailedActivity target;

    private View dailyQuestionFailedBackBtn;
    private View tvProblemAnalysis;

    @UiThread
    public DailyQuestionFailedActivity_ViewBinding(DailyQuestionFailedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DailyQuestionFailedActivity_ViewBinding(final DailyQuestionFailedActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The description names the method, so a missing id gives an error pointing at
        // onViewClicked; both lookups share one local and are saved to fields for unbind().
        view = Utils.findRequiredView(source, R.id.daily_question_failed_back_btn, "method 'onViewClicked'");
        dailyQuestionFailedBackBtn = view;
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
        // Unbinding twice throws, because the held views would already be cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        dailyQuestionFailedBackBtn.setOnClickListener(null);
        dailyQuestionFailedBackBtn = null;
        tvProblemAnalysis.setOnClickListener(null);
        tvProblemAnalysis = null;

        super.unbind();
    }
}
