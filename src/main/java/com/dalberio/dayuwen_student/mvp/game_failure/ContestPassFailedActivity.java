/*
 * Shows the failed result of a contest level and offers retry, record review, or home. The failure
 * view takes its counts from the launching intent. A retry reads the saved title and level id
 * through SPUtil and requests that level's questions. The presenter callback then opens the level
 * page with them and closes this screen.
 */
package com.dalberio.dayuwen_student.mvp.game_failure;

import android.os.Bundle;

import com.dalberio.dayuwen_student.model.AnswerQuestion;
import com.dalberio.dayuwen_student.mvp.game_success.LookRecordActivity;
import com.dalberio.dayuwen_student.mvp.knowledge_contest.study_unit.ContestPassActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.related_failed.BaseJustFailedActivity;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class ContestPassFailedActivity extends BaseJustFailedActivity{
    private int mLevelId;
    private String mTitle;


    @Override
    protected void initEventAndData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int totalNum = extras.getInt("totalNum",0);
            int rightNum = extras.getInt("rightNum",0);
            // Wrong answers are total minus right, and missing extras leave the view unset.
            setPassFailedView(rightNum,totalNum - rightNum);
        }
    }

    @Override
    protected void onGameAgain() {
        mTitle = (String) SPUtil.get("CONTEST_TITLE","");
        // Both values are kept in fields because the callback needs them after the request
        // returns. A missing level id reads as -1.
        mLevelId = (int) SPUtil.get("CONTEST_LEVELID",-1);
        mPresenter.contestPassQuestionList(mLevelId);
    }

    @Override
    protected void onLookDetail() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("recordId",extras.getInt("recordId"));
            // Always marks the record as a contest one, unlike the battle screen, which reads this
            // flag from saved state.
            bundle.putBoolean("ISFUNCONTESTS",true);
            start2Activity(bundle, LookRecordActivity.class);
        }
    }

    @Override
    protected void onBackHome() {
        switchHomeFragment();
    }

//    答题Presenter
    @Override
    public void showContestPassQuestionList(List<AnswerQuestion> list) {
        Bundle bundle = new Bundle();
        bundle.putString("title",mTitle);
        bundle.putInt("levelId",mLevelId);
        bundle.putSerializable("AnswerQuestion", (Serializable) list);
        start2Activity(bundle,ContestPassActivity.class);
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
