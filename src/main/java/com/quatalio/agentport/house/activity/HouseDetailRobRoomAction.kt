/*
 * Starts the rob-room flow. When the robRoom privilege value is 1, it builds a property payload
 * from the detail and the current employee and stores a request bean on the activity for the later
 * application step. It then sends the same JSON to the rob-room check, whose success continues in
 * HouseDetailCheckRobRoomAction. Any other value toasts the server's reason.
 */
package com.quatalio.agentport.house.activity

import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.requestbean.ApplyRobRoomRequestBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * 楼盘详情页抢房处理
 * 从 HouseDetailActivity.qFangAction() 抽取
 */
class HouseDetailRobRoomAction(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        if (activity.propertyDetailBean.data.privilege.robRoom.value == 1) {
            val property = ApplyRobRoomRequestBean.Property(
                activity.propertyDetailBean.data.propertyCode.toString(),
                activity.propertyDetailBean.data.propertyNo,
                activity.propertyDetailBean.data.buildingName,
                AndCommonUtils.getEmployeeDetailBean().empCode.toString(),
                AndCommonUtils.getEmployeeDetailBean().departCode.toString(),
                AndCommonUtils.getEmployeeDetailBean().name,
                AndCommonUtils.getEmployeeDetailBean().departName
            )
            val propertyJson = GsonUtils.toJson(property)
            // Stored on the activity because HouseDetailFollowResultAction and the apply callbacks
            // read and update it later.
            activity.applyRobRoomRequestBean = ApplyRobRoomRequestBean(
                propertyJson,
                ConfigConsts.ApprovalCode.RobRoom.code
            )
            val getPropertyListPresenter = GetPropertyListPresenter()
            // The property is serialized again here, which yields the same JSON as propertyJson.
            getPropertyListPresenter.httpApplyCheckRobRoom(GsonUtils.toJson(property),HouseDetailCheckRobRoomAction(activity))

        } else {
            ToastUtils.showShort(activity.propertyDetailBean.data.privilege.robRoom.text)

        }
    }
}
