/*
 * Parses a property time axis reply into PropertyTimeAxisResultBean from the plain onSuccess hook,
 * with no check of the reply code in this class, and hands the listener null when onError runs.
 */
package com.quatalio.agentport.network.presenter

import com.quatalio.agentport.network.sproperty.resultbean.PropertyTimeAxisResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException

class TimeAxisListCallBack(private val onlistener: (PropertyTimeAxisResultBean?) -> Unit) : BaseCallBack<String>() {

    override fun onSuccess(result: String) {
        super.onSuccess(result)
        val bean = GsonUtils.toBean(result, PropertyTimeAxisResultBean::class.java)
        onlistener.invoke(bean)
    }

    override fun onError(e: ApiException) {
        super.onError(e)
        onlistener.invoke(null)
    }
}
