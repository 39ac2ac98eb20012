package com.dalberio.dayuwen_student.model;

/**
 * The signed-in user's own place on a leader board: the user's row and the rank text.
 */
public class Member {
    /** member : {"avatar":"","nickname":"","knowledge":"120"} */
    private MemberBean member;
    /** leader : "12" */
    private String leader;

    public MemberBean getMember() {
        return member;
    }

    /**
     * The rank is text here, e.g. "12", but an int in MemberPlatform, so parse it before
     * comparing.
     */
    public String getLeader() {
        return leader;
    }

    public static class MemberBean {
        private String avatar;
        private String nickname;
        private String knowledge;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        /**
         * knowledge is text, e.g. "120", so parse it before arithmetic.
         */
        public String getKnowledge() {
            return knowledge;
        }
    }
}
