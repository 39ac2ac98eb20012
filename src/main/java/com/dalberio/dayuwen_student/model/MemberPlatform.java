package com.dalberio.dayuwen_student.model;

/**
 * The signed-in user's rank on the knowledge-contest board (platform-wide or one category).
 */
public class MemberPlatform {
    /** leader : 4 */
    private int leader;
    private MemberBean member;

    /**
     * leader is an int, so a missing rank reads as 0. Member keeps its rank as text.
     */
    public int getLeader() {
        return leader;
    }

    public MemberBean getMember() {
        return member;
    }

    public static class MemberBean {
        private String avatar;
        private String nickname;
        /** points : "360" */
        private String points;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        /**
         * points is text, e.g. "360", so parse it before comparing.
         */
        public String getPoints() {
            return points;
        }
    }
}
