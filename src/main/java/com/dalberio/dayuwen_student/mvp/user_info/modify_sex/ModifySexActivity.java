/*
 * Lets the user switch their gender between male and female and save it to the server. The gender
 * field is the shared state: it is loaded from preferences on start, changed by the popup's two
 * choices, and sent by the toolbar's confirm button. The presenter carries out the request. Only
 * when the server succeeds is the value written back to preferences, posted on RxBus as a
 * UserInfoModel, and the screen closed. While the popup is open, the sex row stays unclickable;
 * the popup's close listener makes it clickable again.
 */
package com.dalberio.dayuwen_student.mvp.user_info.modify_sex;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.UserInfoModel;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.widget.CustomPopupWindow;
import com.hwangjr.rxbus.RxBus;
import com.umeng.analytics.MobclickAgent;

public class ModifySexActivity extends DynamicActivity<ModifySexPresenter> implements ModifySexContract.View {

    @BindView(R.id.modify_sex_tv)
    TextView modifySexTv;
    @BindView(R.id.modify_sex_rl)
    RelativeLayout modifySexRl;
    /**
     * Holds either "male" or "female" as chosen locally. It is not persisted until the server
     * confirms, so leaving the screen without confirming keeps the stored value.
     */
    private String gender = "male";
    private CustomPopupWindow mPopupWindow;

    @Override
    protected ModifySexPresenter createPresenter() {
        return new ModifySexPresenter();
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    protected void initEventAndData() {
        initToolbarWithRight(R.string.modify_sex_toolbar_name, R.string.modify_name_confirm);
        // Any stored value other than "female" (ignoring case) shows the male label. A missing
        // preference therefore falls back to "male".
        gender = (String) SPUtil.get("register_login_user_gender", "male");
        if ("female".equalsIgnoreCase(gender)) {
            modifySexTv.setText(getStringById(R.string.user_info_sex_women));
        } else {
            modifySexTv.setText(getStringById(R.string.user_info_sex_man));
        }
    }

    @Override
    public void modifySexSuccess(String msg) {
        showToast(msg);
        // Saved only after the server accepts, so preferences never hold a gender the server
        // rejected.
        SPUtil.put("register_login_user_gender", gender);
        // Gender is the only non-empty argument, so subscribers receive just the new gender
        // through this event.
        RxBus.get().post(new UserInfoModel("", "", gender, ""));
        finish();
    }

    @Override
    protected void setRightOnclick(View view) {
        // The token is read at click time and is "" when none is stored. Pressing confirm without
        // opening the popup resends the gender loaded in initEventAndData.
        mPresenter.modifySex(gender, (String) SPUtil.get("register_login_user_token", ""));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_sex;
    }

    @OnClick(R.id.modify_sex_rl)
    public void onViewClicked() {
        SoundPoolUtil.getSoundPoolUtil().play();
        // Disabled so repeated taps cannot open a second popup over the first. The close listener
        // restores clickability.
        modifySexRl.setClickable(false);
        showModifySexDialog();

    }

    private void showModifySexDialog() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Sizes the popup from the screen metrics, multiplying before dividing so integer math
        // stays exact. For example, a 1080x1920 screen gives a width of 1080*5/6 = 900 and a
        // height of 1920/4 = 480.
        mPopupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentViewId(R.layout.pw_modify_sex)
                .setWidth(dm.widthPixels * 5 / 6)
                .setHeight(dm.heightPixels / 4)
                .setFocusable(true)
                .setTouchable(false)
                .setActivityAndAlpha(this, 0.5f)
                .setAnimationStyle(-1)
                .setOnPWClosedListener(new CustomPopupWindow.OnPWClosedListener() {
                    @Override
                    public void onPwClosed() {
                        modifySexRl.setClickable(true);
                    }
                })
                .build().showAtLocation(R.layout.activity_modify_sex, Gravity.CENTER, 0, 0);
        // Highlights the current choice. Exactly "male" (ignoring case) marks the man option; any
        // other value marks the woman option.
        if ("male".equalsIgnoreCase(gender)) {
            ((ImageView) mPopupWindow.getChildView(R.id.pw_modify_sex_man_iv)).setImageResource(R.drawable.pw_man_selected_icon);
            ((TextView)mPopupWindow.getChildView(R.id.pw_modify_sex_man_tv)).setTextColor(ContextCompat.getColor(this, R.color.record_study_value_text));
            ((ImageView) mPopupWindow.getChildView(R.id.pw_modify_sex_women_iv)).setImageResource(R.drawable.pw_women_no_selected_icon);
            ((TextView)mPopupWindow.getChildView(R.id.pw_modify_sex_women_tv)).setTextColor(ContextCompat.getColor(this, R.color.gray));
        } else {
            ((ImageView)mPopupWindow.getChildView(R.id.pw_modify_sex_man_iv)).setImageResource(R.drawable.pw_man_no_selected_icon);
            ((TextView)mPopupWindow.getChildView(R.id.pw_modify_sex_man_tv)).setTextColor(ContextCompat.getColor(this, R.color.gray));
            ((ImageView)mPopupWindow.getChildView(R.id.pw_modify_sex_women_iv)).setImageResource(R.drawable.pw_women_selected_icon);
            ((TextView)mPopupWindow.getChildView(R.id.pw_modify_sex_women_tv)).setTextColor(ContextCompat.getColor(this, R.color.record_study_value_text));
        }

        //点击男
        mPopupWindow.setChildOnClickListener(R.id.pw_modify_sex_man_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A choice only updates the local field and the label. Nothing is sent until the
                // toolbar's confirm button triggers setRightOnclick.
                mPopupWindow.dismiss();
                gender = "male";
                modifySexTv.setText(getStringById(R.string.user_info_sex_man));
            }
        });
        //点击女
        mPopupWindow.setChildOnClickListener(R.id.pw_modify_sex_women_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                gender = "female";
                modifySexTv.setText(getStringById(R.string.user_info_sex_women));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics agent can track this screen's session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
