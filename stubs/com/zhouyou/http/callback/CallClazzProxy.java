// Stands in for com.zhouyou.http.callback.CallClazzProxy of RxEasyHttp 2.1 (not served): the response is parsed as the envelope T (an ApiResult<R>) and only R, of the type given, is emitted.
package com.zhouyou.http.callback;

import com.zhouyou.http.model.ApiResult;
import com.zhouyou.http.utils.TypeResolver;

import java.lang.reflect.Type;

public abstract class CallClazzProxy<T extends ApiResult<R>, R> {

    private final Type type;

    public CallClazzProxy(Type type) {
        this.type = type;
    }

    /** The envelope class T, read from the (anonymous) subclass's type arguments. */
    public Class<?> getEnvelopeClass() {
        Class<?> raw = TypeResolver.rawClass(TypeResolver.argumentOf(getClass(), CallClazzProxy.class, 0));
        return raw == String.class ? ApiResult.class : raw;
    }

    /** R, the type given by the caller. */
    public Type getType() {
        return type;
    }
}
