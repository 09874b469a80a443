/*
 * Handles the reply to submitting an edited customer. On the onSuccessTwo path it toasts the
 * message, sets RESULT_OK and finishes the activity. Otherwise a code of 2005 opens the activity's
 * activation dialog with the bean, and any other code only toasts the message.
 */
package com.quatalio.agentport.customer.activity

import android.app.Activity
import com.quatalio.agentport.customer.bean.AddCustomerSucceedBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.baselibrary.utils.GsonUtils

class SubmitCustomerCallBack(val activity: EditCustomerSourceActivity,dialog: BaseIProgressDialog) : BaseProgressCallBack<String>(dialog) {
    override fun onSuccessTwo(result: String) {
        val bean = GsonUtils.toBean(result, AddCustomerSucceedBean::class.java)
        toastCenter(bean.msg)
        activity.setResult(Activity.RESULT_OK)
        activity.finish()

    }
    override fun onSuccessNotTwo(result: String) {
        val bean = GsonUtils.toBean(result, AddCustomerSucceedBean::class.java)
        if (bean.code == 2005 ){
            activity.showActivateDialog(bean)
        }else{
            toastCenter(bean.msg)
        }
    }
}
