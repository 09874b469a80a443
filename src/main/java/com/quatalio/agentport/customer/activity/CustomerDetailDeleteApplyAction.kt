/*
 * Builds a void approval request for the customer shown in CustomerDetailActivity and opens it in
 * a web view. The inquiry's identity and creator come from the activity's detail bean. The value,
 * text, type, leave, open and employee fields come from the returned status data. The combined
 * bean is URL-encoded into the approval add-instance URL.
 */
package com.quatalio.agentport.customer.activity

import android.app.Activity
import com.quatalio.agentport.customer.bean.DeleteBean
import com.quatalio.agentport.index.activity.newWebViewInstance
import com.quatalio.agentport.network.approval.SApproval
import com.quatalio.agentport.network.sinquiry.resultbean.ModifyStatusResultBean
import com.quatalio.agentport.utils.AndUtils

class CustomerDetailDeleteApplyAction(
    private val activity: CustomerDetailActivity
) : Function1<ModifyStatusResultBean.Data?, Unit> {

    override fun invoke(data: ModifyStatusResultBean.Data?) {
        // Only non-null data proceeds. The toString() + "" conversions turn those fields into
        // strings, and Kotlin renders a null one as the text "null".
        if (data != null) {
            // 作废
            val bean = DeleteBean(
                activity.detaibean.data.inquiryNo,
                activity.detaibean.data.inquiryCode.toString() + "",
                activity.detaibean.data.name,
                data.value,
                data.text,
                activity.detaibean.data.creatorEmpName,
                activity.detaibean.data.creator,
                data.typeName,
                data.isLeave,
                (data.isOpen).toString() + "",
                (data.wHEmpCode).toString() + "",
                data.wHEmpName,
                (data.creatorEmpCode).toString() + "",
                data.creatorEmpName
            )
            newWebViewInstance(
                activity.mContext as Activity,
                SApproval.getAddInstanceUrl(
                    SApproval.AddInstanceEnum.Delete.code, AndUtils.encodeUrl(bean)
                ),
                activity.JumpWebCode
            )
        }
    }
}
