package com.dalberio.dayuwen_student.model;

import java.util.List;

/**
 * The user's team with its members.
 */
public class TeamDetailModel {
    /** id : "9" (team id) */
    private String id;
    private List<Member> memberList;

    public String getId() {
        return id;
    }

    public List<Member> getMemberList() {
        return memberList;
    }

    public static class Member {
        /** id : "102" (member id) */
        private String id;
        private String avatar;
        private String nickname;
        /** username : the member's phone number */
        private String username;
        /** leader : "true" for the team's leader */
        private String leader;
        /** isFriend : "true" when the member is already the user's friend */
        private String isFriend;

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

        public String getLeader() {
            return leader;
        }

        public String getIsFriend() {
            return isFriend;
        }
    }
}
