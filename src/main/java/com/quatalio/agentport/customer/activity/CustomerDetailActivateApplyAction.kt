/*
 * Turns a non-null status result into an activation approval request. It copies the inquiry's
 * fields from the detail activity's loaded bean and adds the current employee as department, a
 * hyphen, then name. It then URL-encodes the bean and opens the approval add-instance page in a
 * web view, launched with the activity's JumpWebCode.
 */
package com.quatalio.agentport.customer.activity

import android.app.Activity
import com.quatalio.agentport.customer.bean.ActivateBean
import com.quatalio.agentport.index.activity.newWebViewInstance
import com.quatalio.agentport.network.approval.SApproval
import com.quatalio.agentport.network.sinquiry.resultbean.ModifyStatusResultBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndUtils

class CustomerDetailActivateApplyAction(
    private val activity: CustomerDetailActivity
) : Function1<ModifyStatusResultBean.Data?, Unit> {

    override fun invoke(data: ModifyStatusResultBean.Data?) {
        // A null result does nothing. Apart from this check the payload is unused, since every
        // field comes from activity.detaibean or the employee info.
        if (data != null) {
            // 激活
            val bean = ActivateBean(
                activity.detaibean.data.inquiryNo,
                activity.detaibean.data.inquiryCode.toString(),
                activity.detaibean.data.name,
                AndCommonUtils.getEmpInfoBean().departName + "-" + AndCommonUtils.getEmpInfoBean().name,
                activity.detaibean.data.creatorEmpName,
                activity.detaibean.data.creator,
                activity.detaibean.data.status,
                activity.detaibean.data.whDepartCode
            )
            newWebViewInstance(
                activity.mContext as Activity,
                SApproval.getAddInstanceUrl(
                    SApproval.AddInstanceEnum.Activate.code, AndUtils.encodeUrl(bean)
                ),
                activity.JumpWebCode
            )
        }
    }
}
