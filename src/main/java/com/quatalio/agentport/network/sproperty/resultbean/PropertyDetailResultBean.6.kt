package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.base.bean.BaseOptionBean
import java.io.Serializable

/**
 * Data is a nested class and holds no reference to this outer instance. Java serialization of Data
 * needs every type it holds to be Serializable as well.
 */
class PropertyDetailResultBean : Serializable {

    /**
     * Gson fills these by JSON key, so each key must match the server's name exactly; the Kotlin
     * names can differ, as with propertyFocusInfo read from "PropertyFocusInfoView". Because every
     * parameter has a default, Kotlin generates a no-argument constructor that Gson calls, so a
     * missing key keeps its default, with 0 or 0.0 for numbers and empty strings, lists or objects
     * otherwise. An explicit JSON null is still written into the field through reflection, even on
     * non-null and val properties. A missing longitude reads as 0.0, the same as a real zero.
     * Image, video and VR status, focus info and run label stay null when absent.
     */
    data class Data(
        @SerializedName("StartHireLong")
        var startHireLong: Int = 0,
        @SerializedName("Status")
        var status: Int = 0,
        @SerializedName("StatusName")
        var statusName: String = "",
        @SerializedName("SumFloor")
        var sumFloor: Int = 0,
        @SerializedName("SystemTag")
        var systemTag: String = "",
        @SerializedName("Tel")
        val tel: String = "",
        @SerializedName("TimeAxis")
        var timeAxis: String = "",
        @SerializedName("Title")
        var title: String = "",
        @SerializedName("TitleImgUrl")
        var titleImgUrl: String = "",
        @SerializedName("ToDataTime")
        val toDataTime: String = "",
        @SerializedName("TotalBeltTimes")
        var totalBeltTimes: Int = 0,
        @SerializedName("Trade")
        var trade: Int = 0,
        @SerializedName("TradeName")
        var tradeName: String = "",
        @SerializedName("TransLabel")
        val transLabel: Int = 0,
        @SerializedName("TransLabelList")
        var transLabelList: List<TransLabel> = emptyList(),
        @SerializedName("TransferFee")
        var transferFee: String = "",
        @SerializedName("TruckSpace")
        var truckSpace: Int = 0,
        @SerializedName("TrustDate")
        var trustDate: String = "",
        @SerializedName("ListedTime")
        var listedTime: String = "",
        @SerializedName("UnitCode")
        var unitCode: Int = 0,
        @SerializedName("UseMJ")
        var useMJ: String = "",
        @SerializedName("WHDepartCode")
        var wHDepartCode: Int = 0,
        @SerializedName("WHDepartName")
        var wHDepartName: String = "",
        @SerializedName("WHEmpCode")
        var wHEmpCode: Int = 0,
        @SerializedName("WHEmpName")
        var wHEmpName: String = "",
        @SerializedName("WHEmpTel")
        var wHEmpTel: String = "",
        @SerializedName("WaterRate")
        var waterRate: String = "",
        @SerializedName("IsElevatorName")
        var isElevatorName: String = "",
        @SerializedName("KeyCabinetIsShow")
        var keyCabinetIsShow: Int = 0,
        @SerializedName("KeyCode")
        var keyCode: Int = 0,
        @SerializedName("KeyCabinet")
        var keyCabinet: String = "",
        @SerializedName("KeySecret")
        var keySecret: String = "",
        @SerializedName("WorkStation")
        var workStation: Int = 0,
        @SerializedName("RecommendCondition")
        var recommendCondition: RecommendCondition = RecommendCondition(),
        @SerializedName("MatchCustomerCondition")
        var matchCustomerCondition: MatchCustomerCondition = MatchCustomerCondition(),
        @SerializedName("ImageStatus")
        var imageStatus: BaseOptionBean? = null,
        @SerializedName("VideoStatus")
        var videoStatus: BaseOptionBean? = null,
        @SerializedName("VrStatus")
        var vrStatus: BaseOptionBean? = null,
        @SerializedName("IsShowFloor")
        var isShowFloor: Int = 0,
        @SerializedName("PropertyFocusInfoView")
        var propertyFocusInfo: PropertyFocusInfoView? = null,
        @SerializedName("PropertyRunLabelRecord")
        var propertyRunLabelRecord: PropertyRunLabelRecord? = null,
        @SerializedName("PropertyTransactionTotal")
        var propertyTransactionTotal: Int = 0,
        @SerializedName("ProBaseInfoView")
        var proBaseInfoView: ProDetailResultBean.Data.ProBaseInfoView = ProDetailResultBean.Data.ProBaseInfoView(),
        @SerializedName("PropertyRecordPriceChange")
        var propertyRecordPriceChange: List<ProDetailResultBean.Data.PropertyRecordPriceChange> = emptyList(),
        @SerializedName("Longitude")
        var longitude: Double = 0.0,
        @SerializedName("Latitude")
        var latitude: Double = 0.0,
    ) : Serializable
}
