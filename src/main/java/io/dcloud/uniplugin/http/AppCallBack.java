package io.dcloud.uniplugin.http;

import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * Every callback is empty, so subclasses override only the ones they need.
 */
public abstract class AppCallBack<T> extends CallBack<T> {

    protected AppCallBack() {
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void onSuccess(T t) {

    }
}
