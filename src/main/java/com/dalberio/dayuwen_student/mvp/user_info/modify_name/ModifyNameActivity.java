/*
 * Edits the user's nickname. The field is prefilled from preferences, and the toolbar's right
 * button checks that the text is not empty before sending it with the stored token through the
 * presenter. On success the name is saved to preferences, posted on RxBus and the screen closes.
 * On failure the message appears both as a toast and in the inline error label.
 */
package com.dalberio.dayuwen_student.mvp.user_info.modify_name;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.UserInfoModel;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.hwangjr.rxbus.RxBus;
import com.umeng.analytics.MobclickAgent;

public class ModifyNameActivity extends DynamicActivity<ModifyNamePresenter> implements ModifyNameContract.View {
    @BindView(R.id.modify_name_et)
    EditText modifyNameEt;
    @BindView(R.id.modify_name_error)
    TextView modifyNameError;
    @BindView(R.id.modify_name_hint)
    TextView modifyNameHint;
    /**
     * Set only when a non-empty name is submitted and read back in modifyNameSuccess, so the name
     * saved is the one that was sent, not whatever the field holds later.
     */
    private String name;


    @Override
    protected int getLayout() {
        return R.layout.activity_modify_name;
    }

    @Override
    protected ModifyNamePresenter createPresenter() {
        return new ModifyNamePresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        // The label is made visible here, and nothing in this class hides it again.
        modifyNameError.setVisibility(View.VISIBLE);
        modifyNameError.setText(msg);
    }

    @Override
    public void modifyNameSuccess(String msg) {
        showToast(msg);
        SPUtil.put("register_login_user_nick_name", name);
        // Only the second argument carries the name; the rest are empty strings.
        RxBus.get().post(new UserInfoModel("", name, "", ""));
        finish();
    }

    @Override
    protected void initEventAndData() {
        initToolbarWithRight(R.string.modify_name_toolbar_name, R.string.modify_name_confirm);
        modifyNameEt.setText((String) SPUtil.get("register_login_user_nick_name", ""));
    }

    @Override
    protected void setRightOnclick(View view) {
//        修改姓名
        if (modifyNameEt.getText().toString() == null || "".equals(modifyNameEt.getText().toString())) {
            showToast("昵称不能为空！");
        } else {
            name = modifyNameEt.getText().toString();
            // An empty field stops here with a toast and no request.
            mPresenter.modifyName(name, (String) SPUtil.get("register_login_user_token", ""));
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
