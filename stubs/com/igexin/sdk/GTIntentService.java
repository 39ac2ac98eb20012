// Stand-in for the Getui push SDK (com.igexin.sdk.GTIntentService): a plain service with the
// callbacks the app overrides. There is no push server here; a client id or a pass-through
// message is handed in by starting the service with the extras below, or by calling
// receiveClientId / receiveMessageData on the service.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    /** String extra: a client id to deliver to onReceiveClientId. */
    public static final String EXTRA_CLIENT_ID = "com.igexin.sdk.CLIENT_ID";
    /** byte[] extra: a pass-through payload to deliver to onReceiveMessageData. */
    public static final String EXTRA_PAYLOAD = "com.igexin.sdk.PAYLOAD";

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);

    public void receiveClientId(String clientId) {
        onReceiveClientId(this, clientId);
    }

    public void receiveMessageData(byte[] payload) {
        onReceiveMessageData(this, new GTTransmitMessage(payload));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent.hasExtra(EXTRA_CLIENT_ID)) {
            receiveClientId(intent.getStringExtra(EXTRA_CLIENT_ID));
        }
        if (intent.hasExtra(EXTRA_PAYLOAD)) {
            receiveMessageData(intent.getByteArrayExtra(EXTRA_PAYLOAD));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
