/*
 * Gson maps one listing's push task. Derived getters build display text for the pusher, the push
 * date and the price.
 */
package com.quatalio.agentport.onlinestore.bean

import com.google.gson.annotations.SerializedName

/**
 * isJoin is the only mutable field, so it can change after parsing without a copy.
 */
data class MarketTaskBean(
    @SerializedName("BuildingName") val houseName: String,

    @SerializedName("CityID") val cityID: Int,//城市

    @SerializedName("CreateTime") val pushDate: String,//创建时间

    @SerializedName("DepartName") val departName: String,//部门名称

    @SerializedName("HouseSysCode") val houseSysCode: String,//房源唯一编号

    @SerializedName("PropertyCode") val propertyCode: Int,//物业唯一编号

    @SerializedName("HouseType") val houseType: Int,//房源类型：1二手、2租赁、4直营

    @SerializedName("IsJoin") var isJoin: Int,

    @SerializedName("IsRepeat") val isRepeat: Int,//是否重复：大于1为多人任务，否则为单人任务

    @SerializedName("Name") val name: String,//推盘人姓名

    @SerializedName("Price") val price: String,//房源价格

    @SerializedName("PushNum") val alreadyPushCount: Int,//已推盘数

    @SerializedName("ToTalPush") val needPushCount: Int,//总推盘数

    @SerializedName("HouseImage") val imageUrl: String = ""//房源图片

) {
    /**
     * If isRepeat is above 1, a shared multi-person label is shown. Otherwise department and name
     * are joined, so departName "A" with name "B" gives 推盘人：A-B.
     */
    val pusher get() = if (isRepeat > 1) "多人设置此推盘任务" else "推盘人：$departName-$name"//推盘人

    val pushTime get() = "推盘日期：${pushDate}"

    /**
     * The template returns price as it is.
     */
    val priceStr get() = "$price"
}
