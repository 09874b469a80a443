/*
 * Wraps two inquiry list requests so that callers get a parsed InquiryListResultBean or null
 * instead of raw callback events. Each method gives HttpSInquiry an anonymous
 * BaseCallBack<String>. On onSuccessTwo the response string is parsed with GsonUtils and passed to
 * the listener. On onSuccessNotTwo, onSuccessFive and onError the listener gets null. The
 * Disposable from HttpSInquiry is returned unchanged so the caller can cancel the request, and the
 * class keeps no state of its own.
 */
package com.quatalio.agentport.network.presenter

import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sinquiry.resultbean.InquiryListResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.HttpParams
import io.reactivex.disposables.Disposable

class GetCustomerPresenter {
    /**
     * 获取客源列表，失败时回调 null
     * @param httpParams : 查询参数
     * @param onlistener : 结果回调
     */
    fun httpGetInquiryList(httpParams: HttpParams, onlistener: (InquiryListResultBean?) -> Unit): Disposable {
        return HttpSInquiry.httpGetInquiryList(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                // super runs first, so whatever BaseCallBack does for this outcome happens before
                // the caller's listener.
                super.onSuccessTwo(result)

                // Whatever toBean returns is forwarded as it is, including null, because the
                // listener accepts InquiryListResultBean?.
                val responseBean = GsonUtils.toBean(result, InquiryListResultBean::class.java)
                onlistener.invoke(responseBean)
            }

            // A null here looks the same as a null from the other failure branches, so the caller
            // cannot tell which outcome happened.
            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                onlistener.invoke(null)
            }

            override fun onSuccessFive(result: String) {
                super.onSuccessFive(result)
                onlistener.invoke(null)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                onlistener.invoke(null)

            }
        }, httpParams)
    }

    /**
     * 获取共享客源列表，失败时回调 null
     * @param httpParams : 查询参数
     * @param onlistener : 结果回调
     */
    fun httpGetRoomShareList(httpParams: HttpParams, onlistener: (InquiryListResultBean?) -> Unit): Disposable {
        // Handles responses exactly like httpGetInquiryList but sends the request through
        // httpGetRoomShareList, so both methods must change together if the result handling
        // changes.
        return HttpSInquiry.httpGetRoomShareList(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)

                val responseBean = GsonUtils.toBean(result, InquiryListResultBean::class.java)
                onlistener.invoke(responseBean)
            }

            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                onlistener.invoke(null)
            }

            override fun onSuccessFive(result: String) {
                super.onSuccessFive(result)
                onlistener.invoke(null)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                onlistener.invoke(null)

            }
        }, httpParams)
    }
}
