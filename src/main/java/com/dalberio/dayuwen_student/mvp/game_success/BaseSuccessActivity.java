/*
 * Base for the screens shown after a passed level. They all use one layout whose views are looked
 * up in onContentChanged. Clicks on back, see-record and share all go through one onClick that
 * plays a sound and then calls backHome, lookRecord or share. Sharing opens a reused ShareDialog
 * and sends the subclass's getShareUrl page to WeChat, with the app name as the title and the
 * current used-time text as the description. The tab-switch helpers post an RxBus event and then
 * unwind the stack to MainActivity.
 */
package com.dalberio.dayuwen_student.mvp.game_success;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalberio.dayuwen_student.MainActivity;
import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity;
import com.dalberio.dayuwen_student.dialog.ShareDialog;
import com.dalberio.dayuwen_student.util.ActivityManager;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.util.WxShareUtil;
import com.hwangjr.rxbus.RxBus;

import java.text.SimpleDateFormat;

/**
 * Shared pass-success screen: stars, the used time, one row per reward and the row of the right
 * and wrong counts (all hidden until a subclass fills them), and three buttons: back (backHome),
 * see the record (lookRecord) and share the record page (getShareUrl) to WeChat.
 */
public abstract class BaseSuccessActivity extends StaticActivity implements View.OnClickListener {

    protected ImageView relatedSuccessIv;
    protected TextView relatedSuccessUserTime;

    /**
     * Each reward row has a divider line view and a row container. A subclass makes both visible
     * and fills the row's text view.
     */
    protected View relatedSuccessFirstLine;
    protected View relatedSuccessStudyValueRl;
    protected ImageView relatedSuccessStudyValueIv;
    protected TextView relatedSuccessStudyValueLabel;
    protected TextView relatedSuccessStudyValueTv;

    protected View relatedSuccessSecondLine;
    protected View relatedSuccessPrestigeRl;
    protected TextView relatedSuccessPrestigeTv;

    protected View relatedSuccessThirdLine;
    protected View relatedSuccessExperienceValueRl;
    protected TextView relatedSuccessExperienceValueTv;

    protected View relatedSuccessFourthLine;
    protected View relatedSuccessSilverMoneyRl;
    protected TextView relatedSuccessSilverMoneyTv;

    protected View relatedSuccessFifthLine;
    protected View relatedSuccessGoldMoneyRl;
    protected TextView relatedSuccessGoldMoneyTv;

    /**
     * The two counts share one parent row, and subclasses make that parent visible rather than the
     * text views.
     */
    protected TextView tvRightCount;
    protected TextView tvWrongCount;

    protected TextView relatedSuccessBackBtn;
    protected TextView relatedSuccessSeeRecordTv;

    /**
     * Formats a duration in milliseconds as minutes and seconds, e.g. 95000 as "01分35秒".
     */
    protected SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("mm分ss秒");

    /**
     * Created on the first share and reused afterwards.
     */
    private ShareDialog mShareDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_related_success;
    }

    /**
     * Looks the views up as soon as the layout is set, so subclasses can use them from the start
     * of initEventAndData.
     */
    @Override
    public void onContentChanged() {
        // Android calls this after the layout is set, so findViewById here finds the layout's
        // views.
        super.onContentChanged();
        relatedSuccessIv = findViewById(R.id.related_success_iv);
        relatedSuccessUserTime = findViewById(R.id.related_success_user_time);

        relatedSuccessFirstLine = findViewById(R.id.related_success_first_line);
        relatedSuccessStudyValueRl = findViewById(R.id.related_success_study_value_rl);
        relatedSuccessStudyValueIv = findViewById(R.id.related_success_study_value_iv);
        relatedSuccessStudyValueLabel = findViewById(R.id.related_success_study_value_label);
        relatedSuccessStudyValueTv = findViewById(R.id.related_success_study_value_tv);

        relatedSuccessSecondLine = findViewById(R.id.related_success_second_line);
        relatedSuccessPrestigeRl = findViewById(R.id.related_success_prestige_rl);
        relatedSuccessPrestigeTv = findViewById(R.id.related_success_prestige_tv);

        relatedSuccessThirdLine = findViewById(R.id.related_success_third_line);
        relatedSuccessExperienceValueRl = findViewById(R.id.related_success_experience_value_rl);
        relatedSuccessExperienceValueTv = findViewById(R.id.related_success_experience_value_tv);

        relatedSuccessFourthLine = findViewById(R.id.related_success_fourth_line);
        relatedSuccessSilverMoneyRl = findViewById(R.id.related_success_silver_money_rl);
        relatedSuccessSilverMoneyTv = findViewById(R.id.related_success_silver_money_tv);

        relatedSuccessFifthLine = findViewById(R.id.related_success_fifth_line);
        relatedSuccessGoldMoneyRl = findViewById(R.id.related_success_gold_money_rl);
        relatedSuccessGoldMoneyTv = findViewById(R.id.related_success_gold_money_tv);

        tvRightCount = findViewById(R.id.tv_right_count);
        tvWrongCount = findViewById(R.id.tv_wrong_count);

        relatedSuccessBackBtn = findViewById(R.id.related_success_back_btn);
        relatedSuccessSeeRecordTv = findViewById(R.id.related_success_see_record_tv);
        // Only these three controls report to onClick; any other view id would fall through the
        // switch and do nothing but play the sound.
        relatedSuccessBackBtn.setOnClickListener(this);
        relatedSuccessSeeRecordTv.setOnClickListener(this);
        findViewById(R.id.related_success_share_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The click sound plays for every button before its action runs.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.related_success_back_btn:
                backHome();
                break;
            case R.id.related_success_see_record_tv:
                lookRecord();
                break;
            case R.id.related_success_share_btn:
                share();
                break;
        }
    }

    private void share() {
        // Created lazily on the first share and kept for later shares.
        if (mShareDialog == null) {
            mShareDialog = new ShareDialog(mContext);
        }
        mShareDialog.show();
        // The listener is set again on every share, each time replacing the one set before.
        mShareDialog.setOnShareTypeListener(new ShareDialog.OnShareTypeListener() {
            @Override
            public void onWxRoomShare() {
                // The room choice passes true and the friend choice passes false as the scene flag
                // to WxShareUtil.
                shareToWx(true);
            }

            @Override
            public void onWxFriendShare() {
                shareToWx(false);
            }

            @Override
            public void onWeiBoShare() {
                // Weibo sharing only shows a toast saying the feature is still in development.
                showToast("功能开发中");
            }
        });
    }

    private void shareToWx(boolean isScene) {
        // Checks first whether WeChat is available; if not, a toast asks the user to install it.
        if (WxShareUtil.getWxShareUtil().isWxEnabled()) {
            // The description is whatever the used-time row shows at that moment, so a subclass
            // sets that text in initEventAndData, before the user can share.
            WxShareUtil.getWxShareUtil().shareUrl(isScene, getShareUrl(), getStringById(R.string.app_name),
                    relatedSuccessUserTime.getText().toString());
        } else {
            showToast("请先安装微信！");
        }
    }

    /**
     * Shows the home tab of the main screen and closes everything above it.
     */
    protected void switchHomeFragment() {
        RxBus.get().post("SWITCH_HOME_FRAGMENT");
        ActivityManager.get().finishActivitiesWithoutTarget(MainActivity.class);
    }

    /**
     * Shows the record tab of the main screen and closes everything above it.
     */
    protected void switchRecordFragment() {
        RxBus.get().post("SWITCH_RECORD_FRAGMENT");
        ActivityManager.get().finishActivitiesWithoutTarget(MainActivity.class);
    }

    /**
     * The record page shared to WeChat.
     */
    protected abstract String getShareUrl();

    /**
     * The back button.
     */
    protected abstract void backHome();

    /**
     * The "see record" link.
     */
    protected abstract void lookRecord();
}
