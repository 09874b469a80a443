/*
 * Follows the same flow as the plain detail callback. It checks for code 2000 on a BaseBean parse,
 * then reparses as ProDetailResultBean and converts it with toPropertyDetailResultBean. A wrong
 * code, a null parse or a request error each give the listener null.
 */
package com.quatalio.agentport.network.presenter

import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.sproperty.resultbean.ProDetailResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException

class HttpGetPropertyDetailWithPrivateCallback(private val onlistener : ((boo: PropertyDetailResultBean?) -> Unit)) : BaseCallBack<String>() {
    override fun onSuccess(result: String) {
        super.onSuccess(result)
        val baseBean =  GsonUtils.toBean(result, BaseBean::class.java)
        // For example, code 2000 gives the converted bean, while code 4000 falls to the else
        // branch and gives null.
        if(baseBean != null && baseBean.code == 2000){
            val bean = GsonUtils.toBean(result, ProDetailResultBean::class.java)
            if(bean != null){
                val detailBean = bean.toPropertyDetailResultBean()
                onlistener.invoke(detailBean)
            }else{
                onlistener.invoke(null)
            }
        }else {
            onlistener.invoke(null)
        }
    }
    override fun onSuccessNotTwo(result: String) {
        super.onSuccessNotTwo(result)
        // This path only toasts msg, so the listener gets no call here.
        ToastUtils.showShort(GsonUtils.toBean(result, BaseBean::class.java).msg)
    }
    override fun onError(e: ApiException) {
        super.onError(e)
        onlistener.invoke(null)
    }

}
