package com.dalberio.dayuwen_student.model;

/**
 * One recharge option: how many ingots it gives and what it costs.
 */
public class ReChargeModel {
    /** id : "3" */
    private String id;
    private String image;
    /** ingot : 60 */
    private int ingot;
    /** money : "6.00" */
    private String money;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIngot() {
        return ingot;
    }

    public String getMoney() {
        return money;
    }
}
