/*
 * Takes the same steps as HouseDetailRobRoomApplyAction: it copies nextStepID into the stored
 * rob-room request, then starts the department flow search with JumpRobCode.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.network.sproperty.resultbean.AddFlowApplyResultBean

/**
 * 楼盘详情页抢房申请结果回调
 * 从 HouseDetailActivity.onActivityResult() 抽取
 */
class HouseDetailRobRoomResultAction(private val activity: HouseDetailActivity) : (AddFlowApplyResultBean) -> Unit {
    override fun invoke(data: AddFlowApplyResultBean) {
        activity.applyRobRoomRequestBean.NextStepID = data.data.nextStepID
        newHouseSearchFlowDeptInstance(
            activity,
            data,
            activity.JumpRobCode
        )
    }
}
