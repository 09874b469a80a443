/*
 * Base HTTP callback that decodes a String response into BaseBean and routes it by its code: 4003
 * and 4006 show the message, 4001 and 4002 go to HttpSComm.showNetErrorStatus, and 5000 goes to
 * onSuccessFive. Any other code calls onSuccessNew, then onSuccessTwo for 2000 or onSuccessNotTwo
 * for the rest. Subclasses override those open hooks; a subclass that overrides onSuccess itself
 * skips this routing.
 */
package io.dcloud.uniplugin.http

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.zhouyou.http.callback.CallBack
import com.zhouyou.http.exception.ApiException

open class BaseCallBack<T> : CallBack<T>() {
    override fun onStart() {
    }

    override fun onCompleted() {

    }

    override fun onSuccess(result: T) {
        if (result is String) {
            val baseBean = GsonUtils.fromJson(result, BaseBean::class.java)
            if (baseBean != null) {
                // Codes outside the special cases reach the hooks in a fixed order, so
                // onSuccessNew runs for 2000 and non-2000 alike, before the split.
                when (baseBean.code) {
                    //授权异常处理方法
                    4003, 4006 -> {
                        ToastUtils.showShort(baseBean.msg)
                    }
                    4001, 4002 ->HttpSComm.showNetErrorStatus(result)
                    5000 -> onSuccessFive(result)
                    else -> {
                        onSuccessNew(result)
                        if (baseBean.code == 2000) {
                            onSuccessTwo(result)
                        } else {
                            onSuccessNotTwo(result)
                        }
                    }
                }
            } else {
                ToastUtils.showShort("数据解析异常")
            }
        } else {
            ToastUtils.showShort("数据异常")
        }
    }

    open fun onSuccessFive(result: String) {
        val baseBean = GsonUtils.fromJson(result, BaseBean::class.java)
        // A blank message is not toasted, so a 5000 reply without text stays silent.
        if (baseBean.msg.isNotBlank()) {
            ToastUtils.showShort(baseBean.msg)
        }
    }

    open fun onSuccessNew(result: String) {

    }

    open fun onSuccessTwo(result: String) {

    }

    /**
     * 不等于2000失败时触发 重写toast显示
     *
     * @param result
     */
    open fun onSuccessNotTwo(result: String) {

    }

    open fun onToastError(message: String) {
        ToastUtils.showShort(message)
    }

    override fun onError(e: ApiException) {
        // Offline errors always get the fixed network hint; only online failures pass through
        // onToastError, which subclasses may override.
        if (!com.zhouyou.http.utils.Utils.isNetworkAvailable(Utils.getApp())) {
            ToastUtils.showShort("请检查网络是否连接")
        } else {
            onToastError("服务异常")
        }
    }
}
