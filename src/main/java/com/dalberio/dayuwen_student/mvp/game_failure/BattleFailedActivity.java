/*
 * Shows the result screen after a lost battle and lets the player retry, review the record, or
 * return home. initEventAndData fills the failure view from the right and total counts in the
 * launching intent. A retry reads the record and opponent details saved under fixed keys through
 * SPUtil and asks the presenter for a question list. The presenter's callback then opens the
 * battle page with those details and closes this screen. The fields are only filled by
 * onGameAgain, so the callback relies on that call having run first.
 */
package com.dalberio.dayuwen_student.mvp.game_failure;

import android.content.Intent;
import android.os.Bundle;

import com.dalberio.dayuwen_student.model.BattleOther;
import com.dalberio.dayuwen_student.mvp.battle.BattleBookDetailActivity;
import com.dalberio.dayuwen_student.mvp.game_success.LookRecordActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.related_failed.BaseJustFailedActivity;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class BattleFailedActivity extends BaseJustFailedActivity{
    private int mRecordId;
    private String mOtherName;
    private String mOtherAvatar;
    private boolean isFunContests;
    private String mPassName;

    @Override
    protected void initEventAndData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int totalNum = extras.getInt("totalNum",0);
            int rightNum = extras.getInt("rightNum",0);
            // Wrong count is total minus right: 10 total and 7 right shows 7 right and 3 wrong.
            // Without extras the view is left unset.
            setBattleFailedView(rightNum,totalNum - rightNum);
        }
    }

    @Override
    protected void onGameAgain() {
        mRecordId = (int) SPUtil.get("RECORDID",-1);
        mOtherName = (String) SPUtil.get("OTHERNAME","");
        mOtherAvatar = (String) SPUtil.get("OTHERAVATAR","");
        isFunContests = (boolean) SPUtil.get("ISFUNCONTESTS",false);
        mPassName = (String) SPUtil.get("BATTLE_PASSNAME","");

        // The saved flag picks which presenter request runs, and both answer callbacks end in
        // jumpBattlePage.
        if (isFunContests) {
            mPresenter.contestBattleQuestionList(mRecordId);
        } else {
            mPresenter.battleQuestionList(mRecordId);
        }
    }

    @Override
    protected void onLookDetail() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_battle",true);
            // The flag comes from saved state rather than this intent's extras. The record id
            // comes from the extras and defaults to 0 if absent.
            bundle.putBoolean("ISFUNCONTESTS",(boolean)SPUtil.get("ISFUNCONTESTS",false));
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
    public void showBattleQuestionList(List<BattleOther> list) {
        jumpBattlePage(list);
    }

//    答题Presenter
    @Override
    public void showContestBattleQuestionList(List<BattleOther> list) {
        jumpBattlePage(list);
    }

//    跳转到对战页面
    private void jumpBattlePage(List<BattleOther> list){
        Intent intent = new Intent(mContext, BattleBookDetailActivity.class);
        intent.putExtra("BattleOther", (Serializable) list);
        intent.putExtra("recordId",mRecordId);
        intent.putExtra("otherName",mOtherName);
        intent.putExtra("otherAvatar",mOtherAvatar);
        intent.putExtra("IS_FUN_CONTESTS",isFunContests);
        intent.putExtra("passName",mPassName);
        startActivity(intent);
        // Finishing removes this screen, so going back from the battle page does not return to the
        // failure result.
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
