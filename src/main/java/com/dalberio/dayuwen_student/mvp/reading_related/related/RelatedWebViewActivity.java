/*
 * Loads one of three fixed web pages picked by a flag from the launching bundle and sets the
 * screen title. It exposes an "Android" JavaScript object so the page can read the saved login
 * token and level id, and reports resume and pause to Umeng analytics.
 */
package com.dalberio.dayuwen_student.mvp.reading_related.related;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.dalberio.dayuwen_student.base.BaseWebViewActivity;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

public class RelatedWebViewActivity extends BaseWebViewActivity {
    private String mTitle;
    private int mFlag;
    private int mLevelId;

    @Override
    protected void onGetBundle(Bundle bundle) {
        mTitle = bundle.getString("title");
        mFlag = bundle.getInt("flag");
        mLevelId = bundle.getInt("levelId");
    }

    @Override
    protected String setUrl() {
        // Flags 1, 2 and 3 each map to one page; any other value, including 0 when the bundle has
        // no "flag", yields null.
        if (mFlag == 1){
            return "https://app.example/app_view/leveIntro.html";
        }else if (mFlag == 2){
            return "https://app.example/app_view/teachPay.html";
        }else if (mFlag == 3){
            return "https://app.example/app_view/memberLeader.html";
        }else {
            return null;
        }
    }

    @Override
    protected void init() {
        mTvTitle.setText(mTitle);
        mWebView.addJavascriptInterface(new JsInterface() ,"Android");
    }

    class JsInterface{
        /**
         * JavaScript调用此方法拿到token
         */
        @JavascriptInterface
        public String getToken() {
            // Falls back to an empty string when no token is stored.
            return (String) SPUtil.get("register_login_user_token","");
        }

        @JavascriptInterface
        public int getLevelId() {
            // Is 0 when the bundle carried no "levelId".
            return mLevelId;
        }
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
