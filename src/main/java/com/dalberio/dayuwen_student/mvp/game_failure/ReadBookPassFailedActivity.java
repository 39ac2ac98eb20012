/*
 * Shows the failed result of a reading level and lets the player retry, view the record, or go
 * home. A retry posts a record-refresh event and reloads the saved book, difficulty, mode, level,
 * unit and exam values through SPUtil. It then asks the presenter for either a level exam or a
 * unit test, depending on the saved mode. Both presenter callbacks lead to goToPass, which checks
 * the list and opens the answer page with the ids that mode needs.
 */
package com.dalberio.dayuwen_student.mvp.game_failure;

import android.content.Intent;
import android.os.Bundle;

import com.dalberio.dayuwen_student.event.UpdateRecordFragmentEvent;
import com.dalberio.dayuwen_student.model.AnswerQuestion;
import com.dalberio.dayuwen_student.mvp.game_success.LookRecordActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.answer_question.AnswerQuestionActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.related_failed.BaseJustFailedActivity;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.hwangjr.rxbus.RxBus;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class ReadBookPassFailedActivity extends BaseJustFailedActivity{
    private int mBookId;
    private int mLevelId;
    private int mDifficultId;
    private int mPassMode;
    private int mBookUnitId;
    private String mExamType;

    private String mPassName;

    @Override
    protected void initEventAndData() {
        // Runs the base class setup before filling the failure counts from the intent extras.
        super.initEventAndData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int totalNum = extras.getInt("totalNum",0);
            int rightNum = extras.getInt("rightNum",0);
            setPassFailedView(rightNum,totalNum - rightNum);
        }
    }

    @Override
    protected void onGameAgain() {
        // The event is posted on every retry tap, before any saved value is read or any request is
        // made.
        RxBus.get().post(new UpdateRecordFragmentEvent());
        mBookId = (int) SPUtil.get("BOOKID",-1);
        mDifficultId = (int) SPUtil.get("DIFFICULTID",-1);
        mPassMode = (int) SPUtil.get("PASSMODE",-1);

        mPassName = (String) SPUtil.get("PASSNAME","");
        mLevelId = (int) SPUtil.get("LEVELID",-1);
        mBookUnitId = (int) SPUtil.get("BOOKUNITID",-1);
        mExamType = (String) SPUtil.get("EXAMTYPE","");

        // Mode 0 asks for a level's questions by difficulty and level; mode 1 asks for a unit test
        // by book, unit and difficulty. Any other value, including the -1 default, sends no
        // request, so nothing further happens.
        switch (mPassMode) {
//            0、等级考试
            case 0:
                mPresenter.readBookPassQuestionList(mDifficultId,mLevelId);
                break;
//            1、同步测试
            case 1:
                mPresenter.readBookPassUnitTest(mBookId,mBookUnitId,mDifficultId);
                break;
        }
    }

    @Override
    protected void onLookDetail() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("recordId",extras.getInt("recordId"));
            start2Activity(bundle, LookRecordActivity.class);
        }
    }

    @Override
    protected void onBackHome() {
        switchHomeFragment();
    }

//    关卡题库Presenter
    @Override
    public void showReadBookPassQuestionList(List<AnswerQuestion> list) {
        goToPass(list);
    }

//    单元检测题目Presenter
    @Override
    public void showReadBookPassUnitTest(List<AnswerQuestion> list) {
        goToPass(list);
    }

    private void goToPass(List<AnswerQuestion> list){
        if (list == null) {
            showToast("暂无题目");
            return;
        }
        if (list.isEmpty()) {
            showToast("暂无题目");
            return;
        }
        Intent intent = new Intent(mContext, AnswerQuestionActivity.class);
        intent.putExtra("AnswerQuestionList", (Serializable) list);
        intent.putExtra("bookId",mBookId);
        intent.putExtra("difficultId",mDifficultId);
        intent.putExtra("passMode",mPassMode);
        intent.putExtra("passName",mPassName);

        // Adds only the ids the chosen mode needs: level id for mode 0, and unit id plus exam type
        // for mode 1. Any other mode gets just the common extras.
        switch (mPassMode) {
//            0、等级考试
            case 0:
                intent.putExtra("levelId",mLevelId);
                break;
//            1、同步测试
            case 1:
                intent.putExtra("bookUnitId",mBookUnitId);
                intent.putExtra("examType",mExamType);
                break;
        }

        startActivity(intent);
        // Closes this screen once the answer page is started, so going back from there does not
        // return here.
        finish();
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
