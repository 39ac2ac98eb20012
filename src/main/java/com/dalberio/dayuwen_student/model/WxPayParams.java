/*
 * Gson target for the reply of the WeChat app pay URL. The seven pay parameters sit in a nested
 * object under "result" and are read through getters only. A caller gets the ResultBean from
 * getResult and can move its values into a WXPay or into the SDK request.
 */
package com.dalberio.dayuwen_student.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the WeChat app pay URL: the pay request parameters under "result".
 */
public class WxPayParams {
    /**
     * Stays null when the reply has no "result" object, because Gson leaves absent fields at their
     * default.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * appid : wx0000000000000000
         * partnerid : 1900000109
         * prepayid : wx201410272009395522657a690389285100
         * package : Sign=WXPay
         * noncestr : 5K8264ILTKCH16CQ2502SI8ZNMTM67VS
         * timestamp : 1412000000
         * sign : C380BEC2BFD727A4B6845133519F3AD6
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * Maps the JSON key "package", a Java keyword, onto packageX. Without this annotation Gson
         * would look for a key named "packageX" and leave the field null.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
