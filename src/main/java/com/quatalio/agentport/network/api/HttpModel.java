/*
 * Builds POST requests to fixed endpoints with the header ErpVersion set to Market. Each method
 * hands the caller's callback to execute and returns the Disposable, so the caller can cancel the
 * request.
 */
package com.quatalio.agentport.network.api;

import com.quatalio.agentport.network.utils.BaseCallBack;
import com.quatalio.baselibrary.network.HttpManager;

import io.reactivex.disposables.Disposable;

/**
 * 接口请求数据
 */
public class HttpModel {


    public static Disposable  HttpGetOnlineStoreIndex(BaseCallBack callBack){
        return HttpManager.post("http://api.example:8013/API/OnLineStore/GetOnlineStoreIndex")
                .headers("ErpVersion", "Market")
                .execute(callBack);
    }

    // 获取经纪人的房源分享数量
    public static Disposable  HttpGetSharePropertyCount(BaseCallBack<String> callBack){
        return HttpManager.post("http://api.example:8013/API/OnLineStore/GetSharePropertyCount")//接口地址
                .headers("ErpVersion", "Market")
                .execute(callBack);
    }
}
