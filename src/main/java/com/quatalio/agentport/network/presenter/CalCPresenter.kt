/*
 * Sends the loan and tax calculator requests through HttpSComm and turns each raw JSON reply into
 * a bean for the caller. Every method builds an anonymous callback and passes it, together with
 * the request data, to HttpSComm. It then reports back through the given lambda: a parsed bean on
 * success and null on ApiException. Replies routed to onSuccessNotTwo are parsed only as BaseBean,
 * so that their msg can be shown as a short toast. The object keeps no state, so the calls can be
 * made in any order.
 */
package com.quatalio.agentport.network.presenter

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.index.bean.InterestRate
import com.quatalio.agentport.index.bean.LoansResultBean
import com.quatalio.agentport.index.bean.LoansResultTaxBean
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.HttpParams

/**
 * Declared as an object, so callers use CalCPresenter.httpX directly without creating an instance.
 */
object CalCPresenter {

    /**
     * Unlike the three calculation methods below, this one uses BaseProgressCallBack with a dialog
     * bound to activity. cityID is passed to HttpSComm after the callback.
     */
    fun httpGetInterestRateList(activity: Activity, cityID: String, onlistener: (InterestRate?) -> Unit) {
        HttpSComm.httpGetInterestRateList(object : BaseProgressCallBack<String>(BaseIProgressDialog(activity)) {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val bean = GsonUtils.toBean(result, InterestRate::class.java)
                onlistener.invoke(bean)
            }

            // This path only shows a toast; onlistener is not invoked here, so a caller waiting
            // for a result gets no call when the reply lands on this path.
            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
                ToastUtils.showShort(baseBean.msg)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                // The base onError runs first, and then null tells the caller that the request
                // failed.
                onlistener.invoke(null)
            }
        },cityID)
    }

    /**
     * 房贷计算
     */
    fun httpInterestDetail(httpParams: HttpParams,onlistener: (LoansResultBean?) -> Unit) {
        HttpSComm.httpInterestDetail(object :BaseCallBack<String>(){
            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
                ToastUtils.showShort(baseBean.msg)
            }

            // Because this is a BaseCallBack, success arrives through onSuccess rather than
            // onSuccessTwo, and the whole reply string is mapped to LoansResultBean.
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                val bean = GsonUtils.toBean(result, LoansResultBean::class.java)
                onlistener.invoke(bean)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                onlistener.invoke(null)
            }
        },httpParams)
    }



    /**
     * 组合贷计算
     */
    fun httpBusinessCombinationFund(httpParams: HttpParams,onlistener: (LoansResultBean?) -> Unit) {
        // Same callback shape as httpInterestDetail; only the HttpSComm endpoint differs.
        HttpSComm.httpBusinessCombinationFund(object :BaseCallBack<String>(){
            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
                ToastUtils.showShort(baseBean.msg)
            }

            override fun onSuccess(result: String) {
                super.onSuccess(result)
                val bean = GsonUtils.toBean(result, LoansResultBean::class.java)
                onlistener.invoke(bean)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                onlistener.invoke(null)
            }
        },httpParams)
    }

    /**
     * 税费计算
     */
    fun httpEsfTaxes(httpParams: HttpParams,onlistener: (LoansResultTaxBean?) -> Unit) {
        HttpSComm.httpEsfTaxes(object :BaseCallBack<String>(){
            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
                ToastUtils.showShort(baseBean.msg)
            }

            override fun onSuccess(result: String) {
                super.onSuccess(result)
                // Tax replies map to LoansResultTaxBean rather than LoansResultBean.
                val bean = GsonUtils.toBean(result, LoansResultTaxBean::class.java)
                onlistener.invoke(bean)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                onlistener.invoke(null)
            }
        },httpParams)
    }
}
