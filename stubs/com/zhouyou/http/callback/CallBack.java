// Stands in for com.zhouyou.http.callback.CallBack of RxEasyHttp 2.1 (not served): the caller's callback of a request; every method runs on the main thread.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

public abstract class CallBack<T> {

    /** Before the request is sent. */
    public abstract void onStart();

    /** After onSuccess or onError: the request has ended. */
    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
