/*
 * Runs a verification request through HttpSInquiry behind a progress dialog for the given
 * activity. It reduces the reply to a single Boolean for the caller: true on the onSuccessTwo path
 * and false on both other paths.
 */
package com.quatalio.agentport.network.presenter

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.HttpParams

class CallVerificatPresenter  {
    /**
     * Each constant carries its string code, "0" or "1", which is read through type.
     */
    enum class Type(val type: String) {
        Call("0"),
        See("1")
    }

    fun httpCallVerificat(
        activity: Activity,
        httpParams: HttpParams,
        onListener: (Boolean) -> Unit
    ) {
        HttpSInquiry.httpCallVerificat(object : BaseProgressCallBack<String>(BaseIProgressDialog(activity)) {
                override fun onSuccessTwo(result: String) {
                    super.onSuccessTwo(result)
                    // The reply body is not parsed on this path; reaching it is enough to report
                    // true.
                    onListener.invoke(true)
                }

                // The server's msg is toasted before false is reported, whereas onError reports
                // false without showing a message of its own here.
                override fun onSuccessNotTwo(result: String) {
                    super.onSuccessNotTwo(result)
                    val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
                    ToastUtils.showShort(baseBean.msg)
                    onListener.invoke(false)
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    onListener.invoke(false)
                }
            },
            httpParams
        )
    }
}
