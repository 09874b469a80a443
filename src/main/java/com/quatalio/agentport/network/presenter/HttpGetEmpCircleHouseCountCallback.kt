/*
 * Parses the response into EmpCircleHouseCountResultBean on the onSuccessTwo path and passes it to
 * the listener.
 */
package com.quatalio.agentport.network.presenter

import com.quatalio.agentport.network.sproperty.resultbean.EmpCircleHouseCountResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException

class HttpGetEmpCircleHouseCountCallback(private val onlistener : ((data: EmpCircleHouseCountResultBean) -> Unit)) : BaseCallBack<String>() {
    override fun onSuccessTwo(result: String) {
        super.onSuccessTwo(result)
        val bean = GsonUtils.toBean(result, EmpCircleHouseCountResultBean::class.java)
        onlistener.invoke(bean)
    }

    /**
     * This is an empty override with no super call, so base error handling is skipped and the
     * listener is not called.
     */
    override fun onError(e: ApiException) {

    }

}
