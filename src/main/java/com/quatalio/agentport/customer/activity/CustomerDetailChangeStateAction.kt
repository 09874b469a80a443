package com.quatalio.agentport.customer.activity

import android.app.Activity
import com.quatalio.agentport.customer.bean.ChangeStateBean
import com.quatalio.agentport.index.activity.newWebViewInstance
import com.quatalio.agentport.network.approval.SApproval
import com.quatalio.agentport.network.sinquiry.resultbean.ModifyStatusResultBean
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * Builds a state-change approval from the loaded customer detail and the selected status. It then
 * opens the approval page in a web view, with JumpWebCode as the request code.
 */
class CustomerDetailChangeStateAction(
    private val activity: CustomerDetailActivity
) : (ModifyStatusResultBean.Data?) -> Unit {
    override fun invoke(data: ModifyStatusResultBean.Data?) {
        // A null selection opens nothing.
        if (data != null) {
            // The inquiry, old creator, status and referral fields come from the loaded detail,
            // and the new* fields come from the selected status. Numeric codes are sent as
            // strings.
            val changeStateBean = ChangeStateBean(
                inquiryNo = activity.detaibean.data.inquiryNo,
                inquiryCode = activity.detaibean.data.inquiryCode.toString(),
                name = activity.detaibean.data.name,
                flagPrivate = activity.detaibean.data.flagPrivate.toString(),
                newStatus = data.value,
                newStatusName = data.text,
                oldCreatorSpecialtName= activity.detaibean.data.creatorEmpName,
                oldCreatorSpecialt= activity.detaibean.data.creator,
                newStatusTypeName = data.typeName,
                isLeave = data.isLeave,
                isOpen = data.isOpen.toString(),
                newUserCode = data.wHEmpCode.toString(),
                newUserName = data.wHEmpName,
                newUserSCode = data.creatorEmpCode.toString(),
                newUserName1 = data.creatorEmpName,
                status = activity.detaibean.data.status,
                isKHRefer = activity.detaibean.data.isReferInquiry,
                tjDepartCode = activity.detaibean.data.getTJDepartCode(),
                tjEmpCode = activity.detaibean.data.getTJEmpCode()
            )
            newWebViewInstance(
                activity.mContext as Activity,
                SApproval.getAddInstanceUrl(
                    SApproval.AddInstanceEnum.ChangeState.code,
                    GsonUtils.toJson(changeStateBean)
                ), activity.JumpWebCode
            )
        }
    }
}
