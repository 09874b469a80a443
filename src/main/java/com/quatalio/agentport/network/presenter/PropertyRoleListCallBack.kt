/*
 * Hands the parsed PropertyRoleResultBean to the listener from onSuccessTwo, and null from
 * onSuccessNotTwo, onSuccessFive and onError, so null covers every failure path the class
 * overrides.
 */
package com.quatalio.agentport.network.presenter

import com.quatalio.agentport.network.sproperty.resultbean.PropertyRoleResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException

class PropertyRoleListCallBack(private val onlistener: (PropertyRoleResultBean?) -> Unit) : BaseCallBack<String>() {

    override fun onSuccessTwo(result: String) {
        super.onSuccessTwo(result)
        val bean = GsonUtils.toBean(result, PropertyRoleResultBean::class.java)
        onlistener.invoke(bean)
    }

    override fun onSuccessNotTwo(result: String) {
        super.onSuccessNotTwo(result)
        onlistener.invoke(null)
    }

    override fun onSuccessFive(result: String) {
        super.onSuccessFive(result)
        // Unlike PropertyTrendsCallBack, this class also turns onSuccessFive into null.
        onlistener.invoke(null)
    }

    override fun onError(e: ApiException) {
        super.onError(e)
        onlistener.invoke(null)
    }

}
