/*
 * Holds a user's friend list with four int counters, a list of MyFriends and a list of Ids. Each
 * MyFriends carries id, avatar, nickname, username and team name read-only, plus pinyin and
 * pinyinFirstChar, which can be set later. Ids wraps a single invitedId string.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

public class FriendListModel {
    private int applyFriendNumber;
    private int teamQuantity;
    /**
     * These counters are ints and read 0 when never set, so a 0 cannot be told apart from a
     * missing value.
     */
    private int maxFriendNumber;
    private int vipId;
    private List<MyFriends> myFriends;
    private List<Ids> ids;

    public int getApplyFriendNumber() {
        return applyFriendNumber;
    }

    public int getTeamQuantity() {
        return teamQuantity;
    }

    public int getMaxFriendNumber() {
        return maxFriendNumber;
    }

    public int getVipId() {
        return vipId;
    }

    public List<MyFriends> getMyFriends() {
        return myFriends;
    }

    public List<Ids> getIds() {
        return ids;
    }

    public static class MyFriends {
        private String id;
        private String avatar;
        private String nickname;
        private String username;
        private String teamName;
        /**
         * The only fields with setters in this file, so these two can be filled or changed after
         * the rest of the entry exists.
         */
        private String pinyin;
        private String pinyinFirstChar;

        public String getId() {
            return id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUsername() {
            return username;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getPinyinFirstChar() {
            return pinyinFirstChar;
        }

        public void setPinyinFirstChar(String pinyinFirstChar) {
            this.pinyinFirstChar = pinyinFirstChar;
        }
    }

    public static class Ids {
        private String invitedId;

        public String getInvitedId() {
            return invitedId;
        }
    }
}
