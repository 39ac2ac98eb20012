/*
 * Serializable activity record whose fields match the JSON keys in the sample below, with a getter
 * and setter for each. Every field is a String, including numeric-looking ones such as id, number
 * and charterMember and dates such as beginTime, so callers parse them themselves.
 */
package com.dalberio.dayuwen_student.model;

import java.io.Serializable;

public class Activities  implements Serializable {

    /**
     * introduction : 整点仓盘起围绕岁九草九不此井之类阳很...
     * content : 整点仓盘起围绕岁九草九不此井之类阳很...
     * id : 100
     * icon : icon/1.jpg
     * title : initial educate 产品
     * charterMember : 0
     * activityStatus : hold
     * beginTime : 2018-06-16
     * number : 345
     * registrationBeginTime : 2018-06-16
     * endTime: 2018-06-16
     * registrationEndTime: 2018-06-16
     */

    private String introduction;
    private String content;
    /**
     * Id kept as text, for example "100" in the sample.
     */
    private String id;
    /**
     * Relative image path in the sample, such as "icon/1.jpg".
     */
    private String icon;
    private String title;
    /**
     * Text value, "0" in the sample.
     */
    private String charterMember;
    /**
     * Status word, "hold" in the sample.
     */
    private String activityStatus;
    /**
     * Dates in the sample are year-month-day text, like the other time fields.
     */
    private String beginTime;
    /**
     * Count kept as text, "345" in the sample.
     */
    private String number;
    /**
     * Registration window start; registrationEndTime below closes it, both plain strings.
     */
    private String registrationBeginTime;
    private String endTime;
    private String registrationEndTime;

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCharterMember() {
        return charterMember;
    }

    public void setCharterMember(String charterMember) {
        this.charterMember = charterMember;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRegistrationBeginTime() {
        return registrationBeginTime;
    }

    public void setRegistrationBeginTime(String registrationBeginTime) {
        this.registrationBeginTime = registrationBeginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRegistrationEndTime() {
        return registrationEndTime;
    }

    public void setRegistrationEndTime(String registrationEndTime) {
        this.registrationEndTime = registrationEndTime;
    }
}
