/*
 * Hosts the web page for the daily question's source book in a WebView with JavaScript turned on.
 * The book id comes from the "bookId" extra and is stored before the page loads. The page pulls
 * the id, and the stored login token, by calling the two methods of the object registered as
 * "Android". The toolbar back icon only closes the screen.
 */
package com.dalberio.dayuwen_student.mvp.daily_question;

import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 每日一题原文: the page of the book the daily question comes from ("bookId" extra). The page
 * asks for the book id and the login token through the "Android" script interface.
 */
public class DailyArticleDetailActivity extends StaticActivity {

    @BindView(R.id.web_view)
    WebView webView;

    private int mBookId;

    @Override
    protected int getLayout() {
        return R.layout.activity_daily_article_detail;
    }

    @Override
    protected void initEventAndData() {
        initToolbar("原文");
        // Set to -1 when the extra is absent, and getBookId then hands -1 to the page.
        mBookId = getIntent().getIntExtra("bookId", -1);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Wide viewport and overview mode let the page use its own viewport width and open zoomed
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new JsInterface(), "Android");
        webView.loadUrl("https://books.example/app_view/bookDetail.html");
    }

    class JsInterface {
        @JavascriptInterface
        public int getBookId() {
            return mBookId;
        }

        @JavascriptInterface
        public String getToken() {
            // Reads the token saved under this shared-preferences key, falling back to the given
            // default when none is stored.
            return (String) SPUtil.get("register_login_user_token", "");
        }
    }

    @OnClick(R.id.toolbar_back_icon)
    public void onViewClicked() {
        finish();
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
