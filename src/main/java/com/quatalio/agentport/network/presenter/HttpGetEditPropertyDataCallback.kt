/*
 * Parses the property edit data and hands the whole bean to the listener. A request error delivers
 * null instead, so callers should treat null as failure and check before using fields.
 */
package com.quatalio.agentport.network.presenter

import com.quatalio.agentport.network.sproperty.resultbean.EditPropertyResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException

class HttpGetEditPropertyDataCallback(private val onlistener : ((boo: EditPropertyResultBean?) -> Unit)) : BaseCallBack<String>() {
    override fun onSuccess(result: String) {
        super.onSuccess(result)
        val bean = GsonUtils.toBean(result, EditPropertyResultBean::class.java)
        onlistener.invoke(bean)
    }

    override fun onError(e: ApiException) {
        super.onError(e)
        onlistener.invoke(null)
    }

}
