/*
 * Holds a price as a double and a vip level as an int. Both default to zero until set.
 */
package com.dalberio.dayuwen_student.model;

public class RechargeVipInfo {
    /**
     "price": 0,
     "vip": 0
     */

    private double price;
    private int vip;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
