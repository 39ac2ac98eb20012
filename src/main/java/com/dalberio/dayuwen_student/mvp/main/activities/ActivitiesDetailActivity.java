/*
 * Shows one activity passed in through the launching intent, loads an HTML page into a WebView
 * that can read the activity id through a JavaScript bridge, and asks the presenter for the user's
 * registration state. When the presenter answers in showGetActivityById, the registration and
 * activity time windows are compared with the current time to set the single action button's text,
 * colours and the isCanSignUp and isCanUploadWorks flags. A button click then either registers
 * through the presenter or opens the image picker. A picked image is compressed, uploaded, and the
 * returned string is sent to updateMyIcon with the activity id, whose reply is shown as a toast.
 */
package com.dalberio.dayuwen_student.mvp.main.activities;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.DynamicActivity;
import com.dalberio.dayuwen_student.model.Activities;
import com.dalberio.dayuwen_student.model.IsRegistration;
import com.dalberio.dayuwen_student.util.SoundPoolUtil;
import com.dalberio.dayuwen_student.util.TimeStampTransformUtil;
import com.dalberio.dayuwen_student.widget.ClickEffectTextView;
import com.dalberio.dayuwen_student.widget.image_seletor.utils.ImageSelector;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 活动详情页
 */

public class ActivitiesDetailActivity extends DynamicActivity<ActivitiesDetailPresenter>
        implements ActivitiesDetailContract.View {
    /**
     * Request code passed to the image selector and matched again in onActivityResult to recognise
     * the album result.
     */
    private static final int REQUEST_CODE_ADD_PHOTOS=100;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.btn_do)
    ClickEffectTextView btnDo;

    /**
     * Filled from the intent extra in initView and read by every later step, so initView must run
     * before initWebView and initData; each id use parses its string id, so a non-numeric id
     * throws NumberFormatException.
     */
    private Activities mActivities;
    /**
     * True when the server reply carries a registration time; it only feeds the button-state
     * decision in showGetActivityById.
     */
    private boolean isSignUp;
    /**
     * The two flags decide what a button click does and stay false until showGetActivityById runs,
     * so a click before the server replies only plays the sound.
     */
    private boolean isCanSignUp;
    private boolean isCanUploadWorks;

    @Override
    protected ActivitiesDetailPresenter createPresenter() {
        return new ActivitiesDetailPresenter();
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * Order matters here: the view reads the intent data that the WebView bridge and the network
     * request both rely on.
     */
    @Override
    protected void initEventAndData() {
        initView();
        initWebView();
        initData();
    }

    private void initView() {
        // The extra key must match the one used by the screen that starts this activity, and the
        // cast requires a serialized Activities object.
        mActivities = (Activities) getIntent().getSerializableExtra("ACTIVITIES_IN_PROGRESS_DATA");
        initToolbar(mActivities.getTitle());
        tvIntro.setText(mActivities.getIntroduction());
        // 结束时间显示
        tvEndTime.setText(String.format(getResources().getString(R.string.end_after),
                TimeStampTransformUtil.getCorrectDate(mActivities.getEndTime())));

    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true); // 设置支持JavaScript脚本
        settings.setUseWideViewPort(true); // 设置将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true); // 设置缩放至屏幕的大小
        settings.setTextZoom(100); // 页面字体显示正常大小
        settings.setDomStorageEnabled(true);//是否开启本地DOM存储
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 支持内容重新布局
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        // The bridge registered below is exposed to page script as the global object Android, so
        // the page can call Android.getId().
        webView.loadUrl("http://app.example/app_view/activity.html");
        //js调用android方法 回调
        webView.addJavascriptInterface(new JsInterface(), "Android");
    }

    //js调用android方法
    class JsInterface {
        /**
         * The annotation is what makes the method callable from JavaScript on current Android
         * versions; WebView invokes such methods on its own background thread, not the UI thread.
         */
        @JavascriptInterface
        public int getId() {
            return Integer.parseInt(mActivities.getId());
        }
    }

    private void initData() {
        // The reply arrives asynchronously in showGetActivityById, which sets the button state.
        mPresenter.getActivityById(Integer.parseInt(mActivities.getId()));
    }

    @OnClick({R.id.btn_do})
    public void onViewClicked() {
        // The click sound plays on every press, even when neither flag allows an action; the two
        // checks that follow are independent ifs.
        SoundPoolUtil.getSoundPoolUtil().play();
        //立即报名
        if (isCanSignUp){
            mPresenter.activityRegistration(Integer.parseInt(mActivities.getId()));
        }
        //上传作品
        if (isCanUploadWorks){
            openAlbum();
        }
    }

    // 打开相册
    private void openAlbum() {
        // Camera capture is allowed, cropping is off and only one image can be chosen; the result
        // returns to onActivityResult under REQUEST_CODE_ADD_PHOTOS.
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setCrop(false) // 设置是否使用图片剪切功能。
                .setSingle(true) //设置是否单选
                .start(mContext, REQUEST_CODE_ADD_PHOTOS); // 打开相册
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns without a success code, and returning here keeps data from
        // being read in that case.
        if (resultCode != RESULT_OK) {
            return ;
        }
        switch (requestCode) {
            case REQUEST_CODE_ADD_PHOTOS:
               // The selector puts the chosen paths under the "select_result" key; because single
               // selection is on, the first entry is the picked image.
               ArrayList<String> images = data.getStringArrayListExtra("select_result");
               compress(images.get(0));
                break;
            default:
        }
    }

    /**
     * 调鲁班库进行图片的压缩
     * @param imagePath 原文件图片路径
     */
    private void compress(String imagePath) {
        Luban.with(this)
                .load(imagePath)
                .ignoreBy(100)//原图大小不超过100kb不进行压缩
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are kept out of compression; the check lowercases
                        // the path first, so "PHOTO.GIF" is excluded as well.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {}

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file goes to the presenter with the image type
                        // "defaultImage", and the upload result comes back in showUploadImage.
                        mPresenter.uploadImage(file,"defaultImage");
                    }

                    @Override
                    public void onError(Throwable e) {}
                }).launch();

    }


    /**
     * Called after a successful registration; it sets the same disabled, grey "already enrolled"
     * look that showGetActivityById gives a registered user, and clears isCanSignUp so a further
     * click does not register again.
     */
    @Override
    public void showActivityRegistration(String s) {
        showToast(s);
        btnDo.setEnabled(false);
        btnDo.setText(getResources().getString(R.string.already_enrolled));
        btnDo.setTextColor(getResources().getColor(R.color.colorGray));
        btnDo.setNormalSolid(getResources().getColor(R.color.text_color_F2F2F2));
        isCanSignUp = false;

    }

    @Override
    public void showUpdateMyIcon(String s) {
        showToast(s);
    }

    /**
     * The string returned by the upload is passed on as the work's image URL, completing the chain
     * pick, compress, upload, updateMyIcon, showUpdateMyIcon.
     */
    @Override
    public void showUploadImage(String s) {
        mPresenter.updateMyIcon(Integer.parseInt(mActivities.getId()),s);
    }

    /**
     * All the ifs below run in order, so when several match, the last one decides the button; for
     * example, with registration open 100–200, activity running 150–300, now at 170 and the user
     * registered, the "already enrolled" branch fires first and the final branch then overrides it
     * to an enabled "upload works" button.
     */
    @Override
    public void showGetActivityById(IsRegistration registration) {
        //判断是否已报名
        if (registration.getRegistrationTime()!=null){
            isSignUp = true;
        }else {
            isSignUp = false;
        }
        // Each stored time string goes through TimeStampTransformUtil to become a Long that can be
        // compared with System.currentTimeMillis().
        Long RegistrationBeginTime = TimeStampTransformUtil.getTime(TimeStampTransformUtil.getCorrectDate(mActivities.getRegistrationBeginTime()));
        Long RegistrationEndTime = TimeStampTransformUtil.getTime(TimeStampTransformUtil.getCorrectDate(mActivities.getRegistrationEndTime()));
        Long BeginTime = TimeStampTransformUtil.getTime(TimeStampTransformUtil.getCorrectDate(mActivities.getBeginTime()));
        Long EndTime = TimeStampTransformUtil.getTime(TimeStampTransformUtil.getCorrectDate(mActivities.getEndTime()));
        long nowTime = System.currentTimeMillis();
        //没到注册时间
        if (nowTime<RegistrationBeginTime){
            btnDo.setEnabled(false);
            btnDo.setText(getResources().getString(R.string.no_registration_time));
            btnDo.setTextColor(getResources().getColor(R.color.colorGray));
            btnDo.setNormalSolid(getResources().getColor(R.color.text_color_F2F2F2));
            isCanSignUp = false;
        }
        //报名时间内未报名，显示立即报名
        if (nowTime>RegistrationBeginTime&&nowTime<RegistrationEndTime&&!isSignUp){
            btnDo.setEnabled(true);
            btnDo.setText(getResources().getString(R.string.sign_up_now));//显示立即报名
            btnDo.setTextColor(getResources().getColor(R.color.white));
            btnDo.setNormalSolid(getResources().getColor(R.color.colorPrimary));
            isCanSignUp = true;
        }
        //报名时间内已报名
        if (nowTime>RegistrationBeginTime&&nowTime<RegistrationEndTime&&isSignUp){
            btnDo.setEnabled(false);
            btnDo.setText(getResources().getString(R.string.already_enrolled));//显示已报名
            btnDo.setTextColor(mContext.getResources().getColor(R.color.colorGray));
            btnDo.setNormalSolid(mContext.getResources().getColor(R.color.text_color_F2F2F2));
            isCanSignUp = false;
        }
        // A registered user whose activity has not started yet keeps the disabled "already
        // enrolled" button.
        if (nowTime<BeginTime&&isSignUp){
            btnDo.setEnabled(false);
            btnDo.setText(getResources().getString(R.string.already_enrolled));//显示已报名
            btnDo.setTextColor(mContext.getResources().getColor(R.color.colorGray));
            btnDo.setNormalSolid(mContext.getResources().getColor(R.color.text_color_F2F2F2));
            isCanSignUp = false;
        }
        //没报名 报名结束后到活动结束前 disabled 报名时间已过
        if (nowTime>RegistrationEndTime&&nowTime<EndTime&&!isSignUp){
            btnDo.setEnabled(false);
            btnDo.setText(getResources().getString(R.string.registration_time_has_passed));
            btnDo.setTextColor(mContext.getResources().getColor(R.color.colorGray));
            btnDo.setNormalSolid(mContext.getResources().getColor(R.color.text_color_F2F2F2));
            isCanSignUp = false;
        }
        //已报名并且 在活动时间内，上传作品
        if (nowTime>BeginTime&&nowTime<EndTime&&isSignUp){
            btnDo.setText(getResources().getString(R.string.upload_works));//显示上传作品
            btnDo.setEnabled(true);
            btnDo.setTextColor(mContext.getResources().getColor(R.color.white));
            btnDo.setNormalSolid(mContext.getResources().getColor(R.color.colorPrimary));
            isCanUploadWorks = true;
        }else {
            // The only place the upload flag is set, so it is recalculated on each reply; outside
            // the registered, in-progress window it is cleared while the button keeps whatever
            // look an earlier branch gave it.
            isCanUploadWorks = false;
        }
    }

    /**
     * The analytics session calls are paired, onResume here and onPause below, so that time on
     * this screen is counted.
     */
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

    @Override
    protected int getLayout() {
        return R.layout.activity_activity_detail;
    }
}
