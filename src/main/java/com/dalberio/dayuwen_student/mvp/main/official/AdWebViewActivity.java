/*
 * Shows a web page in the base web-view screen, loading the bundle's url or a fixed ad page when
 * that is empty, and reports resume and pause to the analytics agent. A script bridge named
 * "Android" gives page scripts the bundle id and, only while the last started page lies under the
 * app's https prefix, the stored login token.
 */
package com.dalberio.dayuwen_student.mvp.main.official;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalberio.dayuwen_student.base.BaseWebViewActivity;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

public class AdWebViewActivity extends BaseWebViewActivity {


    private String mTitle;
    private int mId;
    private String mUrl;
    /** The page on screen, kept for the script bridge, which answers on its own thread. */
    private volatile String mPageUrl;

    @Override
    protected void onGetBundle(Bundle bundle) {
        mTitle = bundle.getString("title");
        mId = bundle.getInt("id");
        mUrl = bundle.getString("url");


    }

    @Override
    protected String setUrl() {
        // A null or empty url from the bundle falls back to the fixed page.
        if (TextUtils.isEmpty(mUrl)) {
            return "https://app.example/app_view/ad.html";
        }
        return mUrl;
    }

    @Override
    protected void init() {
        mTvTitle.setText(mTitle);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Set at each navigation start, so getToken checks the page now loading.
                mPageUrl = url;
            }
        });
        mWebView.addJavascriptInterface(new JsInterface(), "Android");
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

    class JsInterface {
        @JavascriptInterface
        public int getId() {
            return mId;
        }

        @JavascriptInterface
        public String getToken() {
            // Only the app's own pages, over https, are given the login token
            String page = mPageUrl;
            // A null page means no navigation has started yet; any other host, or plain http, gets
            // an empty string instead of the token.
            if (page == null || !page.startsWith("https://app.example/")) {
                return "";
            }
            return (String) SPUtil.get("register_login_user_token", "");
        }
    }
}
