package com.quatalio.agentport.customer.activity

import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.house.activity.newHouseSearchFlowDeptInstance
import com.quatalio.agentport.network.sproperty.resultbean.AddFlowApplyResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * 录约看保存的结果. Code 3001 means the record needs an approver: nextStepID is kept on the request
 * and the approver picker opens with request code 100, whose result resubmits the same request.
 */
class HttpAddAboutToSeeCallBack(
    private val activity: CustomerAddAboutSeeActivity,
    dialog: BaseIProgressDialog
) : BaseProgressCallBack<String>(dialog) {
    override fun onSuccessTwo(result: String) {
        super.onSuccessTwo(result)
        val resultBean = GsonUtils.toBean(result, BaseBean::class.java)
        AndTipDialogUtils.showTipDialogHandler(activity.mContext, resultBean.msg, 2, 2000, -1)
    }

    override fun onSuccessNotTwo(result: String) {
        super.onSuccessNotTwo(result)
        val resultBean = GsonUtils.toBean(result, BaseBean::class.java)
        // The approver is cleared on every non-success answer, so a resubmission never carries an
        // approver from an earlier round.
        activity.addAboutToSeeRequestBean?.SetAuditEmpCode = ""
        activity.addAboutToSeeRequestBean?.SetAuditEmpName = ""
        if (resultBean.code == 3001) {
            val toBeAudited = GsonUtils.toBean(result, AddFlowApplyResultBean::class.java)
            activity.addAboutToSeeRequestBean?.NextStepID = toBeAudited.data.nextStepID.toString()
            newHouseSearchFlowDeptInstance(activity, toBeAudited, 100)
        } else {
            AndTipDialogUtils.showTipDialogHandler(activity.mContext, resultBean.msg, 3, false, 2000)
        }
    }
}
