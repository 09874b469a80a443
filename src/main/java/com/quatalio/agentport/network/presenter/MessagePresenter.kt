/*
 * Wraps message and notice requests from HttpSComm and HttpSPersonnel in BaseCallBack objects,
 * turns each JSON reply into a result bean with GsonUtils, and hands its data to a lambda the
 * caller supplies. The list fetchers pass null to their lambda both from onError and when the
 * parsed bean is null, so a caller sees the same null in either case. The sensitivity fetch takes
 * no lambda and stores its text in SPUtils instead. Only the paged by-type fetch returns its
 * Disposable, which lets the caller cancel it; the other methods return no handle.
 */
package com.quatalio.agentport.network.presenter

import com.blankj.utilcode.util.SPUtils
import com.quatalio.agentport.message.bean.GetNoticeTypeOptionsBean
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.scomm.resultbean.GetMsgRecordListByTypeResultBean
import com.quatalio.agentport.network.scomm.resultbean.GetMsgRecordListResultBean
import com.quatalio.agentport.network.scomm.resultbean.GetSensitivityResultBean
import com.quatalio.agentport.network.spersonnel.HttpSPersonnel
import com.quatalio.agentport.network.spersonnel.resultbean.GetUserNoticeListByPageResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException
import io.reactivex.disposables.Disposable

class MessagePresenter {
    /**
     * The result goes only to shared preferences. onSuccessFive and onError have empty bodies, so
     * on those paths nothing is stored and any value saved earlier stays as it was.
     */
    fun httpGetSensitivity(){
        HttpSComm.httpGetSensitivity(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val bean = GsonUtils.toBean(result,GetSensitivityResultBean::class.java)
                // Saved under the literal key "com.quatalio.Sensitivity", so anything reading it must
                // use the same key. If data is absent, data?.text gives null.
                SPUtils.getInstance().put("com.quatalio.Sensitivity",bean.data?.text)
            }

            override fun onSuccessFive(result: String) {

            }

            override fun onError(e: ApiException) {

            }
        })
    }

    /**
     * Both overrides are empty, so the caller gets nothing back from this post, whether it
     * succeeds or fails.
     */
    fun httpPostAppDeviceNumber(){
        HttpSComm.httpPostAppDeviceNumber(object : BaseCallBack<String>() {
            override fun onSuccess(result: String) {

            }

            override fun onError(e: ApiException) {

            }
        })
    }

    fun httpGetMsgRecordList(onlistener : (List<GetMsgRecordListResultBean.Data>?)->Unit){
        HttpSComm.httpGetMsgRecordList(object : BaseCallBack<String>() {
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                val bean = GsonUtils.toBean(result,GetMsgRecordListResultBean::class.java)
                onlistener(bean?.data)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                onlistener(null)
            }
        })
    }

    /**
     * The callback comes first, then type, pageIndex and isRead in that order. The returned
     * Disposable comes straight from HttpSComm, and the caller can dispose it to stop a page load
     * it no longer needs.
     */
    fun httpGetMsgRecordListByType(type:Int,pageIndex:Int,isRead:Int,onlistener : (List<GetMsgRecordListByTypeResultBean.Data>?)->Unit) : Disposable{
        return HttpSComm.httpGetMsgRecordListByType(object : BaseCallBack<String>() {
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                val bean = GsonUtils.toBean(result,GetMsgRecordListByTypeResultBean::class.java)
                onlistener(bean?.data)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                onlistener(null)
            }
        },type,pageIndex,isRead)
    }

    /**
     * noticeType is forwarded unchanged after pageIndex, so callers that omit it send the default.
     */
    fun httpGetUserNoticeListByPage(pageIndex:Int,noticeType:String = "",onListener: (List<GetUserNoticeListByPageResultBean.Data>?) -> Unit){
        HttpSPersonnel.httpGetUserNoticeListByPage(object : BaseCallBack<String>() {
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                val bean = GsonUtils.toBean(result,GetUserNoticeListByPageResultBean::class.java)
                onListener(bean?.data)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                onListener(null)
            }
        },pageIndex,noticeType)
    }

    /**
     * Only onSuccessTwo is overridden, so onListener runs on that path alone. It receives the
     * whole parsed bean rather than a data field. On any other outcome this code never calls the
     * listener.
     */
    fun httpGetNoticeTypeOptions(onListener: (GetNoticeTypeOptionsBean) -> Unit){
        HttpSPersonnel.httpGetNoticeTypeOptions(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val bean = GsonUtils.toBean(result,GetNoticeTypeOptionsBean::class.java)
                onListener(bean)
            }
        })
    }

    /**
     * onlistener is only ever called with true, from onSuccess. No onError override exists here,
     * so a failed request never reaches the caller's lambda.
     */
    fun httpMuitUpdateMsgIsRead(type:Int,onlistener : (Boolean)->Unit){
        HttpSComm.httpMuitUpdateMsgIsRead(object : BaseCallBack<String>() {
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                onlistener(true)
            }

        },type)
    }

    /**
     * Follows the same pattern as the bulk update, but marks a single message by its id instead of
     * by type.
     */
    fun httpUpdateMsgIsRead(id:Int,onlistener : (Boolean)->Unit){
        HttpSComm.httpUpdateMsgIsRead(object : BaseCallBack<String>() {
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                onlistener(true)
            }

        },id)
    }
}
