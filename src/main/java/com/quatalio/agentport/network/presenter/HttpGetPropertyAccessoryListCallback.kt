/*
 * Passes the parsed CertificatesResultBean to the listener after a successful request.
 */
package com.quatalio.agentport.network.presenter

import com.quatalio.agentport.network.sproperty.resultbean.CertificatesResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException

// 获证件
class HttpGetPropertyAccessoryListCallback(private val onlistener : ((data: CertificatesResultBean?) -> Unit)) : BaseCallBack<String>() {
    override fun onSuccess(result: String) {
        super.onSuccess(result)
        val bean = GsonUtils.toBean(result, CertificatesResultBean::class.java)
        onlistener.invoke(bean)
    }

    override fun onError(e: ApiException) {
        super.onError(e)
        // A request error gives null, which the listener must treat as failure.
        onlistener.invoke(null)
    }
}
