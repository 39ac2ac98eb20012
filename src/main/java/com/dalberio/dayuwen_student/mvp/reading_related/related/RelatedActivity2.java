/*
 * Shows a pass-mode screen for reading practice. It reads a book id, a pass mode and mode-specific
 * values from the launching Intent, then asks the presenter for the difficulty list. Each
 * difficulty button becomes a question request: pass mode 0 asks for a level's question list, and
 * pass mode 1 asks for a unit exam. A non-empty result is saved to preferences and passed to
 * AnswerQuestionActivity, while a null or empty result opens a not-found dialog. One specific
 * error text opens a stamina dialog instead of a toast.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.related;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.dialog.NoFoundQuestionDialog;
import com.dalberio.dayuwen_student.dialog.PassIntroDialog;
import com.dalberio.dayuwen_student.dialog.StaminaDialog;
import com.dalberio.dayuwen_student.event.UpdateRecordFragmentEvent;
import com.dalberio.dayuwen_student.model.AnswerQuestion;
import com.dalberio.dayuwen_student.model.H5Model;
import com.dalberio.dayuwen_student.model.Related;
import com.dalberio.dayuwen_student.mvp.mall.pay_goods.PayGoodsActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.answer_question.AnswerQuestionActivity;
import com.dalberio.dayuwen_student.util.ActivityManager;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.hwangjr.rxbus.RxBus;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RelatedActivity2 extends DynamicActivity<RelatedPresenter> implements RelatedContract.View {

    private NoFoundQuestionDialog mNoFoundQuestionDialog;
    private PassIntroDialog mPassIntroDialog;
    private StaminaDialog mStaminaDialog;
    /**
     * Mode-specific values: mLevelId, mIntroduction and isShow are read only in mode 0, and
     * mBookUnitId and mExamType only in mode 1. The unused ones keep their defaults (0, null or
     * false), and goToPass still saves them.
     */
    private int mBookId;
    private int mPassMode;
    private String mPassName;
    private int mLevelId;
    private String mIntroduction;
    private boolean isShow;
    private int mBookUnitId;
    private String mExamType;
    /**
     * Difficulty entries from the presenter, looked up by name in getDifficultId. It stays empty
     * until showDifficult runs, so taps made before then find no match.
     */
    private List<Related> mLevelModeList = new ArrayList<>();
    /**
     * Set on each difficulty tap and read later by goToPass, so the saved and forwarded value is
     * always the one from the most recent tap.
     */
    private int mDifficultId;

    @Override
    protected RelatedPresenter createPresenter() {
        return new RelatedPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_related2;
    }

    @Override
    protected void initEventAndData() {
        initView();
        initData();
    }

    private void initView() {
        // Missing int extras default to -1. A pass mode other than 0 or 1 matches neither case, so
        // no mode-specific field is filled.
        mBookId = getIntent().getIntExtra("bookId", -1);
        mPassMode = getIntent().getIntExtra("passMode", -1);
        mPassName = getIntent().getStringExtra("passName");
        switch (mPassMode){
            case 0:
                mLevelId = getIntent().getIntExtra("levelId", -1);
                mIntroduction = getIntent().getStringExtra("introduction");
                this.isShow = getIntent().getBooleanExtra("isShow", false);
                break;
            case 1:
                mBookUnitId = getIntent().getIntExtra("bookUnitId", -1);
                mExamType = getIntent().getStringExtra("examType");
                break;
        }
        // isShow can only be true in mode 0, so the intro dialog is never shown in other modes.
        // The dialog is created lazily and then reused.
        if (isShow) {
            if (mPassIntroDialog == null) {
                mPassIntroDialog = new PassIntroDialog(mContext);
            }
            mPassIntroDialog.show();
            mPassIntroDialog.setContent(mIntroduction);
        }
    }

    private void initData() {
        // Starts the difficulty request. The result arrives asynchronously through showDifficult.
        mPresenter.difficult();
    }

    /**
     * Does a linear search by exact name and returns that entry's id parsed as an int, or -1 if
     * the list is empty or nothing matches. For example, with entries [{name 困难, id "3"}], the
     * call getDifficultId("困难") returns 3. An id that is not numeric makes Integer.parseInt throw
     * NumberFormatException.
     */
    private int getDifficultId(String name) {
        for (int i =0;i<mLevelModeList.size();i++){
            if (name.equals(mLevelModeList.get(i).getName())){
                return Integer.parseInt(mLevelModeList.get(i).getId());
            }
        }
        return -1;
    }

    private void getPassData(String name) {
        // The UpdateRecordFragmentEvent is posted before every request, even when no difficulty
        // matches and the request then carries -1.
        RxBus.get().post(new UpdateRecordFragmentEvent());
        mDifficultId = getDifficultId(name);
        // Only modes 0 and 1 send a request. Any other mode stops after the event has been posted.
        switch (mPassMode){
            case 0:
                mPresenter.questionList(mDifficultId,mLevelId);
                break;
            case 1:
                mPresenter.unitExam(mBookId,mBookUnitId,mDifficultId);
                break;
        }
    }

    @Override
    public void showUnderstand(H5Model h5Model) {
        // Opens the web screen with flag 1, a fixed title and the current level id. None of the
        // returned model's fields are read here.
        Bundle bundle = new Bundle();
        bundle.putString("title", "阅读提示");
        bundle.putInt("flag", 1);
        bundle.putInt("levelId", mLevelId);
        start2Activity(bundle, RelatedWebViewActivity.class);
    }

    @Override
    public void showTeachPlay(H5Model h5Model) {
        // Opens the web screen with flag 2 and level id 0, taking the title from the returned
        // model.
        Bundle bundle = new Bundle();
        bundle.putString("title", h5Model.getTitle());
        bundle.putInt("flag", 2);
        bundle.putInt("levelId", 0);
        start2Activity(bundle, RelatedWebViewActivity.class);
    }

    @Override
    public void showDifficult(List<Related> relatedList) {
        // Clears before adding, so a repeated response replaces the entries instead of duplicating
        // them.
        mLevelModeList.clear();
        mLevelModeList.addAll(relatedList);
    }

    @Override
    public void showQuestionList(List<AnswerQuestion> answerQuestionList) {
        goToPass(answerQuestionList);
    }

    @Override
    public void showUnitExam(List<AnswerQuestion> answerQuestionList) {
        goToPass(answerQuestionList);
    }

    @Override
    public void showError(String message) {
        // Only an exact match on this server text opens the stamina dialog. Every other message is
        // shown as a toast.
        if (message.equals("当前体力值不够")){
            showStaminaDialog();
        }else {
            showToast(message);
        }
    }

    private void showStaminaDialog() {
        if (mStaminaDialog == null){
            mStaminaDialog = new StaminaDialog(mContext);
        }
        mStaminaDialog.show();
        // The listener is set again each time the dialog is shown, on the same reused dialog
        // instance.
        mStaminaDialog.setOnDialogViewClick(new StaminaDialog.OnDialogViewClick() {
            @Override
            public void onBuyStamina() {
                startActivity(new Intent(mContext,PayGoodsActivity.class).putExtra("intent_goods_id","2"));
            }

            @Override
            public void onUseStamina() {
                // Posts the plain string tag SWITCH_HOME_GOODS on the RxBus, then hands
                // MainActivity to ActivityManager.finishActivitiesWithoutTarget.
                RxBus.get().post("SWITCH_HOME_GOODS");
                ActivityManager.get().finishActivitiesWithoutTarget(MainActivity.class);
            }
        });
    }

    private void goToPass(List<AnswerQuestion> answerQuestionList) {
        // A null list and an empty list both take the not-found dialog path.
        if (answerQuestionList!=null && !answerQuestionList.isEmpty()){
            // Saves all seven selection values in one editor chain before navigating, including
            // values the current mode never set.
            SPUtil.getEditor()
                    .putInt("BOOKID", mBookId)
                    .putInt("DIFFICULTID", mDifficultId)
                    .putInt("PASSMODE", mPassMode)
                    .putString("PASSNAME",mPassName)
                    .putInt("LEVELID",mLevelId)
                    .putInt("BOOKUNITID",mBookUnitId)
                    .putString("EXAMTYPE",mExamType)
                    .commit();

            Intent intent = new Intent(mContext, AnswerQuestionActivity.class);
            // The cast needs the runtime list type to implement Serializable; otherwise it throws
            // ClassCastException.
            intent.putExtra("AnswerQuestionList", (Serializable)answerQuestionList);
            intent.putExtra("bookId", mBookId);
            intent.putExtra("difficultId", mDifficultId);
            intent.putExtra("passMode", mPassMode);
            intent.putExtra("passName", mPassName);

            // These extras mirror the keys initView reads for the same mode.
            switch (mPassMode){
                case 0:
                    intent.putExtra("levelId", mLevelId);
                    break;
                case 1:
                    intent.putExtra("bookUnitId", mBookUnitId);
                    intent.putExtra("examType", mExamType);
                    break;
            }
            startActivity(intent);
        }else {
            if (mNoFoundQuestionDialog == null){
                mNoFoundQuestionDialog = new NoFoundQuestionDialog(mContext);
            }
            mNoFoundQuestionDialog.show();
        }
    }

    @OnClick({R.id.iv_close, R.id.iv_simple_mode, R.id.iv_normal_mode, R.id.iv_difficult_mode, R.id.iv_reading_tips, R.id.iv_pass_course})
    public void onViewClicked(View view) {
        // The click sound plays before every action, including close.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_simple_mode:
                // These literal names must equal the names returned by the difficulty request, or
                // getDifficultId returns -1.
                getPassData("简单");
                break;
            case R.id.iv_normal_mode:
                getPassData("普通");
                break;
            case R.id.iv_difficult_mode:
                getPassData("困难");
                break;
            case R.id.iv_reading_tips:
                mPresenter.understand();
                break;
            case R.id.iv_pass_course:
                mPresenter.teachPlay();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Umeng session calls are made in pairs across onResume and onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
