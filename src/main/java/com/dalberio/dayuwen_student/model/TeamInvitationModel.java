package com.dalberio.dayuwen_student.model;

/**
 * An invitation into a team: who invites and which team.
 */
public class TeamInvitationModel {
    /** id : "33" (invitation id) */
    private String id;
    private String teamName;
    /** nickname : the inviter's nickname */
    private String nickname;
    /** avatar : the inviter's avatar */
    private String avatar;

    public String getId() {
        return id;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
