/*
 * Gson maps a JSON response into a three-level tree: the outer result holds a status code, a
 * message and a list of Data entries, and each Data entry holds its own list of Unit entries.
 * Every class is Serializable, so the whole tree can go through Java serialization in one piece.
 */
package com.quatalio.agentport.network.scomm.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor and Gson
 * keeps these defaults for keys missing from the JSON. pM is typed Any, so Gson fills it with
 * whatever JSON value arrives, such as a map, a number or a string.
 */
data class RidgepoleAndUnitResultBean(
    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Data")
    var `data`: List<`Data`> = listOf(),
    @SerializedName("Msg")
    var msg: String = "",
    @SerializedName("PM")
    var pM: Any = ""
) : Serializable {
    /**
     * louZuoPosition has no SerializedName, so Gson reads it only under its field name and leaves
     * it at -1 when that key is absent. Inside this class, Unit means the nested class below, not
     * kotlin.Unit.
     */
    data class `Data`(
        @SerializedName("BuildingCode")
        var buildingCode: Int = 0,
        @SerializedName("IsHadNoUnit")
        var isHadNoUnit: Int = 0,
        @SerializedName("RidgepoleCode")
        var ridgepoleCode: Int = 0,
        @SerializedName("RidgepoleName")
        var ridgepoleName: String = "",
        @SerializedName("RidgepoleUnit")
        var ridgepoleUnit: Int = 0,
        @SerializedName("RidgepoleUnitCode")
        var ridgepoleUnitCode: Int = 0,
        @SerializedName("RidgepoleUnitName")
        var ridgepoleUnitName: String = "",
        @SerializedName("StartFloor")
        var startFloor: Int = 0,
        @SerializedName("SumFloor")
        var sumFloor: Int = 0,
        @SerializedName("Unit")
        var unit: List<Unit> = listOf(),
        @SerializedName("isSelect")
        var isSelect: Boolean = false,
        // 楼座 选中的位置
        var louZuoPosition: Int = -1
    ) : Serializable {
        /**
         * A Unit serializes only while the value held in modifyDate is itself serializable.
         * unitPosition, like louZuoPosition, starts at -1.
         */
        data class Unit(
            @SerializedName("CityID")
            var cityID: Int = 0,
            @SerializedName("HouseHolds")
            var houseHolds: Int = 0,
            @SerializedName("IsDel")
            var isDel: Int = 0,
            @SerializedName("IsElevator")
            var isElevator: Int = 0,
            @SerializedName("IsHadNoUnit")
            var isHadNoUnit: Int = 0,
            @SerializedName("ModifyDate")
            var modifyDate: Any = "",
            @SerializedName("RidgepoleCode")
            var ridgepoleCode: Int = 0,
            @SerializedName("RidgepoleUnitCode")
            var ridgepoleUnitCode: Int = 0,
            @SerializedName("RidgepoleUnitName")
            var ridgepoleUnitName: String = "",
            @SerializedName("RoomRules")
            var roomRules: Int = 0,
            @SerializedName("Stairs")
            var stairs: Int = 0,
            @SerializedName("StartFloor")
            var startFloor: Int = 0,
            @SerializedName("EndFloor")
            var endFloor: Int = 0,
            @SerializedName("SumFloor")
            var sumFloor: Int = 0,
            @SerializedName("isSelect")
            var isSelect: Boolean = false,
            // 单元 选中的位置
            var unitPosition: Int = -1
        ) : Serializable
    }
}
