/*
 * Handles the property follow-up update response. The success path shows the server msg in a tip
 * dialog and reports true. The failure path shows the msg with a different dialog argument and
 * does not call the listener.
 */
package com.quatalio.agentport.network.presenter

import android.app.Activity
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * 更新房源跟进
 */
class GetPropertyListPresenterUpdateWHPropertyFollowCallBack(
    private val activity: Activity,
    private val onlistener: (isSuccess: Boolean) -> Unit,
    dialog: BaseIProgressDialog
) : BaseProgressCallBack<String?>(dialog) {
    override fun onSuccessTwo(result: String) {
        super.onSuccessTwo(result)
        val bean = GsonUtils.toBean(result, BaseBean::class.java)
        AndTipDialogUtils.showTipDialogHandler(
            activity, bean.msg, 2, false, 2000)
        onlistener(true)
    }

    /**
     * Callers never receive false from this class; the absence of a callback is the only sign the
     * update failed.
     */
    override fun onSuccessNotTwo(result: String) {
        super.onSuccessNotTwo(result)
        val bean = GsonUtils.toBean(result, BaseBean::class.java)
        AndTipDialogUtils.showTipDialogHandler(
            activity, bean.msg, 3, false, 2000)
    }
}
