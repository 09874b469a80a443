/*
 * Starts an application request through HttpSInquiry, passing code and type, and turns the
 * response into a nullable ModifyStatusResultBean.Data for the caller. Each call builds a new
 * progress dialog from the Activity. Success delivers the parsed data. The other result path
 * toasts the server msg and delivers null, and so does a network error, so callers should treat
 * null as failure.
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

/**
 * 发起申请
 */
class InitiateApplyPresenter {
    fun httpInitiateApply(activity: Activity, code: String, type:Int , onlistener: (isSuccess: ModifyStatusResultBean.Data?) -> Unit) {
        HttpSInquiry.httpInitiateApply(object : BaseProgressCallBack<String?>(BaseIProgressDialog(activity)) {

            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val resultBean = GsonUtils.toBean(result, ModifyStatusResultBean::class.java)
                onlistener(resultBean.data)
            }

            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                val resultBean = GsonUtils.toBean(result, BaseBean::class.java)
                ToastUtils.showShort(resultBean.msg)
                onlistener(null)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                onlistener(null)
            }
        }, code, type)
    }

}
