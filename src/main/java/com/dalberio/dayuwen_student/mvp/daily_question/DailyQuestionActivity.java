/*
 * Runs one timed daily question. The question arrives as a serialized extra, its options fill a
 * list through DailyQuestionAdapter, and a CountDownView drives both the remaining-time field and
 * a progress bar. Taps on options update the checked flags and, depending on the question type,
 * the recorded answer. Submitting, or the countdown finishing, calls saveData, which scores
 * multiple-choice answers and sends a one-entry upload as JSON through the presenter. The
 * presenter's reply opens a pass or fail screen and closes this one, while an error allows
 * submitting again.
 */
package com.dalberio.dayuwen_student.mvp.daily_question;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.DailyQuestionAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.dialog.QuitGameDialog;
import com.dalberio.dayuwen_student.model.DailyQuestion;
import com.dalberio.dayuwen_student.model.DailyQuestionUpload;
import com.dalberio.dayuwen_student.model.DailyUploadResult;
import com.dalberio.dayuwen_student.mvp.daily_question.failed.DailyQuestionFailedActivity;
import com.dalberio.dayuwen_student.mvp.daily_question.success.DailyQuestionSuccessActivity;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.JsonUtil;
import com.dalberio.dayuwen_student.widget.CountDownView;
import com.dalberio.dayuwen_student.widget.ShapeCornersProgressBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日一题
 */
public class DailyQuestionActivity extends DynamicActivity<DailyQuestionPresenter> implements DailyQuestionContract.View,
        CountDownView.OnCountDownListener,
        DailyQuestionAdapter.OnOptionChooseListener {


    @BindView(R.id.pb_progress)
    ShapeCornersProgressBar pbProgress;
    @BindView(R.id.daily_question_time_text)
    CountDownView dailyQuestionTimeText;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * This is the uploaded answer: for single choice onChoose sets it, for multiple choice
     * saveData does, and it stays empty if nothing was chosen.
     */
    private String mAnswer = "";       //记录答案

    private DailyQuestionAdapter mAdapter;

    private DailyQuestion mDailyQuestion;

    /**
     * Single choice overwrites this on every tap; multiple choice only ever sets it true in
     * saveData, so a mismatch leaves its earlier value, false by default.
     */
    private boolean isRight;

    /**
     * Remaining time from the latest countdown tick; it is 0 until the first tick arrives.
     */
    private long mCurrentRemainTime;

    /**
     * Total time allowed; it is the progress bar's maximum and the base for time spent.
     */
    private long mTime;

    /**
     * Holds one entry per option, in option order: the option text if checked, otherwise the
     * marker "Placeholder", so positions stay aligned with the options.
     */
    private final List<String> mMultipleChoiceList = new ArrayList<>();

    private QuitGameDialog mQuitGameDialog;

    /**
     * 正确答案
     */
    private final StringBuilder mRealAnswerStringBuilder = new StringBuilder();
    /**
     * 用户选择的答案
     */
    private final StringBuilder mUserAnswerStringBuilder = new StringBuilder();

    /**
     * Reused for every upload; saveData refills it and questionsList before serialising.
     */
    private final DailyQuestionUpload mDailyQuestionUpload = new DailyQuestionUpload();

    private final List<DailyQuestionUpload.Questions> questionsList = new ArrayList<>();

    /**
     * Guards saveData so a submit tap and countdown completion cannot both upload; showError
     * clears it to allow a retry.
     */
    private boolean mUploading;


    @Override
    protected int getLayout() {
        return R.layout.activity_daily_question;
    }

    @Override
    protected DailyQuestionPresenter createPresenter() {
        return new DailyQuestionPresenter();
    }

    @Override
    public void showError(String msg) {
        mUploading = false;
        showToast(msg);
    }

    @Override
    protected void initEventAndData() {
        initView();
        initListener();

    }

    /**
     * Must run after initView, which creates mAdapter.
     */
    private void initListener() {
        dailyQuestionTimeText.setOnCountDownListener(this);
        mAdapter.setOnOptionChooseListener(this);
    }

    /**
     * If the extras or the question are missing, nothing is filled in and mAdapter stays null.
     */
    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mDailyQuestion = (DailyQuestion) bundle.getSerializable("dailyQuestion");
            if (mDailyQuestion != null) {
                setAnswerTime(mDailyQuestion);
                tvQuestion.setText(mDailyQuestion.getQuestion().getTitle());
                // 有图片时才加载
                if (!TextUtils.isEmpty(mDailyQuestion.getQuestion().getImage()))
                    GlideUtil.loadPicture(mDailyQuestion.getQuestion().getImage(), ivImage);

                mAdapter = new DailyQuestionAdapter(R.layout.item_answer_question,
                        mDailyQuestion.getQuestion().getOptionVos());
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(mAdapter);
            }
        }
    }

    /**
     * The bar's maximum is the full time and onCountDown sets its progress to the time left, so
     * the bar empties as time runs out.
     */
    private void setAnswerTime(DailyQuestion dailyQuestion) {
        mTime = dailyQuestion.getQuestion().getTime();
        pbProgress.setMax((int) mTime);
        dailyQuestionTimeText.setCountDownTime(dailyQuestion.getQuestion().getTime());
        dailyQuestionTimeText.start();
    }

    @OnClick({R.id.toolbar_back_icon, R.id.toolbar_right_icon, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_icon:
                quitGame();
                break;
            case R.id.toolbar_right_icon:
                // The right toolbar icon opens the article for this question's bookId.
                Bundle bundle = new Bundle();
                bundle.putInt("bookId", mDailyQuestion.getBookId());
                start2Activity(bundle, DailyArticleDetailActivity.class);
                break;
            case R.id.btn_submit:
                // An empty selection is refused only while time remains; at zero remaining time,
                // including before the first tick, the empty answer is sent.
                if (!isChooseAnswer() && mCurrentRemainTime != 0) {
                    showToast("你还没有选择答案");
                    return;
                }
                saveData();
                break;
            default:
                break;
        }

    }

    private void saveData() {
        if (mUploading) {
            return;
        }
        mUploading = true;
        dailyQuestionTimeText.end();
        String type = mDailyQuestion.getQuestion().getQuestionType();
        // Multiple-choice answers are scored here by string comparison. Example: with options A,
        // B, C, D and the user checking A and C, the list holds [A, Placeholder, C, Placeholder]
        // and the answer is "AC"; if A and C are the correct options, the expected string is also
        // "AC", so isRight becomes true.
        if (type.equals("multipleChoice")) {
            mAnswer = getUserOptionAnswer();
            String answer = getRealOptionAnswer();
            if (mAnswer.equals(answer)) {
                isRight = true;
            }
        }
        mDailyQuestionUpload.setLevelId(mDailyQuestion.getQuestion().getLevelId());
        DailyQuestionUpload.Questions questions = new DailyQuestionUpload.Questions();
        questions.setId(mDailyQuestion.getQuestion().getId());
        questions.setAnswer(mAnswer);
        questions.setQuestionTime((int) mTime);
        questions.setRight(isRight);
        // Time spent is the total less what remains; for example, a total of 30 with 12 left
        // uploads 18.
        questions.setTime((int) (mTime - mCurrentRemainTime));
        // The list is cleared first, so each upload carries exactly one entry.
        questionsList.clear();
        questionsList.add(questions);
        mDailyQuestionUpload.setQuestions(questionsList);
        mPresenter.dailyQuestionUpload(JsonUtil.toJson(mDailyQuestionUpload));
    }

    /**
     * Concatenates the text of every option flagged as an answer, in option order, into one
     * builder that is emptied first.
     */
    private String getRealOptionAnswer() {
        mRealAnswerStringBuilder.delete(0, mRealAnswerStringBuilder.length());
        List<DailyQuestion.QuestionBean.OptionVosBean> optionVos =
                mDailyQuestion.getQuestion().getOptionVos();
        for (int i = 0; i < optionVos.size(); i++) {
            if (optionVos.get(i).isAnswer()) {
                mRealAnswerStringBuilder.append(optionVos.get(i).getOptions());
            }
        }
        return mRealAnswerStringBuilder.toString();
    }

    /**
     * Concatenates the checked options in option order, dropping the Placeholder markers; the
     * result is empty if no multiple-choice tap was recorded.
     */
    private String getUserOptionAnswer() {
        mUserAnswerStringBuilder.delete(0, mUserAnswerStringBuilder.length());
        for (int i = 0; i < mMultipleChoiceList.size(); i++) {
            if (!mMultipleChoiceList.get(i).equals("Placeholder")) {
                mUserAnswerStringBuilder.append(mMultipleChoiceList.get(i));
            }
        }
        return mUserAnswerStringBuilder.toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The hardware back key is consumed and leads to the same confirmation as the toolbar back
        // icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            quitGame();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void quitGame() {
        // The dialog is created once and reused, and its confirm listener is set again on each
        // call; confirming finishes the activity without uploading.
        if (mQuitGameDialog == null)
            mQuitGameDialog = new QuitGameDialog(mContext);
        mQuitGameDialog.show();
        mQuitGameDialog.setMessage("确定退出每日一题吗?");
        mQuitGameDialog.setOnConfirmListener(new QuitGameDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    @Override
    public void onCountDownCompleted() {
        // When time runs out, whatever is chosen is submitted; saveData's guard ignores this if a
        // submit tap already started the upload.
        saveData();
    }

    @Override
    public void onCountDown(long currentRemainTime) {
        mCurrentRemainTime = currentRemainTime;
        pbProgress.setProgress((int) currentRemainTime);
    }

    @Override
    public void onChoose(int position) {
        List<DailyQuestion.QuestionBean.OptionVosBean> optionVosBeans =
                mDailyQuestion.getQuestion().getOptionVos();
        String type = mDailyQuestion.getQuestion().getQuestionType();

        // With single choice, only the tapped option stays checked, and its text and answer flag
        // become mAnswer and isRight at once.
        if (type.equals("singleChoice")) {
            for (int i = 0; i < optionVosBeans.size(); i++) {
                if (i == position) {
                    optionVosBeans.get(i).setChecked(true);
                } else {
                    optionVosBeans.get(i).setChecked(false);
                }
            }
            mAdapter.notifyDataSetChanged();
            if (optionVosBeans.get(position).isChecked()) {
                mAnswer = optionVosBeans.get(position).getOptions();
                isRight = optionVosBeans.get(position).isAnswer();
            }
        } else if (type.equals("multipleChoice")) {
            // With multiple choice, only the tapped option is toggled and the whole selection is
            // then recorded again; other question types ignore taps.
            for (int i = 0; i < optionVosBeans.size(); i++) {
                if (i == position) {
                    if (optionVosBeans.get(i).isChecked()) {
                        optionVosBeans.get(i).setChecked(false);
                    } else {
                        optionVosBeans.get(i).setChecked(true);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
            recordUserOption(optionVosBeans);
        }
    }

    /**
     * The list is rebuilt on every tap, so it matches the current checked flags.
     */
    private void recordUserOption(List<DailyQuestion.QuestionBean.OptionVosBean> optionVosBeans) {
        mMultipleChoiceList.clear();
        for (int i = 0; i < optionVosBeans.size(); i++) {
            if (optionVosBeans.get(i).isChecked()) {
                mMultipleChoiceList.add(optionVosBeans.get(i).getOptions());
            } else {
                mMultipleChoiceList.add("Placeholder");
            }
        }
    }

    /**
     * Returns true as soon as any option is checked; an empty option list gives false.
     */
    private boolean isChooseAnswer() {
        List<DailyQuestion.QuestionBean.OptionVosBean> optionVosBeans =
                mDailyQuestion.getQuestion().getOptionVos();
        boolean isChoose = false;
        for (int i = 0; i < optionVosBeans.size(); i++) {
            if (optionVosBeans.get(i).isChecked()) {
                isChoose = true;
                break;
            }
        }
        return isChoose;
    }

    @Override
    public void showUploadResult(DailyUploadResult dailyUploadResult) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("DailyUploadResult", dailyUploadResult);
        // isIsPass picks the pass or fail screen, both screens receive the full result, and finish
        // then removes this question screen.
        if (dailyUploadResult.isIsPass()) {
            start2Activity(bundle, DailyQuestionSuccessActivity.class);
        } else {
            start2Activity(bundle, DailyQuestionFailedActivity.class);
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page session reporting to the analytics SDK is paired between onResume and onPause.
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
