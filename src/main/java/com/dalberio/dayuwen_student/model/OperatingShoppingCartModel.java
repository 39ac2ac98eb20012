package com.dalberio.dayuwen_student.model;

/**
 * The cart totals per currency, returned after each change to the cart.
 */
public class OperatingShoppingCartModel {
    /** silverTotal : 120 */
    private int silverTotal;
    /** goldTotal : 30 */
    private int goldTotal;
    /** ingotTotal : 0 */
    private int ingotTotal;

    public int getSilverTotal() {
        return silverTotal;
    }

    public int getGoldTotal() {
        return goldTotal;
    }

    public int getIngotTotal() {
        return ingotTotal;
    }
}
