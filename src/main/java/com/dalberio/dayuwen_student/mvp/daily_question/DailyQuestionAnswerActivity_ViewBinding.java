/*
 * Wires DailyQuestionAnswerActivity's views once its layout is set. It looks up the status image
 * and the analysis text by id and stores them in the activity's fields, and it sends debounced
 * clicks on the back-home view to the activity's onViewClicked(). unbind() reverses this and may
 * be called only once per binding.
 */
package com.dalberio.dayuwen_student.mvp.daily_question;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;

public class DailyQuestionAnswerActivity_ViewBinding extends StaticActivity_ViewBinding {
    private DailyQuestionAnswerActivity target;

    private View tvBackHome;

    @UiThread
    public DailyQuestionAnswerActivity_ViewBinding(DailyQuestionAnswerActivity target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DailyQuestionAnswerActivity_ViewBinding(final DailyQuestionAnswerActivity target, View source) {
        super(target, source);

        this.target = target;

        target.ivAnswerStatus = Utils.findRequiredViewAsType(source, R.id.iv_answer_status, "field 'ivAnswerStatus'", ImageView.class);
        target.tvProblemAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_problem_analysis, "field 'tvProblemAnalysis'",
                TextView.class);
        View view;
        // Kept in a field only so unbind() can detach this listener later.
        view = Utils.findRequiredView(source, R.id.tv_back_home, "method 'onViewClicked'");
        tvBackHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DailyQuestionAnswerActivity target = this.target;
        // A null target means unbind() already ran, so a second call fails at once instead of
        // touching cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivAnswerStatus = null;
        target.tvProblemAnalysis = null;

        tvBackHome.setOnClickListener(null);
        tvBackHome = null;

        super.unbind();
    }
}
