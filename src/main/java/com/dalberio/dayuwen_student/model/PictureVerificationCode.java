/*
 * Holds a captcha string together with a companion string named u, each with plain accessors.
 */
package com.dalberio.dayuwen_student.model;

public class PictureVerificationCode {
    private String captcha;
    private String u;

    public String getCaptcha() {
        return captcha;
    }

    public String getU() {
        return u;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setU(String u) {
        this.u = u;
    }
}
