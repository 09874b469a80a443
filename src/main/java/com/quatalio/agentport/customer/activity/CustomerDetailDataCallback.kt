/*
 * Network callback for the customer detail request. In onSuccessTwo it parses the JSON into the
 * activity's detaibean, fills the page, sets PageIndex to 1 and requests the property list. It
 * then copies flagPrivate, processStatus and toPrivateEmp into the call fragment. Every other
 * outcome reports false to onlistener, and completion dismisses the tip dialog.
 */
package com.quatalio.agentport.customer.activity

import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.sinquiry.resultbean.CustomerDetailBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.zhouyou.http.exception.ApiException

class CustomerDetailDataCallback(
    private val tipDialog: QMUITipDialog?,
    private val activity: CustomerDetailActivity,
    private val onlistener: (Boolean) -> Unit
) : BaseCallBack<String>() {
    override fun onCompleted() {
        super.onCompleted()
        tipDialog?.dismiss()
    }

    override fun onSuccessTwo(result: String) {
        super.onSuccessTwo(result)
        // The bean is stored on the activity before the null check, so a body without data still
        // replaces the previous detail.
        activity.detaibean = GsonUtils.toBean(result, CustomerDetailBean::class.java)
        if (activity.detaibean.data != null) {
            activity.setText(activity.detaibean)
            activity.PageIndex = 1
            activity.httpGetPropertyList()
            // onlistener gets true before the fragment fields are copied.
            onlistener(true)
            activity.customerCallMobileFragment.flagPrivate = activity.detaibean.data.flagPrivate
            activity.customerCallMobileFragment.processStatus = activity.detaibean.data.processStatus
            activity.customerCallMobileFragment.toPrivateEmp = activity.detaibean.data.toPrivateEmp
        } else {
            ToastUtils.showShort("获取详情失败")
            onlistener(false)
        }
    }

    override fun onSuccessNotTwo(result: String) {
        super.onSuccessNotTwo(result)
        // Shows the msg field of the body parsed as BaseBean.
        ToastUtils.showShort(
            GsonUtils.toBean(
                result,
                BaseBean::class.java
            ).msg
        )
        onlistener(false)
    }

    override fun onSuccessFive(result: String) {
        super.onSuccessFive(result)
        onlistener(false)
    }

    override fun onError(e: ApiException) {
        super.onError(e)
        onlistener(false)
    }
}
