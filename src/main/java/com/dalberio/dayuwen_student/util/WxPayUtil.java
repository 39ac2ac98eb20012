/*
 * Starts a WeChat payment from an order received elsewhere: pay creates an SDK handle from the
 * given context, registers the order's app id with it, and, if WeChat is installed, copies the
 * order's fields into a PayReq that is sent on a new thread; otherwise it shows a short toast. The
 * handle lives in the shared singleton and is replaced on each pay call, and the runnable reads it
 * from there when it runs.
 */
package com.dalberio.dayuwen_student.util;

import android.content.Context;

import com.dalberio.dayuwen_student.model.WXPay;
import com.dalberio.dayuwen_student.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付
 */

public class WxPayUtil {
    private static WxPayUtil mWxPayUtil;

    private IWXAPI mIWXAPI;

    private WxPayUtil() {

    }

    /**
     * Creates the single instance on first use and returns that same instance afterwards.
     */
    public static WxPayUtil getWxPayUtil() {
        if (mWxPayUtil == null) {
            mWxPayUtil = new WxPayUtil();
        }
        return mWxPayUtil;
    }

    public void pay(Context context, WXPay order) {
        mIWXAPI = WXAPIFactory.createWXAPI(context, null);

        mIWXAPI.registerApp(order.getAppid());

        if (isWxEnabled()) {
            Thread payThread = new Thread(new PayRunnable(order));
            payThread.start();
        } else {
            ToastUtil.shortShow("请先安装微信！");
        }
    }

    private boolean isWxEnabled() {
        return mIWXAPI.isWXAppInstalled();
    }

    private class PayRunnable implements Runnable {

        private WXPay mWXPay;

        private PayRunnable(WXPay order) {
            mWXPay = order;
        }

        @Override
        public void run() {
            PayReq request = new PayReq();
            request.timeStamp = mWXPay.getTimestamp();//时间戳
            request.sign = mWXPay.getSign();//签名
            request.nonceStr = mWXPay.getNoncestr();//随机字符串
            request.packageValue = mWXPay.getPackageX();//扩展字段
            request.prepayId = mWXPay.getPrepayid();//预支付交易标识
            request.appId = mWXPay.getAppid();//应用标识
            request.partnerId = mWXPay.getPartnerid();//商家号
            mIWXAPI.sendReq(request);
        }
    }
}
