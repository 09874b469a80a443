/*
 * Parses the history viewing JSON into activity.historyFangKan and sets isHasHistoryFangKan when
 * it holds any image or video.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.house.bean.HistoryFangKanBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils

class HouseDetailHistoryFKCallback(private val activity: HouseDetailActivity) :
    BaseCallBack<String>() {
    override fun onSuccessTwo(result: String) {
        activity.historyFangKan = GsonUtils.toBean(result, HistoryFangKanBean::class.java) as HistoryFangKanBean
        // The flag is only ever set to true here, so an empty later result leaves an earlier true
        // in place.
        if (activity.historyFangKan.data.historyView.imageList.isNotEmpty() || activity.historyFangKan.data.historyView.videoList.isNotEmpty()) {
            activity.isHasHistoryFangKan = true
        }
    }

}
