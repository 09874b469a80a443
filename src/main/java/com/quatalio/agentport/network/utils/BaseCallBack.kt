/*
 * Routes HTTP responses to overridable hooks by the code field of the parsed BaseBean. Only String
 * results are routed. Codes 4006 and 4003 toast the server message, 4001 and 4002 go to
 * HttpBaseUtils.showNetErrorStatus, and 5000 goes to onSuccessFive, and each of these ends there.
 * Any other code calls onSuccessNew, then onSuccessTwo for 2000 or onSuccessNotTwo otherwise,
 * which by default forwards the message to onError. Request failures arrive in
 * onError(ApiException), which toasts according to network state and forwards to the same
 * two-argument onError.
 */
package com.quatalio.agentport.network.utils

import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.base.BaseModuleApplication
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.callback.CallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.utils.Utils

/**
 * @Description 功能描述 http返回基类
 */
open class BaseCallBack<T> : CallBack<T>() {
    override fun onStart() {}

    override fun onCompleted() {}

    override fun onSuccess(result: T) {
        if (result is String) {
            val bean = GsonUtils.toBean(result, BaseBean::class.java)
            if (bean != null) {
                when (bean.code) {
                    4006, 4003 -> {
                        ToastUtils.showShort(bean.msg)
                        return
                    }
                    4001, 4002 -> {
                        HttpBaseUtils.showNetErrorStatus(result)
                        return
                    }
                    5000 -> {
                        onSuccessFive(result)
                        return
                    }
                    else -> onSuccessNew(result)
                }
                // Reached only from the else branch, so onSuccessNew always runs first: code 2000
                // calls onSuccessNew then onSuccessTwo, while code 4004 calls onSuccessNew then
                // onSuccessNotTwo.
                if (bean.code == 2000) {
                    onSuccessTwo(result)
                } else {
                    onSuccessNotTwo(result)
                }
            } else {
                ToastUtils.showShort("数据解析异常")
            }
        } else {
            ToastUtils.showShort("数据异常")
        }
    }


    /**
     * 新逻辑
     */
    open fun onSuccessNew(result: String) {}

    /**
     * 代码为2000
     */
    open fun onSuccessTwo(result: String) {}

    /**
     * 失败返回
     */
    open fun onSuccessNotTwo(result: String) {
        // Parses the body again and passes its msg, or null when the parse yields null, with
        // isNetWorkError false because a response did arrive.
        onError(GsonUtils.toBean(result, BaseBean::class.java)?.msg, false)
    }

    /**
     * 失败提示：服务器返回的提示或请求异常，isNetWorkError为true时是网络未连接
     */
    open fun onError(result: String?, isNetWorkError: Boolean) {}

    /**
     * 代码为5000
     */
    open fun onSuccessFive(result: String) {
        val bean = GsonUtils.toBean(result, BaseBean::class.java)
        // A null or blank msg shows no toast.
        if (bean.msg?.isNotBlank() == true) {
            ToastUtils.showShort(bean.msg)
        }
    }

    open fun onToastError(message: String) {
        ToastUtils.showShort(message)
    }

    override fun onError(e: ApiException) {
        val application = BaseModuleApplication.baseModuleApplication
        val isNetworkAvailable = Utils.isNetworkAvailable(application)

        if (!isNetworkAvailable) {
            ToastUtils.showShort("请检查网络是否连接")
        } else {
            onToastError("服务异常")
        }
        onError(e.message, !isNetworkAvailable)
    }
}
