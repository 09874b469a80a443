/*
 * Gson model for the common API response, which maps the JSON keys Code, Msg and Data onto the
 * fields. Data is declared as Object, so Gson fills it with its generic maps, lists or primitives
 * instead of a typed bean.
 */
package com.quatalio.agentport.base.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 接口返回的基础结构：Code 状态码（2000 成功），Msg 提示信息，Data 数据
 */
public class BaseBean implements Serializable {

    @SerializedName("Code")
    private int code;

    @SerializedName("Msg")
    private String msg;

    @SerializedName("Data")
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
