/*
 * Runs one timed quiz battle between the signed-in player and an opponent, using a question list
 * passed in the intent, and shows both sides' health bars, a countdown and the answer options. A
 * question ends either when the countdown completes or when the next button is pressed. Both paths
 * call saveQuestionData and then getNextQuestion, which score the answer, add it to a shared
 * upload object and load the next question. Props are fetched and applied through the presenter,
 * and their effects change the current question's option beans before the adapter is refreshed.
 * After the last question the collected upload is sent as JSON, and the server's result decides
 * between the success and failure screens.
 */
package com.dalberio.dayuwen_student.mvp.battle;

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
import com.dalberio.dayuwen_student.adapter.FightAdapter;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.dialog.QuitGameDialog;
import com.dalberio.dayuwen_student.dialog.UsePropDialog;
import com.dalberio.dayuwen_student.model.BattleAnswerUpload;
import com.dalberio.dayuwen_student.model.BattleOther;
import com.dalberio.dayuwen_student.model.BattleQuestion;
import com.dalberio.dayuwen_student.model.UseProp;
import com.dalberio.dayuwen_student.mvp.game_failure.BattleFailedActivity;
import com.dalberio.dayuwen_student.mvp.game_success.BattleSuccessActivity;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.util.JsonUtil;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.widget.CountDownView;
import com.dalberio.dayuwen_student.widget.ShapeCornersProgressBar;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class BattleBookDetailActivity extends DynamicActivity<BattleBookDetailPresenter> implements BattleBookDetailContract.View, CountDownView.OnCountDownListener,
        FightAdapter.OnOptionChooseListener, UsePropDialog.OnUsePropListener {
    @BindView(R.id.iv_mine)
    CircleImageView ivMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.pb_mine)
    ShapeCornersProgressBar pbMine;
    @BindView(R.id.iv_other)
    CircleImageView ivOther;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.pb_other)
    ShapeCornersProgressBar pbOther;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.pb_count_down)
    ShapeCornersProgressBar pbCountDown;
    @BindView(R.id.tv_time)
    CountDownView tvTime;
    @BindView(R.id.iv_prop)
    ImageView ivProp;
    @BindView(R.id.tv_no_error_option)
    TextView tvNoErrorOption;
    /**
     * Question type tags compared with BattleOther.getQuestionType. Any other type is neither
     * judged nor answerable by option taps, though saveQuestionData still records it.
     */
    private String mSingleChoice = "singleChoice";
    private String mMultipleChoice = "multipleChoice";
    /**
     * Health points for the player and the other side. Both start at the question count, and judge
     * takes at most one from each per question.
     */
    private int mBlood;
    private int mOtherBlood;
    private List<BattleOther> mBattleOtherList = new ArrayList<>();
    private List<BattleOther.OptionsBean> mOptionsList = new ArrayList<>();
    private FightAdapter mFightAdapter;
    /**
     * Index of the current question. After the last one it equals the list size, which the click
     * and option handlers check before reading the list.
     */
    private int mQuestionPos = 0;
    /**
     * Answer text for the current question, set by a single-choice tap, a revealed option or a
     * prop, and cleared in saveQuestionData.
     */
    private String mAnswer = "";
    /**
     * One entry per option of the current multiple-choice question: the option text when checked,
     * the marker string otherwise. It is rebuilt by recordUserOption.
     */
    private List<String> mMultipleChoiceList = new ArrayList<>();
    /**
     * Reused by both multiple-choice builders. Each clears it first, so one builder's result must
     * become a String before the other runs.
     */
    private StringBuilder mStringBuilder = new StringBuilder();
    private BattleAnswerUpload mBattleAnswerUpload = new BattleAnswerUpload();
    /**
     * Grows by one entry per saved question and is set again into mBattleAnswerUpload on every
     * save.
     */
    private final List<BattleAnswerUpload.Quesions> mUploadValueList = new ArrayList<>();
    /**
     * Counts correct answers. A type 4 prop adds its point in showUseGoods, and judge then skips
     * its own increment.
     */
    private int mRightNumber;
    private boolean isCorrect;
    private long mCurrentRemainTime;
    private long mTotalTime;
    /**
     * Sum of the per-question answer times, sent as the upload's total time.
     */
    private int mAnswerTotalTime;
    private boolean isFunContests;
    private String mPassName;
    private QuitGameDialog mQuitGameDialog;
    private int mRecordId;
    private UsePropDialog mUsePropDialog;
    /**
     * Goods id of the prop used on the current question, or -1 when none. It blocks a second prop
     * and is reset after the question is saved.
     */
    private int mGoodsId = -1;
    /**
     * Type of the prop in use (4, 3 and 12 have effects in showUseGoods), reset to -1 after each
     * save.
     */
    private int mType;
    private String mOtherName;
    private String mOtherAvatar;

    @Override
    protected int getLayout() {
        return R.layout.activity_battle_book_detail;
    }

    @Override
    protected BattleBookDetailPresenter createPresenter() {
        return new BattleBookDetailPresenter();
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    protected void initEventAndData() {
        initView();
        initData();
        initListener();
    }

    private void initView() {
        // When the extra is absent, the question list stays empty.
        List<BattleOther> battleOthers = (List<BattleOther>) getIntent().getSerializableExtra("BattleOther");
        if (battleOthers != null) {
            mBattleOtherList.clear();
            mBattleOtherList.addAll(battleOthers);
        }
        isFunContests = getIntent().getBooleanExtra("IS_FUN_CONTESTS", false);
        mPassName = getIntent().getStringExtra("passName");
        // Defaults to -1 when the extra is missing.
        mRecordId = getIntent().getIntExtra("recordId",-1);
        mOtherName = getIntent().getStringExtra("otherName");
        mOtherAvatar = getIntent().getStringExtra("otherAvatar");

        initToolbar(R.string.battle);
        // The adapter shares mOptionsList, so setQuestionOption refills that list in place instead
        // of creating a new adapter.
        mFightAdapter = new FightAdapter(R.layout.item_answer_question, mOptionsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mFightAdapter);
    }

    private void initListener() {
        tvTime.setOnCountDownListener(this);
        mFightAdapter.setOnOptionChooseListener(this);
    }

    private void initData() {
        mQuestionPos = 0;
        setUserInfo();
        // Each side gets one health point per question, so with 5 questions both bars have max 5
        // and start full. At least one question is required, because setAnswerTime and
        // setQuestionOption read index 0.
        mBlood = mBattleOtherList.size();
        mOtherBlood = mBattleOtherList.size();
        pbMine.setMax(mBlood);
        pbOther.setMax(mOtherBlood);
        setBlood(mBlood, mOtherBlood);
        setAnswerTime();
        setQuestionOption();
        // The button shows the 1-based position, for example 下一题（1/5）.
        btnNext.setText("下一题（" + (mQuestionPos + 1) + "/" + mBattleOtherList.size() + "）");
    }

    private void setUserInfo() {
        // The player's own avatar and nickname come from shared preferences; the opponent's come
        // from the intent.
        String avatar = (String) SPUtil.get("register_login_user_avatar", "");
        String nickName = (String) SPUtil.get("register_login_user_nick_name", "");
        GlideUtil.loadPicture(avatar, ivMine);
        tvMine.setText(nickName);

        GlideUtil.loadPicture(mOtherAvatar, ivOther);
        tvOther.setText(mOtherName);
    }

    private void setBlood(int mineBlood, int otherBlood) {
        pbMine.setProgress(mineBlood);
        pbOther.setProgress(otherBlood);
    }

    private void setAnswerTime() {
        // Each question has its own time limit. It becomes the bar's max and restarts the
        // countdown view, whose ticks arrive in onCountDown.
        mTotalTime = mBattleOtherList.get(mQuestionPos).getTime();
        pbCountDown.setMax((int) mTotalTime);
        tvTime.setCountDownTime(mTotalTime);
        tvTime.start();
    }

    private void setQuestionOption() {
        tvQuestion.setText(mBattleOtherList.get(mQuestionPos).getTitle());
        // The option beans themselves are shared with the question, so flags set on them by taps
        // and props show in the list.
        mOptionsList.clear();
        mOptionsList.addAll(mBattleOtherList.get(mQuestionPos).getOptions());
        mFightAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCountDownCompleted() {
        // Time ran out, so the question is saved with whatever answer state exists; an untouched
        // question is scored as wrong.
        saveQuestionData();
        getNextQuestion();
    }

    @Override
    public void onCountDown(long remainTime) {
        // Kept for saveQuestionData's elapsed-time calculation, and so the next button is allowed
        // once it reaches 0.
        mCurrentRemainTime = remainTime;
        pbCountDown.setProgress((int) remainTime);
    }

    /**
     * 下一题时调用，保存单个问题的数据
     */
    private void saveQuestionData() {
        // Guard so a save after the last question does nothing.
        if (mQuestionPos < mBattleOtherList.size()) {
            BattleOther bean = mBattleOtherList.get(mQuestionPos);
            String questionType = bean.getQuestionType();
            List<BattleOther.OptionsBean> options = bean.getOptions();
            // Elapsed time is the limit minus the time remaining: a limit of 30 with 12 left gives
            // 18.
            int answerTime = (int) (mTotalTime - mCurrentRemainTime);
            // memberTime and id arrive as strings and are parsed; a non-numeric value throws
            // NumberFormatException.
            int memberTime = Integer.parseInt(bean.getMemberTime());
            boolean isRight = bean.getIsRight();
            mAnswerTotalTime += answerTime;
            // For single choice, mAnswer was already set by onChoose, onPerspective or a type 4
            // prop. It is compared with the first option flagged as an answer.
            if (questionType.equals(mSingleChoice)) {
                String answer = getSingleChoiceQuestionAnswer(options);
                judge(memberTime, answerTime, isRight, mAnswer, answer);
            } else if (questionType.equals(mMultipleChoice)) {
                String multipleChoiceQuestionAnswer = getMultiChoiceQuestionAnswer(options);
                // With a type 4 prop the correct concatenation is used as the user's answer, so
                // the question counts as right. Otherwise the user's checked options are joined in
                // option order.
                if (mType == 4) {
                    mAnswer = multipleChoiceQuestionAnswer;
                } else {
                    mAnswer = getUserMultiChoiceAnswer();
                }
                judge(memberTime, answerTime, isRight, mAnswer, multipleChoiceQuestionAnswer);
            }
            // Per-question record; isCorrect comes from the judge call above.
            BattleAnswerUpload.Quesions quesions = new BattleAnswerUpload.Quesions();
            quesions.setQuestionTime((int) mTotalTime);//设置规定答题时间
            quesions.setTime(answerTime);//设置 设置答题时间
            quesions.setId(Integer.parseInt(bean.getId()));
            quesions.setRight(isCorrect);
            quesions.setAnswer(mAnswer);
            if (mGoodsId != -1) {
                quesions.setConsumId(mGoodsId);
            }
            mUploadValueList.add(quesions);
            // The upload fields are rewritten on every save, so at submission they hold the totals
            // after the last question.
            mBattleAnswerUpload.setQuestions(mUploadValueList);
            mBattleAnswerUpload.setRecordId(mRecordId);
            mBattleAnswerUpload.setRightNumber(mRightNumber);
            mBattleAnswerUpload.setTotalTime(mAnswerTotalTime);
            // Per-question state is reset so the next question starts with no answer, no prop and
            // no prop type.
            mAnswer = "";
            mGoodsId = -1;
            mType = -1;
            mMultipleChoiceList.clear();
        }
    }

    /**
     * 提交给服务器前，判断答案正误返回结果给服务器，限时时间内，没有作答默认答错
     */
    private void judge(int memberTime, int answerTime, boolean isRight, String userAnswer, String rightAnswer) {
        // Exact string comparison. For multiple choice both sides are joined in option order, so
        // checking B before A still gives "AB" when the option texts are A and B.
        if (userAnswer.equals(rightAnswer)) {
            //答案正确
            isCorrect = true;
            if (mType!=4) {
                mRightNumber++;
            }
            // With the isRight flag set, a right answer costs the other side a point when
            // answerTime is below memberTime, and costs the player a point otherwise. Without the
            // flag, a right answer costs the other side. A wrong answer costs the player when the
            // flag is set, and costs both sides when it is not. Example: right in 8 against a
            // memberTime of 10 with the flag set lowers mOtherBlood by one.
            if (isRight){
                if (answerTime < memberTime) {
                    mOtherBlood--;
                }else {
                    mBlood--;
                }
            }else {
                mOtherBlood--;
            }
        } else {
            isCorrect = false;
            if (isRight) {
                mBlood--;
            } else {
                mBlood--;
                mOtherBlood--;
            }
        }
    }

    private void getNextQuestion() {
        // Hides the no-wrong-option hint left by a type 3 prop and stops the running countdown
        // before moving on.
        tvNoErrorOption.setVisibility(View.GONE);
        tvTime.end();
        mQuestionPos++;
        // Past the last question, the side with less health is set to 0 and the other keeps its
        // value; a tie zeroes the other side. Example: player 2 and other 3 gives the player 0.
        if (mQuestionPos > mBattleOtherList.size() - 1) {
            if (mBlood < mOtherBlood) {
                mBlood = 0;
            } else {
                mOtherBlood = 0;
            }
            setBlood(mBlood, mOtherBlood);
            // The fun-contests flag decides which presenter call is used; both results end in
            // handleResult.
            if (isFunContests) {
                mPresenter.funContestSubmitBattleQuestion(JsonUtil.toJson(mBattleAnswerUpload));
            } else {
                mPresenter.submitBattleQuestion(JsonUtil.toJson(mBattleAnswerUpload));
            }
            return;
        }
        setBlood(mBlood, mOtherBlood);
        setAnswerTime();
        setQuestionOption();
        // The last question shows 完成 with n/n instead of the next-question label.
        if (mQuestionPos == mBattleOtherList.size() - 1) {
            btnNext.setText("完成（" + mBattleOtherList.size() + "/" + mBattleOtherList.size() + "）");
        } else {
            btnNext.setText("下一题（" + (mQuestionPos + 1) + "/" + mBattleOtherList.size() + "）");
        }
    }

    @OnClick({R.id.btn_next, R.id.iv_prop})
    public void onViewClicked(View view) {
        // The click sound plays on every click, including ignored ones.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.btn_next:
                // After the final submission the index is past the end, so further clicks do
                // nothing.
                if (mQuestionPos >= mBattleOtherList.size()) {
                    break;
                }
                // Moving on needs a checked option, unless the countdown has already reached 0.
                if (isChooseAnswer() || mCurrentRemainTime == 0) {
                    saveQuestionData();
                    getNextQuestion();
                } else {
                    showToast("你还没有选择答案");
                }
                break;
            case R.id.iv_prop:
                // One prop per question: mGoodsId stays set from onUseProp until saveQuestionData
                // clears it.
                if (mQuestionPos >= mBattleOtherList.size()) return;
                if (mGoodsId != -1) {
                    showToast("每道题只可使用一个道具");
                    return;
                }
                // Asks the presenter for the player's props; the list arrives in showMyGoods.
                mPresenter.myGoods();
                break;
        }
    }

    /**
     * True if any option of the current question is checked, and false once past the last
     * question.
     */
    private boolean isChooseAnswer() {
        boolean isChooseAnswer = false;
        if (mQuestionPos < mBattleOtherList.size()) {
            List<BattleOther.OptionsBean> optionsBeans = mBattleOtherList.get(mQuestionPos).getOptions();
            for (int i = 0; i < optionsBeans.size(); i++) {
                if (optionsBeans.get(i).isChecked()) {
                    isChooseAnswer = true;
                    break;
                }
            }
        }
        return isChooseAnswer;
    }

    @Override
    public void showMyGoods(List<UseProp> data) {
        // The dialog is created once and reused; its data and listener are set again on each show.
        if (mUsePropDialog == null) {
            mUsePropDialog = new UsePropDialog(mContext);
        }
        mUsePropDialog.show();
        mUsePropDialog.setData(data);
        mUsePropDialog.setOnUsePropListener(this);
    }

    @Override
    public void onUseProp(UseProp useProp) {
        // The id and type are stored before the use request, so the one-prop guard and the
        // upload's consumId apply even before showUseGoods runs.
        mGoodsId = Integer.parseInt(useProp.getGoodsId());
        mType = Integer.parseInt(useProp.getType());
        mPresenter.useGoods(mGoodsId, mType);
    }

    @Override
    public void showUseGoods(String useGoods) {
        // Applies the used prop to the current question's option beans, chosen by mType.
        List<BattleOther.OptionsBean> optionsBeans = mBattleOtherList.get(mQuestionPos).getOptions();
        String questionType = mBattleOtherList.get(mQuestionPos).getQuestionType();
        switch (mType) {
            case 4:
                // Type 4 checks and reveals every answer option and locks all options. The point
                // is added here instead of in judge. For single choice mAnswer takes the answer
                // text; for multiple choice saveQuestionData substitutes the correct answer.
                for (int i = 0; i < optionsBeans.size(); i++) {
                    optionsBeans.get(i).setCanClick(false);
                    if (optionsBeans.get(i).isAnswer()) {
                        optionsBeans.get(i).setShowStatus(true);
                        optionsBeans.get(i).setChecked(true);
                        optionsBeans.get(i).setShowTextColorRed(true);
                        if (questionType.equals(mSingleChoice)) {
                            mAnswer = optionsBeans.get(i).getOptions();
                        }
                    } else {
                        optionsBeans.get(i).setChecked(false);
                    }
                }
                mFightAdapter.notifyDataSetChanged();
                mRightNumber++;
                break;
            case 3:
                // Type 3 locks and reveals only the first option that is not an answer.
                boolean isWrong = false;
                for (int i = 0; i < optionsBeans.size(); i++) {
                    if (!optionsBeans.get(i).isAnswer()) {
                        optionsBeans.get(i).setCanClick(false);
                        optionsBeans.get(i).setShowStatus(true);
                        isWrong = true;
                        break;
                    }
                }
                mFightAdapter.notifyDataSetChanged();
                // For multiple choice, when every option is an answer nothing is removed and the
                // hint is shown instead.
                if (questionType.equals(mMultipleChoice)){
                    if (isWrong){
                        tvNoErrorOption.setVisibility(View.GONE);
                    }else {
                        tvNoErrorOption.setVisibility(View.VISIBLE);
                    }
                }

                break;
            case 12:
                // Type 12 shows the eye control on every option; tapping one reaches
                // onPerspective.
                for (int i = 0; i < optionsBeans.size(); i++) {
                    optionsBeans.get(i).setEyeVisibility(true);
                }
                mFightAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void showSubmitBattleQuestion(BattleQuestion battleQuestion) {
        handleResult(battleQuestion);
    }

    /**
     * Success passes on the result object and the pass name; failure passes the record id, total
     * count and right count. The battle screen finishes in both cases.
     */
    private void handleResult(BattleQuestion battleQuestion) {
        Bundle bundle= new Bundle();
        if (battleQuestion.isSuccess()) {
            bundle.putSerializable("BattleQuestion", battleQuestion);
            bundle.putString("PASS_NAME", mPassName);
            start2Activity(bundle,BattleSuccessActivity.class);
        } else {
            bundle.putInt("recordId",battleQuestion.getRecordId());
            bundle.putInt("totalNum",battleQuestion.getTotalNum());
            bundle.putInt("rightNum",battleQuestion.getRightNumber());
            start2Activity(bundle,BattleFailedActivity.class);
        }
        finish();
    }

    @Override
    public void showFunContestSubmitBattleQuestion(BattleQuestion battleQuestion) {
        handleResult(battleQuestion);
    }

    @Override
    public void onChoose(int pos) {
        if (mQuestionPos >= mBattleOtherList.size()) return;
        BattleOther battleOther = mBattleOtherList.get(mQuestionPos);
        List<BattleOther.OptionsBean> optionsBeans = battleOther.getOptions();
        String questionType = battleOther.getQuestionType();
        // Single choice: the tapped option becomes the only checked one, and its text becomes
        // mAnswer.
        if (questionType.equals(mSingleChoice)) {
            for (int i = 0; i < optionsBeans.size(); i++) {
                if (i == pos) {
                    optionsBeans.get(i).setChecked(true);
                } else {
                    optionsBeans.get(i).setChecked(false);
                }
            }
            mFightAdapter.notifyDataSetChanged();
            if (optionsBeans.get(pos).isChecked()) {
                mAnswer = optionsBeans.get(pos).getOptions();
            }
        } else if (questionType.equals(mMultipleChoice)) {
            // Multiple choice: only the tapped option toggles, then the checked set is recorded
            // for scoring.
            for (int i = 0; i < optionsBeans.size(); i++) {
                if (i == pos) {
                    if (optionsBeans.get(i).isChecked()) {
                        optionsBeans.get(i).setChecked(false);
                    } else {
                        optionsBeans.get(i).setChecked(true);
                    }
                }
            }
            mFightAdapter.notifyDataSetChanged();
            recordUserOption(optionsBeans);
        }
    }

    @Override
    public void onPerspective(int pos) {
        if (mQuestionPos >= mBattleOtherList.size()) return;
        BattleOther battleOther = mBattleOtherList.get(mQuestionPos);
        String questionType = battleOther.getQuestionType();
        List<BattleOther.OptionsBean> optionsBeans = battleOther.getOptions();
        // Hides every eye and reveals the tapped option. If it is an answer, it is checked and
        // becomes mAnswer; either way it is locked. The other options are unlocked and their
        // reveal state is cleared.
        for (int i = 0; i < optionsBeans.size(); i++) {
            optionsBeans.get(i).setEyeVisibility(false);
            if (i == pos) {
                optionsBeans.get(i).setShowStatus(true);
                optionsBeans.get(i).setCanClick(false);
                if (optionsBeans.get(i).isAnswer()) {
                    mAnswer = optionsBeans.get(i).getOptions();
                    optionsBeans.get(i).setChecked(true);
                    optionsBeans.get(i).setShowTextColorRed(true);
                }
            } else {
                optionsBeans.get(i).setShowStatus(false);
                optionsBeans.get(i).setCanClick(true);
                optionsBeans.get(i).setShowTextColorRed(false);
            }
        }
        mFightAdapter.notifyDataSetChanged();
        // For multiple choice the checked set is recorded again, so a revealed answer joins the
        // user's selection.
        if (questionType.equals(mMultipleChoice)) {
            recordUserOption(optionsBeans);
        }
    }

    /**
     * Returns the text of the first option flagged as an answer, or null when none is flagged.
     */
    private String getSingleChoiceQuestionAnswer(List<BattleOther.OptionsBean> optionsBeans) {
        String answer = null;
        for (int i = 0; i < optionsBeans.size(); i++) {
            if (optionsBeans.get(i).isAnswer()) {
                answer = optionsBeans.get(i).getOptions();
                break;
            }
        }
        return answer;
    }

    /**
     * Joins every answer option's text in list order; for example, answers with texts B and D give
     * "BD".
     */
    private String getMultiChoiceQuestionAnswer(List<BattleOther.OptionsBean> optionsBeans) {
        mStringBuilder.delete(0, mStringBuilder.length());
        for (int i = 0; i < optionsBeans.size(); i++) {
            if (optionsBeans.get(i).isAnswer()) {
                mStringBuilder.append(optionsBeans.get(i).getOptions());
            }
        }
        return mStringBuilder.toString();
    }

    /**
     * Rebuilt from scratch on each call, so the list length always equals the option count.
     */
    private void recordUserOption(List<BattleOther.OptionsBean> optionsBeans) {
        mMultipleChoiceList.clear();
        for (int i = 0; i < optionsBeans.size(); i++) {
            if (optionsBeans.get(i).isChecked()) {
                mMultipleChoiceList.add(optionsBeans.get(i).getOptions());
            } else {
                mMultipleChoiceList.add("Placeholder");
            }
        }
    }

    /**
     * Drops the marker entries and joins the rest in option order: [marker, B, marker, D] gives
     * "BD", and an empty list gives "".
     */
    private String getUserMultiChoiceAnswer() {
        mStringBuilder.delete(0, mStringBuilder.length());
        for (int i = 0; i < mMultipleChoiceList.size(); i++) {
            if (!mMultipleChoiceList.get(i).equals("Placeholder")) {
                mStringBuilder.append(mMultipleChoiceList.get(i));
            }
        }
        return mStringBuilder.toString();
    }

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the quit dialog and is consumed, so the screen closes only after
        // confirmation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showQuitGame();
            return true;
        }
        // Other keys still reach super for the default handling.
        return super.onKeyDown(keyCode, event);
    }

    //监听toolbar中返回按钮
    @Override
    protected void setToolbarBack(View view) {
        // The toolbar back button also goes through the quit confirmation.
        showQuitGame();
    }

    //退出游戏dialog
    public void showQuitGame() {
        if (mQuitGameDialog == null) {
            mQuitGameDialog = new QuitGameDialog(mContext);
        }
        mQuitGameDialog.show();
        mQuitGameDialog.setMessage("确定退出本次挑战吗?");
        // Confirming finishes the screen without submitting any answers.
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
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        // Pairs with the analytics call in onResume, so the session is paused while the screen is
        // hidden.
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
