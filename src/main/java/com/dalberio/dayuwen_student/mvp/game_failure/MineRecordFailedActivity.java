/*
 * Fills the shared failed-pass screen for one entry of the user's own records. The right and wrong
 * counts come from the "rightNum" and "totalNum" extras. The retry button is hidden and
 * onGameAgain does nothing. Seeing details opens LookRecordActivity with the record id, and back
 * goes to the record tab.
 */
package com.dalberio.dayuwen_student.mvp.game_failure;

import android.os.Bundle;
import android.view.View;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.mvp.game_success.LookRecordActivity;
import com.dalberio.dayuwen_student.mvp.reading_related.related_failed.BaseJustFailedActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * A failed reading pass opened from the user's own records. The record carries no level to
 * replay, so the retry button is hidden; back returns to the record tab.
 */
public class MineRecordFailedActivity extends BaseJustFailedActivity {

    @Override
    protected void initEventAndData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int totalNum = extras.getInt("totalNum", 0);
            int rightNum = extras.getInt("rightNum", 0);
            // The wrong count is total minus right: 10 questions with 7 right shows 7 and 3.
            // Missing extras both default to 0.
            setPassFailedView(rightNum, totalNum - rightNum);
        }
        // Hidden even when there are no extras, so the screen never offers the button that would
        // lead to the empty onGameAgain.
        findViewById(R.id.btn_battle_again).setVisibility(View.GONE);
    }

    @Override
    protected void onGameAgain() {
    }

    @Override
    protected void onLookDetail() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Bundle bundle = new Bundle();
            // Unlike the contest-record failure screen, no "ISFUNCONTESTS" flag is added, so the
            // record page receives no value for that key.
            bundle.putInt("recordId", extras.getInt("recordId"));
            start2Activity(bundle, LookRecordActivity.class);
        }
    }

    @Override
    protected void onBackHome() {
        switchRecordFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
