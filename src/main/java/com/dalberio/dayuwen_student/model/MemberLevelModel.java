package com.dalberio.dayuwen_student.model;

import java.util.List;

/**
 * The VIP levels on offer and what the user has paid in total.
 */
public class MemberLevelModel {
    /** totalPay : "128.00" */
    private String totalPay;
    private List<Vips> vips;

    /**
     * totalPay has decimals, e.g. "128.00". Parse it as a decimal, since Integer.parseInt fails on
     * the dot.
     */
    public String getTotalPay() {
        return totalPay;
    }

    public List<Vips> getVips() {
        return vips;
    }

    public static class Vips {
        /** id : "2" */
        private String id;
        private String image;
        /** price : "30" */
        private String price;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        /**
         * price such as "30" has no decimals, unlike totalPay. Parse both the same decimal way.
         */
        public String getPrice() {
            return price;
        }
    }
}
