/*
 * Runs super.onSuccess, then parses the reply as BaseBean and branches on code. Code 2000 shows
 * msg as a type 2 tip dialog. Code 3001 re-parses the same text as AddFlowApplyResultBean and
 * passes it to the caller's lambda. Any other code shows msg as type 3.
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
 * 转化申请
 * 定义逻辑回调
 * @property onlistener Function1<AddFlowApplyResultBean, Unit>
 * @constructor
 */
class ApplyTransformDataCallBack : BaseProgressCallBack<String> {
    private var onlistener: (addFlowApplyResultBean: AddFlowApplyResultBean) -> Unit
    private var activity: Activity

    constructor(activity: Activity, onlistener: (addFlowApplyResultBean: AddFlowApplyResultBean) -> Unit, mProgressDialog: BaseIProgressDialog) : super(mProgressDialog) {
        this.activity = activity
        this.onlistener = onlistener
    }


    override fun onSuccess(result: String) {
        super.onSuccess(result)
        val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
        // With a null parse none of the branches run. For a reply with code 3001 the text is
        // parsed twice, and only the second, fuller bean reaches onlistener. A code like 404 ends
        // in the last branch, which shows msg and notifies no one.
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
