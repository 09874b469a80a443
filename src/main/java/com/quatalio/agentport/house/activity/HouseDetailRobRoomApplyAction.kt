/*
 * Handles the rob-room application response: it copies the returned nextStepID into the stored
 * request bean, then opens the department flow search with JumpRobCode as the request code.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.network.sproperty.resultbean.AddFlowApplyResultBean

/**
 * 楼盘详情页抢房申请结果回调
 * 从 HouseDetailActivity.qFangAction() 抽取
 */
class HouseDetailRobRoomApplyAction(private val activity: HouseDetailActivity) : (AddFlowApplyResultBean) -> Unit {
    override fun invoke(data: AddFlowApplyResultBean) {
        activity.applyRobRoomRequestBean.NextStepID = data.data.nextStepID
        newHouseSearchFlowDeptInstance(
            activity,
            data,
            activity.JumpRobCode
        )
    }
}
