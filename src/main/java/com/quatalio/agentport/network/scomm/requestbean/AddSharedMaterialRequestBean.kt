/*
 * Holds the fields of a shared-material record and turns them into form parameters for an HTTP
 * request. toHttpParams copies all eight fields under their property names, with the Int fields
 * sent as decimal strings.
 */
package com.quatalio.agentport.network.scomm.requestbean

import com.zhouyou.http.model.HttpParams

data class AddSharedMaterialRequestBean(
        val EmpID: String = "",
        val DeptID: String = "",
        /** 微信1 微互联2*/
        val PlatForm: Int = 0,
        /** 销讲0 活动1 视频2 海报3 文章4 */
        val Type : String = "",
        /** 1销讲 3视频 4海报*/
        val MarketType: Int = 0,
        val Channel: Int = 0,
        val PosterID: Int = 0,
        val PosterName: String = ""
) {
    fun toHttpParams(): HttpParams {
        val params = HttpParams()
        params.put("EmpID", EmpID)
        params.put("DeptID", DeptID)
        // Numbers are sent as text, so a field left at its default of 0 still goes out as "0" and
        // is never dropped.
        params.put("PlatForm", PlatForm.toString())
        params.put("Type", Type.toString())
        params.put("MarketType", MarketType.toString())
        params.put("Channel", Channel.toString())
        params.put("PosterID", PosterID.toString())
        params.put("PosterName", PosterName.toString())
        return params
    }
}
