/*
 * Applies the same code routing as the plain callback, but on top of the library's progress-dialog
 * callback, and liveDialog screens the dialog before it reaches the superclass. A response that is
 * not a String is ignored without a toast. onError lets the superclass handle the failure first,
 * then shows the network or service message.
 */
package io.dcloud.uniplugin.http

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.zhouyou.http.callback.ProgressDialogCallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.subsciber.IProgressDialog
import io.dcloud.uniplugin.GsonUtils

open class BaseProgressCallBack<T> : ProgressDialogCallBack<T> {

    /**
     * A dialog whose activity is gone is replaced by null before it reaches super.
     */
    constructor(progressDialog: IProgressDialog?) : super(liveDialog(progressDialog))

    /**
     * This dialog is also screened, so one tied to a finishing or destroyed activity arrives as
     * null while the show and cancel flags pass through unchanged.
     */
    constructor(progressDialog: IProgressDialog?, isShowProgress: Boolean, isCancel: Boolean) : super(
        liveDialog(progressDialog),
        isShowProgress,
        isCancel
    )

    override fun onSuccess(result: T) {
        if (result is String) {
            val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
            if (baseBean != null) {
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
        }
    }

    open fun onSuccessFive(result: String) {
        // Unlike the plain callback, this shows the 5000 message even when it is blank.
        ToastUtils.showShort(GsonUtils.toBean(result, BaseBean::class.java).msg)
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

    fun onToastError(message: String) {
        ToastUtils.showShort(message)
    }

    override fun onError(e: ApiException) {
        super.onError(e)
        if (!com.zhouyou.http.utils.Utils.isNetworkAvailable(Utils.getApp())) {
            ToastUtils.showShort("请检查网络是否连接")
        } else {
            onToastError("服务异常")
        }
    }
}

/**
 * Only BaseIProgressDialog instances are checked: a missing activity, or one that is finishing or
 * destroyed, yields null; any other dialog type, and null itself, is returned as given.
 */
private fun liveDialog(progressDialog: IProgressDialog?): IProgressDialog? {
    if (progressDialog is BaseIProgressDialog) {
        val activity = progressDialog.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) return null
    }
    return progressDialog
}
