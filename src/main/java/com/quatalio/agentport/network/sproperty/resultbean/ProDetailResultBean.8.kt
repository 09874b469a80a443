package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 房源详情数据
 */

class ProDetailResultBean : Serializable{

    /**
     * Every parameter lacks a default, so there is no no-arg constructor and Gson builds this
     * object without calling the constructor. Kotlin's null checks never run that way, so a key
     * missing from the response, such as ProInfoView or Message, leaves that non-null property
     * holding null, and the first access fails. Booleans and Ints fall back to false and 0.
     * Because the class is Serializable, Java serialization throws NotSerializableException unless
     * every non-transient field's type is also Serializable, down through ProInfoView and its
     * nested types.
     */
    class Data(
        @SerializedName("IsEnable")
        val isEnable: Boolean,
        @SerializedName("Message")
        val message: String,
        @SerializedName("ProInfoView")
        val proInfoView: ProInfoView,
        @SerializedName("State")
        val state: Int,
        @SerializedName("StatusCode")
        val statusCode: Int
    ) : Serializable {
        class ProInfoView(
            @SerializedName("AreaID")
            var areaID: Int = 0,
            @SerializedName("AreaName")
            var areaName: String = "",
            @SerializedName("BuildingCode")
            var buildingCode: Int = 0,
            @SerializedName("BuildingName")
            var buildingName: String = "",
            @SerializedName("ChangePriceType")
            val changePriceType: Int = 0,
            @SerializedName("CityID")
            val cityID: Int = 0,
            @SerializedName("ContactWayViewList")
            var contactWayViewList: MutableList<ContactWayResultBean> = mutableListOf(),
            @SerializedName("CountF")
            var countF: Int = 0,
            @SerializedName("CountT")
            var countT: Int = 0,
            @SerializedName("CountW")
            var countW: Int = 0,
            @SerializedName("CountY")
            var countY: Int = 0,
            @SerializedName("CurrentSituation")
            val currentSituation: Int = 0,
            @SerializedName("DataPropertyCode")
            var dataPropertyCode: Int = 0,
            @SerializedName("Decorate")
            var decorate: Int = 0,
            @SerializedName("DecorateName")
            var decorateName: String = "",
            @SerializedName("EntrustType")
            val entrustType: Int = 0,
            @SerializedName("EntrustTypeName")
            val entrustTypeName: String = "",
            @SerializedName("ExpInfoView")
            val expInfoView: ExpInfoView = ExpInfoView(),
            @SerializedName("ExplorationAddType")
            val explorationAddType: Int = 0,
            @SerializedName("ExplorationCode")
            val explorationCode: Int = 0,
            @SerializedName("Floor")
            var floor: Int = 0,
            @SerializedName("FloorBase")
            val floorBase: FloorBase = FloorBase(),
            @SerializedName("SumFloorBase")
            val sumFloorBase: FloorBase = FloorBase(),
            @SerializedName("Grade")
            var grade: Int = 0,
            @SerializedName("GradeName")
            var gradeName: String = "",
            @SerializedName("HouseNumBase")
            val houseNumBase: HouseNumBase = HouseNumBase(),
            @SerializedName("HouseNumCode")
            var houseNumCode: Int = 0,
            @SerializedName("HouseSource")
            val houseSource: Int = 0,
            @SerializedName("HouseSourceName")
            val houseSourceName: String = "",
            @SerializedName("IsAttention")
            var isAttention: Int = 0,
            @SerializedName("IsCompare")
            var isCompare: Int = 0,
            @SerializedName("IsBusinessPool")
            val isBusinessPool: Int = 0,
            @SerializedName("IsCustomHouseNum")
            var isCustomHouseNum: Int = 0,
            @SerializedName("IsHadNoUnit")
            val isHadNoUnit: Int = 0,
            @SerializedName("IsLock")
            val isLock: Int = 0,
            @SerializedName("IsSharePool")
            val isSharePool: Int = 0,
            @SerializedName("IsShow")
            val isShow: Int = 0,
            @SerializedName("IsShowAddress")
            val isShowAddress: Int = 0,
            @SerializedName("IsTaoBaoPool")
            val isTaoBaoPool: Int = 0,
            @SerializedName("IsVerifyTruth")
            val isVerifyTruth: IsVerifyTruth = IsVerifyTruth(),
            @SerializedName("LStatus")
            val lStatus: Int = 0,
            @SerializedName("LabelList")
            val labelList: MutableList<String> = mutableListOf(),
            @SerializedName("LabelListForPC")
            val labelListForPC: MutableList<String> = mutableListOf(),
            @SerializedName("MJ")
            var mJ: String = "",
            @SerializedName("MJUnit")
            var mJUnit: String = "",
            @SerializedName("MonthlyRent")
            val monthlyRent: String = "",
            @SerializedName("MonthlyRentUnit")
            val monthlyRentUnit: String = "",
            @SerializedName("NewHouseCID")
            val newHouseCID: Int = 0,
            @SerializedName("OfficeFeature")
            var officeFeature: Int = 0,
            @SerializedName("OfficeFeatureList")
            var officeFeatureList: MutableList<EditPropertyResultBean.Data.TagBean> = mutableListOf(), //房源特色
            @SerializedName("Orientation")
            var orientation: Int = 0,
            @SerializedName("OrientationName")
            var orientationName: String = "",
            @SerializedName("OwnerPropertyCount")
            val ownerPropertyCount: Int = 0,
            @SerializedName("Price")
            var price: String = "",
            @SerializedName("PriceChangeInfoViewList")
            val priceChangeInfoViewList: MutableList<Any> = mutableListOf(),
            @SerializedName("PriceUnit")
            val priceUnit: String = "",
            @SerializedName("Private")
            var `private`: Int = 0,
            @SerializedName("PrivateName")
            val privateName: String = "",
            @SerializedName("PropertyCode")
            var propertyCode: Int = 0,
            @SerializedName("PropertyID")
            val propertyID: String = "",
            @SerializedName("PropertyLawNo")
            val propertyLawNo: String = "",
            @SerializedName("PropertyNo")
            val propertyNo: String = "",
            @SerializedName("PropertyType")
            val propertyType: Int = 0,
            @SerializedName("PropertyTypeName")
            val propertyTypeName: String = "",
            @SerializedName("Purpose")
            var purpose: Int = 0,
            @SerializedName("PurposeName")
            var purposeName: String = "",
            @SerializedName("RentSellPropertyMark")
            val rentSellPropertyMark: RentSellPropertyMark = RentSellPropertyMark(),
            @SerializedName("RentType")
            var rentType: Int = 0,
            @SerializedName("RentTypeName")
            val rentTypeName: String = "",
            @SerializedName("RetainedState")
            val retainedState: Int = 0,
            @SerializedName("RetainedStateName")
            val retainedStateName: String = "",
            @SerializedName("RidgepoleBase")
            val ridgepoleBase: RidgepoleBase = RidgepoleBase(),
            @SerializedName("RidgepoleCode")
            var ridgepoleCode: Int = 0,
            @SerializedName("RidgepoleUnitBase")
            val ridgepoleUnitBase: RidgepoleUnitBase = RidgepoleUnitBase(),
            @SerializedName("RunningStatue")
            val runningStatus: Int = 0,
            @SerializedName("ShangQuanID")
            var shangQuanID: Int = 0,
            @SerializedName("ShangQuanName")
            var shangQuanName: String = "",
            @SerializedName("currentSituationName")
            val currentSituationName: String = "",
            @SerializedName("ShowTrustDate")
            val showTrustDate: String = "",
            @SerializedName("Status")
            val status: Int = 0,
            @SerializedName("StatusName")
            val statusName: String = "",
            @SerializedName("AllPropertyFile")
            private var allPropertyFile: ProPhotoPlanVideoResultBean.Data.ProImgVideoView? = null,
            @SerializedName("ValidateCode")
            private var validateCode: Int = 0,
            @SerializedName("CommentCount")
            private var commentCount: Int = 0,
            @SerializedName("ViewNextConfig")
            private var viewNextConfig: ViewNextConfig? = null,
            @SerializedName("InforBaba")
            private var inforBaba: InforBaba? = null,
            @SerializedName("IsLowerRent")
            private var isLowerRent: Int = 0,
            @SerializedName("IsRent")
            private var isRent: Int = 0,
            @SerializedName("TaobaoSecretCode")
            private var taobaoSecretCode: String = "",
            @SerializedName("AgentCount")
            private var agentCount: Int = 0,
            @SerializedName("PrivateComment")
            private var privateComment: String = "",
            @SerializedName("ValidateStatus")
            private var validateStatus: Int = 0,
            @SerializedName("ValidateDesc")
            private var validateDesc: String = "",
            @SerializedName("ValidateUserName")
            private var validateUserName: String = "",
            @SerializedName("ValidateDate")
            private var validateDate: String = "",
            @SerializedName("ValidateContent")
            private var validateContent: String = "",
            @SerializedName("ValidateContact")
            private var validateContact: String = "",
        ) : Serializable {





        }

    }

}
