/*
 * Runs a timed quiz over a question list passed in the intent: one question at a time, its options
 * in a list, a countdown with a progress bar, and a side drawer holding a web page. Option taps,
 * countdown events and prop results all change the current question's option beans. Each question
 * ends by timeout or by the next button: saveQuestionData records a QuestionsBean, then
 * getNextQuestion advances mQuestionPos. After the last question the collected answers are sent as
 * JSON in the upload shape chosen by passMode (0 level, 1 book unit), and the submit result opens
 * the pass-success or pass-failed screen.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.answer_question;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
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
import com.dalberio.dayuwen_student.model.LargePassAnswerUpload;
import com.dalberio.dayuwen_student.model.QuestionsBean;
import com.dalberio.dayuwen_student.model.SubmitQuestion;
import com.dalberio.dayuwen_student.model.UseGoods;
import com.dalberio.dayuwen_student.model.UseProp;
import com.dalberio.dayuwen_student.mvp.game_failure.ReadBookPassFailedActivity;
import com.dalberio.dayuwen_student.mvp.game_success.ReadBookPassSuccessActivity;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.JsonUtil;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.utils.ToastUtil;
import com.dalberio.dayuwen_student.widget.CountDownView;
import com.dalberio.dayuwen_student.widget.ShapeCornersProgressBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view, the option adapter's listener, the countdown listener and the
 * drawer listener, so every event for the current question comes back to this one instance.
 */
public class AnswerQuestionActivity extends DynamicActivity<AnswerQuestionPresenter> implements AnswerQuestionContract.View, AnswerQuestionAdapter.OnOptionChooseListener, CountDownView.OnCountDownListener, DrawerLayout.DrawerListener {

    @BindView(R.id.answer_question_book)
    ImageView answerQuestionBook;
    @BindView(R.id.answer_question_question_tv)
    TextView answerQuestionQuestionTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_question_image)
    ImageView ivQuestionImage;
    @BindView(R.id.answer_question_bottle)
    ImageView answerQuestionBottle;
    @BindView(R.id.answer_question_time_text)
    CountDownView answerQuestionTimeText;
    @BindView(R.id.answer_question_time_progress)
    ShapeCornersProgressBar answerQuestionTimeProgress;
    @BindView(R.id.tv_no_error_option)
    TextView tvNoErrorOption;
    @BindView(R.id.answer_question_next_btn)
    TextView answerQuestionNextBtn;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.fl_book_detail)
    FrameLayout flBookDetail;

    /**
     * Read from the "difficultId" extra, defaulting to -1, and sent as dId in both upload objects
     * and in both prop request bodies.
     */
    private int mDifficultId;

    /**
     * Gains one entry per finished question; the same list instance is handed to whichever upload
     * object matches mPassMode, so the submitted JSON holds every saved entry.
     */
    private final List<QuestionsBean> mQuestionsBeanList = new ArrayList<>();
    /**
     * Correctness of the current question: set by taps and props for single choice, computed in
     * saveQuestionData for multiple choice, and reset to false after each save.
     */
    private boolean isAnswer = false;
    /**
     * Option label or labels of the current answer; null means nothing was recorded, and it is
     * reset after each save.
     */
    private String mAnswer = null;
    private final List<AnswerQuestion> mAnswerQuestionList = new ArrayList<>();
    /**
     * Backing list of the adapter; setQuestion refills it with the current question's own option
     * beans, so edits to those beans show after notifyDataSetChanged.
     */
    private final List<AnswerQuestion.OptionVosBean> mData = new ArrayList<>();
    private AnswerQuestionAdapter mAnswerQuestionAdapter;
    /**
     * Index of the current question; it equals the list size once the last question is saved,
     * which is what the guards in the click and option handlers check.
     */
    private int mQuestionPos = 0;
    private UsePropDialog mUsePropDialog;
    /**
     * -1 means no prop was used on the current question; a successful prop response sets it,
     * saveQuestionData attaches it to the saved bean and resets it, and the prop button refuses a
     * second prop while it is set.
     */
    private int mConsumId = -1;
    /**
     * Last remaining time reported by the countdown; used to work out time spent, to allow
     * skipping once time is up, and to allow error reports only while time remains.
     */
    private long mCurrentRemainTime;
    /**
     * Full time of the current question, set in setAnswerTime and used as the cap for the
     * time-extension prop.
     */
    private long mTotalTime;

    /**
     * Created only in pass mode 0; mode 1 uses mLargePassAnswerUpload instead.
     */
    private AnswerUpload mAnswerUpload;
    private QuitGameDialog mQuitGameDialog;

    private int mBookId;
    private WebView mWebView;
    private String mPassName;

    private LargePassAnswerUpload mLargePassAnswerUpload;
    private int mBookUnitId;
    /**
     * 0 selects the level upload and prop request, 1 the book-unit ones; any other value creates
     * neither upload object, so nothing is submitted at the end.
     */
    private int mPassMode;
    private int mLevelId;
    private AnswerQuestionReportErrorDialog mAnswerQuestionReportErrorDialog;
    /**
     * Type of the prop chosen last; useGoods branches on it, saveQuestionData treats 4 as "the
     * multiple-choice answer string is already filled", and it is reset to 0 after each save.
     */
    private int mType;
    /**
     * True once feedback for the current question was submitted; cleared when the question ends or
     * the presenter reports an error.
     */
    private boolean isReportError;

    @Override
    protected AnswerQuestionPresenter createPresenter() {
        return new AnswerQuestionPresenter();
    }

    /**
     * Clearing the flag here lets the user retry a feedback submission that failed.
     */
    @Override
    public void showError(String msg) {
        showToast(msg);
        isReportError = false;
    }

    /**
     * Order matters: initView reads the questions and builds the adapter before initData shows the
     * first question, and initListener needs that adapter to exist.
     */
    @Override
    protected void initEventAndData() {
        initView();
        initData();
        initListener();
    }

    /**
     * Reads the intent extras and builds the upload object for the pass mode; when the question
     * list extra is absent it returns before any of the rest is set up.
     */
    private void initView() {
        // The cast requires the extra to have been stored as an ArrayList of AnswerQuestion.
        ArrayList<AnswerQuestion> answerQuestions = (ArrayList<AnswerQuestion>) getIntent().getSerializableExtra("AnswerQuestionList");
        if (answerQuestions == null) return;
        mBookId = getIntent().getIntExtra("bookId", -1);
        mPassName = getIntent().getStringExtra("passName");
        mDifficultId = getIntent().getIntExtra("difficultId", -1);
        mPassMode = getIntent().getIntExtra("passMode", -1);
        mAnswerQuestionList.clear();
        mAnswerQuestionList.addAll(answerQuestions);
        String examType;
        switch (mPassMode) {
            case 0:
                mLevelId = getIntent().getIntExtra("levelId", -1);
                mAnswerUpload = new AnswerUpload();
                mAnswerUpload.setLevelId(mLevelId);
                mAnswerUpload.setDId(mDifficultId);
                break;
            case 1:
                mBookUnitId = getIntent().getIntExtra("bookUnitId", -1);
                examType = getIntent().getStringExtra("examType");
                mLargePassAnswerUpload = new LargePassAnswerUpload();
                mLargePassAnswerUpload.setBookId(mBookId);
                mLargePassAnswerUpload.setBookUnitId(mBookUnitId);
                mLargePassAnswerUpload.setDId(mDifficultId);
                mLargePassAnswerUpload.setExamType(examType);
                break;
        }
        initToolbar(mPassName);
        initWebView();
        initOptionAdapter();
    }

    private void initWebView() {
        // The book drawer starts locked closed so it cannot be swiped open; only the book button
        // unlocks it, and onDrawerClosed locks it again.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
        mWebView = new WebView(mContext);
        flBookDetail.addView(mWebView);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(100);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.setWebViewClient(new WebViewClient());
        // Page scripts can call Android.getToken() and Android.getLevelId() through this bridge.
        mWebView.addJavascriptInterface(new JsInterface(), "Android");
    }

    private void initOptionAdapter() {
        mAnswerQuestionAdapter = new AnswerQuestionAdapter(R.layout.item_answer_question, mData);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAnswerQuestionAdapter);
    }

    /**
     * Starts the timer for question 0, shows it, and labels the button with a 1-based position,
     * e.g. "下一题（1/5）" for five questions.
     */
    private void initData() {
        //答题倒计时
        mQuestionPos = 0;
        setAnswerTime();
        setQuestion();
        answerQuestionNextBtn.setText("下一题（" + (mQuestionPos + 1) + "/" + mAnswerQuestionList.size() + "）");
    }

    private void initListener() {
        //答案选项
        mAnswerQuestionAdapter.setOnOptionChooseListener(this);
        //答题倒计时监听
        answerQuestionTimeText.setOnCountDownListener(this);
        drawerLayout.addDrawerListener(this);
    }

    /**
     * Single choice checks only the tapped option, unchecks the rest and records its label and
     * correctness; multiple choice toggles the tapped option and snapshots all checked states;
     * fillBlank does nothing here.
     */
    @Override
    public void onChoose(int position) {
        if (mQuestionPos >= mAnswerQuestionList.size()) return;
        AnswerQuestion answerQuestion = mAnswerQuestionList.get(mQuestionPos);
        List<AnswerQuestion.OptionVosBean> optionVos = answerQuestion.getOptionVos();
        String questionType = answerQuestion.getQuestionType();
        if (questionType.equals("singleChoice")) {  //单选
            for (int j = 0; j < optionVos.size(); j++) {
                if (j == position) {
                    optionVos.get(j).setChecked(true);
                } else {
                    optionVos.get(j).setChecked(false);
                }
            }
            mAnswerQuestionAdapter.notifyDataSetChanged();
            if (optionVos.get(position).isChecked()) {
                mAnswer = optionVos.get(position).getOptions();
                isAnswer = optionVos.get(position).isAnswer();
            }
        } else if (questionType.equals("multipleChoice")) {
            for (int j = 0; j < optionVos.size(); j++) {
                if (j == position) {
                    if (optionVos.get(j).isChecked()) {
                        optionVos.get(j).setChecked(false);
                    } else {
                        optionVos.get(j).setChecked(true);
                    }
                }
            }
            mAnswerQuestionAdapter.notifyDataSetChanged();
            //记录用户选择的答案
            recordUserOption(optionVos);
        } else if (questionType.equals("fillBlank")) {

        }
    }

    /**
     * Reveals one option after the perspective prop: the eye icon is hidden on every option, the
     * viewed option is locked and the others unlocked; a correct viewed option is checked and
     * shown red, and for single choice counts as the right answer.
     */
    @Override
    public void onPerspective(int position) {
        if (mQuestionPos >= mAnswerQuestionList.size()) return;
        String questionType = mAnswerQuestionList.get(mQuestionPos).getQuestionType();
        List<AnswerQuestion.OptionVosBean> optionVos = mAnswerQuestionList.get(mQuestionPos).getOptionVos();
        for (int j = 0; j < optionVos.size(); j++) {
            optionVos.get(j).setEyeVisibility(false);
            if (j == position) {
                optionVos.get(j).setShowStatus(true);
                optionVos.get(j).setCanClick(false);
                if (optionVos.get(j).isAnswer()) {
                    // For multiple choice this label is overwritten in saveQuestionData, which
                    // rebuilds mAnswer from the snapshot.
                    mAnswer = optionVos.get(j).getOptions();
                    optionVos.get(j).setChecked(true);
                    optionVos.get(j).setShowTextColorRed(true);
                    if (questionType.equals("singleChoice")) {
                        isAnswer = true;
                    }
                }
            } else {
                optionVos.get(j).setShowStatus(false);
                optionVos.get(j).setCanClick(true);
                optionVos.get(j).setShowTextColorRed(false);
            }
        }
        mAnswerQuestionAdapter.notifyDataSetChanged();
        //记录用户选择的答案
        if (questionType.equals("multipleChoice")) {
            recordUserOption(optionVos);
        }
    }

    /**
     * 答题计时完成
     */
    @Override
    public void onCountDownCompleted() {
        isReportError = false;
        saveQuestionData((int) mAnswerQuestionList.get(mQuestionPos).getTime());
        getNextQuestion();
    }

    /**
     * 答题计时
     *
     * @param remainTime 当前剩余的时间
     */
    @Override
    public void onCountDown(long remainTime) {
        mCurrentRemainTime = remainTime;
        answerQuestionTimeProgress.setProgress((int) remainTime);
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {

    }

    /**
     * Relocks the drawer after any close, so the only way back in is the book button.
     */
    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    /**
     * 设置题目
     */
    private void setQuestion() {
        answerQuestionQuestionTv.setText(mAnswerQuestionList.get(mQuestionPos).getTitle());
        String image = mAnswerQuestionList.get(mQuestionPos).getImage();
        if (image != null && !image.equals("")) {
            ivQuestionImage.setVisibility(View.VISIBLE);
            GlideUtil.loadPicture(image, ivQuestionImage);
        } else {
            ivQuestionImage.setVisibility(View.GONE);
        }
        mData.clear();
        mData.addAll(mAnswerQuestionList.get(mQuestionPos).getOptionVos());
        mAnswerQuestionAdapter.notifyDataSetChanged();
    }

    /**
     * 保存当前题的数据
     *
     * @param time 用户答题实际花的时间
     */
    private void saveQuestionData(int time) {
        if (mQuestionPos < mAnswerQuestionList.size()) {
            QuestionsBean questionsBean = new QuestionsBean();
            // Integer.parseInt throws NumberFormatException if the question id is not numeric.
            questionsBean.setId(Integer.parseInt(mAnswerQuestionList.get(mQuestionPos).getId()));
            if (mAnswerQuestionList.get(mQuestionPos).getQuestionType().equals("multipleChoice")) {
                getRealOptionAnswer();
                // Prop type 4 already filled the user builder with the correct labels, so it is
                // kept; otherwise it is cleared and rebuilt, because getUserOptionAnswer only
                // appends.
                if (mType != 4) {
                    mUserAnswerStringBuilder.delete(0, mUserAnswerStringBuilder.length());
                    getUserOptionAnswer();
                }
                mAnswer = mUserAnswerStringBuilder.toString();
                if (mRealAnswerStringBuilder.toString().equals(mAnswer)) {
                    isAnswer = true;
                }
            }
            questionsBean.setQuestionTime((int) mAnswerQuestionList.get(mQuestionPos).getTime());
            questionsBean.setAnswer(mAnswer);
            questionsBean.setIsRight(isAnswer);
            questionsBean.setTime(time);
            // consumId is set on the bean only when a prop was used on this question.
            if (mConsumId != -1) {
                questionsBean.setConsumId(mConsumId);
            }
            mQuestionsBeanList.add(questionsBean);

            // The same list reference is set each time, so the upload object always sees every
            // entry saved so far.
            switch (mPassMode) {
                case 0:
                    mAnswerUpload.setQuestions(mQuestionsBeanList);
                    break;
                case 1:
                    mLargePassAnswerUpload.setQuestions(mQuestionsBeanList);
                    break;
            }
        }
        // Reset so the next question starts with no answer, wrong by default, no prop and an empty
        // snapshot.
        mAnswer = null;
        isAnswer = false;
        mConsumId = -1;
        mType = 0;
        mMultipleChoiceList.clear();
    }

    /**
     * Plays the click sound for every button, then dispatches: the book opens the drawer and loads
     * the intro page; the bottle asks the presenter for the user's props; next saves and advances;
     * report pauses the timer and opens the feedback dialog.
     */
    @OnClick({R.id.answer_question_book, R.id.answer_question_bottle, R.id.answer_question_next_btn, R.id.iv_report_error})
    public void onViewClicked(View view) {
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.answer_question_book:  //课本
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                drawerLayout.openDrawer(GravityCompat.END);
                mWebView.loadUrl("https://reading.example/app_view/leveIntro.html");
                break;
            case R.id.answer_question_bottle:   //我的道具
                // No props after the last question, and at most one per question, enforced through
                // mConsumId.
                if (mQuestionPos >= mAnswerQuestionList.size()) return;
                if (mConsumId != -1) {
                    showToast("每道题只可使用一个道具");
                    return;
                }
                mPresenter.myGoods();
                break;
            case R.id.answer_question_next_btn:  //下一题
                if (mQuestionPos >= mAnswerQuestionList.size()) {
                    return;
                }
                // Skipping without a checked option is allowed only once the countdown has reached
                // zero.
                if (!isChooseAnswer() && mCurrentRemainTime != 0) {
                    showToast("你还没有选择答案");
                    return;
                }
                isReportError = false;
                // Time spent is allotted minus remaining: 60 allotted with 45 left saves 15.
                saveQuestionData((int) (mAnswerQuestionList.get(mQuestionPos).getTime() - mCurrentRemainTime));
                getNextQuestion();
                break;
            case R.id.iv_report_error:
                // Reports are only possible while time remains, and only once per question after a
                // successful submission.
                if (mCurrentRemainTime > 0) {
                    if (isReportError) {
                        ToastUtil.shortShow("当前题目已提交过~");
                        return;
                    }
                    // The countdown is stopped while the dialog is open; onClose restarts it from
                    // the saved remaining time.
                    answerQuestionTimeText.end();
                    showReportErrorDialog();
                }
                break;
        }
    }

    /**
     * Called on a successful feedback submission: marks the current question as reported and
     * closes the dialog if it is still showing.
     */
    @Override
    public void addReadRecord(Object object) {
        isReportError = true;
        ToastUtil.shortShow("提交成功~");
        if (mAnswerQuestionReportErrorDialog != null && mAnswerQuestionReportErrorDialog.isShowing())
            mAnswerQuestionReportErrorDialog.dismiss();
    }

    /**
     * The dialog is created once and reused; setData and the listener are refreshed on each show,
     * so they use the question current at that moment.
     */
    private void showReportErrorDialog() {
        if (mAnswerQuestionReportErrorDialog == null)
            mAnswerQuestionReportErrorDialog = new AnswerQuestionReportErrorDialog(this);
        mAnswerQuestionReportErrorDialog.show();
        mAnswerQuestionReportErrorDialog.setData(mAnswerQuestionList.get(mQuestionPos));
        mAnswerQuestionReportErrorDialog.setOnFeedBackListener(new AnswerQuestionReportErrorDialog.OnFeedBackListener() {
            @Override
            public void onFeedBack(String textFeedback) {
                int id = Integer.parseInt(mAnswerQuestionList.get(mQuestionPos).getId());
                mPresenter.addReadRecord(id, "questTionFeedBack", textFeedback);
            }

            @Override
            public void onClose() {
                // Restarting from mCurrentRemainTime means the time spent in the dialog does not
                // count against the question.
                answerQuestionTimeText.setCountDownTime(mCurrentRemainTime);
                answerQuestionTimeText.start();
            }
        });
    }

    /**
     * One entry per option in list order: the option label when checked, or a "Placeholder" marker
     * when not, which keeps positions aligned with the options.
     */
    private final List<String> mMultipleChoiceList = new ArrayList<>();
    /**
     * Both builders are reused across questions and must be cleared before each fill.
     */
    private final StringBuilder mRealAnswerStringBuilder = new StringBuilder();
    private final StringBuilder mUserAnswerStringBuilder = new StringBuilder();

    //记录用户选择的答案
    private void recordUserOption(List<AnswerQuestion.OptionVosBean> optionVos) {
        mMultipleChoiceList.clear();
        for (int i = 0; i < optionVos.size(); i++) {
            if (optionVos.get(i).isChecked()) {
                mMultipleChoiceList.add(optionVos.get(i).getOptions());
            } else {
                mMultipleChoiceList.add("Placeholder");
            }
        }
    }

    //获得用户选择的答案字符串
    private void getUserOptionAnswer() {
        for (int i = 0; i < mMultipleChoiceList.size(); i++) {
            if (!mMultipleChoiceList.get(i).equals("Placeholder")) {
                mUserAnswerStringBuilder.append(mMultipleChoiceList.get(i));
            }
        }
    }

    //获得正确答案的字符串
    private void getRealOptionAnswer() {
        mRealAnswerStringBuilder.delete(0, mRealAnswerStringBuilder.length());
        List<AnswerQuestion.OptionVosBean> optionVos = mAnswerQuestionList.get(mQuestionPos).getOptionVos();
        for (int i = 0; i < optionVos.size(); i++) {
            if (optionVos.get(i).isAnswer()) {
                mRealAnswerStringBuilder.append(optionVos.get(i).getOptions());
            }
        }
    }

    /**
     * Hides the no-wrong-option hint, moves to the next position and stops the timer; past the
     * last question it submits the JSON of the upload object for the mode and stops, otherwise it
     * shows the next question.
     */
    private void getNextQuestion() {
        tvNoErrorOption.setVisibility(View.GONE);
        mQuestionPos++;
        answerQuestionTimeText.end();
        if (mQuestionPos > mAnswerQuestionList.size() - 1) {
            //上传答案
            switch (mPassMode) {
                case 0:
                    mPresenter.submitQuestion(JsonUtil.toJson(mAnswerUpload));
                    break;
                case 1:
                    mPresenter.submitUnitQuestion(JsonUtil.toJson(mLargePassAnswerUpload));
                    break;
            }
            return;
        }
        setQuestionData();
    }

    /**
     * Restarts the timer, shows the question and relabels the button: with 5 questions, index 4
     * gives "完成（5/5）" and index 2 gives "下一题（3/5）".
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
     * 是否选择了答案
     */
    private boolean isChooseAnswer() {
        if (mQuestionPos < mAnswerQuestionList.size()) {
            List<AnswerQuestion.OptionVosBean> optionVos = mAnswerQuestionList.get(mQuestionPos).getOptionVos();
            for (int i = 0; i < optionVos.size(); i++) {
                if (optionVos.get(i).isChecked()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 设置答案计时
     */
    private void setAnswerTime() {
        mTotalTime = mAnswerQuestionList.get(mQuestionPos).getTime();
        answerQuestionTimeProgress.setMax((int) mTotalTime);
        answerQuestionTimeText.setCountDownTime(mTotalTime);
        answerQuestionTimeText.start();
    }

    @Override
    public void showMyGoods(List<UseProp> useProps) {
        if (mUsePropDialog == null) {
            mUsePropDialog = new UsePropDialog(mContext);
        }
        mUsePropDialog.show();
        mUsePropDialog.setData(useProps);
        mUsePropDialog.setOnUsePropListener(new UsePropDialog.OnUsePropListener() {
            @Override
            public void onUseProp(UseProp useProp) {
                // Goods id, question id and prop type are parsed from strings; a non-numeric value
                // throws NumberFormatException.
                int goodsId = Integer.parseInt(useProp.getGoodsId());
                int questionId = Integer.parseInt(mAnswerQuestionList.get(mQuestionPos).getId());
                mType = Integer.parseInt(useProp.getType());
                // Level mode sends levelId; unit mode sends bookId and bookUnitId instead. Both
                // send dId, goodsId, questionId and type.
                switch (mPassMode) {
                    case 0:
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("dId", mDifficultId);
                        map1.put("goodsId", goodsId);
                        map1.put("levelId", mLevelId);
                        map1.put("questionId", questionId);
                        map1.put("type", mType);
                        mPresenter.useGoods(map1);
                        break;
                    case 1:
                        Map<String, Object> map2 = new HashMap<>();
                        map2.put("bookId", mBookId);
                        map2.put("bookUnitId", mBookUnitId);
                        map2.put("dId", mDifficultId);
                        map2.put("goodsId", goodsId);
                        map2.put("questionId", questionId);
                        map2.put("type", mType);
                        mPresenter.useUnitGoods(map2);
                        break;
                }
            }
        });
    }

    @Override
    public void showUseGoods(UseGoods useGoods) {
        useGoods(useGoods);
    }

    /**
     * Applies the effect of the prop just granted. consumId is stored first, so the prop counts as
     * used for this question even for a type with no case below.
     */
    private void useGoods(UseGoods useGoods) {
        mConsumId = Integer.parseInt(useGoods.getConsumId());
        List<AnswerQuestion.OptionVosBean> optionVos = mAnswerQuestionList.get(mQuestionPos).getOptionVos();
        String questionType = mAnswerQuestionList.get(mQuestionPos).getQuestionType();
        switch (mType){
            // Locks and marks only the first option that is not correct; for multiple choice, when
            // every option is correct, the hint saying there is no wrong option is shown instead.
            case 3:  //排除一个错误选项
                boolean hasWrongOption = false;
                for (int i1 = 0; i1 < optionVos.size(); i1++) {
                    if (!optionVos.get(i1).isAnswer()) {
                        optionVos.get(i1).setCanClick(false);
                        optionVos.get(i1).setShowStatus(true);
                        hasWrongOption = true;
                        break;
                    }
                }
                mAnswerQuestionAdapter.notifyDataSetChanged();
                if (questionType.equals("multipleChoice")) {
                    if (hasWrongOption) {
                        tvNoErrorOption.setVisibility(View.GONE);
                    } else {
                        tvNoErrorOption.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Checks every correct option in red, unchecks the rest and locks them all. Single
            // choice records the label in mAnswer, multiple choice appends labels to the user
            // builder that saveQuestionData keeps for type 4, and the question is marked right.
            case 4:  //显示正确答案
                mUserAnswerStringBuilder.delete(0, mUserAnswerStringBuilder.length());
                for (int i1 = 0; i1 < optionVos.size(); i1++) {
                    optionVos.get(i1).setCanClick(false);
                    if (optionVos.get(i1).isAnswer()) {
                        optionVos.get(i1).setShowStatus(true);
                        optionVos.get(i1).setChecked(true);
                        optionVos.get(i1).setShowTextColorRed(true);
                        if (questionType.equals("singleChoice")) {
                            mAnswer = optionVos.get(i1).getOptions();
                        } else if (questionType.equals("multipleChoice")) {
                            mUserAnswerStringBuilder.append(optionVos.get(i1).getOptions());
                        }
                    } else {
                        optionVos.get(i1).setChecked(false);
                    }
                }
                isAnswer = true;
                mAnswerQuestionAdapter.notifyDataSetChanged();
                break;
            // Replaces the current question in place with the server's question: id, time, title,
            // type and fresh option beans that copy only label, content and correctness.
            // setQuestionData then restarts the timer with the new time, and the position does not
            // advance.
            case 5: //换一题
                answerQuestionTimeText.end();
                AnswerQuestion answerQuestion = mAnswerQuestionList.get(mQuestionPos);
                answerQuestion.setId(useGoods.getId());
                answerQuestion.setTime(useGoods.getTime());
                answerQuestion.setTitle(useGoods.getTitle());
                answerQuestion.setQuestionType(useGoods.getQuestionType());
                List<AnswerQuestion.OptionVosBean> optionVosList = new ArrayList<>();
                optionVosList.clear();
                for (int i1 = 0; i1 < useGoods.getOptionVos().size(); i1++) {
                    AnswerQuestion.OptionVosBean optionVosBean = new AnswerQuestion.OptionVosBean();
                    optionVosBean.setOptions(useGoods.getOptionVos().get(i1).getOptions());
                    optionVosBean.setContent(useGoods.getOptionVos().get(i1).getContent());
                    optionVosBean.setAnswer(useGoods.getOptionVos().get(i1).isAnswer());
                    optionVosList.add(optionVosBean);
                }
                answerQuestion.setOptionVos(optionVosList);
                setQuestionData();
                break;
            // Adds 30 to the remaining time, capped at the full time: total 60 with 45 left (15
            // elapsed) restarts at 60, and with 20 left (40 elapsed) restarts at 50. The progress
            // maximum becomes the new time, so the bar refills, while mTotalTime is unchanged.
            case 6: //延长时间
                answerQuestionTimeText.end();
                long newTime;
                if (mTotalTime - mCurrentRemainTime < 30) {
                    newTime = mTotalTime;
                } else {
                    newTime = mCurrentRemainTime + 30;
                }
                answerQuestionTimeProgress.setMax((int) newTime);
                answerQuestionTimeText.setCountDownTime(newTime);
                answerQuestionTimeText.start();
                break;
            // Makes the eye icon visible on every option; onPerspective hides them all again once
            // one option is revealed.
            case 12:  //显示选项透视
                for (int i1 = 0; i1 < optionVos.size(); i1++) {
                    optionVos.get(i1).setEyeVisibility(true);
                }
                mAnswerQuestionAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void showSubmitQuestion(SubmitQuestion submitQuestion) {
        uploadAnswer(submitQuestion);
    }

    /**
     * A pass forwards the whole result and the pass name; a failure forwards the record id, total
     * count and right count. finish() removes the quiz from the back stack either way.
     */
    private void uploadAnswer(SubmitQuestion submitQuestion) {
        Bundle bundle = new Bundle();
        if (submitQuestion.isPass()) {
            bundle.putSerializable("SubmitQuestion", submitQuestion);
            bundle.putString("PASS_NAME", mPassName);
            start2Activity(bundle, ReadBookPassSuccessActivity.class);
        } else {
            bundle.putInt("recordId", submitQuestion.getRecordId());
            bundle.putInt("totalNum", submitQuestion.getTotalNum());
            bundle.putInt("rightNum", submitQuestion.getRightNum());
            start2Activity(bundle, ReadBookPassFailedActivity.class);
        }
        finish();
    }

    @Override
    public void showUseUnitGoods(UseGoods useGoods) {
        useGoods(useGoods);
    }

    @Override
    public void showSubmitUnitQuestion(SubmitQuestion submitQuestion) {
        uploadAnswer(submitQuestion);

    }

    /**
     * Back closes the open drawer, or else asks whether to quit; this returns true for every key,
     * so none reaches the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(flBookDetail)) {
                drawerLayout.closeDrawers();
            } else {
                showQuitGame();
            }
            return true;
        }
        return true;
    }

    /**
     * The toolbar back button asks the same quit question as the back key.
     */
    @Override
    protected void setToolbarBack(View view) {
        showQuitGame();
    }

    /**
     * The dialog is reused; confirming finishes the activity without submitting the answers saved
     * so far.
     */
    private void showQuitGame() {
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

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause so the analytics agent sees the start and end of each visit.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_answer_question;
    }

    /**
     * Bridge methods run when page scripts call them, on the WebView's bridge thread rather than
     * the UI thread.
     */
    private class JsInterface {
        @JavascriptInterface
        public String getToken() {
            // Returns the stored login token, or an empty string when none is saved.
            return (String) SPUtil.get("register_login_user_token", "");
        }

        @JavascriptInterface
        public int getLevelId() {
            // mLevelId is read only in pass mode 0, so in unit mode this returns the field's
            // default of 0.
            return mLevelId;
        }

    }
}
