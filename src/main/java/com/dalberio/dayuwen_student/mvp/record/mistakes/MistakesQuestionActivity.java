/*
 * Runs a timed quiz over a list of questions passed in through the intent extras. It shows one
 * question at a time, with its options in a RecyclerView and a countdown for each question. Option
 * taps, the countdown and the next button all write to shared state: the current index, the chosen
 * answer, the correctness flag and the prop consumption id. saveQuestionData turns that state into
 * one upload entry and resets it before the next question loads. Props are fetched and spent
 * through the presenter, and its callbacks change the current question's options, answer or timer
 * according to the prop type. After the last question the collected answers are sent as JSON, and
 * the result opens a success or failure screen.
 */
package com.dalberio.dayuwen_student.mvp.record.mistakes;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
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
import com.dalberio.dayuwen_student.dialog.QuitGameDialog;
import com.dalberio.dayuwen_student.dialog.UsePropDialog;
import com.dalberio.dayuwen_student.model.AnswerQuestion;
import com.dalberio.dayuwen_student.model.MistakesAnswerUpload;
import com.dalberio.dayuwen_student.model.MistakesCallBack;
import com.dalberio.dayuwen_student.model.UseGoods;
import com.dalberio.dayuwen_student.model.UseProp;
import com.dalberio.dayuwen_student.mvp.game_failure.MistakesPassFailedActivity;
import com.dalberio.dayuwen_student.mvp.game_success.MistakesPassSuccessActivity;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.JsonUtil;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.widget.CountDownView;
import com.dalberio.dayuwen_student.widget.ShapeCornersProgressBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the MVP view: the presenter delivers owned props, prop-use results and the submit result
 * through the show methods. The adapter, the countdown and the drawer call back into this activity
 * as listeners.
 */
public class MistakesQuestionActivity extends DynamicActivity<MistakesQuestionPresenter> implements
        MistakesQuestionContract.View, AnswerQuestionAdapter.OnOptionChooseListener,
        CountDownView.OnCountDownListener, DrawerLayout.DrawerListener {

    @BindView(R.id.answer_question_time_text)
    CountDownView answerQuestionTimeText;
    @BindView(R.id.answer_question_book)
    ImageView answerQuestionBook;
    @BindView(R.id.answer_question_bottle)
    ImageView answerQuestionBottle;
    @BindView(R.id.answer_question_question_tv)
    TextView answerQuestionQuestionTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.answer_question_next_btn)
    TextView answerQuestionNextBtn;
    /**
     * Mirrors the countdown: its max is the time allotted to the question, and onCountDown sets
     * its progress to the remaining time.
     */
    @BindView(R.id.answer_question_time_progress)
    ShapeCornersProgressBar answerQuestionTimeProgress;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_question_image)
    ImageView ivQuestionImage;
    /**
     * Shown only when the wrong-option prop finds no wrong option on a multiple-choice question;
     * getNextQuestion hides it again.
     */
    @BindView(R.id.tv_no_error_option)
    TextView tvNoErrorOption;
    @BindView(R.id.fl_book_detail)
    FrameLayout flBookDetail;

    private UsePropDialog mUsePropDialog;
    private int mBookId;
    private String mPassName;
    /**
     * Type of the prop used on the current question, reset to 0 after saving; type 4 tells
     * saveQuestionData that the user answer was already filled in by the prop.
     */
    private int mType;
    /**
     * Time allotted at the start of the current question; the time-extending prop changes the
     * countdown but never updates this value.
     */
    private long mTotalTime;
    /**
     * Last remaining time reported by the countdown; used to compute time spent and by the
     * time-extending prop.
     */
    private long mCurrentRemainTime;
    private QuitGameDialog mQuitGameDialog;

    @Override
    protected MistakesQuestionPresenter createPresenter() {
        return new MistakesQuestionPresenter();
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    /**
     * Order matters: initView fills the question list and creates the adapter that initData and
     * initListener then use.
     */
    @Override
    protected void initEventAndData() {
        initView();
        initData();
        initListener();
    }

    /**
     * mData is the adapter's backing list and is refilled with the current question's option
     * objects, so flag changes made through the question list show up on notify.
     */
    private final List<AnswerQuestion> mAnswerQuestionList = new ArrayList<>();
    private final List<AnswerQuestion.OptionVosBean> mData = new ArrayList<>();
    private AnswerQuestionAdapter mAnswerQuestionAdapter;

    /**
     * Reads the book id, pass name and question list from the extras; without extras or a list it
     * returns before the web view and adapter are built.
     */
    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        ArrayList<AnswerQuestion> list =
                (ArrayList<AnswerQuestion>) bundle.getSerializable("AnswerQuestionList");
        if (list == null) {
            return;
        }
        mBookId = bundle.getInt("bookId");
        mPassName = bundle.getString("passName");
        // The upload object is a field initializer, so it already exists here even though it is
        // declared further down.
        mMistakesAnswerUpload.setBookId(mBookId);
        mAnswerQuestionList.clear();
        mAnswerQuestionList.addAll(list);
        initToolbar(mPassName);
        initWebView();
        initOptionAdapter();
    }

    private WebView mWebView;

    private void initWebView() {
        // Keeps the drawer shut against swipes; only the book button unlocks it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mWebView = new WebView(mContext);
        flBookDetail.addView(mWebView);
        WebSettings settings = mWebView.getSettings();
        // 开启JavaScript支持
        settings.setJavaScriptEnabled(true);
        // 支持viewport宽度
        settings.setUseWideViewPort(true);
        // 以概览模式加载页面
        settings.setLoadWithOverviewMode(true);
        // 文字缩放比例
        settings.setTextZoom(100);
        // webView加載網頁自適應螢幕大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.setWebViewClient(new WebViewClient());
        // Exposes JsInterface to page scripts under the name Android.
        mWebView.addJavascriptInterface(new JsInterface(), "Android");
    }

    /**
     * Methods the drawer page can call from script to get the book id and the stored login token.
     */
    private class JsInterface {
        @JavascriptInterface
        public int getBookId() {
            return mBookId;
        }

        @JavascriptInterface
        public String getToken() {
            return (String) SPUtil.get("register_login_user_token", "");
        }
    }

    private boolean isAnswer = false;  //答案是否正确
    private String mAnswer = null;     //选择的答案
    /**
     * Index of the question on screen; after the last save it moves past the end, which is why the
     * handlers check it against the list size.
     */
    private int mQuestionPos = 0;
    /**
     * Consumption id returned by the server when a prop is used; -1 means no prop has been used on
     * this question yet.
     */
    private int mConsumId = -1;

    /**
     * For single choice, checks only the tapped option and records its letter and correctness at
     * once. For multiple choice, toggles the tapped option and rebuilds the selection snapshot;
     * correctness is then judged only when the question is saved.
     */
    @Override
    public void onChoose(int position) {
        // Ignores taps once the last question has been saved.
        if (mQuestionPos >= mAnswerQuestionList.size()) return;
        AnswerQuestion answerQuestion = mAnswerQuestionList.get(mQuestionPos);
        List<AnswerQuestion.OptionVosBean> optionVosBeanList = answerQuestion.getOptionVos();
        String questionType = answerQuestion.getQuestionType();
        if (questionType.equals("singleChoice")) {
            for (int i = 0; i < optionVosBeanList.size(); i++) {
                if (i == position) {
                    optionVosBeanList.get(i).setChecked(true);
                } else {
                    optionVosBeanList.get(i).setChecked(false);
                }
            }
            mAnswerQuestionAdapter.notifyDataSetChanged();
            if (optionVosBeanList.get(position).isChecked()) {
                mAnswer = optionVosBeanList.get(position).getOptions();
                isAnswer = optionVosBeanList.get(position).isAnswer();
            }
        } else if (questionType.equals("multipleChoice")) {
            for (int i = 0; i < optionVosBeanList.size(); i++) {
                if (i == position) {
                    if (optionVosBeanList.get(i).isChecked()) {
                        optionVosBeanList.get(i).setChecked(false);
                    } else {
                        optionVosBeanList.get(i).setChecked(true);
                    }
                }
            }
            mAnswerQuestionAdapter.notifyDataSetChanged();
            recordUserOption(optionVosBeanList);
        } else if (questionType.equals("fillBlank")) {

        }
    }

    /**
     * Handles a tap on an option's eye icon, which is shown by the type 12 prop. It hides every
     * eye, reveals the tapped option's status and locks it. If that option is correct, it is
     * checked, marked red and becomes the answer, and a single-choice question counts as right.
     * Every other option loses any reveal and becomes clickable again.
     */
    @Override
    public void onPerspective(int position) {
        if (mQuestionPos >= mAnswerQuestionList.size()) return;
        String questionType = mAnswerQuestionList.get(mQuestionPos).getQuestionType();
        List<AnswerQuestion.OptionVosBean> optionVosBeanList = mAnswerQuestionList.get(mQuestionPos).getOptionVos();
        for (int i = 0; i < optionVosBeanList.size(); i++) {
            optionVosBeanList.get(i).setEyeVisibility(false);
            if (i == position) {
                optionVosBeanList.get(i).setShowStatus(true);
                optionVosBeanList.get(i).setCanClick(false);
                if (optionVosBeanList.get(i).isAnswer()) {
                    mAnswer = optionVosBeanList.get(i).getOptions();
                    optionVosBeanList.get(i).setChecked(true);
                    optionVosBeanList.get(i).setShowTextColorRed(true);
                    if (questionType.equals("singleChoice")) {
                        isAnswer = true;
                    }
                }
            } else {
                optionVosBeanList.get(i).setShowStatus(false);
                optionVosBeanList.get(i).setCanClick(true);
                optionVosBeanList.get(i).setShowTextColorRed(false);
            }
        }

        mAnswerQuestionAdapter.notifyDataSetChanged();
        // A correct revealed option was just checked, so the multiple-choice snapshot must be
        // rebuilt to include it.
        if (questionType.equals("multipleChoice")) {
            recordUserOption(optionVosBeanList);
        }
    }

    /**
     * When time runs out, the question is saved with its full allotted time as time spent, and the
     * quiz moves on whether or not an answer was chosen.
     */
    @Override
    public void onCountDownCompleted() {
        saveQuestionData((int) mAnswerQuestionList.get(mQuestionPos).getTime());
        getNextQuestion();
    }

    @Override
    public void onCountDown(long remainTime) {
        mCurrentRemainTime = remainTime;
        answerQuestionTimeProgress.setProgress((int) remainTime);
    }

    @Override
    public void onDrawerOpened(@NonNull View view) {

    }

    /**
     * Relocks the drawer after it closes, so it cannot be swiped open again.
     */
    @Override
    public void onDrawerClosed(@NonNull View view) {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onDrawerSlide(@NonNull View view, float v) {

    }

    @Override
    public void onDrawerStateChanged(int i) {

    }

    private void initOptionAdapter() {
        mAnswerQuestionAdapter = new AnswerQuestionAdapter(R.layout.item_answer_question, mData);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAnswerQuestionAdapter);
    }

    /**
     * Starts the first question with its timer, content and button label; for example, the first
     * of five questions reads 下一题（1/5）.
     */
    private void initData() {
        mQuestionPos = 0;
        setAnswerTime();
        setQuestion();
        answerQuestionNextBtn.setText("下一题（" + (mQuestionPos + 1) + "/" + mAnswerQuestionList.size() + "）");
    }

    private void setQuestion() {
        answerQuestionQuestionTv.setText(mAnswerQuestionList.get(mQuestionPos).getTitle());
        String image = mAnswerQuestionList.get(mQuestionPos).getImage();
        // Hides the picture when the question has no image URL.
        if (image != null && !image.equals("")) {
            ivQuestionImage.setVisibility(View.VISIBLE);
            GlideUtil.loadPicture(image, ivQuestionImage);
        } else {
            ivQuestionImage.setVisibility(View.GONE);
        }
        // Refills the list in place, because the adapter holds this same list object.
        mData.clear();
        mData.addAll(mAnswerQuestionList.get(mQuestionPos).getOptionVos());
        mAnswerQuestionAdapter.notifyDataSetChanged();
    }

    private final List<MistakesAnswerUpload.Questions> mQuestionsList = new ArrayList<>();
    private final MistakesAnswerUpload mMistakesAnswerUpload = new MistakesAnswerUpload();

    /**
     * Builds one upload entry for the current question from the shared answer state, then resets
     * that state for the next question. The reset runs even when the index is already past the
     * end.
     */
    private void saveQuestionData(int timeSpent) {
        if (mQuestionPos < mAnswerQuestionList.size()) {
            MistakesAnswerUpload.Questions questions = new MistakesAnswerUpload.Questions();
            questions.setId(Integer.parseInt(mAnswerQuestionList.get(mQuestionPos).getId()));
            // Multiple-choice answers are option letters joined in list order. With B and D
            // correct and B and D checked, both strings are BD and the answer is right; checking
            // only B gives B, so it stays wrong.
            if (mAnswerQuestionList.get(mQuestionPos).getQuestionType().equals("multipleChoice")) {
                getRealOptionAnswer();
                // After the type 4 prop, the user answer builder already holds the correct
                // letters, so it is kept instead of being rebuilt from the snapshot.
                if (mType != 4) {
                    mUserAnswerStringBuilder.delete(0, mUserAnswerStringBuilder.length());
                    getUserOptionAnswer();
                }
                mAnswer = mUserAnswerStringBuilder.toString();
                if (mRealAnswerStringBuilder.toString().equals(mAnswer)) {
                    isAnswer = true;
                }
            }
            questions.setTime(timeSpent);
            questions.setAnswer(mAnswer);
            questions.setRight(isAnswer);
            // Attaches the consumption id only when a prop was used on this question.
            if (mConsumId != -1) {
                questions.setConsumId(mConsumId);
            }
            mQuestionsList.add(questions);
            // Sets the same growing list each time, so the upload carries every entry saved so
            // far.
            mMistakesAnswerUpload.setQuestions(mQuestionsList);
        }
        //初始化默认数据
        this.mAnswer = null;
        this.isAnswer = false;
        this.mConsumId = -1;
        this.mType = 0;
        mMultipleChoiceList.clear();
    }

    private void initListener() {
        mAnswerQuestionAdapter.setOnOptionChooseListener(this);
        answerQuestionTimeText.setOnCountDownListener(this);
        drawerLayout.addDrawerListener(this);
    }

    @OnClick({R.id.answer_question_book,
            R.id.answer_question_bottle,
            R.id.answer_question_next_btn})
    public void onViewClicked(View v) {
        // Every tap plays the click sound first.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (v.getId()) {
            case R.id.answer_question_book:
                // Unlocks and opens the book drawer from the end side, then loads the detail page,
                // which reads the book id and token through the script bridge.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                drawerLayout.openDrawer(Gravity.END);
                mWebView.loadUrl("https://books.example/app_view/bookDetail.html");
                break;
            case R.id.answer_question_bottle:
                if (mQuestionPos >= mAnswerQuestionList.size()) return;
                // Allows one prop per question: any id other than -1 means one has already been
                // used.
                if (mConsumId != -1) {
                    showToast("每道题只可使用一个道具");
                    return;
                }
                // Asks the presenter for the owned props; they come back through showMyGoods.
                mPresenter.myGoods();
                break;
            case R.id.answer_question_next_btn:
                if (mQuestionPos >= mAnswerQuestionList.size()) {
                    return;
                }
                // Moves on only if some option is checked or the countdown has reached zero. Time
                // spent is the allotted time minus the remaining time; for example, 60 allotted
                // with 45 left saves 15.
                if (isChooseAnswer() || mCurrentRemainTime == 0) {
                    saveQuestionData((int) (mAnswerQuestionList.get(mQuestionPos).getTime() - mCurrentRemainTime));
                    getNextQuestion();
                } else {
                    showToast("你还没有选择答案");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Snapshot of the current multiple-choice selection, with one slot per option in order: the
     * option letter when it is checked, otherwise the Placeholder marker.
     */
    private final List<String> mMultipleChoiceList = new ArrayList<>();

    private void recordUserOption(List<AnswerQuestion.OptionVosBean> optionVosBeanList) {
        mMultipleChoiceList.clear();
        for (int i = 0; i < optionVosBeanList.size(); i++) {
            if (optionVosBeanList.get(i).isChecked()) {
                mMultipleChoiceList.add(optionVosBeanList.get(i).getOptions());
            } else {
                mMultipleChoiceList.add("Placeholder");
            }
        }
    }

    /**
     * Correct and chosen letters used for the multiple-choice comparison in saveQuestionData.
     */
    private final StringBuilder mRealAnswerStringBuilder = new StringBuilder();
    private final StringBuilder mUserAnswerStringBuilder = new StringBuilder();

    private void getUserOptionAnswer() {
        for (int i = 0; i < mMultipleChoiceList.size(); i++) {
            if (!(mMultipleChoiceList.get(i).equals("Placeholder"))) {
                mUserAnswerStringBuilder.append(mMultipleChoiceList.get(i));
            }
        }
    }

    private void getRealOptionAnswer() {
        // Clears first so letters from the previous question do not remain.
        mRealAnswerStringBuilder.delete(0, mRealAnswerStringBuilder.length());
        List<AnswerQuestion.OptionVosBean> optionVosBeanList = mAnswerQuestionList.get(mQuestionPos).getOptionVos();
        for (int i = 0; i < optionVosBeanList.size(); i++) {
            if (optionVosBeanList.get(i).isAnswer()) {
                mRealAnswerStringBuilder.append(optionVosBeanList.get(i).getOptions());
            }
        }
    }

    /**
     * Advances the index and stops the timer. Past the last index it submits the whole upload as
     * JSON; otherwise it loads the next question.
     */
    private void getNextQuestion() {
        tvNoErrorOption.setVisibility(View.GONE);
        mQuestionPos++;
        answerQuestionTimeText.end();
        if (mQuestionPos > mAnswerQuestionList.size() - 1) {
            mPresenter.submitQuestion(JsonUtil.toJson(mMistakesAnswerUpload));
        } else {
            setQuestionData();
        }
    }

    /**
     * Draws the question at the current index with a fresh timer; prop type 5 also uses it. On the
     * last question the button reads 完成 with n/n, for example 完成（5/5）.
     */
    private void setQuestionData() {
        setAnswerTime();
        setQuestion();
        if (mQuestionPos == mAnswerQuestionList.size() - 1) {
            answerQuestionNextBtn.setText("完成" + "（" + mAnswerQuestionList.size() + "/" + mAnswerQuestionList.size() + "）");
        } else {
            answerQuestionNextBtn.setText("下一题" + "（" + (mQuestionPos + 1) + "/" + mAnswerQuestionList.size() + "）");
        }
    }

    private boolean isChooseAnswer() {//是否答案有用户勾选
        // Any checked option counts, including one checked by a prop or an eye reveal.
        if (mQuestionPos < mAnswerQuestionList.size()) {
            List<AnswerQuestion.OptionVosBean> optionVosBeanList = mAnswerQuestionList.get(mQuestionPos).getOptionVos();
            for (int i = 0; i < optionVosBeanList.size(); i++) {
                if (optionVosBeanList.get(i).isChecked()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Restarts the countdown with the current question's allotted time and sets the progress bar
     * max to match.
     */
    private void setAnswerTime() {
        mTotalTime = mAnswerQuestionList.get(mQuestionPos).getTime();
        answerQuestionTimeProgress.setMax((int) mTotalTime);
        answerQuestionTimeText.setCountDownTime(mTotalTime);
        answerQuestionTimeText.start();
    }

    @Override
    public void showMyGoods(List<UseProp> useProps) {
        // Reuses one dialog; each call sets its data and listener again.
        if (mUsePropDialog == null) {
            mUsePropDialog = new UsePropDialog(mContext);
        }
        mUsePropDialog.show();
        mUsePropDialog.setData(useProps);
        mUsePropDialog.setOnUsePropListener(new UsePropDialog.OnUsePropListener() {
            @Override
            public void onUseProp(UseProp useProp) {
                // Stores the chosen prop type so that showUseGoods can apply its effect once the
                // server confirms.
                mType = Integer.parseInt(useProp.getType());
                // The request identifies the question and its level, plus the prop and its type.
                Map<String, Object> map = new HashMap<>();
                map.put("dId", mAnswerQuestionList.get(mQuestionPos).getdId());
                map.put("goodsId", Integer.parseInt(useProp.getGoodsId()));
                map.put("levelId", mAnswerQuestionList.get(mQuestionPos).getLevelId());
                map.put("questionId", Integer.parseInt(mAnswerQuestionList.get(mQuestionPos).getId()));
                map.put("type", mType);
                mPresenter.useGoods(map);
            }
        });
    }

    @Override
    public void showUseGoods(UseGoods data) {
        // The returned consumption id marks this question as having used a prop, and the stored
        // type picks the effect below.
        mConsumId = Integer.parseInt(data.getConsumId());
        List<AnswerQuestion.OptionVosBean> optionVosBeanList = mAnswerQuestionList.get(mQuestionPos).getOptionVos();
        String questionType = mAnswerQuestionList.get(mQuestionPos).getQuestionType();
        switch (mType) {
            // Type 3 disables and reveals the first option that is not correct, at most one. On a
            // multiple-choice question with no wrong option, a notice is shown instead.
            case 3:
                boolean hasWrongOption = false;
                for (int i = 0; i < optionVosBeanList.size(); i++) {
                    if (!optionVosBeanList.get(i).isAnswer()) {
                        optionVosBeanList.get(i).setCanClick(false);
                        optionVosBeanList.get(i).setShowStatus(true);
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
            // Type 4 reveals and checks every correct option, locks all options and marks the
            // question right. For multiple choice the letters go straight into the user answer
            // builder, which saveQuestionData keeps because mType is 4.
            case 4:
                mUserAnswerStringBuilder.delete(0, mUserAnswerStringBuilder.length());
                for (int i = 0; i < optionVosBeanList.size(); i++) {
                    optionVosBeanList.get(i).setCanClick(false);
                    if (optionVosBeanList.get(i).isAnswer()) {
                        optionVosBeanList.get(i).setShowStatus(true);
                        optionVosBeanList.get(i).setChecked(true);
                        optionVosBeanList.get(i).setShowTextColorRed(true);
                        if (questionType.equals("singleChoice")) {
                            mAnswer = optionVosBeanList.get(i).getOptions();
                        } else if (questionType.equals("multipleChoice")) {
                            mUserAnswerStringBuilder.append(optionVosBeanList.get(i).getOptions());
                        }
                    }
                }
                isAnswer = true;
                mAnswerQuestionAdapter.notifyDataSetChanged();
                break;
            // Type 5 replaces the current question with the one in the response, at the same
            // index. It copies the id, time, title, type and each option's letter, content and
            // correctness, then redraws the question with a fresh timer.
            case 5:
                answerQuestionTimeText.end();
                AnswerQuestion answerQuestion = mAnswerQuestionList.get(mQuestionPos);
                answerQuestion.setId(data.getId());
                answerQuestion.setTime(data.getTime());
                answerQuestion.setTitle(data.getTitle());
                answerQuestion.setQuestionType(data.getQuestionType());
                List<AnswerQuestion.OptionVosBean> optionVosBeans = new ArrayList<>();
                optionVosBeans.clear();
                for (int i = 0; i < data.getOptionVos().size(); i++) {
                    AnswerQuestion.OptionVosBean optionVosBean = new AnswerQuestion.OptionVosBean();
                    optionVosBean.setOptions(data.getOptionVos().get(i).getOptions());
                    optionVosBean.setContent(data.getOptionVos().get(i).getContent());
                    optionVosBean.setAnswer(data.getOptionVos().get(i).isAnswer());
                    optionVosBeans.add(optionVosBean);
                }
                answerQuestion.setOptionVos(optionVosBeans);
                setQuestionData();
                break;
            // Type 6 restarts the timer with more time. If less than 30 has passed, it restarts at
            // the full allotment; otherwise it restarts at the remaining time plus 30. With 60
            // allotted, 50 left gives 60 and 20 left gives 50.
            case 6:
                answerQuestionTimeText.end();
                long totalTime;
                if (mTotalTime - mCurrentRemainTime < 30) {
                    totalTime = mTotalTime;
                } else {
                    totalTime = mCurrentRemainTime + 30;
                }
                answerQuestionTimeProgress.setMax((int) totalTime);
                answerQuestionTimeText.setCountDownTime(totalTime);
                answerQuestionTimeText.start();
                break;
            case 12:
                // Type 12 shows the eye icon on every option; tapping one then goes through
                // onPerspective.
                for (int i = 0; i < optionVosBeanList.size(); i++) {
                    optionVosBeanList.get(i).setEyeVisibility(true);
                }
                mAnswerQuestionAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void showSubmitQuestion(MistakesCallBack result) {
        Bundle bundle = new Bundle();
        // On success, the whole result and the pass name go to the success screen; on failure,
        // only the totals and the record id go to the failure screen. This screen finishes either
        // way.
        if (result.isSuccess()) {
            bundle.putSerializable("MistakesCallBack", result);
            bundle.putString("PASS_NAME", mPassName);
            start2Activity(bundle, MistakesPassSuccessActivity.class);
        } else {
            bundle.putInt("totalNum", result.getTotalNumber());
            bundle.putInt("rightNum", result.getRightNumber());
            bundle.putInt("recordId", result.getRecordId());
            start2Activity(bundle, MistakesPassFailedActivity.class);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open drawer first; otherwise it asks before quitting. The key is consumed
        // in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout.isDrawerOpen(flBookDetail)) {
                drawerLayout.closeDrawers();
            } else {
                showQuitGame();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Confirming finishes the screen without submitting, so the entries saved so far are never
     * uploaded.
     */
    private void showQuitGame() {
        if (mQuitGameDialog == null) {
            mQuitGameDialog = new QuitGameDialog(mContext);
        }
        mQuitGameDialog.show();
        mQuitGameDialog.setMessage("确定退出本次闯关?");
        mQuitGameDialog.setOnConfirmListener(new QuitGameDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
    }

    @Override
    protected void setToolbarBack(View v) {
        // The toolbar back arrow asks the same quit question as the back key.
        showQuitGame();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports resume and pause to the analytics agent.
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

}
