/*
 * Holds an order id, a payment order id and four alternative URL strings for completing payment.
 * All fields are independent strings with no checks, so any of them may be null if the source
 * leaves it out.
 */
package com.dalberio.dayuwen_student.model;

public class RechargeOrderInfoModel {
    private String id;
    private String payOrderId;
    /**
     * None of the URL fields is derived from another. Each one is stored exactly as it was set.
     */
    private String counterUrl;
    private String minipgUrl;
    private String wxappUrl;
    private String aliappUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public String getMinipgUrl() {
        return minipgUrl;
    }

    public void setMinipgUrl(String minipgUrl) {
        this.minipgUrl = minipgUrl;
    }

    public String getCounterUrl() {
        return counterUrl;
    }

    public void setCounterUrl(String counterUrl) {
        this.counterUrl = counterUrl;
    }

    public String getWxappUrl() {
        return wxappUrl;
    }

    public void setWxappUrl(String wxappUrl) {
        this.wxappUrl = wxappUrl;
    }

    public String getAliappUrl() {
        return aliappUrl;
    }

    public void setAliappUrl(String aliappUrl) {
        this.aliappUrl = aliappUrl;
    }
}
