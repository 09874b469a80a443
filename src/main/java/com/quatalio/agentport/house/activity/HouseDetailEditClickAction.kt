/*
 * Handles the edit button. Clicks are ignored until the property detail has loaded. After that,
 * the local "fy-pro-edit" flag and then the server's editProperty privilege must both pass before
 * the custom follow screen opens with the property's code, trade, system tag, and owning employee
 * and department codes. Each refusal shows a toast.
 */
package com.quatalio.agentport.house.activity

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.utils.constants.PermissionConsts

/**
 * 楼盘详情页编辑按钮点击处理
 * 从 HouseDetailActivity.initListener() 抽取
 */
class HouseDetailEditClickAction(private val activity: HouseDetailActivity) : (View?) -> Unit {
    override fun invoke(v: View?) {
        // propertyDetailBean 为 lateinit，详情未加载时不处理
        val isDetailLoaded = try {
            activity.propertyDetailBean
            true
        } catch (e: UninitializedPropertyAccessException) {
            false
        }
        if (isDetailLoaded) {
            if(PermissionConsts.isFlag("fy-pro-edit")){
                // Only value 1 allows editing; any other value shows the server's text as the
                // reason.
                if (activity.propertyDetailBean.data.privilege.editProperty.value == 1) {
                    val data = activity.propertyDetailBean.data
                    startCustomFollowActivity(
                        data.propertyCode,
                        data.trade,
                        data.systemTag,
                        data.wHEmpCode,
                        data.wHDepartCode
                    )
                } else {
                    ToastUtils.showShort(activity.propertyDetailBean.data.privilege.editProperty.text)
                }
            }else{
                ToastUtils.showShort("无权限操作")
            }
        }
    }
}
