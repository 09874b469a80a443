/*
 * Gives the lambda the code field of the response rather than any data, so the caller branches on
 * that code.
 */
package com.quatalio.agentport.network.sproperty

import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * 验证房源私有化数量
 */
class VerifyPropertyPrivateCountCallBack(private val callBack: (Int) -> Unit) :
    BaseCallBack<String>() {
    override fun onSuccess(result: String) {
        // The base handling runs first; the lambda then gets the code whatever value it has.
        super.onSuccess(result)
        val bean = GsonUtils.toBean(result, BaseBean::class.java)
        callBack(bean.code)
    }
}
