// Stand-in for the Getui push SDK (com.igexin.sdk.PushManager): only the members the app calls.
// There is no push server here; a test or a run hands a client id or a pass-through message to
// receiveClientId / receiveMessageData, as the push host would, and they reach the registered
// GTIntentService only while push is on.
package com.igexin.sdk;

import android.content.Context;

import com.igexin.sdk.message.GTTransmitMessage;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private Class<? extends GTIntentService> serviceClass;
    private boolean on = true;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public void turnOnPush(Context context) {
        on = true;
    }

    public void turnOffPush(Context context) {
        on = false;
    }

    /** The push host hands out a client id. */
    public void receiveClientId(String clientId) {
        if (on) {
            service().onReceiveClientId(context, clientId);
        }
    }

    /** The push host delivers a pass-through message. */
    public void receiveMessageData(byte[] payload) {
        if (on) {
            service().onReceiveMessageData(context, new GTTransmitMessage(payload));
        }
    }

    private GTIntentService service() {
        try {
            // This makes a fresh, unstarted instance per message, unlike the SDK, which delivers
            // to its running service.
            return serviceClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
