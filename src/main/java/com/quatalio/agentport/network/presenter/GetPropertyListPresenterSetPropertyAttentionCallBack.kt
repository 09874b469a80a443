/*
 * Reports the outcome of the property attention update through a tip dialog on the given Activity
 * and a Boolean listener. The success path shows the server msg with dialog argument 2 and reports
 * true. Both other result paths show it with argument 3 and report false.
 */
package com.quatalio.agentport.network.presenter

import android.app.Activity
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * 更新房源关注操作的接口
 */
class GetPropertyListPresenterSetPropertyAttentionCallBack(
    private val activity: Activity,
    private val onlistener: (isSuccess: Boolean) -> Unit,
    dialog: BaseIProgressDialog,
) : BaseProgressCallBack<String?>(dialog) {
    override fun onSuccessTwo(result: String) {
        super.onSuccessTwo(result)
        val updatePropertyResultBean = GsonUtils.toBean(result, BaseBean::class.java)

        AndTipDialogUtils.showTipDialogHandler(
            activity, updatePropertyResultBean.msg, 2, false, 2000)
        onlistener(true)
    }

    override fun onSuccessNotTwo(result: String) {
        super.onSuccessNotTwo(result)
        val updatePropertyResultBean = GsonUtils.toBean(result, BaseBean::class.java)
        AndTipDialogUtils.showTipDialogHandler(activity, updatePropertyResultBean.msg, 3, false, 2000)
        onlistener(false)
    }

    /**
     * Unlike the other two handlers, this one does not call the super method first, so any base
     * handling for this path is skipped.
     */
    override fun onSuccessFive(result: String) {
        val updatePropertyResultBean = GsonUtils.toBean(result, BaseBean::class.java)
        AndTipDialogUtils.showTipDialogHandler(
            activity, updatePropertyResultBean.msg, 3, false, 2000)
        onlistener(false)
    }
}
