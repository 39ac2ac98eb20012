// Stand-in for the Getui push SDK (com.igexin.sdk.message.GTCmdMessage): the app uses it only as
// a parameter type.
package com.igexin.sdk.message;

/** The result of a command sent to the push service. */
public class GTCmdMessage {
}
