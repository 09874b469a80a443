/*
 * Runs once the rob-room check passes: it reads the loaded property detail and asks the presenter
 * for the follow-up config, passing trade and systemTag and leaving HouseDetailFollowResultAction
 * to act on the result.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.network.presenter.GetPropertyListPresenter

/**
 * 楼盘详情页抢房校验通过后获取跟进配置
 * 从 HouseDetailActivity.qFangAction() 抽取
 */
class HouseDetailCheckRobRoomAction(private val activity: HouseDetailActivity) : () -> Unit {
    override fun invoke() {
        // propertyDetailBean is read here without a guard, so the detail must already be loaded.
        val data = activity.propertyDetailBean.data
        val getPropertyListPresenter = GetPropertyListPresenter()
        getPropertyListPresenter.httpGetWHFollowUpdateModel(
            activity,
            data.trade,
            "",
            data.systemTag,
            HouseDetailFollowResultAction(data, activity)
        )
    }
}
