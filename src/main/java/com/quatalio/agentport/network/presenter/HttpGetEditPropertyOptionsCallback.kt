/*
 * Parses the edit options response into EditPropertyOptionsResultBean and gives the whole bean to
 * the listener. onError is not overridden, so a failed request does not reach the listener.
 */
package com.quatalio.agentport.network.presenter

import com.quatalio.agentport.network.sproperty.resultbean.EditPropertyOptionsResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils

class HttpGetEditPropertyOptionsCallback(private val onlistener : ((boo: EditPropertyOptionsResultBean) -> Unit)) : BaseCallBack<String>() {
    override fun onSuccess(result: String) {
        super.onSuccessTwo(result)
        val bean = GsonUtils.toBean(result, EditPropertyOptionsResultBean::class.java)
        onlistener.invoke(bean)
    }
}
