package com.dalberio.dayuwen_student.model;

/**
 * A prop the user owns, with how many and where it can be used.
 */
public class RecordGoodsModel {
    /** goodsId : "5" */
    private String goodsId;
    private String goodsName;
    private String image;
    private String introduce;
    /** sum : 3 */
    private int sum;
    /** scope : "0" usable here, "1".."4" only in a game mode */
    private String scope;
    /** type : "energy", "physical", ... */
    private String type;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImage() {
        return image;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getSum() {
        return sum;
    }

    public String getScope() {
        return scope;
    }

    public String getType() {
        return type;
    }
}
