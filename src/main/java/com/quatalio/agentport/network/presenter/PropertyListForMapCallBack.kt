/*
 * Parses the reply as PropertyListResultBean and passes only its data list of
 * AboutBeltListHouseResultBean to callBack, dropping the rest of the bean. On an error the
 * callback gets null.
 */
package com.quatalio.agentport.network.presenter

import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyListResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException

/**
 * 推进找房地图的列表 请求回调
 */
class PropertyListForMapCallBack(private val callBack: (List<AboutBeltListHouseResultBean>?) -> Unit) :
        BaseCallBack<String>() {

    override fun onSuccess(result: String) {
        super.onSuccess(result)
        val bean = GsonUtils.toBean(result, PropertyListResultBean::class.java)
        // A parsed reply whose data is null also reaches callBack as null, the same as an error.
        callBack.invoke(bean.data)
    }

    override fun onError(e: ApiException) {
        super.onError(e)
        callBack.invoke(null)
    }

}
