/*
 * Turns a status picked for the customer into an approval request. It merges the loaded customer
 * detail with the selected status entry into a ChangeStateBean, serialises that bean to JSON with
 * GsonUtils, and opens the ChangeState approval page in a web view under the activity's
 * JumpWebCode request code. A null selection does nothing.
 */
package com.quatalio.agentport.customer.activity

import android.app.Activity
import com.quatalio.agentport.customer.bean.ChangeStateBean
import com.quatalio.agentport.index.activity.newWebViewInstance
import com.quatalio.agentport.network.approval.SApproval
import com.quatalio.agentport.network.sinquiry.resultbean.ModifyStatusResultBean
import com.quatalio.baselibrary.utils.GsonUtils

class CustomerDetailChangeStateAction(
    private val activity: CustomerDetailActivity
) : (ModifyStatusResultBean.Data?) -> Unit {
    override fun invoke(data: ModifyStatusResultBean.Data?) {
        // Reads activity.detaibean.data directly, so it relies on the customer detail having
        // loaded before a status is picked.
        if (data != null) {
            // The inquiry, old creator, status and referral fields come from the loaded detail,
            // and the Next*, TypeName, IsLeave, IsOpen, WH* and Creator* fields come from the
            // selected status. Numeric codes are sent as strings.
            val changeStateBean = ChangeStateBean(
                InquiryNo = activity.detaibean.data.inquiryNo,
                InquiryCode = activity.detaibean.data.inquiryCode.toString(),
                Name = activity.detaibean.data.name,
                FlagPrivate = activity.detaibean.data.flagPrivate.toString(),
                NextEmpCode = data.value,
                NextEmpName = data.text,
                CreateEmpName= activity.detaibean.data.creatorEmpName,
                CreateEmpCode= activity.detaibean.data.creator,
                TypeName = data.typeName,
                IsLeave = data.isLeave,
                IsOpen = data.isOpen.toString(),
                WHEmpCode = data.wHEmpCode.toString(),
                WHEmpName = data.wHEmpName,
                CreatorEmpCode = data.creatorEmpCode.toString(),
                CreatorEmpName = data.creatorEmpName,
                OldStatus = activity.detaibean.data.status,
                IsReferral = activity.detaibean.data.isReferInquiry,
                TJDepartCode = activity.detaibean.data.getTJDepartCode(),
                TJEmpCode = activity.detaibean.data.getTJEmpCode()
            )
            // The JSON string and the ChangeState code go to SApproval.getAddInstanceUrl, and the
            // value it returns is what the web view opens.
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
