package com.quatalio.agentport.network.spersonnel.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 楼盘数据模型
 * @property data 楼盘数据列表
 * @property code 状态码
 * @property msg 返回消息
 * @property pM 对应JSON中的PM字段
 */
data class BuildByNameResultBean(
    @SerializedName("Data")
    val data: List<Data> = emptyList(),
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Msg")
    val msg: String,
    @SerializedName("PM")
    val pM: Any
) : Serializable {
    /**
     * 楼盘详细信息
     * @property areaID 所属区域ID
     * @property areaName 所属区域名称
     * @property buildingID 楼盘ID
     * @property buildingName 楼盘名称
     * @property purpose 用途
     * @property purposeName 用途名称
     */
    data class Data(
        @SerializedName("AreaID")
        val areaID: Int,
        @SerializedName("AreaName")
        val areaName: String,
        @SerializedName("BuildingID")
        val buildingID: Int,
        @SerializedName("BuildingName")
        val buildingName: String,
        @SerializedName("ShangQuanID")
        val shangQuanID: Int,
        @SerializedName("ShangQuanName")
        val shangQuanName: String,
        @SerializedName("IsCustomHouseNum")
        val IsCustomHouseNum: Int,
        @SerializedName("Purpose")
        val purpose: Int = 0,
        @SerializedName("PurposeName")
        val purposeName: String = ""
    ) : Serializable {
        @get:JvmName("getisCustomHouseNumAlias")
        val isCustomHouseNum: Int
            get() = IsCustomHouseNum
    }
}
