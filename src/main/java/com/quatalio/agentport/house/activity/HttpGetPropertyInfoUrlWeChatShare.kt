/*
 * Serves as the callback after a WeChat friend share: it resets the house market time, then
 * reports the share to the activity with type 2 and the stored channel.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.utils.AndUtils

class HttpGetPropertyInfoUrlWeChatShare(private val activity: HouseDetailActivity,
                                        private val channel:String):() -> Unit{

    override fun invoke() {

        AndUtils.resetHouseMarketTime()

        activity.httpAddSharedHouse(2,channel)
    }

}
