/*
 * Wraps the call-record endpoints under the base URL returned by getWechatMarketUrl(). The two
 * list queries and the option query hand raw responses to the caller's BaseCallBack and return the
 * Disposable. The remaining calls build their own BaseProgressCallBack, tied to a progress dialog
 * on the current top activity, and reduce the response to a simple Kotlin callback. Each response
 * is split by the base callback into an onSuccessTwo path and an onSuccessNotTwo path, and the
 * bodies are parsed with Gson. GET requests send query parameters, while POST requests send a JSON
 * body.
 */
package com.quatalio.agentport.network.ldt

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.ldt.bean.CallCustomerDetails
import com.quatalio.agentport.ldt.bean.CallCustomerDetailsBean
import com.quatalio.agentport.network.ldt.requestBean.AddCustomerSuccessRequest
import com.quatalio.agentport.network.ldt.requestBean.CallCustomerRequestBean
import com.quatalio.agentport.network.ldt.requestBean.CallRecordRequestBean
import com.quatalio.agentport.network.ldt.requestBean.InvalidMarkRequest
import com.quatalio.agentport.network.scomm.resultbean.CallUpResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.getWechatMarketUrl
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.baselibrary.network.HttpManager
import com.zhouyou.http.exception.ApiException

import io.reactivex.disposables.Disposable

object HttpLdt {
    /**
     * 获取未处理的电话记录
     * @param callBack callback
     * @param request 请求体
     */
    fun <T : String?> httpCallRecordList(
        callBack: BaseCallBack<T>,
        request: CallRecordRequestBean,
    ): Disposable =
        HttpManager.get("${getWechatMarketUrl()}api/treePart/getCallRecordList")
            .params(request.toHttpParams())
            .execute(callBack)

    /**
     * 查询电话客户列表
     * @param callBack callback
     * @param request 请求体
     */
    fun <T : String?> httpCallCustomerList(
        callBack: BaseCallBack<T>,
        request: CallCustomerRequestBean,
    ): Disposable =
        HttpManager.get("${getWechatMarketUrl()}api/treePart/getInquiryRelationList")
            .params(request.toHttpParams())
            .execute(callBack)

    /**
     * 查询添加客户时下拉框的数据
     * @param callBack callback
     */
    fun <T : String?> httpTreePartOption(
        callBack: BaseCallBack<T>,
    ): Disposable =
        HttpManager.get("${getWechatMarketUrl()}api/treePart/getTreePartOption")
            .execute(callBack)


    /**
     * 从API获取的网络电话数据中，取得与服务器一致的电话号码
     * @param userMobile 会员服务系统的电话号码
     * @param callBack 获取后处理的方法
     */
    fun httpCallUserUp(userMobile: String, callBack: (String, Int) -> Unit) {
        // The body pairs the customer's number with the logged-in employee's mobile, and is sent
        // as JSON {"UserMobile": ..., "Mobile": ...}.
        val map = HashMap<String, String>()
        map["UserMobile"] = userMobile
        map["Mobile"] = AndCommonUtils.getEmpInfoBean().mobile
        HttpManager.post("${getWechatMarketUrl()}api/treePart/callUserUp")
            .upJson(GsonUtils.toJson(map))
            .execute(object : BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                // Calls super first so the base class's handling of this path still runs before
                // parsing.
                override fun onSuccessTwo(result: String) {
                    super.onSuccessTwo(result)
                    val resultBean = GsonUtils.fromJson(result, CallUpResultBean::class.java)
                    // Only the data's telX and callingMode reach the caller.
                    callBack.invoke(resultBean.data.telX, resultBean.data.callingMode)
                }

                // Shows the server message in a tip dialog and reports ("", 0). Callers can
                // therefore recognise failure by the empty number.
                override fun onSuccessNotTwo(result: String) {
                    super.onSuccessNotTwo(result)
                    val baseBean = GsonUtils.fromJson(result, BaseBean::class.java)
                    showTipDialog(baseBean.msg)
                    callBack.invoke("", 0)
                }

                // Errors also report ("", 0), so callBack runs on error as well as on both success
                // paths.
                override fun onError(e: ApiException) {
                    super.onError(e)
                    callBack.invoke("", 0)
                }
            })
    }


    /**
     * 获取电话客户的具体信息
     * @param id 电话客户的网络ID
     * @param successOk 请求成功后的处理
     */
    fun httpInquiryInFo(
        id: String,
        successOk: (CallCustomerDetails) -> Unit,
    ) {
        // The customer ID is sent as the inquiryRelationID query parameter.
        HttpManager.get("${getWechatMarketUrl()}api/treePart/getInquiryInFo")
            .params("inquiryRelationID", id)
            .execute(object :
                BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                override fun onSuccessTwo(result: String) {
                    // Parses the whole response as CallCustomerDetailsBean and passes only its
                    // data to successOk.
                    val bean = GsonUtils.fromJson(result, CallCustomerDetailsBean::class.java)
                    successOk.invoke(bean.data)
                }

                // Parses the same bean type only to read its message, shown as a centred toast.
                // successOk is not called here, and with no onError override, errors are left to
                // the base callback.
                override fun onSuccessNotTwo(result: String) {
                    toastCenter(GsonUtils.fromJson(result,
                        CallCustomerDetailsBean::class.java).message)
                }
            })
    }

    /**
     * 设置客户证明无效
     * @param request 请求体
     * @param successOk 请求成功后的处理
     */
    fun httpSetInquiryInvalid(
        request: InvalidMarkRequest,
        successOk: () -> Unit,
    ) {
        // The request object is serialised by Gson as the JSON body. successOk takes no arguments,
        // so the response body is not read.
        HttpManager.post("${getWechatMarketUrl()}api/treePart/setInquiryInvalid")
            .upJson(GsonUtils.toJson(request))
            .execute(object :
                BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                // Only the onSuccessTwo path triggers successOk; every other outcome is left to
                // BaseProgressCallBack.
                override fun onSuccessTwo(result: String) {
                    successOk.invoke()
                }
            })
    }

    /**
     * 把电话客户(未是认证的)增加到是认证
     * @param request 请求体
     * @param successOk 请求成功后的处理
     */
    fun httpSetInquiryEntry(
        request: AddCustomerSuccessRequest,
        successOk: () -> Unit,
    ) {
        // Follows the same pattern as httpSetInquiryInvalid, with a different endpoint and request
        // type.
        HttpManager.post("${getWechatMarketUrl()}api/treePart/setInquiryEntry")
            .upJson(GsonUtils.toJson(request))
            .execute(object :
                BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                override fun onSuccessTwo(result: String) {
                    // Called only on the onSuccessTwo path, and the response content is ignored.
                    successOk.invoke()
                }
            })
    }
}
