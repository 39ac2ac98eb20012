/*
 * Read-only purchase counter giving how many times something was bought and the allowed maximum.
 * It has no setters, so only Gson fills it.
 */
package com.dalberio.dayuwen_student.model;

public class BuyUpperLimit {
    /**
     * number : 0
     * maxNumber : 1
     */

    private int number;//已经购买的次数
    private int maxNumber;//可以购买的最多次数

    public int getNumber() {
        return number;
    }

    public int getMaxNumber() {
        return maxNumber;
    }
}
