/*
 * Parses a visit record response and passes its list to the callback on the onSuccessTwo path. On
 * the onSuccessNotTwo path it passes null without parsing or showing any message, so null on that
 * path marks the failed call.
 */
package com.quatalio.agentport.network.sproperty

import com.quatalio.agentport.house.bean.VisitRecord
import com.quatalio.agentport.house.bean.VisitRecordBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.subsciber.IProgressDialog

class HttpSPropertyGetVisitRecordCallBack(
    private val callBack: (data:List<VisitRecord>?) -> Unit,
    dialog: BaseIProgressDialog) :
    BaseProgressCallBack<String>(dialog as IProgressDialog) {
    override fun onSuccessTwo(result: String) {
        GsonUtils.toBean(result,VisitRecordBean::class.java).let {
            callBack(it.data)
        }
    }

    override fun onSuccessNotTwo(result: String) {
        callBack(null)
    }
}
