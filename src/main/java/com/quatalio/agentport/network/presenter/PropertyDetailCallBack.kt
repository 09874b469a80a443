/*
 * Handles a property detail reply in two parses: first as BaseBean to read code, then, when code
 * is 2000, as ProDetailResultBean, which toPropertyDetailResultBean maps to the type the listener
 * takes. Any other code, or an error, gives the listener null, and onSuccessNotTwo also shows the
 * message as a toast.
 */
package com.quatalio.agentport.network.presenter

import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.sproperty.resultbean.ProDetailResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException

class PropertyDetailCallBack(private val onlistener: (PropertyDetailResultBean?) -> Unit) : BaseCallBack<String>() {

    override fun onSuccess(result: String) {
        super.onSuccess(result)
        val base = GsonUtils.toBean(result, BaseBean::class.java)
        // Example: code 2001 skips the second parse, and the listener gets null.
        if (base?.code == 2000) {
            val bean = GsonUtils.toBean(result, ProDetailResultBean::class.java)
            onlistener.invoke(bean?.toPropertyDetailResultBean())
        } else {
            onlistener.invoke(null)
        }
    }

    override fun onSuccessNotTwo(result: String) {
        super.onSuccessNotTwo(result)
        ToastUtils.showShort(GsonUtils.toBean(result, BaseBean::class.java).msg)
    }

    override fun onError(e: ApiException) {
        super.onError(e)
        onlistener.invoke(null)
    }
}
