/*
 * Handles the review response for a conversion data appeal in the same shape as the maintainer
 * review callback: the listener is only called on success, with true. Failure paths show the
 * server msg in a tip dialog, and network errors show a fixed service error text.
 */
package com.quatalio.agentport.network.presenter

import android.app.Activity
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException

/**
 * 审核转化数据申诉的接口
 */
class GetPropertyListPresenterVerifyTransformDataAppealCallBack(
    private val onlistener: (isSuccess: Boolean) -> Unit,
    private val activity: Activity,
    dialog: BaseIProgressDialog
) : BaseProgressCallBack<String?>(dialog) {
    override fun onSuccessTwo(result: String) {
        super.onSuccessTwo(result)
        onlistener(true)
    }

    override fun onSuccessNotTwo(result: String) {
        super.onSuccessNotTwo(result)
        val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
        AndTipDialogUtils.showTipDialogHandler(activity, baseBean.msg, 3, false, 2000)
    }

    override fun onSuccessFive(result: String) {
        val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
        AndTipDialogUtils.showTipDialogHandler(activity, baseBean.msg, 3, 2000, 0)
    }

    /**
     * The exception is not read, so the same fixed text is shown for every network error. Super is
     * skipped here, so base error handling does not run.
     */
    override fun onError(e: ApiException) {
        AndTipDialogUtils.showTipDialogHandler(activity, "服务异常", 3, 2000, 0)
    }

}
