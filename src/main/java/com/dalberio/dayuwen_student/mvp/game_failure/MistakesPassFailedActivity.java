/*
 * Shows the failed result of a mistakes-review round and lets the player retry it, view the
 * record, or go home. A retry reads the saved book id and pass name via SPUtil and requests the
 * mistake questions for that book. The callback then either reports that there are none or opens
 * the question page and closes this screen.
 */
package com.dalberio.dayuwen_student.mvp.game_failure;

import android.os.Bundle;

import com.dalberio.dayuwen_student.model.AnswerQuestion;
import com.dalberio.dayuwen_student.mvp.game_success.LookRecordActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.related_failed.BaseJustFailedActivity;
import com.dalberio.dayuwen_student.mvp.record.mistakes.MistakesQuestionActivity;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class MistakesPassFailedActivity extends BaseJustFailedActivity{
    private int mBookId;
    private String mPassName;

    @Override
    protected void initEventAndData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int totalNum = extras.getInt("totalNum",0);
            int rightNum = extras.getInt("rightNum",0);
            // For example, 8 total and 5 right passes 5 right and 3 wrong.
            setPassFailedView(rightNum,totalNum - rightNum);
        }
    }

    @Override
    protected void onGameAgain() {
        mBookId = (int) SPUtil.get("BOOKID",-1);
        mPassName = (String) SPUtil.get("PASSNAME","");
        mPresenter.mistakesQuestionList(mBookId);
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

//    答题Presenter
    @Override
    public void showMistakesQuestionList(List<AnswerQuestion> list) {
        // A null and an empty list are treated alike: a toast says there are no questions, and the
        // screen stays open so the player can still pick another action.
        if (list == null) {
            showToast("暂无题目");
            return;
        }
        if (list.isEmpty()) {
            showToast("暂无题目");
            return;
        }

        Bundle bundle = new Bundle();
        // The list is cast to Serializable to travel in the bundle. The book id and pass name come
        // from the fields set in onGameAgain.
        bundle.putSerializable("AnswerQuestionList", (Serializable) list);
        bundle.putString("passName",mPassName);
        bundle.putInt("bookId",mBookId);
        start2Activity(bundle,MistakesQuestionActivity.class);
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
