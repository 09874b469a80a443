/*
 * Shows the msg of a JSON reply, parsed as BaseBean, in a tip dialog on the held Activity, and
 * hands nothing back to a caller. onSuccessTwo uses the overload with type 2 followed by 2000 and
 * -1. onSuccessNotTwo and onSuccessFive share the type 3, false, 2000 form, so those two paths
 * look the same to the user.
 */
package com.quatalio.agentport.network.presenter

import android.app.Activity
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * 添加楼盘跟进
 **/
class AddPropertyFollowCallBack : BaseProgressCallBack<String> {
    private var activity: Activity

    constructor(activity: Activity, mProgressDialog: BaseIProgressDialog) : super(mProgressDialog) {
        this.activity = activity
    }

    override fun onSuccessTwo(result: String) {
        super.onSuccessTwo(result)
        val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
        AndTipDialogUtils.showTipDialogHandler(activity, baseBean.msg, 2, 2000, -1)
    }

    override fun onSuccessNotTwo(result: String) {
        super.onSuccessNotTwo(result)
        val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
        AndTipDialogUtils.showTipDialogHandler(activity, baseBean.msg, 3, false, 2000)
    }

    /**
     * Unlike the other two overrides, this one does not call super before parsing.
     */
    override fun onSuccessFive(result: String) {
        val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
        AndTipDialogUtils.showTipDialogHandler(activity, baseBean.msg, 3, false, 2000)
    }
}
