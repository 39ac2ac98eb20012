/*
 * Holds one goods item's id, name, image, price and price type as strings; price is text, so
 * arithmetic needs parsing.
 */
package com.dalberio.dayuwen_student.model;

public class Goods {
    private String id;
    private String name;
    private String image;
    private String price;
    private String priceType;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceType() {
        return priceType;
    }
}
