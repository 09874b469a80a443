/*
 * Connects the calculator code to HttpSComm: each method sends one request, parses the raw string
 * reply with GsonUtils and hands the typed bean to a lambda from the caller. Every method has the
 * same three branches: the success callback parses the reply into its result type and passes it
 * on, onSuccessNotTwo parses it as BaseBean and only shows its msg as a short toast, and onError
 * passes null. Callers must therefore accept null and cannot count on the lambda being called at
 * all. The object keeps no state between calls.
 */
package io.dcloud.uniplugin.calculator

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.HttpParams
import io.dcloud.uniplugin.GsonUtils
import io.dcloud.uniplugin.http.BaseBean
import io.dcloud.uniplugin.http.BaseCallBack
import io.dcloud.uniplugin.http.BaseIProgressDialog
import io.dcloud.uniplugin.http.BaseProgressCallBack
import io.dcloud.uniplugin.http.HttpSComm

object CalCPresenter {


    /**
     * Only this request takes an Activity, which is used to build the BaseIProgressDialog handed
     * to its callback; the other three methods use a plain BaseCallBack.
     */
    fun httpGetInterestRateList(
        activity: Activity,
        cityID: String,
        onlistener: (InterestRate?) -> Unit
    ) {
        HttpSComm.httpGetInterestRateList(
            object : BaseProgressCallBack<String>(BaseIProgressDialog(activity)) {
                // Here the reply arrives through onSuccessTwo rather than onSuccess as in the
                // other methods, and is read as InterestRate.
                override fun onSuccessTwo(result: String) {
                    super.onSuccessTwo(result)
                    val bean = GsonUtils.toBean(result, InterestRate::class.java)
                    onlistener.invoke(bean)
                }

                // The lambda is not invoked on this path, so a caller waiting for rate data gets
                // no call; the user sees only the msg field of the reply.
                override fun onSuccessNotTwo(result: String) {
                    super.onSuccessNotTwo(result)
                    val bean = GsonUtils.toBean(result, BaseBean::class.java)
                    ToastUtils.showShort(bean.msg)
                }

                // super.onError runs before the caller is told, and null is the caller's only sign
                // of failure.
                override fun onError(e: ApiException) {
                    super.onError(e)
                    onlistener.invoke(null)
                }
            },
            cityID
        )
    }

    /**
     * The params map is forwarded as given, with no checks here; a successful reply is parsed as
     * LoansResultBean.
     */
    fun httpInterestDetail(
        httpParams: HttpParams,
        onlistener: (LoansResultBean?) -> Unit
    ) {
        HttpSComm.httpInterestDetail(
            object : BaseCallBack<String>() {
                // As in every method here, this branch ends without calling onlistener.
                override fun onSuccessNotTwo(result: String) {
                    super.onSuccessNotTwo(result)
                    val bean = GsonUtils.toBean(result, BaseBean::class.java)
                    ToastUtils.showShort(bean.msg)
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
            },
            httpParams
        )
    }

    /**
     * Same flow and result type as httpInterestDetail, differing only in the HttpSComm call;
     * BusinessCombinationFundRequestBean.toHttpParams can supply the params.
     */
    fun httpBusinessCombinationFund(
        httpParams: HttpParams,
        onlistener: (LoansResultBean?) -> Unit
    ) {
        HttpSComm.httpBusinessCombinationFund(
            object : BaseCallBack<String>() {
                override fun onSuccessNotTwo(result: String) {
                    super.onSuccessNotTwo(result)
                    val bean = GsonUtils.toBean(result, BaseBean::class.java)
                    ToastUtils.showShort(bean.msg)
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
            },
            httpParams
        )
    }


    /**
     * Same flow again, but a successful reply is parsed as LoansResultTaxBean, matching
     * EsfTaxesRequestBean.toHttpParams as a source of params.
     */
    fun httpEsfTaxes(
        httpParams: HttpParams,
        onlistener: (LoansResultTaxBean?) -> Unit
    ) {
        HttpSComm.httpEsfTaxes(
            object : BaseCallBack<String>() {
                override fun onSuccessNotTwo(result: String) {
                    super.onSuccessNotTwo(result)
                    val bean = GsonUtils.toBean(result, BaseBean::class.java)
                    ToastUtils.showShort(bean.msg)
                }

                override fun onSuccess(result: String) {
                    super.onSuccess(result)
                    val bean = GsonUtils.toBean(result, LoansResultTaxBean::class.java)
                    onlistener.invoke(bean)
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    onlistener.invoke(null)
                }
            },
            httpParams
        )
    }

}
