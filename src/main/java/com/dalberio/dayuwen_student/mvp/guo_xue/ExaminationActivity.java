/*
 * Runs a timed mock exam. The paper and its question list arrive through the intent, and questions
 * are shown one at a time with their options in a list. One countdown covers the whole paper, and
 * its ticks give the time spent on the current question: the last tick subtracted from the value
 * kept at the previous save. Pressing next needs a chosen option. It saves the question into the
 * shared submission, then shows the following question or, after the last one, submits the paper
 * as JSON through the presenter. When the countdown finishes, the paper is submitted at once, and
 * a successful submit opens the result screen.
 */
package com.dalberio.dayuwen_student.mvp.guo_xue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.ExaminationAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.ExaminationPaperQuestion;
import com.dalberio.dayuwen_student.model.ExaminationPaperQuestionSubmit;
import com.dalberio.dayuwen_student.model.ExaminationSubmit;
import com.dalberio.dayuwen_student.model.MockTestList;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.JsonUtil;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.ToastUtil;
import com.dalberio.dayuwen_student.widget.CountDownView;
import com.dalberio.dayuwen_student.widget.ShapeCornersProgressBar;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExaminationActivity extends DynamicActivity<ExaminationPresenter>
        implements CountDownView.OnCountDownListener, ExaminationContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pb_progress)
    ShapeCornersProgressBar pbProgress;
    @BindView(R.id.tv_count_down)
    CountDownView tvCountDown;
    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    @BindView(R.id.iv_question_picture)
    ImageView ivQuestionPicture;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_next_question)
    TextView tvNextQuestion;

    //题目索引
    private int mQuestionIndex = 0;

    //题目类型
    private String mQuestionType;

    //模拟考试 页面传递的数据
    private MockTestList mMockTestList;

    //题目 页面传递的数据
    private List<ExaminationPaperQuestion> mData;

    //选项列表适配器
    private ExaminationAdapter mExaminationAdapter;

    //当前总时间
    private long mCurrentTotalTime;
    //进度时间
    private long mProgressTime;
    //当前题目答题时间
    private long mQuestionAnswerTime;

    //提交
    private final ExaminationSubmit mExaminationSubmit = new ExaminationSubmit();
    /**
     * Holds one entry per saved question, in answer order. The same list is set on the submission
     * at each save, so the submission always holds every answer saved so far.
     */
    private final List<ExaminationSubmit.Questions> mQuestions = new ArrayList<>();


    /**
     * Both extras travel as Serializable. The list is cast to Serializable, so a List
     * implementation that is not Serializable fails here with ClassCastException.
     */
    public static void open(Context context, MockTestList mockTestList, List<ExaminationPaperQuestion> list) {
        Intent intent = new Intent(context, ExaminationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("object", mockTestList);
        bundle.putSerializable("object_list", (Serializable) list);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_examination;
    }

    @Override
    protected ExaminationPresenter createPresenter() {
        return new ExaminationPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    protected void initEventAndData() {
        Bundle bundle = getIntent().getExtras();
        // Both values must arrive, because every later step reads mMockTestList and mData without
        // a null check.
        if (bundle != null) {
            mMockTestList = (MockTestList) bundle.getSerializable("object");
            mData = (List<ExaminationPaperQuestion>) bundle.getSerializable("object_list");
        }
        // initView must come first because it creates the adapter that initData and initListener
        // use. Through setQuestionData it also sets mQuestionType, which the click handler reads.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        tvTitle.setText(mMockTestList.getTitle());

        // The countdown starts before the first question is drawn, so time spent on question one
        // counts from the moment the screen opens.
        setProgress();

        setQuestionData();

        mExaminationAdapter = new ExaminationAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mExaminationAdapter);
    }

    private void setQuestionData() {
        // mData must not be empty: index 0 of an empty list throws here.
        tvQuestionTitle.setText(mData.get(mQuestionIndex).getTitle());
        String picture = mData.get(mQuestionIndex).getImage();
        if (TextUtils.isEmpty(picture)) {
            ivQuestionPicture.setVisibility(View.GONE);
        } else {
            ivQuestionPicture.setVisibility(View.VISIBLE);
        }
        GlideUtil.loadPicture(picture, ivQuestionPicture);

        // The button label shows the position. With 5 questions, index 0 reads 下一题（1/5） and index
        // 4 reads 完成（5/5）.
        if (mQuestionIndex == mData.size() - 1) {
            tvNextQuestion.setText("完成" + "（" + mData.size() + "/" + mData.size() + "）");
        } else {
            tvNextQuestion.setText("下一题" + "（" + (mQuestionIndex + 1) + "/" + mData.size() + "）");
        }

        // The click handler and both answer builders branch on this type. A type other than
        // singleChoice or multipleChoice leaves both answers as empty strings.
        mQuestionType = mData.get(mQuestionIndex).getQuestionType();
    }

    private void setProgress() {
        // mCurrentTotalTime starts at the full paper time and is then reset to the latest tick at
        // each save. It is the base from which each question's time is measured.
        mCurrentTotalTime = mMockTestList.getTime();
        // The paper time is narrowed to int for the bar's maximum, and each tick value becomes the
        // bar's progress.
        pbProgress.setMax(((int) (mMockTestList.getTime())));
        tvCountDown.setCountDownTime(mMockTestList.getTime());
        tvCountDown.start();
        tvCountDown.setOnCountDownListener(this);
    }

    @Override
    public void onCountDownCompleted() {
        // The question on screen is saved whether or not an option was chosen. Questions not yet
        // reached never enter the submission.
        savePreviousQuestionData();
        getNextQuestion(true);
    }

    @Override
    public void onCountDown(long length) {
        mProgressTime = length;
        pbProgress.setProgress((int) length);
        // Example: the base is 600 and the tick is 540, so the question has taken 60. After a save
        // the base becomes 540, and a later tick of 500 gives 40 for the next question.
        mQuestionAnswerTime = mCurrentTotalTime - mProgressTime;
    }

    private void initData() {
        // This replaces the adapter's options with those of the current question. Checked flags
        // live on the option objects, so they belong to that question.
        mExaminationAdapter.getData().clear();
        mExaminationAdapter.addData(mData.get(mQuestionIndex).getOptionVos());
    }

    private void initListener() {
        mExaminationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SoundPoolUtil.getSoundPoolUtil().play();
                List<ExaminationPaperQuestion.OptionVosBean> data = mExaminationAdapter.getData();
                // Single choice: only the tapped option ends up checked and all others are
                // cleared.
                if (mQuestionType.equals("singleChoice")) {
                    for (int i = 0; i < data.size(); i++) {
                        if (i == position) {
                            data.get(i).setChecked(true);
                        } else {
                            data.get(i).setChecked(false);
                        }
                    }
                } else if (mQuestionType.equals("multipleChoice")) {
                    for (int i = 0; i < data.size(); i++) {
                        if (i == position) {
                            if (data.get(i).isChecked()) {
                                data.get(i).setChecked(false);
                            } else {
                                data.get(i).setChecked(true);
                            }
                        }
                    }
                }
                // The whole list is redrawn even for an unknown type, where nothing changed.
                mExaminationAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取当前题目用户选择的答案
     */
    private String getCurrentQuestionAnswerByUser() {
        // Single choice returns the value of the first checked option. Multiple choice joins the
        // values of all checked options in list order, so options X and Z checked give "XZ".
        // Nothing chosen returns "".
        String answer = "";
        List<ExaminationPaperQuestion.OptionVosBean> data = mExaminationAdapter.getData();
        //单选
        if (mQuestionType.equals("singleChoice")) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isChecked()) {
                    answer = data.get(i).getOptions();
                    break;
                }
            }
            //多选
        } else if (mQuestionType.equals("multipleChoice")) {
            StringBuilder sb = new StringBuilder();
            sb.delete(0, sb.length());
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isChecked()) {
                    sb.append(data.get(i).getOptions());
                }
            }
            answer = sb.toString();
        }
        return answer;
    }

    /**
     * 获取当前题目的正确答案
     */
    private String getCurrentQuestionAnswer() {
        String answer = "";
        List<ExaminationPaperQuestion.OptionVosBean> data = mExaminationAdapter.getData();
        //单选
        if (mQuestionType.equals("singleChoice")) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isAnswer()) {
                    answer = data.get(i).getOptions();
                    break;
                }
            }
            //多选
        } else if (mQuestionType.equals("multipleChoice")) {
            StringBuilder sb = new StringBuilder();
            sb.delete(0, sb.length());
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isAnswer()) {
                    sb.append(data.get(i).getOptions());
                }
            }
            answer = sb.toString();
        }
        return answer;
    }

    /**
     * 保存当前题目
     */
    private void savePreviousQuestionData() {
        // The base moves to the latest tick, so the next question's time is measured from here.
        mCurrentTotalTime = mProgressTime;
        mExaminationSubmit.setExamPagerId(mMockTestList.getId());

        ExaminationSubmit.Questions questions = new ExaminationSubmit.Questions();
        questions.setId(mData.get(mQuestionIndex).getId());
        questions.setTitle(mData.get(mQuestionIndex).getTitle());

        String answer = getCurrentQuestionAnswerByUser();
        String result = getCurrentQuestionAnswer();

        questions.setAnswer(answer);
        // An answer is right only on an exact string match. For multiple choice, the checked set
        // must equal the answer set.
        if (result.equals(answer)) {
            questions.setRight(true);
        } else {
            questions.setRight(false);
        }
        questions.setTime(mQuestionAnswerTime);
        mQuestions.add(questions);
        // The same list is set again each time; this keeps the submission current, whichever path
        // submits next.
        mExaminationSubmit.setQuestions(mQuestions);
    }

    /**
     * @param submitNow 是否直接提交试卷（倒计时结束）
     */
    private void getNextQuestion(boolean submitNow) {
        // submitNow is true only from the countdown completing. It skips the index step and sends
        // whatever has been saved.
        if (submitNow) {
            tvCountDown.end();
            mPresenter.examinationPaperQuestionSubmit(JsonUtil.toJson(mExaminationSubmit));
        } else {
            mQuestionIndex++;
            // Past the last question: the timer is stopped first so no completion callback submits
            // a second time, then the paper is sent.
            if (mQuestionIndex > mData.size() - 1) {
                tvCountDown.end();
                mPresenter.examinationPaperQuestionSubmit(JsonUtil.toJson(mExaminationSubmit));
            } else {
                mQuestionType = mData.get(mQuestionIndex).getQuestionType();
                setQuestionData();
                initData();
            }
        }
    }

    /**
     * Close finishes the activity without submitting. Next refuses to advance until at least one
     * option is checked.
     */
    @OnClick({R.id.iv_close, R.id.tv_next_question})
    public void onViewClicked(View view) {
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_next_question:
                if (!isChooseAnswerByUser()) {
                    ToastUtil.shortShow("请先选择答案");
                    return;
                }
                savePreviousQuestionData();
                getNextQuestion(false);
                break;
        }
    }

    /**
     * @return 当前题目用户是否已经选择答案
     */
    private boolean isChooseAnswerByUser() {
        // True when any option of the current question is checked, whatever the question type.
        boolean isChosen = false;
        List<ExaminationPaperQuestion.OptionVosBean> data = mExaminationAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChecked()) {
                isChosen = true;
                break;
            }
        }
        return isChosen;
    }

    @Override
    public void examinationPaperQuestionSubmitSuccess(ExaminationPaperQuestionSubmit examinationPaperQuestionSubmit) {
        // Finishing here keeps back navigation on the result screen from returning to a completed
        // exam.
        ExaminationPaperPassActivity.open(mContext, examinationPaperQuestionSubmit);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports screen resume and pause to the Umeng analytics session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
