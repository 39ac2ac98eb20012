// Stand-in for the Getui push SDK (com.igexin.sdk.message.GTTransmitMessage): written from the
// app's callers.
package com.igexin.sdk.message;

/** A pass-through (transmission) message: the raw payload sent by the app's server. */
public class GTTransmitMessage {

    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
