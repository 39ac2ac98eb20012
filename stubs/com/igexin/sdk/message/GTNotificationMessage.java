// Stand-in for the Getui push SDK (com.igexin.sdk.message.GTNotificationMessage): written from
// the app's callers.
package com.igexin.sdk.message;

/** A notification message shown by the push service. */
public class GTNotificationMessage {

    private final String title;
    private final String content;

    public GTNotificationMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
