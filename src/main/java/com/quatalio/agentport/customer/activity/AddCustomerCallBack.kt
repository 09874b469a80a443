/*
 * Handles the server reply to adding a customer, parsing the result string into an
 * AddCustomerSucceedBean in each branch. A reply routed to onSuccessTwo goes straight to the
 * success screen. In onSuccessNotTwo the bean's code decides what happens: 3001 asks the user to
 * pick an approver and opens the flow-department search, 2005 hands the bean to the activity's
 * activation dialog, 2100 opens the success screen with a trailing true flag, and any other code
 * shows the reply's message in a tip dialog.
 */
package com.quatalio.agentport.customer.activity

import android.app.Dialog
import com.quatalio.agentport.customer.bean.AddCustomerSucceedBean
import com.quatalio.agentport.house.activity.newHouseSearchFlowDeptInstance
import com.quatalio.agentport.network.sproperty.resultbean.AddFlowApplyResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.fragment.TipTwoButtonDialogFragment
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.baselibrary.utils.GsonUtils

class AddCustomerCallBack(val activity: EditCustomerSourceActivity, dialog: BaseIProgressDialog) : BaseProgressCallBack<String>(dialog) {
    override fun onSuccessTwo(result: String) {
        val bean = GsonUtils.toBean(result, AddCustomerSucceedBean::class.java)
        // The trade value comes from the activity's own form bean, while every other argument
        // comes from the parsed reply, with systemTag converted by toInt().
        jumpAddCustomerSucceedActivity(activity,
            bean.data.inquiryCode,
            activity.addCustomerSourceBean.trade,
            bean.data.cityID,
            bean.data.systemTag.toInt(),
            bean.data.inquiryNo,
            bean.data.name,
            bean.data.encryptTel
        )
    }

    override fun onSuccessNotTwo(result: String) {
        val bean = GsonUtils.toBean(result, AddCustomerSucceedBean::class.java)
        //3001：需要选择审批人
        if (bean.code == 3001){
            TipTwoButtonDialogFragment(activity).setTitle("温馨提示")
                .setOkText("去选择")
                .setCancelText("取消")
                .setContent("需要选择审批人")
                .setOkextListener(object : TipTwoButtonDialogFragment.OnDialogClickListener{
                    // Copies the approval routing fields from the reply into a fresh
                    // AddFlowApplyResultBean for the department search screen. It also writes
                    // nextStepID into the activity's form bean. The dialog is dismissed only after
                    // the search screen has been launched.
                    override fun onClick(dialog: Dialog) {
                        val bean = GsonUtils.toBean(result, AddCustomerSucceedBean::class.java)
                        val data = AddFlowApplyResultBean()
                        data.data.cityID = bean.data.cityID
                        data.data.departCode = bean.data.departCode
                        data.data.departType = bean.data.departType
                        data.data.nextSelectRange = bean.data.nextSelectRange
                        data.data.nextStepID = bean.data.nextStepID
                        data.data.systemTag = bean.data.systemTag
                        data.data.setAuditEmpCode = bean.data.setAuditEmpCode
                        data.data.setAuditEmpName = bean.data.setAuditEmpName
                        activity.addCustomerSourceBean.nextStepID = bean.data.nextStepID
                        newHouseSearchFlowDeptInstance(activity, data,0,false)
                        dialog.dismiss()
                    }
                })
                .show()
        }else if(bean.code == 2005){
            activity.showActivateDialog(bean)
        }else if (bean.code == 2100) {
            val bean1 = GsonUtils.toBean(result, AddCustomerSucceedBean::class.java)
            // Makes the same jump as onSuccessTwo, plus a trailing true argument that marks this
            // case.
            jumpAddCustomerSucceedActivity(activity,
                bean1.data.inquiryCode,
                activity.addCustomerSourceBean.trade,
                bean1.data.cityID,
                bean1.data.systemTag.toInt(),
                bean1.data.inquiryNo,
                bean1.data.name,
                bean1.data.encryptTel,
                true
            )
        }else{
            showTipDialog(bean.msg)
        }
    }
}
