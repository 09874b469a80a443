/*
 * GET request for endpoints whose responses are wrapped in BaseApiResult. Each execute overload
 * passes the caller's type, class or callback inside a proxy typed BaseApiResult<T>, T, so the
 * caller receives only the unwrapped T.
 */
package com.quatalio.baselibrary.network;

import com.quatalio.baselibrary.base.BaseApiResult;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.CallBackProxy;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.request.GetRequest;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;

public class CustomGetRequest extends GetRequest {
    public CustomGetRequest(String url) {
        super(url);
    }

    @Override
    public <T> Observable<T> execute(Type type) {
        // The trailing braces create an anonymous subclass, which keeps the generic arguments
        // readable at runtime as the superclass type.
        return super.execute(new CallClazzProxy<BaseApiResult<T>, T>(type) {
        });
    }

    @Override
    public <T> Observable<T> execute(Class<T> clazz) {
        return super.execute(new CallClazzProxy<BaseApiResult<T>, T>(clazz) {
        });
    }

    @Override
    public <T> Disposable execute(final CallBack<T> callBack) {
        // The proxy lets the caller's CallBack<T> receive the payload while the response is parsed
        // as BaseApiResult<T>.
        return super.execute(new CallBackProxy<BaseApiResult<T>, T>(callBack) {});
    }
}
