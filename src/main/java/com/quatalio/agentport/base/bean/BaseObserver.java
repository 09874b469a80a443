/*
 * Leaves onSubscribe and onComplete empty and only logs errors, so a subclass implements onNext
 * alone. A failed stream reaches the subclass with no signal other than the log entry.
 */
package com.quatalio.agentport.base.bean;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Rx 观察者基类：子类只需实现 onNext，出错时记录日志
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
        LogUtils.e(e);
    }

    @Override
    public void onComplete() {
    }
}
