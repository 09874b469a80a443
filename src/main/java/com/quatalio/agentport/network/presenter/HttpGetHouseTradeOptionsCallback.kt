/*
 * Parses the response as NeedOptionBean and passes it to the listener. With no onError override, a
 * failed request does not reach the listener.
 */
package com.quatalio.agentport.network.presenter

import com.quatalio.agentport.house.bean.NeedOptionBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils

class HttpGetHouseTradeOptionsCallback(private val onlistener : ((data: NeedOptionBean) -> Unit)) : BaseCallBack<String>() {

    override fun onSuccess(result: String) {
        super.onSuccessTwo(result)
        val bean = GsonUtils.toBean(result, NeedOptionBean::class.java)
        onlistener.invoke(bean)
    }

}
