/*
 * Wraps a single MyProfile that holds a user's profile and currency balances. MyProfile is a
 * non-static inner class, so each instance carries a hidden reference to an enclosing
 * MyMoneyInfoModel. From outside it can only be built as outer.new MyProfile(), and reflective
 * builders must handle inner classes. Most values are strings; only the two physical values are
 * ints.
 */
package com.dalberio.dayuwen_student.model;

public class MyMoneyInfoModel {

    private MyProfile myProfile;

    public MyProfile getMyProfile() {
        return myProfile;
    }

    public void setMyProfile(MyProfile myProfile) {
        this.myProfile = myProfile;
    }
    /**
     * Inner rather than static. A MyProfile made without an outer instance has no valid enclosing
     * reference, though none of its methods use it.
     */
    public class MyProfile {

        private String avatar;
        private String gender;
        /**
         * Knowledge and prestige values are strings here but ints in MainUser, so code that copies
         * between the two must convert.
         */
        private String knowledgeValue;
        private String id;
        private String prestigeValue;
        private String nickname;
        private String silver;
        private String grade;
        private String gold;
        private String ingot;

        private String vip;

        /**
         * Both default to 0 when absent. Nothing here keeps physicalValue at or below
         * maxPhysicalValue.
         */
        private int physicalValue;
        private int maxPhysicalValue;

        public void setMaxPhysicalValue(int maxPhysicalValue) {
            this.maxPhysicalValue = maxPhysicalValue;
        }

        public int getMaxPhysicalValue() {
            return maxPhysicalValue;
        }

        public void setPhysicalValue(int physicalValue) {
            this.physicalValue = physicalValue;
        }

        public int getPhysicalValue() {
            return physicalValue;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setIngot(String ingot) {
            this.ingot = ingot;
        }

        public String getIngot() {
            return ingot;
        }

        public void setPrestigeValue(String prestigeValue) {
            this.prestigeValue = prestigeValue;
        }

        public String getPrestigeValue() {
            return prestigeValue;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNickname() {
            return nickname;
        }

        public void setSilver(String silver) {
            this.silver = silver;
        }

        public String getSilver() {
            return silver;
        }

        public void setKnowledgeValue(String knowledgeValue) {
            this.knowledgeValue = knowledgeValue;
        }

        public String getKnowledgeValue() {
            return knowledgeValue;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getGender() {
            return gender;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getGrade() {
            return grade;
        }

        public String getVip() {
            return vip;
        }

        public void setVip(String vip) {
            this.vip = vip;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public String getGold() {
            return gold;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
