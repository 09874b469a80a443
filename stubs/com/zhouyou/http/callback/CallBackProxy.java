// Stands in for com.zhouyou.http.callback.CallBackProxy of RxEasyHttp 2.1 (not served): wraps a CallBack<R> so the response is parsed as the envelope T (an ApiResult<R>) and only R reaches the callback.
package com.zhouyou.http.callback;

import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.utils.TypeResolver;

import java.lang.reflect.Type;

public abstract class CallBackProxy<T extends ApiResult<R>, R> {

    private final CallBack<R> callBack;

    public CallBackProxy(CallBack<R> callBack) {
        this.callBack = callBack;
    }

    public CallBack<R> getCallBack() {
        return callBack;
    }

    /** The envelope class T, read from the (anonymous) subclass's type arguments. */
    public Class<?> getEnvelopeClass() {
        Class<?> raw = TypeResolver.rawClass(TypeResolver.argumentOf(getClass(), CallBackProxy.class, 0));
        return raw == String.class ? ApiResult.class : raw;
    }

    /** R, the type the wrapped callback was declared with. */
    public Type getType() {
        return TypeResolver.argumentOf(callBack.getClass(), CallBack.class, 0);
    }
}
