/*
 * Gson model for the Code/Msg/Data response that keeps Data as an untyped JsonElement. Callers can
 * check the code and then parse the data into whatever type they need.
 */
package com.quatalio.agentport.base.bean;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * 接口返回结构，Data 以原始 json 字符串交给调用方自行解析
 */
public class BaseResultBean {

    @SerializedName("Code")
    private int code;

    @SerializedName("Msg")
    private String msg;

    @SerializedName("Data")
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * 字符串/数字原样返回，对象和数组返回其 json；没有 Data 时为 null
     */
    public String getData() {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        // Any primitive, including a boolean, goes through getAsString, which drops the JSON
        // quotes, so "abc" becomes abc. toString would keep them and give "abc" with quotes.
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }
}
