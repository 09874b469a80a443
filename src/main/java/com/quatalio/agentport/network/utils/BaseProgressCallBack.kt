/*
 * Routes responses the same way as BaseCallBack, on top of the library's progress-dialog callback.
 * Both constructors first pass the dialog through liveDialog, which drops a BaseIProgressDialog
 * whose activity is missing, finishing or destroyed. There are some differences from BaseCallBack.
 * A non-String result is ignored without a toast, and onSuccessFive toasts msg even when it is
 * blank. onToastError cannot be overridden. onError(ApiException) hands the exception to the base
 * class before the toasts and the forward to onError(String?, Boolean).
 */
package com.quatalio.agentport.network.utils

import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.base.BaseModuleApplication
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.callback.ProgressDialogCallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.subsciber.IProgressDialog
import com.zhouyou.http.utils.Utils

/**
 * @Description 功能描述 http返回基类
 */
open class BaseProgressCallBack<T> : ProgressDialogCallBack<T> {

    /**
     * A dialog whose activity is gone is replaced by null before it reaches super.
     */
    constructor(progressDialog : IProgressDialog?) : super(liveDialog(progressDialog))

    /**
     * The dialog goes through the same filtering, and isShowProgress and isCancel are passed to
     * the base class unchanged.
     */
    constructor(progressDialog: IProgressDialog?, isShowProgress: Boolean, isCancel: Boolean) : super(liveDialog(progressDialog), isShowProgress, isCancel)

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
                // Reached only for codes outside the five handled above, after onSuccessNew has
                // already run.
                if (bean.code == 2000) {
                    onSuccessTwo(result)
                } else {
                    onSuccessNotTwo(result)
                }
            } else {
                ToastUtils.showShort("数据解析异常")
            }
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
        ToastUtils.showShort(bean.msg)
    }

    fun onToastError(message: String) {
        ToastUtils.showShort(message)
    }

    override fun onError(e: ApiException) {
        // The base class handles the exception before any toast or hook here runs.
        super.onError(e)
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

/**
 * Returns null only for a BaseIProgressDialog whose activity is null, finishing or destroyed. Any
 * other dialog, including null, is returned as it is.
 */
private fun liveDialog(progressDialog: IProgressDialog?): IProgressDialog? {
    if (progressDialog is BaseIProgressDialog) {
        val activity = progressDialog.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) return null
    }
    return progressDialog
}
