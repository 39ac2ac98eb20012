/*
 * Shows the result of a won battle from the serialized BattleQuestion extra. It fills in the
 * counts, the used time with the "PASS_NAME" level name, and a row for each prestige, experience
 * or silver reward that is present. A total time of "95" becomes 95000 ms and shows as "01分35秒".
 * The record id kept here feeds both the shared link and the record page. The "ISFUNCONTESTS"
 * preference decides, in both places, whether this is a contest record or a level record.
 */
package com.dalberio.dayuwen_student.mvp.game_success;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.BattleQuestion;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 挑战成功: the result of a won battle, from the BattleQuestion extra and the "PASS_NAME" extra.
 */
public class BattleSuccessActivity extends BaseSuccessActivity {
    /**
     * Stays 0 when the BattleQuestion is missing, and the share link and the record page then use
     * 0.
     */
    private int mRecordId;

    @Override
    protected void initEventAndData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            BattleQuestion battleQuestion = (BattleQuestion) extras.getSerializable("BattleQuestion");
            // Without a BattleQuestion, every result row and the see-record link stay hidden and
            // only the buttons do anything.
            if (battleQuestion != null) {
                mRecordId = battleQuestion.getRecordId();
                ((View) tvRightCount.getParent()).setVisibility(View.VISIBLE);
                tvRightCount.setText(String.valueOf(battleQuestion.getRightNumber()));
                // The wrong count is total minus right: 10 questions with 8 right shows 2 wrong.
                tvWrongCount.setText(String.valueOf(battleQuestion.getTotalNum() - battleQuestion.getRightNumber()));
                // Total time is a string of seconds, scaled to milliseconds for the formatter.
                relatedSuccessUserTime.setText(String.format(getStringById(R.string.usedTime), extras.getString("PASS_NAME"),
                        mSimpleDateFormat.format(Long.parseLong(battleQuestion.getTotalTime()) * 1000L)));
                // Each reward row is shown, together with its divider line, only when its value is
                // non-null; a null reward leaves the row hidden.
                if (battleQuestion.getPrestigeValue() != null) {
                    relatedSuccessSecondLine.setVisibility(View.VISIBLE);
                    relatedSuccessPrestigeRl.setVisibility(View.VISIBLE);
                    relatedSuccessPrestigeTv.setText(String.format(getStringById(R.string.add), battleQuestion.getPrestigeValue()));
                }
                if (battleQuestion.getExperienceValue() != null) {
                    relatedSuccessThirdLine.setVisibility(View.VISIBLE);
                    relatedSuccessExperienceValueRl.setVisibility(View.VISIBLE);
                    relatedSuccessExperienceValueTv.setText(String.format(getStringById(R.string.add), battleQuestion.getExperienceValue()));
                }
                if (battleQuestion.getSilver() != null) {
                    relatedSuccessFourthLine.setVisibility(View.VISIBLE);
                    relatedSuccessSilverMoneyRl.setVisibility(View.VISIBLE);
                    relatedSuccessSilverMoneyTv.setText(String.format(getStringById(R.string.add), battleQuestion.getSilver()));
                }
                relatedSuccessSeeRecordTv.setVisibility(View.VISIBLE);
                // setFlags replaces all of the paint's flags with just the underline, which is why
                // anti-aliasing is switched back on in the next line.
                relatedSuccessSeeRecordTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                relatedSuccessSeeRecordTv.getPaint().setAntiAlias(true);
            }
        }
    }

    @Override
    protected String getShareUrl() {
        // Fun-contest battles have contest records; the others have level records.
        if ((boolean) SPUtil.get("ISFUNCONTESTS", false)) {
            return "http://share.example/wechat_h5/wx_share/competitionRecord.html?cId=" + mRecordId;
        }
        return "http://share.example/wechat_h5/wx_share/levelRecord.html?lel=" + mRecordId;
    }

    @Override
    protected void backHome() {
        // Goes to the home tab of the main screen and closes the screens above it.
        switchHomeFragment();
    }

    @Override
    protected void lookRecord() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_battle", true);
        // Passes the same contest flag that getShareUrl reads, so the record page and the shared
        // link point at the same kind of record.
        bundle.putBoolean("ISFUNCONTESTS", (boolean) SPUtil.get("ISFUNCONTESTS", false));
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
