package com.dalberio.dayuwen_student.model;

import java.util.List;

/**
 * The privileges of one VIP level and its gift pack.
 */
public class VIPDetailModel {
    private String image;
    /** price : "30" */
    private String price;
    /** maxPhysicalValue : "120" */
    private String maxPhysicalValue;
    /** silver : "200" (silver given every day) */
    private String silver;
    /** friendNumber : "100" (friend limit) */
    private String friendNumber;
    /** maxBuyEnergy : "5" (energy purchases per day) */
    private String maxBuyEnergy;
    /**
     * Items of the gift pack; each sum is that item's count in the pack, e.g. 2.
     */
    private List<Goods> goods;

    public String getImage() {
        return image;
    }

    /**
     * Every numeric value here arrives as a string, e.g. "30", so parse it before any arithmetic
     * or comparison.
     */
    public String getPrice() {
        return price;
    }

    public String getMaxPhysicalValue() {
        return maxPhysicalValue;
    }

    public String getSilver() {
        return silver;
    }

    public String getFriendNumber() {
        return friendNumber;
    }

    public String getMaxBuyEnergy() {
        return maxBuyEnergy;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    /**
     * One item of the level's gift pack.
     */
    public static class Goods {
        private String name;
        /** sum : 2 */
        private int sum;

        public String getName() {
            return name;
        }

        public int getSum() {
            return sum;
        }
    }
}
