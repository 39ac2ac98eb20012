package com.dalberio.dayuwen_student.model;

/**
 * A prop the user can use during a game, with how many are left.
 */
public class UseProp {
    /** goodsId : "3" */
    private String goodsId;
    /** type : "3" (prop effect: 3 drop a wrong option, 4 show answer, 5 change question, ...) */
    private String type;
    private String name;
    private String image;
    /** sum : 2 */
    private int sum;

    public String getGoodsId() {
        return goodsId;
    }

    /**
     * The type is a string code, so compare it as text, e.g. "5" for change question.
     */
    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    /**
     * The number left; 0 means none remain.
     */
    public int getSum() {
        return sum;
    }
}
