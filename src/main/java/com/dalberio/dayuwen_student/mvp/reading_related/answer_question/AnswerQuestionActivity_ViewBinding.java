/*
 * Links AnswerQuestionActivity's eleven view fields to the layout and routes four clickable views
 * to onViewClicked. Views that are only displayed are found and cast in one step with
 * findRequiredViewAsType. Clickable ones are found, cast into the field, kept here and given a
 * debouncing listener. The report-error icon gets a listener but no activity field. unbind nulls
 * all eleven fields, detaches the four listeners and then calls the base unbind, and a second call
 * throws.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.answer_question;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity_ViewBinding;
import com.dalberio.dayuwen_student.widget.CountDownView;
import com.dalberio.dayuwen_student.widget.ShapeCornersProgressBar;

public class AnswerQuestionActivity_ViewBinding extends StaticActivity_ViewBinding {
    /**
     * Cleared by unbind, after which any further unbind throws.
     */
    private AnswerQuestionActivity target;

    /**
     * The four clickable views, kept so unbind can remove their listeners; one of them, the
     * report-error icon, exists only here.
     */
    private View answerQuestionBottleView;
    private View answerQuestionBookView;
    private View answerQuestionNextBtnView;
    private View ivReportErrorView;

    @UiThread
    public AnswerQuestionActivity_ViewBinding(AnswerQuestionActivity target) {
        // The whole window's decor view is the search root for every id below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnswerQuestionActivity_ViewBinding(final AnswerQuestionActivity target, View source) {
        // The base class binds its own fields before this one.
        super(target, source);

        this.target = target;

        View view;
        // Display-only views: they are looked up and cast together, get no listener and need no
        // extra reference for unbind.
        target.answerQuestionTimeProgress = Utils.findRequiredViewAsType(source, R.id.answer_question_time_progress, "field 'answerQuestionTimeProgress'", ShapeCornersProgressBar.class);
        target.answerQuestionTimeText = Utils.findRequiredViewAsType(source, R.id.answer_question_time_text, "field 'answerQuestionTimeText'", CountDownView.class);
        // Bottle, book and next button serve as both a field and a click source, so they use the
        // two-step find-then-cast form.
        view = Utils.findRequiredView(source, R.id.answer_question_bottle, "field 'answerQuestionBottle' and method 'onViewClicked'");
        target.answerQuestionBottle = Utils.castView(view, R.id.answer_question_bottle, "field 'answerQuestionBottle'", ImageView.class);
        answerQuestionBottleView = view;
        // Every clickable view below shares onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.answer_question_book, "field 'answerQuestionBook' and method 'onViewClicked'");
        target.answerQuestionBook = Utils.castView(view, R.id.answer_question_book, "field 'answerQuestionBook'", ImageView.class);
        answerQuestionBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.answerQuestionQuestionTv = Utils.findRequiredViewAsType(source, R.id.answer_question_question_tv, "field 'answerQuestionQuestionTv'", TextView.class);
        // The recycler, detail frame, drawer, no-error label and question image are display-only,
        // like the timer views.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.answer_question_next_btn, "field 'answerQuestionNextBtn' and method 'onViewClicked'");
        target.answerQuestionNextBtn = Utils.castView(view, R.id.answer_question_next_btn, "field 'answerQuestionNextBtn'", TextView.class);
        answerQuestionNextBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flBookDetail = Utils.findRequiredViewAsType(source, R.id.fl_book_detail, "field 'flBookDetail'", FrameLayout.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.tvNoErrorOption = Utils.findRequiredViewAsType(source, R.id.tv_no_error_option, "field 'tvNoErrorOption'", TextView.class);
        target.ivQuestionImage = Utils.findRequiredViewAsType(source, R.id.iv_question_image, "field 'ivQuestionImage'", ImageView.class);
        // The message names only the method, because this icon has no activity field; the raw view
        // kept here is the only reference unbind can use to detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_report_error, "method 'onViewClicked'");
        ivReportErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AnswerQuestionActivity target = this.target;
        // Throws on a repeated unbind.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // All eleven activity fields are nulled, including the display-only ones, which have no
        // listener to remove.
        target.answerQuestionTimeProgress = null;
        target.answerQuestionTimeText = null;
        target.answerQuestionBottle = null;
        target.answerQuestionBook = null;
        target.answerQuestionQuestionTv = null;
        target.recyclerView = null;
        target.answerQuestionNextBtn = null;
        target.flBookDetail = null;
        target.drawerLayout = null;
        target.tvNoErrorOption = null;
        target.ivQuestionImage = null;

        // Each listener is detached before its stored view is dropped; the order matters because
        // afterwards there is no reference left to reach the view.
        answerQuestionBottleView.setOnClickListener(null);
        answerQuestionBottleView = null;
        answerQuestionBookView.setOnClickListener(null);
        answerQuestionBookView = null;
        answerQuestionNextBtnView.setOnClickListener(null);
        answerQuestionNextBtnView = null;
        ivReportErrorView.setOnClickListener(null);
        ivReportErrorView = null;

        // The base class is unbound last.
        super.unbind();
    }
}
