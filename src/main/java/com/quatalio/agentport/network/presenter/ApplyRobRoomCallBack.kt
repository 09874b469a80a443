/*
 * Handles the raw onSuccess reply by parsing it as BaseBean and switching on code. Code 2000 and
 * any unmatched code end in a tip dialog on the held Activity. Only code 3001 reaches the caller's
 * lambda, with the reply parsed a second time as AddFlowApplyResultBean.
 */
package com.quatalio.agentport.network.presenter

import android.app.Activity
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.sproperty.resultbean.AddFlowApplyResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * 抢房
 *
 * 定义逻辑回调
 * @property onlistener Function1<AddFlowApplyResultBean, Unit>
 * @constructor
 */
class ApplyRobRoomCallBack : BaseProgressCallBack<String> {
    private var onlistener: (addFlowApplyResultBean: AddFlowApplyResultBean) -> Unit
    private var activity: Activity

    constructor(activity: Activity, onlistener: (addFlowApplyResultBean: AddFlowApplyResultBean) -> Unit, mProgressDialog: BaseIProgressDialog) : super(mProgressDialog) {
        this.activity = activity
        this.onlistener = onlistener
    }


    override fun onSuccess(result: String) {
        super.onSuccess(result)
        val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
        // For example, a reply with code 3001 calls onlistener with the full reply as
        // AddFlowApplyResultBean. A code such as 500 falls to the last branch and only shows msg
        // with type 3. A null parse runs none of these branches.
        baseBean?.apply {
            if (baseBean.code == 2000) {
                AndTipDialogUtils.showTipDialogHandler(activity, baseBean.msg, 2, 2000, -1)
            } else if (baseBean.code == 3001) {
                onlistener(GsonUtils.toBean(result, AddFlowApplyResultBean::class.java))
            } else {
                AndTipDialogUtils.showTipDialogHandler(activity, baseBean.msg, 3, false, 2000)
            }
        }
    }
}
