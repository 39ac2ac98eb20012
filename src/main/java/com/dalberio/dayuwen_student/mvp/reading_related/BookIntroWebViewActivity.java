/*
 * Shows a fixed book-detail web page inside the base WebView screen and exposes a JavaScript
 * bridge named Android so the page can read the book id and the stored user token. onGetBundle
 * fills mTitle and mBookId, and init then applies the title and registers the bridge.
 * MobclickAgent session tracking is paired in onResume and onPause.
 */
package com.dalberio.dayuwen_student.mvp.reading_related;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.dalberio.dayuwen_student.base.BaseWebViewActivity;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

public class BookIntroWebViewActivity extends BaseWebViewActivity {

    private String mTitle;
    private int mBookId;

    @Override
    protected void onGetBundle(Bundle extras) {
        // With no extras, mTitle stays null and mBookId stays 0, and the bridge then reports 0 as
        // the book id.
        if (extras != null) {
            mTitle = extras.getString("title");
            mBookId = extras.getInt("bookId");
        }
    }

    @Override
    protected void init() {
        mTvTitle.setText(mTitle);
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

    @Override
    protected String setUrl() {
        return "https://books.example/app_view/bookDetail.html";
    }

    /**
     * Page script calls these methods through the name registered in init, and they return the
     * field or stored value at the moment of the call.
     */
    class JsInterface {
        @JavascriptInterface
        public int getBookId() {
            return mBookId;
        }

        @JavascriptInterface
        public String getToken() {
            return (String) SPUtil.get("register_login_user_token", "");
        }
    }

}
