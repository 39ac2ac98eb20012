/*
 * Holds one friend for a contest: id, avatar, nickname and username, read-only, and pinyin and
 * firstLetter, which have setters. The class is Serializable, so a whole friend can be written out
 * and read back.
 */
package com.dalberio.dayuwen_student.model;

import java.io.Serializable;

public class ContestFriend implements Serializable {
    private String id;
    private String avatar;
    private String nickname;
    private String username;
    /**
     * These last two fields are the only ones with setters, so they can change after the object is
     * built while the rest stays as created.
     */
    private String pinyin;
    private String firstLetter;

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

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
