/*
 * Shares a web page link to WeChat through one shared instance. register must run before any other
 * method, since it creates the SDK handle and stores the context that shareUrl later uses to load
 * the launcher icon. shareUrl wraps the URL, title and description in a media message with a PNG
 * thumbnail, tags it with a transaction string and sends it to either the timeline or a single
 * chat.
 */
package com.dalberio.dayuwen_student.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dalberio.dayuwen_student.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享
 */

public class WxShareUtil {
    private static WxShareUtil mWxShareUtil;

    private IWXAPI mIWXAPI;
    private Context mContext;

    private WxShareUtil() {

    }

    public static WxShareUtil getWxShareUtil() {
        if (mWxShareUtil == null) {
            mWxShareUtil = new WxShareUtil();
        }
        return mWxShareUtil;
    }

    public void register(Context context) {
        mIWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        mIWXAPI.registerApp("YOUR_WX_APP_ID");
        mContext = context;
    }

    public void unregister() {
        try {
            // If register was never called the handle is null, and the resulting
            // NullPointerException is caught and printed like any other exception.
            mIWXAPI.unregisterApp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isWxEnabled() {
        return mIWXAPI.isWXAppInstalled();
    }

    /**
     * toTimeline true shares to the timeline (Moments); false sends to a single chat.
     */
    public void shareUrl(boolean toTimeline, String url, String title, String description) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
        // The decoded icon is recycled inside bmpToByteArray once it is compressed, so it must not
        // be used after this line.
        msg.thumbData = bmpToByteArray(bitmap, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = toTimeline ? SendMessageToWX.Req.WXSceneTimeline
                : SendMessageToWX.Req.WXSceneSession;
        mIWXAPI.sendReq(req);
    }

    public IWXAPI getApi() {
        return mIWXAPI;
    }

    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type, so "webpage" gives "webpage"
        // followed by the millisecond digits; a null type gives the digits alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private static byte[] bmpToByteArray(final Bitmap bitmap, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 100 here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
