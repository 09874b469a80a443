/*
 * No-argument action that opens newFangKanOrderInstance only when privilege.explorationOrder.value
 * is 1.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.fangkan.activity.newFangKanOrderInstance

//看房预约
internal class HouseDetailFangKanOrderLambda(private val activity: HouseDetailActivity) :
    () -> Unit {
    override fun invoke() {
        // Any other value, 0 for example, shows explorationOrder.text as a short toast instead, so
        // that text is all the user sees.
        if (activity.propertyDetailBean.data.privilege.explorationOrder.value == 1)
            newFangKanOrderInstance(
                activity as Activity,
                activity.propertyDetailBean.data,
                activity.JumpFangKanOrder
            )
        else
            ToastUtils.showShort(activity.propertyDetailBean.data.privilege.explorationOrder.text)
    }
}
