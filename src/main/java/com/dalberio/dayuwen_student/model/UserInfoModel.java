package com.dalberio.dayuwen_student.model;

/**
 * RxBus event posted after the user edits the profile. Each event normally carries one changed
 * field; the others are empty strings.
 */
public class UserInfoModel {
    private String avatar;
    private String name;
    /** sex : "male" or "female" */
    private String sex;
    private String birthday;

    /**
     * Pass empty strings for the unchanged fields, not null, so each event names just the one
     * field that changed.
     */
    public UserInfoModel(String avatar, String name, String sex, String birthday) {
        this.avatar = avatar;
        this.name = name;
        this.sex = sex;
        this.birthday = birthday;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }
}
