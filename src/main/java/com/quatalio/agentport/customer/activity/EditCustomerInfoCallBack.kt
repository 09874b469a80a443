/*
 * Parses the customer-detail reply into an EditCustomerInfoBean and passes it to the activity's
 * editAction. Only onSuccessTwo is overridden, so every other reply is left to the base progress
 * callback.
 */
package com.quatalio.agentport.customer.activity

import com.quatalio.agentport.customer.bean.EditCustomerInfoBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils

class EditCustomerInfoCallBack(val activity: EditCustomerSourceActivity, dialog: BaseIProgressDialog) :
    BaseProgressCallBack<String>(dialog) {

    override fun onSuccessTwo(result: String) {
        val bean = GsonUtils.toBean(result, EditCustomerInfoBean::class.java)
        activity.editAction(bean)
    }
}
