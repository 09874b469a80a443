/*
 * Gives the listener the parsed property list bean on success, or null when the request fails.
 */
package com.quatalio.agentport.network.presenter

import com.quatalio.agentport.network.sproperty.resultbean.PropertyListResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException

class HttpGetOwnerPropertyListCallback(private val onlistener : ((data: PropertyListResultBean?) -> Unit)) : BaseCallBack<String>() {
    override fun onSuccess(result: String) {
        super.onSuccess(result)
        val bean = GsonUtils.toBean(result, PropertyListResultBean::class.java)
        onlistener.invoke(bean)
    }

    override fun onError(e: ApiException) {
        super.onError(e)
        // null is the only failure signal the listener gets, so it must handle it before reading
        // the list.
        onlistener.invoke(null)
    }
}
