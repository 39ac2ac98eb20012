package com.dalberio.dayuwen_student.mvp.game_success;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.SubmitQuestion;
import com.dalberio.dayuwen_student.mvp.reading_related.unit.UnitActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 读书闯关通关界面
 */

public class ReadBookPassSuccessActivity extends BaseSuccessActivity {

    /**
     * Stays 0 when no SubmitQuestion extra arrives.
     */
    private int mRecordId;

    @Override
    protected void initEventAndData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            SubmitQuestion submitQuestion = (SubmitQuestion) extras.getSerializable("SubmitQuestion");
            if (submitQuestion != null) {
                ((View) tvRightCount.getParent()).setVisibility(View.VISIBLE);
                tvRightCount.setText(String.valueOf(submitQuestion.getRightNum()));
                // Wrong count is derived as total minus right, for example 10 total and 7 right
                // shows 3 wrong.
                tvWrongCount.setText(String.valueOf(submitQuestion.getTotalNum() - submitQuestion.getRightNum()));
                mRecordId = submitQuestion.getRecordId();
                relatedSuccessIv.setVisibility(View.VISIBLE);
                if (submitQuestion.getStar() != null) {
                    // Star comes as a string. A non-numeric value throws NumberFormatException
                    // here, and values other than 3, 4 or 5 leave the image unchanged.
                    switch (Integer.parseInt(submitQuestion.getStar())) {
                        case 3:
                            relatedSuccessIv.setImageResource(R.drawable.third_star);
                            break;
                        case 4:
                            relatedSuccessIv.setImageResource(R.drawable.four_star);
                            break;
                        case 5:
                            relatedSuccessIv.setImageResource(R.drawable.related_success_five_star);
                            break;
                    }
                }
                // Total time is a string of seconds; it is parsed and scaled to milliseconds, so
                // "90" becomes 90000 ms. A non-numeric value throws.
                relatedSuccessUserTime.setText(String.format(getStringById(R.string.usedTime), extras.getString("PASS_NAME"), mSimpleDateFormat.format(Long.parseLong(submitQuestion.getTotalTime()) * 1000L)));
                if (submitQuestion.getKnowledgeValue() != null) {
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
                relatedSuccessSeeRecordTv.setVisibility(View.VISIBLE);
                relatedSuccessSeeRecordTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                relatedSuccessSeeRecordTv.getPaint().setAntiAlias(true);
            }
        }
        // Runs even when the extras are missing, so the back button always reads "back to level".
        relatedSuccessBackBtn.setText(getStringById(R.string.back_level));
    }

    @Override
    protected String getShareUrl() {
        return "http://share.example/wechat_h5/wx_share/levelRecord.html?lel=" + mRecordId;
    }

    @Override
    protected void backHome() {
        start2Activity(null, UnitActivity.class);
    }

    @Override
    protected void lookRecord() {
        Bundle bundle = new Bundle();
        bundle.putInt("recordId", mRecordId);
        start2Activity(bundle, LookRecordActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On back, a local broadcast asks the reading unit level list to refresh, then default
            // back handling continues. The action string must match the receiver's filter.
            Intent intent = new Intent("ACTION_REFRESH_READING_UNIT_LEVEL_LIST");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        return super.onKeyDown(keyCode, event);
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
