/*
 * Shows the success screen again for a knowledge-contest level opened from the contest records,
 * using the serialized AllRecord.ContentBean extra. When that extra is present, it shows a fixed
 * five-star image, the right and wrong counts, and the level name with its time. It also keeps the
 * record id for the share link and the record page. The back button is relabelled and closes only
 * this screen.
 */
package com.dalberio.dayuwen_student.mvp.game_success;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.AllRecord;
import com.umeng.analytics.MobclickAgent;

/**
 * A passed knowledge-contest level opened from the contest records ("AllRecord" extra).
 */
public class FunContestMineRecordSuccessActivity extends BaseSuccessActivity {
    private int mRecordId;

    @Override
    protected void initEventAndData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            AllRecord.ContentBean contentBean = (AllRecord.ContentBean) bundle.getSerializable("AllRecord");
            if (contentBean != null) {
                // The record id arrives as a string and is parsed here; a non-numeric id throws
                // NumberFormatException while the screen is opening.
                mRecordId = Integer.parseInt(contentBean.getId());
                relatedSuccessIv.setVisibility(View.VISIBLE);
                // The star image is fixed at five stars rather than read from the record.
                relatedSuccessIv.setImageResource(R.drawable.related_success_five_star);
                ((View) tvRightCount.getParent()).setVisibility(View.VISIBLE);
                tvRightCount.setText(String.valueOf(contentBean.getRightNumber()));
                // The wrong count is total minus right: 20 questions with 15 right shows 5 wrong.
                tvWrongCount.setText(String.valueOf(contentBean.getTotalNumber() - contentBean.getRightNumber()));
                // getTime() holds seconds; the formatter takes milliseconds.
                relatedSuccessUserTime.setText(String.format(getStringById(R.string.usedTime), contentBean.getLevelName(),
                        mSimpleDateFormat.format(Long.parseLong(contentBean.getTime()) * 1000)));
                relatedSuccessSeeRecordTv.setVisibility(View.VISIBLE);
                relatedSuccessSeeRecordTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                relatedSuccessSeeRecordTv.getPaint().setAntiAlias(true);
            }
        }
        // Set outside the null checks, so the button reads "返回" (back) even with no record, which
        // matches backHome only finishing this screen.
        relatedSuccessBackBtn.setText("返回");
    }

    @Override
    protected String getShareUrl() {
        // Always a contest-record link, unlike the battle screen, which picks the link by
        // preference.
        return "http://share.example/wechat_h5/wx_share/competitionRecord.html?cId=" + mRecordId;
    }

    @Override
    protected void backHome() {
        // Back to the contest record list this screen was opened from.
        finish();
    }

    @Override
    protected void lookRecord() {
        Bundle bundle = new Bundle();
        bundle.putInt("recordId", mRecordId);
        // Fixed to true because every record shown here comes from the contest records.
        bundle.putBoolean("ISFUNCONTESTS", true);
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
