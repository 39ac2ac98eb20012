/*
 * Shows the success screen for an entry chosen from the user's own record list. It reads a
 * serialized MineRecord.ContentBean, picks the star image from its star count, prints the level
 * name and used time, and shows a row for each non-null reward. The numeric record id parsed from
 * the bean feeds the share URL and the record-detail screen. No ISFUNCONTESTS flag is passed, so
 * the detail screen uses the non-contest endpoint, and backHome switches to the record fragment
 * instead of opening a new activity.
 */
package com.dalberio.dayuwen_student.mvp.game_success;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.model.MineRecord;
import com.umeng.analytics.MobclickAgent;

public class MineRecordSuccessActivity extends BaseSuccessActivity {
    /**
     * Stays 0 when the extras or the bean are missing, and getShareUrl and lookRecord then use 0.
     */
    private int mRecordId;

    @Override
    protected void initEventAndData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            MineRecord.ContentBean contentBean = (MineRecord.ContentBean) bundle.getSerializable("MineRecord");
            if (contentBean != null) {
                // The bean holds the id as a string; "123" becomes 123, and a non-numeric value
                // makes parseInt throw.
                mRecordId = Integer.parseInt(contentBean.getId());
                relatedSuccessIv.setVisibility(View.VISIBLE);
                // Only 5, 4 and 3 stars pick an image here; any other number leaves the image as
                // it was, and a non-numeric string makes parseInt throw.
                if (contentBean.getStar() != null) {
                    switch (Integer.parseInt(contentBean.getStar())) {
                        case 5:
                            relatedSuccessIv.setImageResource(R.drawable.related_success_five_star);
                            break;
                        case 4:
                            relatedSuccessIv.setImageResource(R.drawable.four_star);
                            break;
                        case 3:
                            relatedSuccessIv.setImageResource(R.drawable.third_star);
                            break;
                    }
                }
                // getTime is in seconds and is scaled by 1000 to milliseconds, so "75" formats as
                // 75000 ms.
                relatedSuccessUserTime.setText(String.format(getStringById(R.string.usedTime), contentBean.getLevelName(), mSimpleDateFormat.format(Long.parseLong(contentBean.getTime()) * 1000)));
                // Unlike the fun-contest screen, this row keeps the layout's own icon and label.
                if (contentBean.getKnowledgeValue() != null) {
                    relatedSuccessFirstLine.setVisibility(View.VISIBLE);
                    relatedSuccessStudyValueRl.setVisibility(View.VISIBLE);
                    relatedSuccessStudyValueTv.setText(String.format(getStringById(R.string.add), contentBean.getKnowledgeValue()));
                }
                if (contentBean.getExperienceValue() != null) {
                    relatedSuccessThirdLine.setVisibility(View.VISIBLE);
                    relatedSuccessExperienceValueRl.setVisibility(View.VISIBLE);
                    relatedSuccessExperienceValueTv.setText(String.format(getStringById(R.string.add), contentBean.getExperienceValue()));
                }
                if (contentBean.getSilver() != null) {
                    relatedSuccessFourthLine.setVisibility(View.VISIBLE);
                    relatedSuccessSilverMoneyRl.setVisibility(View.VISIBLE);
                    relatedSuccessSilverMoneyTv.setText(String.format(getStringById(R.string.add), contentBean.getSilver()));
                }
                if (contentBean.getGold() != null) {
                    relatedSuccessFifthLine.setVisibility(View.VISIBLE);
                    relatedSuccessGoldMoneyRl.setVisibility(View.VISIBLE);
                    relatedSuccessGoldMoneyTv.setText(String.format(getStringById(R.string.add), contentBean.getGold()));
                }
                relatedSuccessSeeRecordTv.setVisibility(View.VISIBLE);
                // setFlags replaces all paint flags, so anti-aliasing is turned back on right
                // after.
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
        // Goes back to the record list through the base class rather than starting a new screen.
        switchRecordFragment();
    }

    @Override
    protected void lookRecord() {
        Bundle bundle = new Bundle();
        // Only recordId is passed, so LookRecordActivity treats the record as neither a battle nor
        // a fun contest and calls questionDetail.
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
