/*
 * Receives the follow-up check result. When isUp is true, a follow record comes first, so the
 * follow screen opens with the extra true flag. Otherwise the rob-room application built earlier
 * is submitted, and HouseDetailRobRoomApplyAction handles the response.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.base.bean.BaseCVBean
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean

/**
 * 楼盘详情页跟进校验结果回调：需要跟进时打开跟进页，否则提交抢房申请
 * 从 HouseDetailActivity.qFangAction() 抽取
 */
class HouseDetailFollowResultAction(
    private val data: PropertyDetailResultBean.Data,
    private val activity: HouseDetailActivity
) : (Boolean, List<BaseCVBean>?) -> Unit {
    override fun invoke(isUp: Boolean, list: List<BaseCVBean>?) {
        if (isUp) {
            startCustomFollowActivity(
                data.propertyCode,
                data.trade,
                data.systemTag,
                data.wHEmpCode,
                data.wHDepartCode,
                true
            )
        } else {
            val getPropertyListPresenter = GetPropertyListPresenter()
            // applyRobRoomRequestBean must already have been set by HouseDetailRobRoomAction,
            // which starts this callback chain.
            getPropertyListPresenter.httpApplyRobRoom(
                activity,
                activity.applyRobRoomRequestBean.toHttpParams(),
                HouseDetailRobRoomApplyAction(activity)
            )
        }
    }
}
