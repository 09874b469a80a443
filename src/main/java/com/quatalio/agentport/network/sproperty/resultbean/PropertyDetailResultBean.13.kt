package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 获取房源详情
 */
class PropertyDetailResultBean : Serializable {

    /**
     * 基本字段
     */
    class Data : Serializable {

        @SerializedName("Trade")
        var trade = 0

        @SerializedName("Purpose")
        var purpose = 0

        @SerializedName("AreaID")
        var areaID = 0

        @SerializedName("ShangQuanID")
        var shangQuanID = 0

        @SerializedName("BuildingCode")
        var buildingCode = 0

        @SerializedName("CountF")
        var countF = 0

        /**
         * Area and price are kept as strings, as received, so no number parsing or rounding
         * happens here.
         */
        @SerializedName("MJ")
        var mJ = ""

        @SerializedName("Price")
        var price = ""

        /**
         * This field is private and read-only, yet Gson fills it by reflection. Code outside this
         * class cannot read it.
         */
        @SerializedName("Name")
        private val name = ""


        /**
         * 关注记录字段
         */
        data class PropertyFocusInfoView(
                // 历史关注次数
                @SerializedName("HistoryFocusNum")
                var historyFocusNum: Int = 0,
                @SerializedName("PropertyFocusCode")
                var propertyFocusCode: Int = 0,
                // 关注原因
                @SerializedName("FocusReason")
                var focusReason: String = "",
                // 创建人姓名
                @SerializedName("CreatorName")
                var name: String = "",
                // 创建人部门
                @SerializedName("CreatorDepartName")
                var departName: String = "",
                // 关注开始时间
                @SerializedName("FocusStartTime")
                var focusStartTime: String = "",
                // 关注结束时间
                @SerializedName("FocusEndTime")
                var focusEndTime: String = ""
        ) : Serializable

        /**
         * Area and price bounds come as Min/Max string pairs. All parameters have defaults, so
         * Kotlin also creates a no-arg constructor, and missing keys keep those defaults.
         */
        data class RecommendCondition(

                @SerializedName("BuildingCode")
                val buildingCode: Int = 0,

                @SerializedName("CountF")
                val countF: Int = 0,

                @SerializedName("MinMJ")
                val minMJ: String = "",

                @SerializedName("MaxMJ")
                val maxMJ: String = "",

                @SerializedName("MaxPrice")
                val maxPrice: String = "",

                @SerializedName("MinPrice")
                val minPrice: String = "",

                @SerializedName("Purpose")
                val purpose: Int = 0,

                @SerializedName("Trade")
                val trade: Int = 0


        ) : Serializable

        /**
         * 推荐匹配客户
         */
        data class MatchCustomerCondition(
                @SerializedName("AreaID")
                val areaID: Int = 0,

                @SerializedName("BuildingCode")
                val buildingCode: Int = 0,

                @SerializedName("CountF")
                val countF: Int = 0,

                @SerializedName("MJ")
                val mJ: String = "",

                @SerializedName("Price")
                val price: String = "",

                @SerializedName("Purpose")
                val purpose: Int = 0,

                @SerializedName("ShangQuanID")
                val shangQuanID: Int = 0,

                @SerializedName("Trade")
                val trade: Int = 0

        ) : Serializable

        /**
         * 转化后的label
         */
        data class TransLabel(
                @SerializedName("Text")
                val text: String = "",

                @SerializedName("Value")
                val value: Int = 0
        ) : Serializable
    }
}
