/*
 * Shows the signed-in user's avatar, nickname, gender and birthday from SPUtil storage, opens
 * separate screens to edit each text field, and replaces the avatar through a chain of
 * asynchronous steps. Tapping the avatar launches ImageSelector, and onActivityResult compresses
 * the first picked image with Luban and hands it to the presenter for upload. The returned URL is
 * kept in mAvatarUrl and sent back to the server with the stored token. On confirmation it is
 * saved locally, loaded into the view and posted on RxBus. Field changes delivered as
 * UserInfoModel events are applied in update.
 */
package com.dalberio.dayuwen_student.mvp.user_info;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.UserInfoModel;
import com.dalberio.dayuwen_student.mvp.user_info.modify_birthday.ModifyBirthdayActivity;
import com.dalberio.dayuwen_student.mvp.user_info.modify_name.ModifyNameActivity;
import com.dalberio.dayuwen_student.mvp.user_info.modify_sex.ModifySexActivity;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.utils.GlideUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.dalberio.dayuwen_student.widget.image_seletor.utils.ImageSelector;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class UserInfoActivity extends DynamicActivity<UserInfoPresenter> implements UserInfoContract.View {

    /**
     * Tags the ImageSelector launch so onActivityResult can tell its result apart from other
     * requests; the value only has to match between start and the check.
     */
    private static final int REQUEST_CODE = 103;
    @BindView(R.id.user_info_avatar)
    CircleImageView userInfoAvatar;
    @BindView(R.id.user_info_sex_icon)
    ImageView userInfoSexIcon;
    @BindView(R.id.user_info_name)
    TextView userInfoName;
    @BindView(R.id.user_info_sex)
    TextView userInfoSex;
    @BindView(R.id.user_info_birthday)
    TextView userInfoBirthday;

    /**
     * 图片Url
     */
    private String mAvatarUrl;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void uploadPictureSuccess(String avatarUrl) {
        // Must be stored before updateAvatar is called, because updateAvatarSuccess reads this
        // field rather than receiving the URL again.
        mAvatarUrl = avatarUrl;
        // The token is read from SPUtil under register_login_user_token, with an empty string when
        // nothing is stored.
        mPresenter.updateAvatar(avatarUrl, (String) SPUtil.get("register_login_user_token", ""));
    }

    @Override
    public void updateAvatarSuccess(String msg) {
        showToast(msg);
        // Saving under the same key that initEventAndData reads means the new avatar shows the
        // next time this screen opens.
        SPUtil.put("register_login_user_avatar", mAvatarUrl);
        GlideUtil.loadAvatarPic(this, mAvatarUrl, userInfoAvatar);
        // Broadcasts the new URL to RxBus subscribers; the other three constructor arguments are
        // empty strings.
        RxBus.get().post(new UserInfoModel(mAvatarUrl, "", "", ""));
    }

    @Override
    protected void initEventAndData() {
        initToolbar(R.string.user_info_toolbar_name);
        // Every value comes from SPUtil with a fallback: an empty avatar URL, a fixed placeholder
        // nickname, and 2018-1-1 as the birthday.
        GlideUtil.loadAvatarPic(this, (String) SPUtil.get("register_login_user_avatar", ""), userInfoAvatar);
        userInfoName.setText((String) SPUtil.get("register_login_user_nick_name", "游客"));
        String sex = (String) SPUtil.get("register_login_user_gender", "");
        // Only a case-insensitive match of female selects the women text and icon; any other
        // value, including the empty default, shows the man variant, so FEMALE gives women and an
        // unset gender gives man.
        if ("female".equalsIgnoreCase(sex)) {
            userInfoSex.setText(getStringById(R.string.user_info_sex_women));
            userInfoSexIcon.setImageResource(R.drawable.nav_header_women);
        } else {
            userInfoSex.setText(getStringById(R.string.user_info_sex_man));
            userInfoSexIcon.setImageResource(R.drawable.nav_header_man);
        }
        userInfoBirthday.setText((String) SPUtil.get("user_birthday", "2018-1-1"));
    }

    @Subscribe()
    public void update(UserInfoModel userInfoModel) {
        // The branches are exclusive and checked in the order name, sex, birthday, so only the
        // first non-empty field is applied: a model with both a name and a birthday updates just
        // the name, and one with all three empty changes nothing.
        if (!TextUtils.isEmpty(userInfoModel.getName())) {
            userInfoName.setText(userInfoModel.getName());
        } else if (!TextUtils.isEmpty(userInfoModel.getSex())) {
            if ("female".equalsIgnoreCase(userInfoModel.getSex())) {
                userInfoSex.setText(getStringById(R.string.user_info_sex_women));
                userInfoSexIcon.setImageResource(R.drawable.nav_header_women);
            } else {
                userInfoSex.setText(getStringById(R.string.user_info_sex_man));
                userInfoSexIcon.setImageResource(R.drawable.nav_header_man);
            }
        } else if (!TextUtils.isEmpty(userInfoModel.getBirthday())) {
            userInfoBirthday.setText(userInfoModel.getBirthday());
        }
    }

    @OnClick({R.id.user_info_avatar, R.id.user_info_sex_rl, R.id.user_info_birthday_rl, R.id.user_info_name_rl})
    public void onViewClicked(View view) {
        // The click sound plays for every bound view before the switch picks the action.
        SoundPoolUtil.getSoundPoolUtil().play();
        switch (view.getId()) {
            case R.id.user_info_avatar:
                // Single selection with crop and camera enabled; onActivityResult then reads only
                // index 0 of the returned list.
                ImageSelector.builder()
                        .useCamera(true)//是否开启拍照功能
                        .setCrop(true)//启动裁剪功能
                        .setSingle(true)//启动单选功能
                        .start(this, REQUEST_CODE);//打开相册
                break;
            case R.id.user_info_sex_rl:
                // The edit screens are started without a result request, so nothing from them
                // reaches onActivityResult.
                startActivity(new Intent(this, ModifySexActivity.class));
                break;
            case R.id.user_info_birthday_rl:
                startActivity(new Intent(this, ModifyBirthdayActivity.class));
                break;
            case R.id.user_info_name_rl:
                startActivity(new Intent(this, ModifyNameActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked, not resultCode; the paths come
        // from the select_result extra, and a missing or empty list ends here.
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            if (images != null && images.size() > 0) {
                // Compression runs asynchronously: onStart shows the loading dialog, and both
                // onSuccess and onError close it first.
                Luban.with(this)
                        .load(new File(images.get(0)))                     //传人要压缩的图片
                        .ignoreBy(100)                                  //不压缩的阈值,单位为K
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Rejects empty paths and any path ending in .gif regardless of
                                // case, so photo.GIF is not compressed while photo.jpg is.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                                showLoadingDialog();
                            }

                            @Override
                            public void onSuccess(File file) {
                                cancelLoadingDialog();
                                // The compressed file is uploaded with the fixed image type
                                // defaultImage; the server's answer continues the chain in
                                // uploadPictureSuccess.
                                mPresenter.uploadPicture(file, "defaultImage");
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A compression failure only closes the dialog; no message is
                                // shown and no upload starts.
                                cancelLoadingDialog();
                            }
                        }).launch();//启动压缩
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟页面跳转统计 + 友盟页面时长统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the onResume call so the analytics session for this page is closed while it
        // is hidden.
        MobclickAgent.onPause(this);
    }
}
