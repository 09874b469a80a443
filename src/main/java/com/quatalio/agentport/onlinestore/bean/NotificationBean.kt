/*
 * Gson maps a share notification, which renders itself as one line of display text.
 */
package com.quatalio.agentport.onlinestore.bean

import com.google.gson.annotations.SerializedName

data class NotificationBean(
    @SerializedName("Name")
    val name: String = "", //头像名称
    @SerializedName("SecondNumber")
    val time: String = "", //时间
    @SerializedName("SecondNumberName")
    val timeUnit: String = "", //单位
    @SerializedName("BuildingName")
    val buildingName: String = "",
    @SerializedName("ShareType")
    val shareType: Int = -1,//0代表楼盘，其他代表网店
    @SerializedName("HouseSysCode")
    val houseSysCode: String = ""
){
    /**
     * With time "5", unit "分钟", shareType 0 and building "X", this gives 5分钟前分享了【X】. Any other
     * shareType shows 网店 in place of the building.
     */
    fun content() = "${time}${timeUnit}前分享了${"【"}${if(shareType==0) buildingName else "网店"}${"】"}"
}
