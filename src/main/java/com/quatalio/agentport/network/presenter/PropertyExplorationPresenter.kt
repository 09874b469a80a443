/*
 * Wraps the property-exploration and follow-up HTTP endpoints of HttpSProperty and HttpSComm,
 * turning each raw JSON reply into a typed bean for a caller-supplied lambda. Each method hands
 * its endpoint an anonymous callback that parses the reply string with GsonUtils.toBean and
 * invokes the listener, then returns the request's Disposable so the caller can cancel it. The
 * class keeps no state, so calls may be made in any order. Methods taking an Activity use a
 * progress callback built on a BaseIProgressDialog for that activity.
 */
package com.quatalio.agentport.network.presenter

import android.app.Activity

import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.fangkan.bean.InquiryOptionResultBean
import com.quatalio.agentport.fangkan.bean.OrderGetInquiryOptionResultBean
import com.quatalio.agentport.fangkan.bean.OrderPropertyExplorationListResultBean
import com.quatalio.agentport.fangkan.bean.PropertyExplorationListRequestBean
import com.quatalio.agentport.fangkan.bean.PropertyExplorationListResultBean
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.scomm.resultbean.ForceWriteFollowBean
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.resultbean.PhotoGrapherListResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.HttpParams

import io.reactivex.disposables.Disposable

/**
 * Stateless: every method builds a fresh callback per request, so one instance can serve many
 * concurrent calls.
 */
class PropertyExplorationPresenter {
    /**
     * The listener is called only from onSuccessTwo; this callback does not override onError, so
     * it never calls the listener on failure.
     */
    public fun httpGetInquiryOption(onlistener: (InquiryOptionResultBean) -> Unit): Disposable {
        return HttpSProperty.httpGetInquiryOption(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val toBean = GsonUtils.toBean(result, InquiryOptionResultBean::class.java)
                // The !! asserts a non-null parse result, which lets the listener take a
                // non-nullable InquiryOptionResultBean.
                onlistener(toBean!!)
            }

        })

    }

    /**
     * Unlike the onSuccessTwo-based loaders, this one reports failure by calling the listener with
     * null, so callers must handle both outcomes.
     */
    fun httpGetPropertyExplorationList(
        propertyExplorationListRequestBean: PropertyExplorationListRequestBean,
        onlistener: (PropertyExplorationListResultBean?) -> Unit
    ): Disposable {
        return HttpSProperty.httpGetPropertyExplorationList(object : BaseCallBack<String>() {
            override fun onSuccess(result: String) {
                val toBean =
                    GsonUtils.toBean(result, PropertyExplorationListResultBean::class.java)
                onlistener(toBean)
            }
            // Calls no super.onError, so any base handling is skipped and the listener's null is
            // the only failure signal.
            override fun onError(e: ApiException) {
                onlistener(null)
            }
        }, propertyExplorationListRequestBean)
    }

    /**
     * Same shape as httpGetInquiryOption: onSuccessTwo with a non-null assertion and no error path
     * to the listener.
     */
    public fun httpGetPhotoGrapherList(onlistener: (PhotoGrapherListResultBean) -> Unit): Disposable {
        return HttpSProperty.httpGetPhotoGrapherList(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val toBean = GsonUtils.toBean(result, PhotoGrapherListResultBean::class.java)
                onlistener(toBean!!)
            }

        })

    }

    /**
     * Fetches the order-side inquiry options; success-only, like the other onSuccessTwo wrappers.
     */
    fun httpOrderGetInquiryOption(onlistener: (OrderGetInquiryOptionResultBean) -> Unit): Disposable {
        return HttpSProperty.httpOrderGetInquiryOption(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val toBean =
                    GsonUtils.toBean(result, OrderGetInquiryOptionResultBean::class.java)
                onlistener(toBean!!)
            }

        })

    }

    /**
     * The caller builds HttpParams itself, which go straight to the endpoint as the request's
     * parameters.
     */
    public fun httpGetPropertyExplorationOrderList(
        httpParams: HttpParams,
        onlistener: (OrderPropertyExplorationListResultBean?) -> Unit
    ): Disposable {
        return HttpSProperty.httpGetPropertyExplorationOrderList(object : BaseCallBack<String>() {
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                val toBean =
                GsonUtils.toBean(result, OrderPropertyExplorationListResultBean::class.java)
                onlistener(toBean)
            }
            // A null here means the request failed; a null on success means the reply could not be
            // parsed into the bean.
            override fun onError(e: ApiException) {
                onlistener(null)
            }
        }, httpParams)
    }

    /**
     * The four values are forwarded unchanged and in this order after the callback; the listener
     * runs only on success.
     */
    public fun httpUpdataPropertyExplorationOrder(
        activity: Activity,
        orderType: Int,
        operateType: Int,
        CancelRemark: String,
        propertyCode: Int,
        onlistener: (BaseBean) -> Unit,
    ): Disposable {
        // The progress callback is tied to the given activity's dialog, so an Activity must be
        // supplied even though the result goes to a lambda.
        return HttpSProperty.httpUpdataPropertyExplorationOrder(object :
            BaseProgressCallBack<String>(BaseIProgressDialog(activity)) {
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                val toBean =
                    GsonUtils.toBean(result, BaseBean::class.java)
                onlistener(toBean)
            }
        }, orderType, operateType, CancelRemark, propertyCode)
    }

    /**
     * Unlike the HttpSProperty wrappers, HttpSComm takes the callback last, after the four request
     * values.
     */
    public fun httpGetForceWriteFollow(
        activity: Activity,
        businessType: Int,
        objCode: Int,
        type: Int,
        systemTag: String,
        onListener: (ForceWriteFollowBean?) -> Unit
    ): Disposable {
        return HttpSComm.httpGetForceWriteFollow(
            businessType, objCode, type, systemTag, object :
                BaseProgressCallBack<String>(BaseIProgressDialog(activity)) {
                override fun onSuccess(result: String) {
                    super.onSuccess(result)
                    val toBean =
                        GsonUtils.toBean(result, ForceWriteFollowBean::class.java)
                    onListener(toBean)
                }

                // super.onError runs first, then the listener gets null, matching the nullable
                // ForceWriteFollowBean contract.
                override fun onError(e: ApiException) {
                    super.onError(e)
                    onListener(null)
                }
            }
        )
    }
}
