/*
 * Holds a goods item's name, image, introduction, price, price type and type, all strings with
 * getters only; unlike Goods it has no id.
 */
package com.dalberio.dayuwen_student.model;

public class GoodsDetailModel {
    private String name;
    private String image;
    private String introduce;
    private String price;
    private String priceType;
    private String type;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceType() {
        return priceType;
    }

    public String getType() {
        return type;
    }
}
