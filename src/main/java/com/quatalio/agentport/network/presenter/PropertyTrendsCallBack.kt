/*
 * Parses a property trends reply into PropertyTrendsResultBean for the listener from onSuccessTwo.
 * onSuccessNotTwo and onError both give null, and no message is shown to the user here.
 */
package com.quatalio.agentport.network.presenter

import com.quatalio.agentport.network.sproperty.resultbean.PropertyTrendsResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException

class PropertyTrendsCallBack(private val onlistener: (PropertyTrendsResultBean?) -> Unit) : BaseCallBack<String>() {

    override fun onSuccessTwo(result: String) {
        super.onSuccessTwo(result)
        val bean = GsonUtils.toBean(result, PropertyTrendsResultBean::class.java)
        onlistener.invoke(bean)
    }

    override fun onSuccessNotTwo(result: String) {
        super.onSuccessNotTwo(result)
        // The server message is dropped; the caller only learns that the call did not succeed.
        onlistener.invoke(null)
    }

    override fun onError(e: ApiException) {
        super.onError(e)
        onlistener.invoke(null)
    }
}
