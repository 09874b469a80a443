/*
 * Maps the server's Code, Msg and Data JSON keys onto the base ApiResult getters, so generic
 * response handling reads these fields.
 */
package com.quatalio.baselibrary.base;

import com.google.gson.annotations.SerializedName;
import com.zhouyou.http.model.ApiResult;

/**
 * 服务器返回的统一结构：Code（2000 成功）、Msg、Data。
 * HttpManager 的请求都按此结构解析，只把 Data 交给调用方
 */
public class BaseApiResult<T> extends ApiResult<T> {

    @SerializedName("Code")
    private int resultCode;

    @SerializedName("Msg")
    private String resultMsg;

    @SerializedName("Data")
    private T resultData;

    @Override
    public int getCode() {
        return resultCode;
    }

    @Override
    public String getMsg() {
        return resultMsg;
    }

    @Override
    public T getData() {
        return resultData;
    }

    @Override
    public boolean isOk() {
        // Only 2000 counts as success. Any other code is a failure, including 0 from a missing
        // Code key.
        return resultCode == 2000;
    }
}
