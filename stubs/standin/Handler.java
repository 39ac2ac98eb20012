/*
 * Part of the stand-in for the app's backend server (see StandInApi): one area's paths, answered
 * from the request and the in-memory Store.
 */
package standin;

interface Handler {
    /** The reply body for the call, or null when the path is not this handler's. */
    String answer(StandInApi.Call call, Store store);
}
