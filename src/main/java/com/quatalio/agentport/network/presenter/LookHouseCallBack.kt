/*
 * Parses a house list reply as SelectHouseResponse and hands only its data list to the callback,
 * or null when onError runs.
 */
package com.quatalio.agentport.network.presenter

import com.quatalio.agentport.house.bean.SelectHouseBean
import com.quatalio.agentport.house.bean.SelectHouseResponse
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException

/**房源列表**/
class LookHouseCallBack(private val callback: ((List<SelectHouseBean>?) -> Unit)) : BaseCallBack<String>() {

    override fun onSuccess(result: String) {
        super.onSuccess(result)
        val resultBean = GsonUtils.toBean(result, SelectHouseResponse::class.java)
        // A parsed reply with no data also reaches the callback as null, just as an error does.
        callback.invoke(resultBean.data)
    }

    override fun onError(e: ApiException) {
        super.onError(e)
        callback.invoke(null)
    }
}
