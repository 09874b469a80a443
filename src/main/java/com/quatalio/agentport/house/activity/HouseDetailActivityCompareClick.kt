/*
 * Handles the compare button: when isCompare is 0 the property is added to comparison through
 * GetPropertyListPresenter, otherwise the comparison web page opens.
 */
package com.quatalio.agentport.house.activity

import android.view.View
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter

class HouseDetailActivityCompareClick(private val activity: HouseDetailActivity) : Function1<View, Unit> {

    override fun invoke(v: View) {
        // Ignored when reading propertyDetailBean throws.
        if (runCatching { activity.propertyDetailBean }.isSuccess) {
            val data = activity.propertyDetailBean.data
            if (data.isCompare == 0) {
                //进行加入对比的操作
                GetPropertyListPresenter().httpAddCompare(data.trade, data.propertyCode.toString(), HouseDetailActivityCompareResult(data))
            } else {
                //跳转对比网页
                startContrastWebActivity(data.trade, data.propertyCode.toString())
            }
        }
    }
}
