package com.quatalio.agentport.house.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

/**
 * Extra key carrying the currentItem value that startSearchHouseActivity passes to
 * SearchHouseActivity.
 */
const val CurrentItem = "currentItem"

fun startSearchHouseActivity(currentItem: Int) {
    val intent = Intent(ActivityUtils.getTopActivity(), SearchHouseActivity::class.java)
    intent.putExtra(CurrentItem,currentItem)

    ActivityUtils.startActivity(intent)
}

const val PropertyListOptions = "PropertyListOptions"
const val SearchBuildingHistoryList = "SearchBuildingHistoryList"
