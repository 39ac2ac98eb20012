package com.dalberio.dayuwen_student.mvp.game_success;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.MistakesCallBack;
import com.umeng.analytics.MobclickAgent;

/**
 * 错题闯关成功界面
 */

public class MistakesPassSuccessActivity extends BaseSuccessActivity {

    /**
     * Record id from the callback; stays 0 when the extras or the callback are missing, and the
     * share URL and record lookup then use 0.
     */
    private int mRecordId;

    @Override
    protected void initEventAndData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            MistakesCallBack mistakesCallBack = (MistakesCallBack) extras.getSerializable("MistakesCallBack");
            if (mistakesCallBack != null) {
                mRecordId = mistakesCallBack.getRecordId();
                relatedSuccessIv.setVisibility(View.VISIBLE);
                relatedSuccessIv.setImageResource(R.drawable.related_success_five_star);
                // Total time arrives in seconds and is multiplied by 1000 for the date formatter,
                // so 75 seconds becomes 75000 ms. The long literal keeps the product in long
                // arithmetic.
                relatedSuccessUserTime.setText(String.format(getStringById(R.string.usedTime), extras.getString("PASS_NAME"), mSimpleDateFormat.format(mistakesCallBack.getTotalTime() * 1000L)));
                // Each reward row is shown only when its value is non-null, so a missing reward
                // leaves both its line and its row hidden.
                if (mistakesCallBack.getExperience() != null) {
                    relatedSuccessThirdLine.setVisibility(View.VISIBLE);
                    relatedSuccessExperienceValueRl.setVisibility(View.VISIBLE);
                    relatedSuccessExperienceValueTv.setText(String.format(getStringById(R.string.add), mistakesCallBack.getExperience()));
                }
                if (mistakesCallBack.getSilver() != null) {
                    relatedSuccessFourthLine.setVisibility(View.VISIBLE);
                    relatedSuccessSilverMoneyRl.setVisibility(View.VISIBLE);
                    relatedSuccessSilverMoneyTv.setText(String.format(getStringById(R.string.add), mistakesCallBack.getSilver()));
                }
                if (mistakesCallBack.getGold() != null) {
                    relatedSuccessFifthLine.setVisibility(View.VISIBLE);
                    relatedSuccessGoldMoneyRl.setVisibility(View.VISIBLE);
                    relatedSuccessGoldMoneyTv.setText(String.format(getStringById(R.string.add), mistakesCallBack.getGold()));
                }
                // The "see record" link is underlined through the paint flags. Anti-aliasing is
                // set again because setFlags replaces all the existing flags.
                relatedSuccessSeeRecordTv.setVisibility(View.VISIBLE);
                relatedSuccessSeeRecordTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                relatedSuccessSeeRecordTv.getPaint().setAntiAlias(true);
            }
        }
    }

    @Override
    protected String getShareUrl() {
        return "http://share.example/wechat_h5/wx_share/levelRecord.html?lel=" + mRecordId;
    }

    @Override
    protected void backHome() {
        // For this screen, going back means switching to the record fragment instead of returning
        // home.
        switchRecordFragment();
    }

    @Override
    protected void lookRecord() {
        Bundle bundle = new Bundle();
        bundle.putInt("recordId", mRecordId);
        start2Activity(bundle, LookRecordActivity.class);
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
