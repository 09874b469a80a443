package com.quatalio.agentport.base.bean

import com.blankj.utilcode.util.LogUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Rx 观察者基类：子类只需实现 onNext，出错时记录日志
 */
abstract class BaseObserver<T> : Observer<T> {

    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) {
        LogUtils.e(e)
    }

    override fun onComplete() {}
}
