/*
 * Holds four int amounts, ingot, gold, goldCoin and silverCoin, each 0 when never set and read
 * through getters.
 */
package com.dalberio.dayuwen_student.model;

public class IngotsAndGoldExchange {
    private int ingot;
    private int gold;
    private int goldCoin;
    private int silverCoin;

    public int getIngot() {
        return ingot;
    }

    public int getGold() {
        return gold;
    }

    public int getGoldCoin() {
        return goldCoin;
    }

    public int getSilverCoin() {
        return silverCoin;
    }
}
