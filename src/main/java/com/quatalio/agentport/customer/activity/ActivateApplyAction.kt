/*
 * Starts an activation request for the customer the edit screen has just saved, then opens the
 * approval page in a web view. The initiate-apply presenter is called with the inquiry code and a
 * flag of 1. Only a non-null result goes on: the saved customer data and the current employee fill
 * the approval payload, which is URL-encoded and turned into an approval instance URL.
 */
package com.quatalio.agentport.customer.activity

import com.quatalio.agentport.customer.bean.ActivateBean
import com.quatalio.agentport.customer.bean.AddCustomerSucceedBean
import com.quatalio.agentport.index.activity.newWebViewInstance
import com.quatalio.agentport.network.approval.SApproval
import com.quatalio.agentport.network.presenter.InitiateApplyPresenter
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndUtils

class ActivateApplyAction(val activity: EditCustomerSourceActivity,val baseBean:AddCustomerSucceedBean) : Function0<Unit> {
    override fun invoke() {
        InitiateApplyPresenter().httpInitiateApply(activity.mContext,baseBean.data.inquiryCode.toString(),1){it->
            it?.let {
                // ApplyName joins the current employee's department and name with a hyphen, so
                // department "D1" and name "E1" give "D1-E1".
                val json = AndUtils.encodeUrl(
                    ActivateBean(
                        InquiryNo = baseBean.data.inquiryNo,
                        InquiryCode = baseBean.data.inquiryCode.toString(),
                        Name = baseBean.data.name,
                        ApplyName = "${AndCommonUtils.getEmpInfoBean().departName}-${AndCommonUtils.getEmpInfoBean().name}",
                        CreateEmpName = baseBean.data.creatorEmpName,
                        CreateEmpCode = baseBean.data.creator.toString(),
                        OldStatus = baseBean.data.status,
                        WHDepartCode = baseBean.data.wHDepartCode
                    )
                )
                val urlOld = SApproval.getAddInstanceUrl(
                    SApproval.AddInstanceEnum.Activate.code,
                    json
                )
                newWebViewInstance(activity.mContext, urlOld)
            }
        }
    }
}
