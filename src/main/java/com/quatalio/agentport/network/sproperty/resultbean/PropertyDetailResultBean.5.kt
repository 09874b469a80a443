package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.OptionBean
import java.io.Serializable

/**
 * Holds no fields itself and only scopes Data.
 */
class PropertyDetailResultBean : Serializable {
    /**
     * Data is nested, not inner, so it has no outer instance and Gson can build it through its
     * no-arg constructor. Every field type must also be Serializable, or writing a Data object
     * fails with NotSerializableException.
     */
    class Data : Serializable {
        /**
         * Gson fills even the val fields by reflection; they are read-only only to Kotlin code. If
         * the JSON sends an explicit null, a non-null type here can still hold null, because Gson
         * skips Kotlin null checks. A missing key keeps the default.
         */
        @SerializedName("HouseSource")
        var houseSource: Int = 0
        @SerializedName("HouseSourceName")
        var houseSourceName: String = ""
        @SerializedName("HouseTradeStatus")
        val houseTradeStatus: String = ""
        @SerializedName("ImageList")
        var imageList: List<String> = emptyList()
        @SerializedName("ImageUrlList")
        var imageUrlList:List<BaseOptionBean> = emptyList()//大图的url
        @SerializedName("VrImageList")
        var vrImageList:List<BaseOptionBean> = emptyList()//VR图的url
        @SerializedName("VrImageShareUrl")
        var vrImageShareUrl:String = ""
        @SerializedName("VideoImageList")
        var videoImageList:List<OptionBean> = emptyList()
        @SerializedName("IsCanteenName")
        var isCanteenName: String = ""
        @SerializedName("IsDel")
        val isDel: Int = 0
        @SerializedName("IsDormName")
        var isDormName: String = ""
        @SerializedName("IsLoanName")
        var isLoanName: String = ""
        @SerializedName("IsOnlyHouseName")
        val isOnlyHouseName: String = ""
        @SerializedName("IsWCName")
        var isWCName: String = ""
        @SerializedName("KPDate")
        val kPDate: String = ""
        @SerializedName("LabelList")
        var labelList: List<String> = emptyList()
        @SerializedName("KPDepartCode")
        val kPDepartCode: Int = 0
        @SerializedName("KPEmpCode")
        val kPEmpCode: Int = 0
        @SerializedName("OriBuyPrice")
        val oriBuyPrice: String = ""
        @SerializedName("PhotoNum")
        val photoNum: Int = 0
        @SerializedName("KeyDapartName")
        val keyDapartName: String = ""
        @SerializedName("KeyNo")
        var keyNo: String = ""
        @SerializedName("LoanMoney")
        var loanMoney: String = ""
        @SerializedName("Location")
        var location: String = ""
        @SerializedName("LookHouseTime")
        var lookHouseTime: String = ""
        @SerializedName("LookHouseName")
        var lookHouseName: String = ""
        @SerializedName("LookTime")
        var lookTime: String = ""
        @SerializedName("ModifyDate")
        val modifyDate: String = ""
        @SerializedName("Name")
        val name: String = ""
        @SerializedName("NatureName")
        var natureName: String = ""
        @SerializedName("OfficeFeatureName")
        val officeFeatureName: String = ""
        @SerializedName("OfficeFloorTypeName")
        var officeFloorTypeName: String = ""
        @SerializedName("OrientationName")
        var orientationName: String = ""
        @SerializedName("PayWayName")
        var payWayName: String = ""
        /**
         * Price, area and fees are kept as text and must be parsed before any arithmetic.
         */
        @SerializedName("Price")
        var price: String = ""
        @SerializedName("PriceChangeInfo")
        val priceChangeInfo: List<PriceChangeInfo> = emptyList()
        @SerializedName("PriceUnit")
        var priceUnit: String = ""
        @SerializedName("PrivateName")
        var privateName: String = ""
        /**
         * Defaults to a fresh Privilege() rather than null, so callers can read it even when the
         * key is absent.
         */
        @SerializedName("Privilege")
        var privilege: Privilege = Privilege()
        @SerializedName("PropertyFee")
        var propertyFee: String = ""
        @SerializedName("PropertyFeeUnit")
        var propertyFeeUnit: String = ""
        @SerializedName("PropertyID")
        var propertyID: String = ""
        @SerializedName("PropertyNo")
        var propertyNo: String = ""
        @SerializedName("PropertyTypeName")
        var propertyTypeName: String = ""
        @SerializedName("PurposeName")
        var purposeName: String = ""
        @SerializedName("LookHouse")
        var lookHouse: Int = 0
        @SerializedName("MJ")
        var mJ: String = ""
        @SerializedName("MJUnit")
        var mJUnit: String = ""
        @SerializedName("Nature")
        var nature: Int = 0
        @SerializedName("NewHouseCID")
        var newHouseCID: Int = 0
        @SerializedName("OfficeFeature")
        var officeFeature: Int = 0
        @SerializedName("OfficeNum")
        var officeNum: Int = 0
        @SerializedName("OfficeStartFloor")
        var officeStartFloor: Int = 0
        @SerializedName("Orientation")
        var orientation: Int = 0
        @SerializedName("PayWay")
        var payWay: Int = 0
        @SerializedName("PaymentRate")
        var paymentRate: Int = 0
        @SerializedName("HouseRate")
        var houseRate: Int = 0
        @SerializedName("IsAttention")
        var isAttention: Int = 0
        /**
         * Each flag and its *Name string are separate fields, and setting one does not update the
         * other.
         */
        @SerializedName("IsCanteen")
        var isCanteen: Int = 0
        @SerializedName("IsCompare")
        var isCompare: Int = 0
        @SerializedName("IsDorm")
        var isDorm: Int = 0
        @SerializedName("IsLoan")
        var isLoan: Int = 0
        @SerializedName("IsLock")
        var isLock: Int = 0
        @SerializedName("IsOptimization")
        var isOptimization: Int = 0
        @SerializedName("IsWC")
        var isWC: Int = 0
        @SerializedName("LStatus")
        var lStatus: Int = 0
        @SerializedName("PropertyCode")
        var propertyCode: Int = 0
        @SerializedName("PropertyType")
        var propertyType: Int = 0
        @SerializedName("Purpose")
        var purpose: Int = 0
        @SerializedName("RecentlyBeltTimes")
        var recentlyBeltTimes: Int = 0
        @SerializedName("RentType")
        var rentType: Int = 0
        @SerializedName("IsOnlyHouse")
        val isOnlyHouse: Int = 0
        @SerializedName("OfficeFloorType")
        var officeFloorType: Int = 0
        /**
         * Reuses the tag type from EditPropertyResultBean, so a change to that class also changes
         * how this response is parsed.
         */
        @SerializedName("OfficeFeatureList")
        var officeFeatureList:List<EditPropertyResultBean.Data.TagBean> = emptyList()
    }
}
