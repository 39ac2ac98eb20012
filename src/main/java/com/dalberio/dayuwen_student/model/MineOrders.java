/*
 * Holds one order's creation date string and its goods lines, each with an image, name and int
 * quantity, all read through getters.
 */
package com.dalberio.dayuwen_student.model;

import java.util.List;

/**
 * One mall order of the user, with its goods lines.
 */
public class MineOrders {
    /** createDate : "2018-06-16 10:00:00.0" */
    private String createDate;
    /**
     * Null if never set; the getter returns the stored list, so changes made through it alter this
     * object.
     */
    private List<OrderListBean> orderList;

    public String getCreateDate() {
        return createDate;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public static class OrderListBean {
        private String goodsImage;
        private String name;
        /** quantity : 2 */
        private int quantity;

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getName() {
            return name;
        }

        public int getQuantity() {
            return quantity;
        }
    }
}
