package io.dcloud.uniplugin.field.bean

import com.google.gson.annotations.SerializedName

/**
 * 外出详情数据类
 */
data class FieldDetails(
    @SerializedName("goingout")
    val goingout: Goingout = Goingout(),
    @SerializedName("storeCheck")
    val storeCheck: StoreCheck? = null,
    @SerializedName("workCheck")
    val workCheck: WorkCheck? = null
) {
    /**
     * 门店检查数据类
     */
    data class StoreCheck(
        @SerializedName("AccessoryUrl")
        val accessoryUrl: String = "",
        @SerializedName("CreateTime")
        val createTime: String = "",
        @SerializedName("IsInTimeRange")
        val isInTimeRange: Int = 0,
        @SerializedName("LargeAccessoryUrl")
        val largeAccessoryUrl: String = "",
        @SerializedName("LinearDistance")
        val linearDistance: Int = 0,
        @SerializedName("Remark")
        val remark: String = ""
    )

    /**
     * 工作检查数据类
     */
    data class WorkCheck(
        @SerializedName("AccessoryUrl")
        val accessoryUrl: String = "",
        @SerializedName("CreateTime")
        val createTime: String = "",
        @SerializedName("IsInTimeRange")
        val isInTimeRange: Int = 0,
        @SerializedName("LargeAccessoryUrl")
        val largeAccessoryUrl: String = "",
        @SerializedName("LinearDistance")
        val linearDistance: Int = 0,
        @SerializedName("Remark")
        val remark: String = ""
    )

    /**
     * 外出记录数据类
     */
    data class Goingout(
        @SerializedName("Address")
        val address: String = "",
        @SerializedName("CreateTime")
        val createTime: String = "",
        @SerializedName("DepartName")
        val departName: String = "",
        @SerializedName("ETime")
        val eTime: String = "",
        @SerializedName("GoingoutType")
        val goingoutType: String = "",
        @SerializedName("LinearDistance")
        val linearDistance: Int = 0,
        @SerializedName("Name")
        val name: String = "",
        @SerializedName("outingTime")
        val outingTime: String = "",
        @SerializedName("STime")
        val sTime: String = "",
        @SerializedName("State")
        val state: Int = 0,
        @SerializedName("StateName")
        val stateName: String = "",
        @SerializedName("Remark")
        val remark: String = "",
        @SerializedName("BuildingCode")
        val buildingCode: Int = 0
    )
}
