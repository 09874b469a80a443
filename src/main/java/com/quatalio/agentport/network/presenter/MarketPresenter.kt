/*
 * MarketPresenter is a stateless singleton that wraps the market-related HttpSComm requests. Each
 * method builds an anonymous BaseCallBack or BaseProgressCallBack and passes the caller's
 * arguments to HttpSComm. On the onSuccessTwo path it parses the raw JSON string with GsonUtils
 * into a result bean and passes the useful part to the caller's lambda. Other outcomes are shown
 * as toasts or tip dialogs, or reported as null, depending on the method. The progress variants
 * take an Activity for their BaseIProgressDialog. httpJoinOnLineStore also returns the request's
 * Disposable.
 */
package com.quatalio.agentport.network.presenter

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.bean.BaseDataStringBean
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.scomm.resultbean.GetMarketMatterResultBean
import com.quatalio.agentport.network.scomm.resultbean.GetMarketVersonResultBean
import com.quatalio.agentport.network.scomm.resultbean.GetShareTheCopyResultBean
import com.quatalio.agentport.network.scomm.resultbean.HouseDetailResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.HttpParams
import io.reactivex.disposables.Disposable

/**
 * 功能描述：市场模块
 */
object MarketPresenter {

    /**
     * Sends the caller's HttpParams unchanged and takes no listener, so the caller is never told
     * how the request ended. The two sibling methods below follow the same pattern.
     */
    fun httpAddSharedStore(httpParams: HttpParams) {
        HttpSComm.httpAddSharedStore(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
            }

            override fun onSuccessFive(result: String) {

            }

            override fun onError(e: ApiException) {
            }
        }, httpParams)
    }

    fun httpAddSharedHouse(httpParams: HttpParams) {
        HttpSComm.httpAddSharedHouse(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
            }

            override fun onSuccessFive(result: String) {

            }

            override fun onError(e: ApiException) {
            }
        }, httpParams)
    }

    fun httpAddSharedMaterial(httpParams: HttpParams) {
        HttpSComm.httpAddSharedMaterial(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
            }

            override fun onSuccessFive(result: String) {

            }

            override fun onError(e: ApiException) {
            }
        }, httpParams)
    }

    /**
     * 获取营销url
     */
    fun httpGetMarketingUrl(activity: Activity, id: Int,
                            arg1: Int = 0,
                            arg2: Int = 0,
                            arg3: Int = 0,
                            onlistener: (String) -> Unit) {
        // The callback is built with a BaseIProgressDialog over the given activity, so this
        // request needs a live Activity rather than a plain Context.
        HttpSComm.httpGetMarketingUrl(object : BaseProgressCallBack<String>(BaseIProgressDialog(activity)) {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val baseBean = GsonUtils.toBean(result, BaseDataStringBean::class.java)
                // Only the data string of the parsed BaseDataStringBean reaches the listener; msg
                // and any other fields are dropped on this path.
                onlistener(baseBean.data)

            }

            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                // The response is parsed with the same bean type, but only its msg is shown as a
                // short toast. The listener is not called, so the caller gets no value on this
                // path.
                ToastUtils.showShort(GsonUtils.toBean(result, BaseDataStringBean::class.java).msg)

            }

        }, id, arg1, arg2, arg3)
    }

    /**
     *  获取房子详情
     */
    fun httpGetPropertyDetail(activity: Activity, code: String, onlistener: (HouseDetailResultBean) -> Unit) {
        HttpSComm.httpGetPropertyDetail(object : BaseProgressCallBack<String>(BaseIProgressDialog(activity)) {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val resultBean = GsonUtils.toBean(result, HouseDetailResultBean::class.java)
                // Only a response whose data is non-null reaches the listener, and it receives the
                // whole bean. For a body whose data is null, the server's msg is toasted instead.
                if (resultBean.data != null) {
                    onlistener(resultBean)
                } else {
                    ToastUtils.showShort(resultBean.msg)
                }

            }

        }, code)
    }

    /**
     * 上架上线门店
     */
    fun httpJoinOnLineStore(activity: Activity, id: Int, type: Int, code: Int, onlistener: (Boolean) -> Unit): Disposable? {
        // Returns whatever Disposable HttpSComm produces, possibly null, so callers can cancel the
        // request, for example when the screen closes.
        return HttpSComm.httpJoinOnLineStore(object : BaseProgressCallBack<String>(BaseIProgressDialog(activity)) {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
                // The tip dialog is shown with the server msg before the listener fires. The
                // listener is only ever called with true, so callers cannot rely on receiving
                // false.
                AndTipDialogUtils.showTipDialogHandler(activity, baseBean.msg, 2, false, 2000)
                onlistener(true)
            }

            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
                // On the onSuccessNotTwo path only a tip dialog with msg is shown, with 3 as its
                // third argument instead of 2; the listener is not called.
                AndTipDialogUtils.showTipDialogHandler(activity, baseBean.msg, 3, false, 2000)
            }

        }, id, type, code)
    }

    /**
    获取分享文案
     */
    fun httpGetShareTheCopy(code: Int, onlistener: (GetShareTheCopyResultBean.Data) -> Unit) {
        HttpSComm.httpGetShareTheCopy(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val bean = GsonUtils.toBean(result, GetShareTheCopyResultBean::class.java)
                // A response without data is dropped silently, with no toast and no listener call.
                if (bean.data != null) {
                    onlistener(bean.data)
                }
            }

        }, code)
    }

    /**
    获取市场首页消息
     */
    fun httpGetMarketingMatterByPage(page: Int, onlistener: (GetMarketMatterResultBean?) -> Unit) {
        HttpSComm.httpGetMarketingMatterByPage(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val bean = GsonUtils.toBean(result, GetMarketMatterResultBean::class.java)
                // The listener is called on every overridden path. It gets the bean on success and
                // null when parsing yields null, the response is not a two, or an error occurs.
                // Callers must treat null as "nothing to show".
                if (bean != null) {
                    onlistener(bean)
                } else {
                    onlistener(null)
                }
            }

            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                onlistener(null)
            }

            override fun onError(e: ApiException) {
                // The superclass error handling runs first, and then the listener is told null.
                super.onError(e)
                onlistener(null)
            }

        }, page)
    }

    /**
    获取一些配置版本
     */
    fun httpGetMarketVersion(type: Int, onlistener: (List<GetMarketVersonResultBean.Data>) -> Unit) {
        HttpSComm.httpGetMarketVersion(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val bean = GsonUtils.toBean(result, GetMarketVersonResultBean::class.java)
                if (bean?.data != null) {
                    // The !! cannot throw here because the check above has already proved both
                    // bean and data non-null.
                    onlistener(bean.data!!)
                }
            }

            // The body is empty and super is not called, so an error ends here without the
            // superclass handler running or the listener being called.
            override fun onError(e: ApiException) {

            }

        }, type)
    }

}
