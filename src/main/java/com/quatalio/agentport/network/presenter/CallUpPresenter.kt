/*
 * Wraps the call-related requests: it starts a call through HttpSComm and reads call records
 * through HttpSInquiry or HttpSProperty. Each method parses the JSON reply with GsonUtils and
 * answers through the caller's lambda. httpCallUp shows a progress dialog for the given activity
 * and reports its result as a telX string and a callingMode number. The record queries report a
 * SearchCallRecordListResultBean, or null on error.
 */
package com.quatalio.agentport.network.presenter

import android.app.Activity
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.scomm.requestbean.SearchCallRecordListRequestBean
import com.quatalio.agentport.network.scomm.resultbean.CallUpResultBean
import com.quatalio.agentport.network.scomm.resultbean.SearchCallRecordListResultBean
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.HttpParams

class CallUpPresenter  {
    fun httpCallUp(activity: Activity, httpParams: HttpParams, onlistener: (String, Int) -> Unit) {
        HttpSComm.httpCallUp(
            object : BaseProgressCallBack<String>(BaseIProgressDialog(activity)) {
                override fun onSuccessTwo(result: String) {
                    super.onSuccessTwo(result)
                    val bean = GsonUtils.toBean(result, CallUpResultBean::class.java)
                    // Only telX and callingMode from the reply's data are passed on, not the whole
                    // bean.
                    onlistener.invoke(bean.data.telX, bean.data.callingMode)
                }

                override fun onSuccessNotTwo(result: String) {
                    super.onSuccessNotTwo(result)
                    val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
                    // The server msg is shown in a tip dialog, and then ("", 0) is reported.
                    // onError sends the same pair, so the caller cannot tell these two failure
                    // paths apart by the values.
                    showTipDialog(baseBean.msg)
                    onlistener.invoke("", 0)
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    onlistener.invoke("", 0)
                }
            },
            httpParams
        )
    }

    /**
     * 询问获取 查询客户通话记录
     */
    fun httpCustomerSearchCallRecordList(
        bean: SearchCallRecordListRequestBean,
        onlistener: (SearchCallRecordListResultBean?) -> Unit
    ) {
        // Only onSuccess and onError are overridden, so any other reply path is left to
        // BaseCallBack alone and onlistener is not invoked from here.
        HttpSInquiry.httpSearchCallRecordList(object : BaseCallBack<String>() {
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                val entity = GsonUtils.toBean(result, SearchCallRecordListResultBean::class.java)
                onlistener.invoke(entity)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                onlistener.invoke(null)
            }

        }, bean)
    }



    /**
     * 房源获取 查询客户通话记录
     */
    fun httpPropertyGetCallRecordList(httpParams: HttpParams, onlistener: (SearchCallRecordListResultBean?) -> Unit) {
        // Same parsing as the inquiry query, but the request goes to HttpSProperty with plain
        // HttpParams instead of a request bean.
        HttpSProperty.httpGetCallRecordList(object :BaseCallBack<String>(){
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                val bean = GsonUtils.toBean(result, SearchCallRecordListResultBean::class.java)
                onlistener.invoke(bean)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                onlistener.invoke(null)
            }

        },httpParams)
    }
}
