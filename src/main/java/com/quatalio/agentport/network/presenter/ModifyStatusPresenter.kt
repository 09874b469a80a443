/*
 * Runs two inquiry requests keyed by a code. Each goes through a BaseProgressCallBack built around
 * a BaseIProgressDialog on the given Activity, and the reply is reduced to one listener call.
 * Every overridden path calls super first and then calls the listener exactly once. onSuccessTwo
 * reports success. onSuccessNotTwo shows the server's msg as a short toast and reports failure,
 * while onError reports failure without a toast.
 */
package com.quatalio.agentport.network.presenter

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.resultbean.ModifyStatusResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException

class ModifyStatusPresenter {
    /**
     * The outcome maps to a Boolean: true comes only from onSuccessTwo, and false comes from both
     * onSuccessNotTwo and onError.
     */
    fun httpCheckChangeMaintainer(activity: Activity,code:String, onlistener:(Boolean)->Unit){
        HttpSInquiry.httpCheckChangeMaintainer(object :
            BaseProgressCallBack<String>(BaseIProgressDialog(activity)) {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                onlistener(true)
            }

            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                // The reply is parsed as a plain BaseBean because only its msg field is needed for
                // the toast.
                ToastUtils.showShort(GsonUtils.toBean(result,BaseBean::class.java).msg)
                onlistener(false)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                onlistener(false)
            }

        },code)
    }

    /**
     * On onSuccessTwo the listener gets the parsed data field, which may itself be null. Both
     * failure paths pass null, so a null result alone does not tell the caller which path ran.
     */
    fun httpModifyStatus(activity: Activity,code:String, onlistener:(ModifyStatusResultBean.Data?)->Unit){
        HttpSInquiry.httpModifyStatus(object : BaseProgressCallBack<String>(BaseIProgressDialog(activity)) {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val bean = GsonUtils.toBean(result,ModifyStatusResultBean::class.java)
                onlistener(bean.data)
            }

            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                ToastUtils.showShort(GsonUtils.toBean(result,BaseBean::class.java).msg)
                onlistener(null)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                onlistener(null)
            }

        },code)
    }
}
