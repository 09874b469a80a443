/*
 * Receives map house list results for second-hand and rental homes, plus the empty and error
 * outcomes.
 */
package com.quatalio.agentport.map

import com.zhouyou.http.exception.ApiException

interface MapHouseListCallBack {

    fun mapSecondHouseSuccess(houseListBean: HouseListBean?,isMore:Boolean)

    fun mapRentHouseSuccess(houseListBean: HouseListBean?,isMore:Boolean)

    fun onEmpty()

    fun onError(e: ApiException?)
}
