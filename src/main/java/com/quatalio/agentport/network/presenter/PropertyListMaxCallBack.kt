/*
 * Passes the whole parsed PropertyListResultBean to onlistener, unlike PropertyListForMapCallBack,
 * which keeps only the data list; an error gives null.
 */
package com.quatalio.agentport.network.presenter

import com.quatalio.agentport.network.sproperty.resultbean.PropertyListResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException

class PropertyListMaxCallBack(private val onlistener: (PropertyListResultBean?) -> Unit) : BaseCallBack<String>() {

    override fun onSuccess(result: String) {
        super.onSuccess(result)
        val bean = GsonUtils.toBean(result, PropertyListResultBean::class.java)
        onlistener.invoke(bean)
    }

    override fun onError(e: ApiException) {
        super.onError(e)
        // Null stands for failure here, not for an empty list.
        onlistener.invoke(null)
    }

}
