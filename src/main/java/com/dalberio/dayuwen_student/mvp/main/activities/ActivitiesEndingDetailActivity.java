/*
 * Shows the result of an ended activity. initEventAndData reads the title and the HTML content
 * from the launching intent's extras, puts the title on the toolbar and loads the content into the
 * web view. getHtmlData first wraps the content in a page that fits the device width. A missing
 * bundle leaves both values null instead of throwing. onResume and onPause report the page to
 * Umeng analytics.
 */
package com.dalberio.dayuwen_student.mvp.main.activities;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.base.StaticActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 活动结果: the result page of an ended activity. The "title" extra is the activity's title, the
 * "content" extra the result as HTML.
 */
public class ActivitiesEndingDetailActivity extends StaticActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_activities_ending_detail;
    }

    @Override
    protected void initEventAndData() {
        Bundle extras = getIntent().getExtras();
        String title = extras == null ? null : extras.getString("title");
        String content = extras == null ? null : extras.getString("content");
        initToolbar(title);

        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps links that are tapped inside this web view instead of
        // handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        WebSettings settings = webView.getSettings();
        // The wide viewport, with overview mode, lets the viewport meta tag from getHtmlData set
        // the page width and start the page zoomed out to fit.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null);
    }

    /**
     * Wraps the result in a page whose images fit the screen width.
     */
    private String getHtmlData(String bodyHtml) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>"
                + "</head><body>" + (bodyHtml == null ? "" : bodyHtml) + "</body></html>";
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
