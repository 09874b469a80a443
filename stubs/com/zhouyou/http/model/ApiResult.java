// Stands in for com.zhouyou.http.model.ApiResult of RxEasyHttp 2.1 (not served): the envelope {code, msg, data} a proxied request is parsed into before only data reaches the caller.
package com.zhouyou.http.model;

public class ApiResult<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /** Code 0 means success for this plain envelope; subclasses with their own codes override it. */
    public boolean isOk() {
        return code == 0;
    }
}
