/*
 * Part of the stand-in for the app's backend server (see StandInApi), part 3: the mall, the cart, orders, exchange, sign-in, the turntable and recharge.
 */
package standin;

class MallHandler implements Handler {
    @Override
    public String answer(StandInApi.Call call, Store store) {
        return null;
    }
}
