/*
 * Shows the result screen after a fun-contest level is passed. A serialized SubmitQuestion from
 * the intent extras fills the inherited success views: the five-star image, the used time, and one
 * row for each reward the server returned. The record id kept from that object is later used by
 * getShareUrl and lookRecord, and stays 0 when the bundle or the object is absent. Pressing back
 * broadcasts a local refresh for the contest level list before normal back handling continues.
 */
package com.dalberio.dayuwen_student.mvp.game_success;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.SubmitQuestion;
import com.dalberio.dayuwen_student.mvp.knowledge_contest.study_unit.ContestLevelListActivity;
import com.umeng.analytics.MobclickAgent;

public class FunContestPassSuccessActivity extends BaseSuccessActivity {
    /**
     * Record id read from SubmitQuestion in initEventAndData; it feeds the share URL and the
     * record-detail screen.
     */
    private int mRecordId;

    @Override
    protected void initEventAndData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            SubmitQuestion submitQuestion = (SubmitQuestion) bundle.getSerializable("SubmitQuestion");
            if (submitQuestion != null) {
                mRecordId = submitQuestion.getRecordId();
                relatedSuccessIv.setVisibility(View.VISIBLE);
                relatedSuccessIv.setImageResource(R.drawable.related_success_five_star);
                // getTotalTime is a decimal string of seconds, scaled to milliseconds for
                // mSimpleDateFormat, so "90" becomes 90000 ms; a null or non-numeric value makes
                // parseLong throw.
                relatedSuccessUserTime.setText(String.format(getStringById(R.string.usedTime), bundle.getString("PASS_NAME"),
                        mSimpleDateFormat.format(Long.parseLong(submitQuestion.getTotalTime()) * 1000)));
                // Each reward row and its separator line are shown only when that value is
                // non-null; this first row also swaps its icon and label to the integral ones.
                if (submitQuestion.getKnowledgeValue() != null) {
                    relatedSuccessStudyValueIv.setImageResource(R.drawable.integral);
                    relatedSuccessStudyValueLabel.setText(getStringById(R.string.integral));
                    relatedSuccessFirstLine.setVisibility(View.VISIBLE);
                    relatedSuccessStudyValueRl.setVisibility(View.VISIBLE);
                    relatedSuccessStudyValueTv.setText(String.format(getStringById(R.string.add), submitQuestion.getKnowledgeValue()));
                }
                if (submitQuestion.getExperienceValue() != null) {
                    relatedSuccessThirdLine.setVisibility(View.VISIBLE);
                    relatedSuccessExperienceValueRl.setVisibility(View.VISIBLE);
                    relatedSuccessExperienceValueTv.setText(String.format(getStringById(R.string.add), submitQuestion.getExperienceValue()));
                }
                if (submitQuestion.getSilver() != null) {
                    relatedSuccessFourthLine.setVisibility(View.VISIBLE);
                    relatedSuccessSilverMoneyRl.setVisibility(View.VISIBLE);
                    relatedSuccessSilverMoneyTv.setText(String.format(getStringById(R.string.add), submitQuestion.getSilver()));
                }
                if (submitQuestion.getGold() != null) {
                    relatedSuccessFifthLine.setVisibility(View.VISIBLE);
                    relatedSuccessGoldMoneyRl.setVisibility(View.VISIBLE);
                    relatedSuccessGoldMoneyTv.setText(String.format(getStringById(R.string.add), submitQuestion.getGold()));
                }
                // setFlags replaces every paint flag, including anti-aliasing, so anti-aliasing is
                // switched back on right after the underline is set.
                relatedSuccessSeeRecordTv.setVisibility(View.VISIBLE);
                relatedSuccessSeeRecordTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                relatedSuccessSeeRecordTv.getPaint().setAntiAlias(true);
            }
        }
        // Runs even without extras, so the back button always reads as a return to the level list.
        relatedSuccessBackBtn.setText(getStringById(R.string.back_level));
    }

    @Override
    protected String getShareUrl() {
        return "http://share.example/wechat_h5/wx_share/competitionRecord.html?cId=" + mRecordId;
    }

    @Override
    protected void backHome() {
        // Returns to the level list, not the home screen the method name suggests.
        start2Activity(null, ContestLevelListActivity.class);
    }

    @Override
    protected void lookRecord() {
        // ISFUNCONTESTS makes LookRecordActivity use the contest endpoints; is_battle is not set,
        // so that screen loads the non-battle contest detail.
        Bundle bundle = new Bundle();
        bundle.putInt("recordId", mRecordId);
        bundle.putBoolean("ISFUNCONTESTS", true);
        start2Activity(bundle, LookRecordActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The refresh broadcast goes out only for the back key, and the event is still passed to
        // super so default back handling continues.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent("ACTION_REFRESH_CONTEST_LEVEL_LIST");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking, paired with MobclickAgent.onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
