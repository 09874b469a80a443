package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of a Data instance needs every object it references to be Serializable as
 * well, or writing it throws NotSerializableException.
 */
class ProDetailResultBean : Serializable {
    /**
     * Every constructor parameter has a default, so Kotlin generates a no-arg constructor and Gson
     * keeps these defaults for keys missing from the JSON. An explicit JSON null is still written
     * in by reflection, even into non-null types.
     */
    data class Data(
        @SerializedName("MatchCustomerConditionView")
        val matchCustomerConditionView: PropertyDetailResultBean.Data.MatchCustomerCondition = PropertyDetailResultBean.Data.MatchCustomerCondition(),
        @SerializedName("ProAccessoryCategoryList")
        val proAccessoryCategoryList: List<Any> = arrayListOf(),
        @SerializedName("ProBaseInfoView")
        val proBaseInfoView: ProBaseInfoView = ProBaseInfoView(),
        @SerializedName("ProInfoView")
        val proInfoView: ProInfoView = ProInfoView(),
        @SerializedName("ProLookInfoView")
        val proLookInfoView: ProLookInfoView = ProLookInfoView(),
        @SerializedName("ProOuterNetInfoView")
        val proOuterNetInfoView: ProOuterNetInfoView = ProOuterNetInfoView(),
        @SerializedName("ProTradeInfoView")
        val proTradeInfoView: ProTradeInfoView = ProTradeInfoView(),
        @SerializedName("PropertyPrivilegeView")
        val propertyPrivilegeView: PropertyPrivilegeView = PropertyPrivilegeView(),
        @SerializedName("RecommendConditionView")
        val recommendConditionView: PropertyDetailResultBean.Data.RecommendCondition = PropertyDetailResultBean.Data.RecommendCondition(),
        @SerializedName("PropertyFocusInfoView")
        var propertyFocusInfo: PropertyDetailResultBean.Data.PropertyFocusInfoView? = PropertyDetailResultBean.Data.PropertyFocusInfoView(),
        @SerializedName("PropertyRunLabelRecord")
        var propertyRunLabelRecord: PropertyDetailResultBean.Data.PropertyRunLabelRecord? = PropertyDetailResultBean.Data.PropertyRunLabelRecord(),
        @SerializedName("PropertyRecordPriceChange")
        var propertyRecordPriceChange: List<PropertyRecordPriceChange> = arrayListOf()
    ) : Serializable {
        // Each field defaults to 0, so an absent key reads as 0.
        data class MatchCustomerConditionView(
            @SerializedName("AreaID")
            val areaID: Int = 0,
            @SerializedName("BuildingCode")
            val buildingCode: Int = 0,
            @SerializedName("CountF")
            val countF: Int = 0,
            @SerializedName("MJ")
            val mJ: Int = 0,
            @SerializedName("Price")
            val price: Int = 0,
            @SerializedName("Purpose")
            val purpose: Int = 0,
            @SerializedName("ShangQuanID")
            val shangQuanID: Int = 0,
            @SerializedName("Trade")
            val trade: Int = 0
        )
    }

}
