/*
 * Wraps two HttpSInquiry requests and turns each raw JSON string response into a plain Kotlin
 * callback. BaseCallBack decides which hook fires: onSuccessTwo parses the body into a result bean
 * and passes its data on. onSuccessNotTwo and onError pass a fallback value instead. The presenter
 * keeps no state, so its calls can run in any order.
 */
package com.quatalio.agentport.network.presenter

import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.BaseOptionBeanListResultBean
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.resultbean.BaseDataInt
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException

class AboutAndBeltPresenter {
    /**
     * 获取带看确认书设置，失败时提示并回调0
     */
    fun httpGetBeltConfirmBook(onlistener: (Int?) -> Unit) {
        HttpSInquiry.httpGetBeltConfirmBook(object :BaseCallBack<String>(){
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val bdi = GsonUtils.toBean(result, BaseDataInt::class.java)
                onlistener(bdi.data)
            }

            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                ToastUtils.showShort(GsonUtils.toBean(result,BaseBean::class.java).msg)
                // After the server msg is shown, failure reports 0, the same value as a real
                // setting of 0, so the caller cannot tell the two apart.
                onlistener(0)
            }
        })
    }

    /**
     * 获取取消原因
     */
    fun httpGetCancelReason(onlistener: (List<BaseOptionBean>?) -> Unit) {
        HttpSInquiry.httpGetCancelReason(object :BaseCallBack<String>(){
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val bean = GsonUtils.toBean(result, BaseOptionBeanListResultBean::class.java)
                onlistener(bean.data)
            }

            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                onlistener(null)
            }

            // Only this request overrides onError, so a network error here also yields null, the
            // same as a non-success reply.
            override fun onError(e: ApiException) {
                super.onError(e)
                onlistener(null)
            }
        })
    }
}
