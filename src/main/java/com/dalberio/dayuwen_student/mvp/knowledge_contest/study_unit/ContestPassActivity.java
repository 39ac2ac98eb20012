/*
 * Runs one timed level of a quiz contest. The questions arrive in the intent extras and are shown
 * one at a time, each with its own countdown. Each answer is saved into mAnswerUpload, and that
 * object is sent as JSON through the presenter after the last question. A question ends either
 * from the next button or from countdown completion; both call saveQuestionData and then
 * getNextQuestion, which shows the next question or submits, and showSubmitQuestion then opens a
 * result screen. Props follow a second loop: myGoods leads to showMyGoods, then useGoods, then
 * showUseGoods. The per-question fields mAnswer, isAnswer, mConsumId and mType are reset only by
 * saveQuestionData.
 */
package com.dalberio.dayuwen_student.mvp.knowledge_contest.study_unit;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.adapter.AnswerQuestionAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.dialog.AnswerQuestionReportErrorDialog;
import com.dalberio.dayuwen_student.dialog.QuitGameDialog;
import com.dalberio.dayuwen_student.dialog.UsePropDialog;
import com.dalberio.dayuwen_student.model.AnswerQuestion;
import com.dalberio.dayuwen_student.model.AnswerUpload;
import com.dalberio.dayuwen_student.model.QuestionsBean;
import com.dalberio.dayuwen_student.model.SubmitQuestion;
import com.dalberio.dayuwen_student.model.UseGoods;
import com.dalberio.dayuwen_student.model.UseProp;
import com.dalberio.dayuwen_student.mvp.game_failure.ContestPassFailedActivity;
import com.dalberio.dayuwen_student.mvp.game_success.FunContestPassSuccessActivity;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.JsonUtil;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.ToastUtil;
import com.dalberio.dayuwen_student.widget.CountDownView;
import com.dalberio.dayuwen_student.widget.ShapeCornersProgressBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContestPassActivity extends DynamicActivity<ContestPassPresenter>
        implements ContestPassContract.View, AnswerQuestionAdapter.OnOptionChooseListener, CountDownView.OnCountDownListener {

    @BindView(R.id.toolbar_module_name)
    TextView toolbarModuleName;
    @BindView(R.id.answer_question_question_tv)
    TextView answerQuestionQuestionTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.answer_question_time_text)
    CountDownView answerQuestionTimeText;
    @BindView(R.id.answer_question_next_btn)
    TextView answerQuestionNextBtn;
    @BindView(R.id.answer_question_bottle)
    ImageView answerQuestionBottle;
    @BindView(R.id.answer_question_time_progress)
    ShapeCornersProgressBar answerQuestionTimeProgress;
    @BindView(R.id.tv_no_error_option)
    TextView tvNoErrorOption;
    @BindView(R.id.iv_question_image)
    ImageView ivQuestionImage;
    @BindView(R.id.toolbar_back_icon)
    ImageView toolbarBackIcon;
    /**
     * Level title from the extras, shown in the toolbar and passed on to the success screen.
     */
    private String mTitle;

    /**
     * Values compared against getQuestionType() to pick how choosing, checking and prop effects
     * behave for a question.
     */
    private final String mSingleChoice = "singleChoice";
    private final String mMultipleChoice = "multipleChoice";
    private final String mFillBlank = "fillBlank";

    /**
     * Full time of the current question; the add-time prop uses it to work out how much time has
     * been spent.
     */
    private long mTotalTime;
    /**
     * Questions of this level, indexed by mQuestionPos; the swap-question prop overwrites the
     * entry at that index in place.
     */
    private final List<AnswerQuestion> mAnswerQuestionList = new ArrayList<>();
    /**
     * Backing list of the adapter, refilled from the current question's options by setQuestion.
     */
    private final List<AnswerQuestion.OptionVosBean> mData = new ArrayList<>();
    private AnswerQuestionAdapter mAnswerQuestionAdapter;
    /**
     * Whether the saved answer counts as right; single choice sets it on selection, multiple
     * choice sets it in saveQuestionData.
     */
    private boolean isAnswer = false;
    private String mAnswer = null;
    /**
     * Latest remaining time reported by the countdown; it gates the next button and error reports
     * and is the base for time spent and added time.
     */
    private long mCurrentRemainTime;

    private QuitGameDialog mQuitGameDialog;
    private UsePropDialog mUsePropDialog;
    /**
     * Index of the current question; once it passes the last index, the level is submitted.
     */
    private int mQuestionPos = 0;
    /**
     * Id returned for a used prop, or -1 when no prop has been used on the current question; it
     * limits use to one prop per question.
     */
    private int mConsumId = -1;

    /**
     * One entry per option of a multiple-choice question, either the option text or the marker
     * "Placeholder", so that position matches option order.
     */
    private final List<String> mMultipleChoiceList = new ArrayList<>();
    /**
     * Concatenated correct options and concatenated user options, both in option order, compared
     * as strings to grade multiple choice.
     */
    private final StringBuilder mRealAnswerStringBuilder = new StringBuilder();
    private final StringBuilder mUserAnswerStringBuilder = new StringBuilder();
    /**
     * One QuestionsBean per saved question, in answer order; it is what mAnswerUpload uploads.
     */
    private final List<QuestionsBean> mQuestionsBeanList = new ArrayList<>();
    /**
     * Upload body that holds the level id and the question list, serialised by getNextQuestion
     * after the last question.
     */
    private final AnswerUpload mAnswerUpload = new AnswerUpload();
    private int mLevelId;
    private AnswerQuestionReportErrorDialog mAnswerQuestionReportErrorDialog;
    /**
     * True after a feedback report for the current question succeeds; it blocks a second report
     * until the question changes.
     */
    private boolean isReportError;
    /**
     * Type of the prop last requested on this question, set in onUseProp and read when the
     * presenter answers in showUseGoods.
     */
    private int mType;

    /**
     * 判断知否提交过问题反馈
     * @param msg 联网失败的信息
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
        // Clearing the flag after a failed request lets the user send the report again.
        isReportError = false;
    }

    /**
     * The order matters: extras must be read before the views and the first question use them.
     */
    @Override
    protected void initEventAndData() {
        onGetBundle();
        initView();
        initData();
        initListener();
    }

    private void onGetBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTitle = bundle.getString("title");
            mLevelId = bundle.getInt("levelId");
            // Without a question list in the extras, mAnswerQuestionList keeps whatever it held
            // before.
            List<AnswerQuestion> answerQuestionList = (List<AnswerQuestion>) bundle.getSerializable("AnswerQuestion");
            if (answerQuestionList == null) {
                return;
            }
            mAnswerQuestionList.clear();
            mAnswerQuestionList.addAll(answerQuestionList);
        }
    }

    private void initView() {
        toolbarModuleName.setText(mTitle);
        mAnswerQuestionAdapter = new AnswerQuestionAdapter(R.layout.item_answer_question, mData);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAnswerQuestionAdapter);
        // The level id is copied into the upload body once; the question list is attached later on
        // each save.
        mAnswerUpload.setLevelId(mLevelId);
    }

    private void initData() {
        mQuestionPos = 0;
        setAnswerTime();
        setQuestion();
        // The label shows the 1-based position, so with five questions it starts at 1/5.
        answerQuestionNextBtn.setText("下一题（" + (mQuestionPos + 1) + "/" + mAnswerQuestionList.size() + "）");
    }

    private void initListener() {
        mAnswerQuestionAdapter.setOnOptionChooseListener(this);
        answerQuestionTimeText.setOnCountDownListener(this);
    }

    private void setAnswerTime() {
        mTotalTime = mAnswerQuestionList.get(mQuestionPos).getTime();
        // The progress bar runs from the question's full time down to zero as onCountDown reports
        // remaining time.
        answerQuestionTimeProgress.setMax((int) mTotalTime);
        answerQuestionTimeText.setCountDownTime(mTotalTime);
        answerQuestionTimeText.start();
    }

    private void setQuestion() {
        answerQuestionQuestionTv.setText(mAnswerQuestionList.get(mQuestionPos).getTitle());
        String image = mAnswerQuestionList.get(mQuestionPos).getImage();
        // A null or empty image hides the image view, so an earlier question's picture is not left
        // on screen.
        if (image == null || image.equals("")) {
            ivQuestionImage.setVisibility(View.GONE);
        } else {
            ivQuestionImage.setVisibility(View.VISIBLE);
            GlideUtil.loadPicture(image, ivQuestionImage);
        }
        // mData is cleared and refilled rather than replaced, because the adapter was built on
        // this same list object.
        mData.clear();
        mData.addAll(mAnswerQuestionList.get(mQuestionPos).getOptionVos());
        mAnswerQuestionAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.answer_question_next_btn, R.id.answer_question_bottle, R.id.toolbar_back_icon, R.id.iv_report_error})
    public void onViewClicked(View view) {
        // The click sound plays for every bound view before the switch.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.toolbar_back_icon:
                showQuitDialog();
                break;
            // Advancing is refused only when no option is checked and the countdown has not
            // reached zero.
            case R.id.answer_question_next_btn:  // 点击下一题按钮
                // 这里先记录这道题。然后跳转到下一道题。
                if (!isChooseAnswer() && mCurrentRemainTime != 0) {
                    showToast("你还没有选择答案");
                    return;
                }
                isReportError = false;
                // Time spent is the full time minus the remaining time; with 60 total and 45 left,
                // 15 is saved.
                saveQuestionData((int) (mAnswerQuestionList.get(mQuestionPos).getTime() - mCurrentRemainTime));
                getNextQuestion();
                break;
            case R.id.answer_question_bottle:
                // Ignored once every question has been answered and submission is pending.
                if (mQuestionPos >= mAnswerQuestionList.size()) return;
                if (mConsumId != -1) {
                    showToast("每道题只可使用一个道具");
                    return;
                }
                // Asks the presenter for the user's props; the result comes back through
                // showMyGoods.
                mPresenter.myGoods();
                break;
            case R.id.iv_report_error://错题反馈
                // Reports are allowed only while time remains on a current question, and only once
                // per question.
                if (mCurrentRemainTime <= 0 || mQuestionPos >= mAnswerQuestionList.size()) return;
                if (isReportError) {
                    ToastUtil.shortShow("当前题目已提交过~");
                    return;
                }
                // The countdown is stopped while the dialog is open; onClose restarts it from
                // mCurrentRemainTime.
                answerQuestionTimeText.end();
                if (mAnswerQuestionReportErrorDialog == null) {
                    mAnswerQuestionReportErrorDialog = new AnswerQuestionReportErrorDialog(this);
                }
                mAnswerQuestionReportErrorDialog.show();
                mAnswerQuestionReportErrorDialog.setData(mAnswerQuestionList.get(mQuestionPos));
                mAnswerQuestionReportErrorDialog.setOnFeedBackListener(new AnswerQuestionReportErrorDialog.OnFeedBackListener() {
                    @Override
                    public void onFeedBack(String feedback) {
                        // The current question's id is sent together with the typed feedback;
                        // success arrives in addContestRecord.
                        mPresenter.addContestRecord(Integer.parseInt(mAnswerQuestionList.get(mQuestionPos).getId()), "questTionFeedBack", feedback);
                    }

                    @Override
                    public void onClose() {
                        answerQuestionTimeText.setCountDownTime(mCurrentRemainTime);
                        answerQuestionTimeText.start();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Back is consumed and opens the quit confirmation instead of leaving the level directly.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                showQuitDialog();
                return true;
            default:
                break;
        }
        // Other keys are passed to super.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * One dialog is reused; the activity finishes only if the user confirms.
     */
    private void showQuitDialog() {
        if (mQuitGameDialog == null) {
            mQuitGameDialog = new QuitGameDialog(mContext);
        }
        mQuitGameDialog.show();
        mQuitGameDialog.setMessage("确定退出本次闯关吗?");
        mQuitGameDialog.setOnConfirmListener(new QuitGameDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    /**
     * Adapter callback for an option tap; how it is handled depends on the question type.
     */
    @Override
    public void onChoose(int position) {
        if (mQuestionPos >= mAnswerQuestionList.size()) return;
        AnswerQuestion answerQuestion = mAnswerQuestionList.get(mQuestionPos);
        List<AnswerQuestion.OptionVosBean> optionVosList = answerQuestion.getOptionVos();
        String questionType = answerQuestion.getQuestionType();
        // Single choice checks the tapped option, unchecks every other one, and stores that
        // option's text and correctness.
        if (questionType.equals(mSingleChoice)) {  // 单选
            for (int i = 0; i < optionVosList.size(); i++) {
                if (i == position) {
                    optionVosList.get(i).setChecked(true);
                } else {
                    optionVosList.get(i).setChecked(false);
                }
            }
            mAnswerQuestionAdapter.notifyDataSetChanged();
            // 说明已选择。并把用户选择的答案存储起来
            if (optionVosList.get(position).isChecked()) {
                mAnswer = optionVosList.get(position).getOptions();
                isAnswer = optionVosList.get(position).isAnswer();
            }
        } else if (questionType.equals(mMultipleChoice)) {  // 多选
            // Multiple choice toggles only the tapped option, then rebuilds the positional record
            // from all check states.
            for (int i = 0; i < optionVosList.size(); i++) {
                if (i == position) {
                    if (optionVosList.get(i).isChecked()) {
                        optionVosList.get(i).setChecked(false);
                    } else {
                        optionVosList.get(i).setChecked(true);
                    }
                }
            }
            mAnswerQuestionAdapter.notifyDataSetChanged();
            recordUserOption(optionVosList);
        } else if (questionType.equals(mFillBlank)) {  // 填空

        }
    }

    /**
     * 记录用户选择的选项。方便检测时使用
     *
     * @param optionVosList 用户从中选择的选项
     */
    private void recordUserOption(List<AnswerQuestion.OptionVosBean> optionVosList) {
        // With options A to D and A and C checked, the record becomes [A, Placeholder, C,
        // Placeholder].
        mMultipleChoiceList.clear();
        for (int i = 0; i < optionVosList.size(); i++) {
            if (optionVosList.get(i).isChecked()) {
                mMultipleChoiceList.add(optionVosList.get(i).getOptions());
            } else {
                mMultipleChoiceList.add("Placeholder");
            }
        }
    }

    /**
     * 记录每一道题的数据，方便最后传给后台
     *
     * @param time 答题数据耗时
     */
    private void saveQuestionData(int time) {
        // Nothing is stored once the index is past the list, but the per-question state below is
        // still reset.
        if (mQuestionPos < mAnswerQuestionList.size()) {
            QuestionsBean questionsBean = new QuestionsBean();
            questionsBean.setId(Integer.parseInt(mAnswerQuestionList.get(mQuestionPos).getId()));
            // Multiple choice is graded here: the correct and user strings are built in option
            // order and compared, so checking A and C against answers A and C gives "AC" and "AC",
            // a match.
            if (mAnswerQuestionList.get(mQuestionPos).getQuestionType().equals(mMultipleChoice)) {
                getRealOptionAnswer();
                // 未使用百解道具时，由用户之前选择的选项组成答案
                if (mType != 4) {
                    mUserAnswerStringBuilder.delete(0, mUserAnswerStringBuilder.length());
                    getUserOptionAnswer();
                }
                // After the full-solve prop (type 4), mUserAnswerStringBuilder already holds every
                // correct option from showUseGoods.
                mAnswer = mUserAnswerStringBuilder.toString();
                if (mRealAnswerStringBuilder.toString().equals(mAnswer)) {
                    isAnswer = true;
                }
            }
            questionsBean.setQuestionTime((int) mAnswerQuestionList.get(mQuestionPos).getTime());
            questionsBean.setAnswer(mAnswer);
            questionsBean.setIsRight(isAnswer);
            questionsBean.setTime(time);
            // The prop id is attached only when a prop was used on this question.
            if (mConsumId != -1) {
                questionsBean.setConsumId(mConsumId);
            }
            mQuestionsBeanList.add(questionsBean);
            mAnswerUpload.setQuestions(mQuestionsBeanList);
        }
        // Reset so that the next question starts with no answer, no prop and no prop type.
        mAnswer = null;
        isAnswer = false;
        mConsumId = -1;
        mType = 0;
        mMultipleChoiceList.clear();
    }

    /**
     * 获取用户选择多选时所选的结果
     */
    private void getUserOptionAnswer() {
        // Placeholder entries are skipped, so only checked options reach the answer string.
        for (int i = 0; i < mMultipleChoiceList.size(); i++) {
            if (!mMultipleChoiceList.get(i).equals("Placeholder")) {
                mUserAnswerStringBuilder.append(mMultipleChoiceList.get(i));
            }
        }
    }

    /**
     * 获取选择多选时题目的正确答案
     */
    private void getRealOptionAnswer() {
        // The builder is emptied first because it is reused for every multiple-choice question.
        mRealAnswerStringBuilder.delete(0, mRealAnswerStringBuilder.length());
        List<AnswerQuestion.OptionVosBean> optionVosList = mAnswerQuestionList.get(mQuestionPos).getOptionVos();
        for (int i = 0; i < optionVosList.size(); i++) {
            if (optionVosList.get(i).isAnswer()) {
                mRealAnswerStringBuilder.append(optionVosList.get(i).getOptions());
            }
        }
    }

    /**
     * The hint shown by the exclude prop is hidden before the next question.
     */
    private void getNextQuestion() {
        tvNoErrorOption.setVisibility(View.GONE);
        mQuestionPos++;
        // The countdown is stopped before either loading the next question or submitting.
        answerQuestionTimeText.end();
        // Past the last index the upload is sent; the presenter's reply arrives in
        // showSubmitQuestion.
        if (mQuestionPos > mAnswerQuestionList.size() - 1) {
            // 到这里就完全完成了闯关的答题。向服务器发送信息
            mPresenter.submitQuestion(JsonUtil.toJson(mAnswerUpload));
            // 获取服务器发回的信息。将跳转到结果页面。
        } else {
            setQuestionData();
        }
    }

    /**
     * 判断当前题目是否选则了答案
     *
     * @return 当前题目有无选则了答案
     */
    private boolean isChooseAnswer() {
        // Returns true as soon as any option of the current question is checked; it is false past
        // the end of the list.
        if (mQuestionPos < mAnswerQuestionList.size()) {
            List<AnswerQuestion.OptionVosBean> optionVosList = mAnswerQuestionList.get(mQuestionPos).getOptionVos();
            for (int i = 0; i < optionVosList.size(); i++) {
                if (optionVosList.get(i).isChecked()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Restarts the timer, redraws the question, and labels the button as finish on the last
     * question, for example 5/5.
     */
    private void setQuestionData() {
        setAnswerTime();
        setQuestion();
        if (mQuestionPos == mAnswerQuestionList.size() - 1) {
            answerQuestionNextBtn.setText("完成（" + mAnswerQuestionList.size() + "/" + mAnswerQuestionList.size() + "）");
        } else {
            answerQuestionNextBtn.setText("下一题（" + (mQuestionPos + 1) + "/" + mAnswerQuestionList.size() + "）");
        }
    }

    /**
     * Callback from an option's eye button, which is shown after the sky-eye prop: it reveals the
     * status of the tapped option only.
     */
    @Override
    public void onPerspective(int position) {
        if (mQuestionPos >= mAnswerQuestionList.size()) return;
        String questionType = mAnswerQuestionList.get(mQuestionPos).getQuestionType();
        List<AnswerQuestion.OptionVosBean> optionVosList = mAnswerQuestionList.get(mQuestionPos).getOptionVos();
        // Every eye button is hidden, so only one option can be looked at; the other options
        // become clickable again and lose the red marking.
        for (int i = 0; i < optionVosList.size(); i++) {
            optionVosList.get(i).setEyeVisibility(false);
            if (i == position) {
                optionVosList.get(i).setShowStatus(true);
                optionVosList.get(i).setCanClick(false);
                // A correct tapped option is checked and stored as the answer, but only single
                // choice sets isAnswer; multiple choice is graded later in saveQuestionData.
                if (optionVosList.get(i).isAnswer()) {
                    mAnswer = optionVosList.get(i).getOptions();
                    optionVosList.get(i).setChecked(true);
                    optionVosList.get(i).setShowTextColorRed(true);
                    if (questionType.equals(mSingleChoice)) {
                        isAnswer = true;
                    }
                }
            } else {
                optionVosList.get(i).setShowStatus(false);
                optionVosList.get(i).setCanClick(true);
                optionVosList.get(i).setShowTextColorRed(false);
            }
        }
        mAnswerQuestionAdapter.notifyDataSetChanged();
        // 多选题时把当前用户的选择记录下来
        if (questionType.equals(mMultipleChoice)) {
            recordUserOption(optionVosList);
        }
    }

    @Override
    public void onCountDownCompleted() {
        isReportError = false;
        saveQuestionData((int) mAnswerQuestionList.get(mQuestionPos).getTime());
        getNextQuestion();
    }

    /**
     * Called on each tick; it stores the remaining time and moves the progress bar.
     */
    @Override
    public void onCountDown(long remainTime) {
        this.mCurrentRemainTime = remainTime;
        answerQuestionTimeProgress.setProgress((int) remainTime);
    }

    @Override
    public void showMyGoods(List<UseProp> myGoods) {
        // A single dialog is reused; choosing a prop sends goods, level, question and type to the
        // presenter.
        if (mUsePropDialog == null) {
            mUsePropDialog = new UsePropDialog(mContext);
        }
        mUsePropDialog.show();
        mUsePropDialog.setData(myGoods);
        mUsePropDialog.setOnUsePropListener(new UsePropDialog.OnUsePropListener() {
            @Override
            public void onUseProp(UseProp useProp) {
                int goodsId = Integer.parseInt(useProp.getGoodsId());
                int questionId = Integer.parseInt(mAnswerQuestionList.get(mQuestionPos).getId());
                Map<String, Object> map = new HashMap<>();
                map.put("goodsId", goodsId);
                map.put("levelId", mLevelId);
                map.put("questionId", questionId);
                // The type is kept in mType so that showUseGoods can apply the matching effect.
                mType = Integer.parseInt(useProp.getType());
                map.put("type", mType);
                mPresenter.useGoods(map);
            }
        });
    }

    @Override
    public void showUseGoods(UseGoods useGoods) {
        // Storing the id blocks any further prop on this question until saveQuestionData resets it
        // to -1.
        mConsumId = Integer.parseInt(useGoods.getConsumId());
        List<AnswerQuestion.OptionVosBean> optionVosList = mAnswerQuestionList.get(mQuestionPos).getOptionVos();
        String questionType = mAnswerQuestionList.get(mQuestionPos).getQuestionType();
        switch (mType) {
            // Exclude disables and reveals only the first option that is not an answer, because
            // the loop breaks there.
            case 3://排除
                boolean hasErrorOption = false;
                for (int i = 0; i < optionVosList.size(); i++) {
                    if (!optionVosList.get(i).isAnswer()) {
                        optionVosList.get(i).setCanClick(false);
                        optionVosList.get(i).setShowStatus(true);
                        hasErrorOption = true;
                        break;
                    }
                }
                mAnswerQuestionAdapter.notifyDataSetChanged();
                // For multiple choice, the hint view is shown when no option is wrong and hidden
                // otherwise.
                if (questionType.equals(mMultipleChoice)) {
                    if (hasErrorOption) {
                        tvNoErrorOption.setVisibility(View.GONE);
                    } else {
                        tvNoErrorOption.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 4://百解
                // Full solve checks and reveals every correct option, locks all options, and marks
                // the answer right.
                mUserAnswerStringBuilder.delete(0, mUserAnswerStringBuilder.length());
                for (int i = 0; i < optionVosList.size(); i++) {
                    optionVosList.get(i).setCanClick(false);
                    if (optionVosList.get(i).isAnswer()) {
                        optionVosList.get(i).setShowStatus(true);
                        optionVosList.get(i).setChecked(true);
                        optionVosList.get(i).setShowTextColorRed(true);
                        if (questionType.equals(mSingleChoice)) {
                            mAnswer = optionVosList.get(i).getOptions();
                        } else if (questionType.equals(mMultipleChoice)) {
                            mUserAnswerStringBuilder.append(optionVosList.get(i).getOptions());
                        }
                    }
                }
                isAnswer = true;
                mAnswerQuestionAdapter.notifyDataSetChanged();
                break;
            case 5://换题
                // Swap question stops the timer, overwrites the current entry's id, time, title,
                // type and options with the returned question, and redraws it at the same index.
                answerQuestionTimeText.end();
                AnswerQuestion answerQuestion = mAnswerQuestionList.get(mQuestionPos);
                answerQuestion.setId(useGoods.getId());
                answerQuestion.setTime(useGoods.getTime());
                answerQuestion.setTitle(useGoods.getTitle());
                answerQuestion.setQuestionType(useGoods.getQuestionType());
                // New option objects carry only the option text, the content and the answer flag.
                List<AnswerQuestion.OptionVosBean> optionVosBeans = new ArrayList<>();
                optionVosBeans.clear();
                for (int i = 0; i < useGoods.getOptionVos().size(); i++) {
                    AnswerQuestion.OptionVosBean optionVosBean = new AnswerQuestion.OptionVosBean();
                    optionVosBean.setOptions(useGoods.getOptionVos().get(i).getOptions());
                    optionVosBean.setContent(useGoods.getOptionVos().get(i).getContent());
                    optionVosBean.setAnswer(useGoods.getOptionVos().get(i).isAnswer());
                    optionVosBeans.add(optionVosBean);
                }
                answerQuestion.setOptionVos(optionVosBeans);
                setQuestionData();
                break;
            case 6://加时
                answerQuestionTimeText.end();
                long time;
                // Add time uses the time spent: with 60 total and 40 left, 20 spent is under 30,
                // so the time resets to 60; with 20 left, 40 spent gives 20 + 30 = 50.
                if (mTotalTime - mCurrentRemainTime < 30) {
                    time = mTotalTime;
                } else {
                    time = mCurrentRemainTime + 30;
                }
                answerQuestionTimeProgress.setMax((int) time);
                answerQuestionTimeText.setCountDownTime(time);
                answerQuestionTimeText.start();
                break;
            // 天眼：显示每个选项的透视按钮
            case 12:
                // Sky eye shows the eye button on every option; tapping one goes to onPerspective.
                for (int i = 0; i < optionVosList.size(); i++) {
                    optionVosList.get(i).setEyeVisibility(true);
                }
                mAnswerQuestionAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void showSubmitQuestion(SubmitQuestion submitQuestion) {
        Bundle bundle = new Bundle();
        // On a pass the whole result and the title go to the success screen; otherwise the record
        // id and the counts go to the failure screen.
        if (submitQuestion.isPass()) {
            bundle.putSerializable("SubmitQuestion", submitQuestion);
            bundle.putString("PASS_NAME", mTitle);
            start2Activity(bundle, FunContestPassSuccessActivity.class);
        } else {
            bundle.putInt("recordId", submitQuestion.getRecordId());
            bundle.putInt("totalNum", submitQuestion.getTotalNum());
            bundle.putInt("rightNum", submitQuestion.getRightNum());
            start2Activity(bundle, ContestPassFailedActivity.class);
        }
        // The activity finishes after either screen is started.
        finish();
    }

    //题目反馈的返回值
    @Override
    public void addContestRecord(Object obj) {
        // Marks the current question as reported and closes the dialog if it is still showing.
        isReportError = true;
        ToastUtil.shortShow("提交成功~");
        if (mAnswerQuestionReportErrorDialog != null && mAnswerQuestionReportErrorDialog.isShowing()) {
            mAnswerQuestionReportErrorDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page analytics calls are paired with onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_contest_pass;
    }

    @Override
    protected ContestPassPresenter createPresenter() {
        return new ContestPassPresenter();
    }
}
