/*
 * Part of the stand-in for the app's backend server (see StandInApi), part 1: accounts, profile, uploads, feedback, messages, search and ads.
 */
package standin;

class AccountHandler implements Handler {
    @Override
    public String answer(StandInApi.Call call, Store store) {
        return null;
    }
}
