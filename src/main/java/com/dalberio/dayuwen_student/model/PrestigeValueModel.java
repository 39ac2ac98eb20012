/*
 * Pairs the user's prestige value with the rank band it falls in. Every number here is a String,
 * so a comparison or progress display must parse it first, for example "180" against a min of
 * "100" and a max of "300".
 */
package com.dalberio.dayuwen_student.model;

/**
 * The user's prestige value and the rank band it falls in.
 */
public class PrestigeValueModel {
    private MemberBean member;
    private RankBean rank;

    public MemberBean getMember() {
        return member;
    }

    public RankBean getRank() {
        return rank;
    }

    public static class MemberBean {
        /** prestigeValue : "180" */
        private String prestigeValue;

        public String getPrestigeValue() {
            return prestigeValue;
        }
    }

    /**
     * min and max bound the band. With min "100" and max "300", a prestige value of "180" sits 80
     * points into a band 200 points wide, so it is 40% of the way through.
     */
    public static class RankBean {
        private String icon;
        private String name;
        /** min : "100" */
        private String min;
        /** max : "300" */
        private String max;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getMin() {
            return min;
        }

        public String getMax() {
            return max;
        }
    }
}
