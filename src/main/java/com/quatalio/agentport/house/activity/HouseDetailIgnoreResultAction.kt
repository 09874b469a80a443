/*
 * A stateless no-op singleton, shared wherever an application result needs no handling.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.network.sproperty.resultbean.AddFlowApplyResultBean

/**
 * 楼盘详情页申请结果回调，结果无需处理
 * 从 HouseDetailActivity.onActivityResult() 抽取
 */
object HouseDetailIgnoreResultAction : (AddFlowApplyResultBean) -> Unit {
    override fun invoke(it: AddFlowApplyResultBean) {
    }
}
