/*
 * Parses the response into an OwnerVisitInfoBean and passes its nullable data to the callback on
 * the onSuccessTwo path. Only that path is overridden here, so any other outcome never reaches the
 * callback.
 */
package com.quatalio.agentport.network.sproperty

import com.quatalio.agentport.house.bean.OwnerVisitInfo
import com.quatalio.agentport.house.bean.OwnerVisitInfoBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.subsciber.IProgressDialog

class HttpSPropertyGetEmployeeInterviewSignIncompleteCallBack(
    private val callBack: (data:OwnerVisitInfo?) -> Unit,
    dialog: BaseIProgressDialog
) :
    BaseProgressCallBack<String>(dialog as IProgressDialog) {
    override fun onSuccessTwo(result: String) {
        GsonUtils.toBean(result, OwnerVisitInfoBean::class.java).let {
            callBack(it.data)
        }
    }
}
