/*
 * Holds a user's profile values with a token and its expiry, and lets Android pass the object
 * between components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * field order, because a Parcel stores values one after another with no field names. CREATOR is
 * the entry Android uses to rebuild the object. Only eight fields go into the parcel; id and vip
 * are set separately and come back as 0 and null after a round trip.
 */
package com.dalberio.dayuwen_student.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MainUser implements Parcelable
{
    private String avatar;
    private int badgeNumber;
    private String gender;
    private int knowledgeValue;
    private String nickname;
    private int prestigeValue;
    private String token;
    private long tokenExpire;
    private String vip;
    private int id;


    /**
     * Fills every parcelled field; id and vip keep their defaults of 0 and null. The sex argument
     * is stored as gender.
     */
    public MainUser(String avatar, int badgeNumber, String sex, int knowledgeValue, String nickname, int prestigeValue, String token, long tokenExpire)
    {
        this.avatar = avatar;
        this.badgeNumber = badgeNumber;
        this.gender = sex;
        this.knowledgeValue = knowledgeValue;
        this.nickname = nickname;
        this.prestigeValue = prestigeValue;
        this.token = token;
        this.tokenExpire = tokenExpire;
    }
    /**
     * Reads in exactly the order writeToParcel writes. Swapping two reads of the same type would
     * silently assign values to the wrong fields, and a type mismatch would misread everything
     * after it.
     */
    protected MainUser(Parcel in) {
        avatar = in.readString();
        badgeNumber = in.readInt();
        gender = in.readString();
        knowledgeValue = in.readInt();
        nickname = in.readString();
        prestigeValue = in.readInt();
        token = in.readString();
        tokenExpire = in.readLong();
    }

    /**
     * Android looks this static field up by name to unmarshal a MainUser. createFromParcel hands
     * off to the Parcel constructor, and newArray returns an array of the requested size filled
     * with nulls.
     */
    public static final Creator<MainUser> CREATOR = new Creator<MainUser>() {
        @Override
        public MainUser createFromParcel(Parcel in) {
            return new MainUser(in);
        }

        @Override
        public MainUser[] newArray(int size) {
            return new MainUser[size];
        }
    };

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getAvatar()
    {
        return avatar;
    }

    public int getBadgeNumber()
    {
        return badgeNumber;
    }

    public String getGender()
    {
        return gender;
    }

    public int getKnowledgeValue()
    {
        return knowledgeValue;
    }

    public String getNickname()
    {
        return nickname;
    }

    public int getPrestigeValue()
    {
        return prestigeValue;
    }

    public String getToken()
    {
        return token;
    }

    public long getTokenExpire()
    {
        return tokenExpire;
    }

    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }

    public void setBadgeNumber(int badgeNumber)
    {
        this.badgeNumber = badgeNumber;
    }

    public void setGender(String gender)
    {
        this.gender = gender;
    }

    public void setKnowledgeValue(int knowledgeValue)
    {
        this.knowledgeValue = knowledgeValue;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public void setPrestigeValue(int prestigeValue)
    {
        this.prestigeValue = prestigeValue;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public void setTokenExpire(long tokenExpire)
    {
        this.tokenExpire = tokenExpire;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getVip() {
        return vip;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order defines the parcel layout: three string and int pairs, then the nickname,
     * prestige and token values, then the long expiry.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeInt(badgeNumber);
        dest.writeString(gender);
        dest.writeInt(knowledgeValue);
        dest.writeString(nickname);
        dest.writeInt(prestigeValue);
        dest.writeString(token);
        dest.writeLong(tokenExpire);
    }

}
