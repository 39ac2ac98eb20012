/*
 * Generic envelope that Gson fills from each server response: a numeric code, an error message and
 * a typed data payload. HttpResultFunc treats code 0 as success.
 */
package com.dalberio.dayuwen_student.http;

public class HttpResult<T> {
    private int code;
    private String errmsg;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    private T data;

    @Override
    public String toString() {
        // Only the payload is printed; code and errmsg are left out, and a null data gives an
        // empty string.
        StringBuffer sb = new StringBuffer();
        if (data != null) {
            sb.append(data.toString());
        }
        return sb.toString();
    }
}
