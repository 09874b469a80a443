/*
 * Action that opens the optimize screen for the loaded property when its setOptimization privilege
 * value is 1, and otherwise shows that privilege's text as a short toast.
 */
package com.quatalio.agentport.house.activity

import com.blankj.utilcode.util.ToastUtils

class OptimizeAction(private val activity: HouseDetailActivity): Function0<Unit> {
    override fun invoke() {
        activity.apply {
            if (propertyDetailBean.data.privilege.setOptimization.value == 1) {
                newHouseOptimizeInstance(this, propertyDetailBean.data, JumpOptimizeCode)
            }
            else {
                ToastUtils.showShort(propertyDetailBean.data.privilege.setOptimization.text)
            }
        }
    }
}
