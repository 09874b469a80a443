/*
 * Hands the parsed ProBeltWatchResultBean to the listener on success, and null on a request error.
 */
package com.quatalio.agentport.network.presenter

import com.quatalio.agentport.network.sproperty.resultbean.ProBeltWatchResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException

class HttpGetProBeltWatchListCallback(private val onlistener : ((boo: ProBeltWatchResultBean?) -> Unit)) : BaseCallBack<String>() {
    override fun onSuccess(result: String) {
        super.onSuccess(result)
        val bean = GsonUtils.toBean(result, ProBeltWatchResultBean::class.java)
        // The whole bean is passed unchecked, so callers must inspect its own code or data fields.
        onlistener.invoke(bean)
    }

    override fun onError(e: ApiException) {
        super.onError(e)
        onlistener.invoke(null)
    }
}
