/*
 * Opens the Alipay page of a recharge order in the shared web-view screen. onGetBundle stores the
 * "url" extra, setUrl hands it to BaseWebViewActivity, and init sets the title. setUrl returns
 * null until onGetBundle has run.
 */
package com.dalberio.dayuwen_student.mvp.recharge;

import android.os.Bundle;

import com.dalberio.dayuwen_student.base.BaseWebViewActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 支付宝支付: opens the Alipay page of a recharge order ("url" extra) in the web view.
 */
public class AliPayActivity extends BaseWebViewActivity {

    private String mUrl;

    @Override
    protected void onGetBundle(Bundle bundle) {
        mUrl = bundle.getString("url");
    }

    @Override
    protected String setUrl() {
        return mUrl;
    }

    @Override
    protected void init() {
        mTvTitle.setText("支付宝支付");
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
