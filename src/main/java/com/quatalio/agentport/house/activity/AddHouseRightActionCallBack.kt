/*
 * Handles the server reply to the add-house submission. On the onSuccessTwo path it parses the
 * reply as AddHouseSuccess, fills in a few fields from the activity's request bean, and opens the
 * success screen. On the onSuccessNotTwo path, code 3001 asks the user to pick an approver.
 * Confirming that prompt copies the reply's flow data into a new AddFlowApplyResultBean and starts
 * the approver search. Any other code shows the server message as a toast.
 */
package com.quatalio.agentport.house.activity

import android.app.Dialog
import com.caojing.cameralibrary.util.showGraToast
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.sproperty.resultbean.AddFlowApplyResultBean
import com.quatalio.agentport.network.sproperty.resultbean.AddHouseSuccess
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.fragment.TipTwoButtonDialogFragment
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.subsciber.IProgressDialog

class AddHouseRightActionCallBack(private val activity: AddHouseActivity, dialog: BaseIProgressDialog) :
    BaseProgressCallBack<String>(
        dialog as IProgressDialog
    ) {

    override fun onSuccessTwo(result: String) {
        val bean = GsonUtils.toBean(result, AddHouseSuccess::class.java)
        // Trade, purpose and building name are overwritten with the values from the request the
        // activity sent, so the success screen shows what was submitted whatever the reply held.
        bean.data.trade = activity.addHouseRequestBean.trade
        bean.data.purpose = activity.addHouseRequestBean.purpose
        bean.data.buildingName = activity.addHouseRequestBean.buildingName
        jumpAddSuccessActivity(activity,bean)
    }

    override fun onSuccessNotTwo(result: String) {
        val bean = GsonUtils.toBean(result, BaseBean::class.java)
        // 3001 is the only code that opens the approver prompt; every other code falls through to
        // the toast.
        if (bean.code == 3001) {
            TipTwoButtonDialogFragment(activity).setTitle("温馨提示").setOkText("去选择").setCancelText("取消")
                .setContent("需要选择审批人")
                .setOkextListener(object : TipTwoButtonDialogFragment.OnDialogClickListener {
                    override fun onClick(dialog: Dialog) {
                        // The same raw result is parsed again as AddHouseSuccess to reach
                        // flowData, which is then copied field by field.
                        val bean = GsonUtils.toBean(result, AddHouseSuccess::class.java)
                        val flowApplyResultBean = AddFlowApplyResultBean()
                        flowApplyResultBean.data.cityID = bean.data.flowData.cityID
                        flowApplyResultBean.data.departCode = bean.data.flowData.departCode
                        flowApplyResultBean.data.departType = bean.data.flowData.departType
                        flowApplyResultBean.data.nextSelectRange =
                            bean.data.flowData.nextSelectRange
                        flowApplyResultBean.data.nextStepID = bean.data.flowData.nextStepID
                        flowApplyResultBean.data.systemTag = bean.data.flowData.systemTag
                        flowApplyResultBean.data.setAuditEmpCode = bean.data.flowData.setAuditEmpCode
                        flowApplyResultBean.data.setAuditEmpName = bean.data.flowData.setAuditEmpName
                        // nextStepID is also saved on the activity's request bean, so any later
                        // use of that bean carries the step chosen by the flow.
                        activity.addHouseRequestBean.nextStepID = bean.data.flowData.nextStepID
                        // The search is started with the fixed arguments 100 and false before the
                        // prompt is dismissed.
                        newHouseSearchFlowDeptInstance(activity, flowApplyResultBean, 100,false)
                        dialog.dismiss()
                    }
                }).show()
        } else {
            showGraToast(activity, bean.msg)
        }
    }
}
