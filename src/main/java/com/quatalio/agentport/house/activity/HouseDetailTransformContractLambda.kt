/*
 * When privilege.transformContract.value is 1, this action logs an operation for the property
 * through postAddPropertyLogByOperationType and opens newWebViewNoTitleInstance on
 * GetEmpNavMenuListPresenter.HTURL. For any other value it toasts transformContract.text.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.index.activity.newWebViewNoTitleInstance
import com.quatalio.agentport.network.presenter.GetEmpNavMenuListPresenter
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.requestbean.AddPropertyLogByOperationTypeBen

//业主成交
internal class HouseDetailTransformContractLambda(private val activity: HouseDetailActivity) :
    () -> Unit {
    override fun invoke() {
        //业主成交
        if (activity.propertyDetailBean.data.privilege.transformContract.value == 1) {
            val ben =
                AddPropertyLogByOperationTypeBen(
                    "88",
                    AddPropertyLogByOperationTypeBen.MParam(activity.propertyDetailBean.data.propertyCode.toString())
                )
            // The log request is not awaited: HouseDetailTransformCallBack has only base handling,
            // and the web view opens straight after the call.
            HttpSProperty.postAddPropertyLogByOperationType(HouseDetailTransformCallBack(), ben)
            // For propertyNo "A12" and propertyCode 345, the URL is HTURL +
            // "?houseCode=A12&houseId=345".
            newWebViewNoTitleInstance(
                activity as Activity,
                GetEmpNavMenuListPresenter.HTURL + "?houseCode=${activity.propertyDetailBean.data.propertyNo}&houseId=${activity.propertyDetailBean.data.propertyCode}"
            )
        } else
            ToastUtils.showShort(activity.propertyDetailBean.data.privilege.transformContract.text)
    }


}
