package com.dalberio.dayuwen_student.base;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalberio.dayuwen_student.R;

/**
 * A toolbar over a web view. The subclass reads the intent extras in onGetBundle (null when there
 * are none), sets the title and script interfaces in init, and names the page in setUrl; no page
 * is loaded when setUrl returns null. Scripts are on, and links open in the same web view.
 */
public abstract class BaseWebViewActivity extends StaticActivity {
    protected TextView mTvTitle;
    protected WebView mWebView;

    @Override
    protected int getLayout() {
        return R.layout.base_web_view;
    }

    @Override
    protected void initEventAndData() {
        mTvTitle = findViewById(R.id.toolbar_module_name);
        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Without a client, links would be handed to another app. A plain WebViewClient keeps them
        // in this view.
        mWebView.setWebViewClient(new WebViewClient());
        // Extras first, then init, then the URL, so setUrl can use what both have set.
        onGetBundle(getIntent().getExtras());
        init();
        String url = setUrl();
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the web view before the activity goes. It must not be used after this.
        mWebView.destroy();
        super.onDestroy();
    }

    protected abstract void onGetBundle(Bundle bundle);

    protected abstract String setUrl();

    protected abstract void init();
}
