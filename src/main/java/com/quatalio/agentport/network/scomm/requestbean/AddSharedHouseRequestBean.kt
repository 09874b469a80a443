package com.quatalio.agentport.network.scomm.requestbean

import com.zhouyou.http.model.HttpParams

/**
 * 添加分享房源
 * @property EmpID String
 * @property DeptID String
 * @property PlatForm Int
 * @property PropertyID String
 * @property PropertyNo String
 * @property TradeInt Int
 * @property MarketType Int
 * @property Channel String
 * @property PosterID Int
 * @property PosterName String
 */
data class AddSharedHouseRequestBean(
    var EmpID: String = "",
    var DeptID: String = "",
    var PlatForm: Int = 0,
    var PropertyID: String = "",
    var PropertyNo: String = "",
    var TradeInt: Int = 0,
    var MarketType: Int = 0,
    var Channel: String = "",
    var PosterID: Int = 0,
    var PosterName: String = ""
) {
    fun toHttpParams(): HttpParams {
        val hParams = HttpParams()

        hParams.put("EmpID", EmpID)
        hParams.put("DeptID", DeptID)
        hParams.put("PlatForm", PlatForm.toString())
        hParams.put("PropertyID", PropertyID.toString())
        hParams.put("PropertyNo", PropertyNo.toString())
        hParams.put("TradeInt", TradeInt.toString())
        hParams.put("MarketType", MarketType.toString())
        hParams.put("Channel", Channel.toString())
        hParams.put("PosterID", PosterID.toString())
        hParams.put("PosterName", PosterName.toString())
        hParams.put("CityID", "1")
        return hParams
    }
}
