/*
 * Receives push SDK callbacks. The client id is saved in preferences under GE_TUI_CLIENTID. A
 * pass-through payload is parsed as JSON, and when its "kind" is "addFriend", a friend-request
 * notification is posted that opens FriendVerificationActivity. The other callbacks only log.
 */
package com.dalberio.dayuwen_student.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dalberio.dayuwen_student.R;
import com.dalberio.dayuwen_student.mvp.main.friend.FriendVerificationActivity;
import com.dalberio.dayuwen_student.util.LogUtil;
import com.dalberio.dayuwen_student.util.NotifyUtil;
import com.dalberio.dayuwen_student.utils.SPUtil;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class PushIntentService extends GTIntentService {
    @Override
    public void onReceiveServicePid(Context context, int i) {
        LogUtil.e("PushIntentService", "onReceiveServicePid:" + String.valueOf(i));
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        // Saves the push client id with a synchronous commit, replacing any earlier id.
        LogUtil.e("PushIntentService", "clientId:" + clientId);
        //保存个推cid
        SPUtil.getEditor().putString("GE_TUI_CLIENTID", clientId).commit();

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        LogUtil.e("PushIntentService", "onReceiveMessageData");
        //透传
        byte[] payload = gtTransmitMessage.getPayload();
        if (payload != null) {
            // Decodes the bytes with the platform default charset.
            String json = new String(payload);
            LogUtil.e("onReceiveMessageData", json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                // getString throws JSONException when "kind" is absent, which lands in the catch
                // below. Any other kind value is ignored without a notification.
                if (jsonObject.getString("kind").equals("addFriend")) {
                    Intent intent = new Intent(context, FriendVerificationActivity.class);
                    // Needed because the activity is started from a service context, which has no
                    // task of its own.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Request code 0 and flags 0, so each friend request reuses the same
                    // PendingIntent for this intent.
                    PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 0);
                    NotifyUtil notifyUtil = new NotifyUtil(context, 1);
                    notifyUtil.notifySingleLine(contentIntent, R.mipmap.ic_launcher, "", "添加好友申请", "有用户申请添加你为好友", true, true, false);
                }

            } catch (JSONException e) {
                // Malformed JSON or a payload without "kind" is dropped after its stack trace is
                // printed.
                e.printStackTrace();

            }
        }

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        LogUtil.e("PushIntentService", "onReceiveOnlineState");
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        LogUtil.e("PushIntentService", "onReceiveCommandResult");
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        LogUtil.e("PushIntentService", "onNotificationMessageArrived: title = " + gtNotificationMessage.getTitle() + ";" + "content = " + gtNotificationMessage.getContent());

    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        LogUtil.e("PushIntentService", "onNotificationMessageClicked");
    }
}
