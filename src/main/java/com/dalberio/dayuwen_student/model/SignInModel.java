package com.dalberio.dayuwen_student.model;

import java.util.List;

/**
 * The sign-in calendar: days signed, the current period, today's rewards and the day slots.
 */
public class SignInModel {
    /** totalDay : 237 */
    private int totalDay;
    /** lianXuDay : 3 (consecutive days; also the index of the slot that can be signed now) */
    private int lianXuDay;
    private SignInDateBean signInDate;
    private SignExperienceBean signExperience;
    private List<SignInListBean> signInList;

    public int getTotalDay() {
        return totalDay;
    }

    public int getLianXuDay() {
        return lianXuDay;
    }

    public SignInDateBean getSignInDate() {
        return signInDate;
    }

    public SignExperienceBean getSignExperience() {
        return signExperience;
    }

    public List<SignInListBean> getSignInList() {
        return signInList;
    }

    public static class SignInDateBean {
        /** startDate : "1529114400000" (milliseconds) or date text */
        private String startDate;
        /** endDate : "1529719200000" (milliseconds) or date text */
        private String endDate;

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }

    public static class SignExperienceBean {
        /** gold : "0" */
        private String gold;
        /** silver : "50" */
        private String silver;
        /** ingot : "0" */
        private String ingot;
        /**
         * Stays null when there is no goods reward; check before iterating.
         */
        private List<GoodsBean> goods;

        public String getGold() {
            return gold;
        }

        public String getSilver() {
            return silver;
        }

        public String getIngot() {
            return ingot;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }
    }

    /**
     * Only a name and a count are kept: sum 1 means one of that item.
     */
    public static class GoodsBean {
        private String name;
        /** sum : 1 */
        private int sum;

        public String getName() {
            return name;
        }

        public int getSum() {
            return sum;
        }
    }

    public static class SignInListBean {
        private String image;
        private String title;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }
    }
}
