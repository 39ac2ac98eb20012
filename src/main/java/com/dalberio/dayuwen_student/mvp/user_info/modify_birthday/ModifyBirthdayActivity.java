/*
 * Lets the user pick a birthday in a date dialog and sends it to the server through the presenter,
 * with the token read from shared preferences. The chosen date lives in the birthday field until
 * the toolbar's right button submits it. Only when the presenter reports success is it written
 * back to preferences, posted on RxBus and the screen closed. Tapping the row reads the saved
 * value again to seed the dialog.
 */
package com.dalberio.dayuwen_student.mvp.user_info.modify_birthday;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.UserInfoModel;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.hwangjr.rxbus.RxBus;
import com.umeng.analytics.MobclickAgent;

public class ModifyBirthdayActivity extends DynamicActivity<ModifyBirthdayPresenter> implements ModifyBirthdayContract.View {
    @BindView(R.id.modify_birthday_iv)
    ImageView modifyBirthdayIv;
    @BindView(R.id.modify_birthday_tv)
    TextView modifyBirthdayTv;
    /**
     * Kept as year-month-day with no zero padding. It starts as the stored value, or "2018-1-1"
     * when none is stored, so submitting without picking resends that value.
     */
    private String birthday;

    @Override
    protected int getLayout() {
        return R.layout.activity_modify_birthday;
    }

    @Override
    protected ModifyBirthdayPresenter createPresenter() {
        return new ModifyBirthdayPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    protected void initEventAndData() {
        initToolbarWithRight(R.string.modify_birthday_toolbar_name, R.string.confirm);

        birthday = (String) SPUtil.get("user_birthday", "2018-1-1");
        modifyBirthdayTv.setText(birthday);
    }

    @Override
    protected void setRightOnclick(View view) {
//        把生日保存到本地和网络上
        mPresenter.modifyBirthday(birthday, (String) SPUtil.get("register_login_user_token", ""));
    }

    @Override
    public void modifyBirthdaySuccess(String msg) {
        showToast(msg);
        SPUtil.put("user_birthday", birthday);
        // Only the fourth argument carries data here; the other three are empty strings.
        RxBus.get().post(new UserInfoModel("", "", "", birthday));
        finish();
    }

    @OnClick(R.id.modify_birthday_rl)
    public void onViewClicked() {
        SoundPoolUtil.getSoundPoolUtil().play();
        String savedBirthday = (String) SPUtil.get("user_birthday", "2018-1-1");
        // The dialog is seeded from the stored value, not from this field, so a pick that was
        // never submitted is not shown again. It opens only when there are exactly three parts,
        // and each part must parse as an integer.
        String[] dateParts = savedBirthday.split("-");
        if (dateParts != null && dateParts.length == 3) {
            DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    // DatePicker months are zero-based: picking 1 January 2018 gives month 0,
                    // which becomes "2018-1-1". The seed above subtracts one for the same reason.
                    birthday = year + "-" + (month + 1) + "-" + dayOfMonth;
                    modifyBirthdayTv.setText(birthday);
                }
            }, Integer.valueOf(dateParts[0]), Integer.valueOf(dateParts[1]) - 1, Integer.valueOf(dateParts[2]));
            dialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }
}
