package com.dalberio.dayuwen_student.model;

import java.util.List;

/**
 * The user's team overview: the team (null when the user has none), whether the user leads it,
 * and how many team invitations wait.
 */
public class TeamModel {
    /** teamInvitationQuantity : 2 */
    private int teamInvitationQuantity;
    /** leader : true when the user is the team's leader */
    private boolean leader;
    /**
     * Holds the team despite its name, and is null when the user has none, so check before
     * getName().
     */
    private MyFriends myFriends;

    public int getTeamInvitationQuantity() {
        return teamInvitationQuantity;
    }

    public boolean isLeader() {
        return leader;
    }

    public MyFriends getMyFriends() {
        return myFriends;
    }

    public static class MyFriends {
        /** name : the team's name */
        private String name;
        private List<Member> memberList;

        public String getName() {
            return name;
        }

        public List<Member> getMemberList() {
            return memberList;
        }
    }

    /**
     * Carries only an avatar, so it cannot be used to identify a member.
     */
    public static class Member {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
