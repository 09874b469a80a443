/*
 * Loads the contact ways and passes the parsed list to the listener. A request error passes null
 * instead, so null is the caller's only failure signal.
 */
package com.quatalio.agentport.network.presenter

import com.quatalio.agentport.network.sproperty.resultbean.ContactWayListResultBean
import com.quatalio.agentport.network.sproperty.resultbean.ContactWayResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException

// 获取联系人
class HttpGetContactWayListCallback(private val onlistener : ((data: List<ContactWayResultBean>?) -> Unit)) : BaseCallBack<String>() {
    override fun onSuccess(result: String) {
        super.onSuccess(result)
        val bean = GsonUtils.toBean(result, ContactWayListResultBean::class.java)
        // bean.data goes through without an empty check, so the listener may get null or an empty
        // list on success too.
        onlistener.invoke(bean.data)
    }

    override fun onError(e: ApiException) {
        super.onError(e)
        onlistener.invoke(null)
    }
}
