package com.quatalio.agentport.house.activity

import android.app.Activity
import android.content.Intent
import com.quatalio.baselibrary.base.BaseFragment
import com.quatalio.baselibrary.utils.BaseAndUtils
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * Starts the house search for a result from an Activity; the preselected list, system tag and
 * maximum size are passed only by this overload.
 */
fun newHouseSearchInstance(
    activity: Activity,
    type: Int,
    requestCode: Int,
    searchType: Int = 2,
    listHouse: List<Int> = ArrayList(),
    systemTag: Int = 0,
    maxSize: Int = 0
) {
    val intent = Intent(activity, HouseSearchActivity::class.java)
    intent.putExtra(HouseSearchType, type)
    intent.putExtra(HouseSearchHouseType, searchType)
    intent.putExtra(HouseSearchSystemTag, systemTag)
    // The list is sent as a Gson JSON string rather than an int array, so the receiver has to
    // parse it back from JSON.
    intent.putExtra(HouseSearchReadyHouse, GsonUtils.toJson(listHouse))
    intent.putExtra(HouseSearchMaxSize, maxSize)
    BaseAndUtils.startActivityForResult(activity, intent, requestCode)
}

/**
 * Fragment overload: only type and searchType are set, so the other extras are absent. The result
 * is delivered to the fragment.
 */
fun newHouseSearchInstance(
    activity: BaseFragment,
    type: Int,
    requestCode: Int,
    searchType: Int = 2
) {
    val intent = Intent(activity.context, HouseSearchActivity::class.java)
    intent.putExtra(HouseSearchType, type)
    intent.putExtra(HouseSearchHouseType, searchType)
    activity.startActivityForResult(intent, requestCode)
}

const val HouseSearchType = "HouseSearchType"
const val HouseSearchMaxSize = "HouseSearchMaxSize"
const val HouseSearchHouseType = "HouseSearchHouseType"
const val HouseSearchSystemTag = "HouseSearchSystemTag"
const val HouseSearchReadyHouse = "HouseSearchReadyHouse"
const val PropertyResultBean = "PropertyResultBean"
const val ResultKeyWord = "ResultKeyWord"
const val ResultBuild = "ResultBuild"
const val ResultTrade = "ResultTrade"
const val ResultRidgepole = "ResultRidgepole"
const val ResultRidgepoleUnit = "ResultRidgepoleUnit"
