/*
 * Loads the option lists for the customer edit form and then starts the follow-up loads. The
 * parsed InquiryOption is stored on the activity and its area data is handed back as JSON. Option
 * groups are then pushed into kernelAdapter rows at fixed positions that do not match the option
 * indexes, such as options[3] into row 0 and options[11] into row 10. Only after every list is set
 * does it set up payment methods, request the customer details and run the pending jump data, in
 * that order.
 */
package com.quatalio.agentport.customer.activity

import com.quatalio.agentport.network.sinquiry.resultbean.InquiryOption
import com.quatalio.agentport.network.spersonnel.resultbean.SystemTagConfigCameraSolid
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.baselibrary.utils.GsonUtils

class EditCustomerParameterCallBack(
    val activity: EditCustomerSourceActivity,
    dialog: BaseIProgressDialog?
) : BaseProgressCallBack<String>(dialog) {
    override fun onSuccessTwo(result: String) {
        activity.inquiryOption = GsonUtils.toBean(result, InquiryOption::class.java)
        activity.setAreaStr(GsonUtils.toJson(activity.inquiryOption.data.area))
        activity.kernelAdapter.data[0].optionsAdapter.setNewData(
            activity.inquiryOption.data.options[3].subParam )
        //客户获取方式
        val updateCustomerSource =
            activity.inquiryOption.data.options[1].subParam
        val sysInquiryList =
            AndCommonUtils.getSystemTagConfig(ConfigConsts.SystemTagConfig.Inquirysource.key) as List<SystemTagConfigCameraSolid>
        // When neither isEdit nor isLDT is set, any customer-source option whose value matches a
        // code in the system-tag source config is removed from the list before it is shown. For
        // example, a config code "5" drops an option whose value is 5.
        if (!activity.isEdit && !activity.isLDT) {
            sysInquiryList.forEach { sysInquiry ->
                updateCustomerSource.removeAll { customerSource->
                    customerSource.value.toString() == sysInquiry.code
                }
            }
        }
        activity.kernelAdapter.data[1].optionsAdapter.setNewData(updateCustomerSource)
        activity.kernelAdapter.data[2].optionsAdapter.setNewData(
            activity.inquiryOption.data.options[2].subParam)
        activity.kernelAdapter.data[8].optionsAdapter.setNewData(
            activity.inquiryOption.data.options[6].subParam
        )
        activity.kernelAdapter.data[9].optionsAdapter.setNewData(
            activity.inquiryOption.data.options[7].subParam
        )
        activity.kernelAdapter.data[10].optionsAdapter.setNewData(
            activity.inquiryOption.data.options[11].subParam
        )
        activity.kernelAdapter.data[11].optionsAdapter.setNewData(
            activity.inquiryOption.data.options[4].subParam
        )
        activity.kernelAdapter.data[12].optionsAdapter.setNewData(
            activity.inquiryOption.data.options[12].subParam
        )
        activity.kernelAdapter.data[13].optionsAdapter.setNewData(
            activity.inquiryOption.data.options[13].subParam
        )
        activity.relationAdapter.setNewData(activity.inquiryOption.data.options[5].subParam)
        //初始化支付方式
        activity.updatePaymentMethod()
        //网络请求客户详情数据
        activity.getEditCustomerInfo()
        //调用执行其他跳转界面数据的方法
        activity.callJumpAddData()
    }

}
