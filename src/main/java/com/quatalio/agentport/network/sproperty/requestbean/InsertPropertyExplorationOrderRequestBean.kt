/*
 * Carries the fields of a property shooting order request and copies them into an HttpParams. Each
 * key is spelled exactly like its property, and numbers are sent as decimal text. Every field has
 * a default, so a caller may set only some of them; unset fields are still sent, as "0" or as
 * empty text.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.zhouyou.http.model.HttpParams

data class InsertPropertyExplorationOrderRequestBean(
        val PropertyCode:Int=0,
        val PhotoGrapherEmpCode:Int=0,//拍客员工code
        val ShootDate:String = "",//期望拍摄日
        val ShootStartDate:String = "",//期望拍摄开始时间
        val ShootEndDate:String = "",//期望拍摄结束时间

        val ImageType:Int = 0,
        val VideoType:Int= 0,//视频类型
        val VRType:Int= 0,//VR类型
        val Remark:String= "",// 反馈说明
){

fun toHttpParams():HttpParams{
    val headers = HttpParams()
    // Each call builds a new HttpParams, so the result reflects the bean's values at that moment;
    // with the default PropertyCode of 0, "0" is sent.
    headers.put("PropertyCode", PropertyCode.toString())
    headers.put("PhotoGrapherEmpCode", PhotoGrapherEmpCode.toString())
    headers.put("ShootDate", ShootDate)
    headers.put("ShootStartDate", ShootStartDate)
    headers.put("ShootEndDate", ShootEndDate)
    headers.put("ImageType", ImageType.toString())
    headers.put("VideoType", VideoType.toString())
    headers.put("VRType", VRType.toString())
    headers.put("Remark", Remark.toString())
    return headers
}
}
