package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.OptionBean
import java.io.Serializable

/**
 * This outer class has no properties of its own. It only groups Data, which callers reference as
 * PropertyDetailResultBean.Data.
 */
class PropertyDetailResultBean : Serializable {

    data class Data(

        @SerializedName("OfficeNum")
        var officeNum: Int,
        //现状
        @SerializedName("Nature")
        var nature: Int,
        /**
         * 现状
         */
        @SerializedName("NatureName")
        var natureName: String,
        /**
         * 朝向
         */
        @SerializedName("Orientation")
        var orientation: Int,
        /**
         * 朝向
         */
        @SerializedName("OrientationName")
        var orientationName: String,
        /**
         * 户型
         */
        @SerializedName("PropertyType")
        var propertyType: Int,
        /**
         * 户型
         */
        @SerializedName("PropertyTypeName")
        var propertyTypeName: String,

        @SerializedName("OfficeStartFloor")
        var officeStartFloor: Int,
        @SerializedName("OfficeFloorType")
        var officeFloorType: Int,
        @SerializedName("OfficeFloorTypeName")
        var officeFloorTypeName: String,

        /**
         * 标签
         */
        @SerializedName("OfficeFeature")
        var officeFeature: Int,
        /**
         * 标签
         */
        @SerializedName("OfficeFeatureName")
        val officeFeatureName: String,
        @SerializedName("OfficeFeatureList")
        var officeFeatureList: List<EditPropertyResultBean.Data.TagBean>?,

        @SerializedName("Location")
        var location: String,
        @SerializedName("PriceChangeInfo")
        val priceChangeInfo: List<PriceChangeInfo>?,
        /**
         * 优惠
         */
        @SerializedName("Privilege")
        var privilege: Privilege,

        val IsVideo: Int,

        /*VR探房 是否可编辑（0可以编辑 1不可编辑）*/
        var ExplorationAddType: Int,
        /*VR探房 是否可编辑（0可以编辑 1不可编辑） ExplorationAddType=1时显示 审核中：UnderappraisalImg 　未通过：ValidateImg*/
        var VRExplorationAddType: Int,
        /*VR视频 是否可编辑（0可以编辑 1不可编辑） ExplorationAddType=1时显示 审核中：UnderappraisalImg 未通过：ValidateImg*/
        var VideoExplorationAddType: Int,


        /**
         * 1:已添加
         */
        @SerializedName("IsAttention")
        var isAttention: Int,
        @SerializedName("IsCompare")
        var isCompare: Int,
        /**
         * 是否加分
         */
        @SerializedName("IsOptimization")
        var isOptimization: Int,
        @SerializedName("IsOnlyHouse")
        val isOnlyHouse: Int,
        @SerializedName("IsOnlyHouseName")
        val isOnlyHouseName: String,
        @SerializedName("ModifyDate")
        val modifyDate: String,
        /**
         * 钥匙编号
         */
        @SerializedName("KeyNo")
        var keyNo: String,
        @SerializedName("PropertyCode")
        var propertyCode: Int,
        /**
         * 房源标题
         */
        @SerializedName("Name")
        val name: String,


        /**
         * 委托费用
         */
        @SerializedName("PropertyFee")
        var propertyFee: String,

        /**
         * 委托单位
         */
        @SerializedName("PropertyFeeUnit")
        var propertyFeeUnit: String,
        @SerializedName("PhotoNum")
        val photoNum: Int,

        @SerializedName("PropertyID")
        var propertyID: String,
        @SerializedName("PropertyNo")
        var propertyNo: String,
        @SerializedName("IsDel")
        val isDel: Int,
        @SerializedName("OriBuyPrice")
        val oriBuyPrice: String,
        /**
         * 类型
         */
        @SerializedName("HouseTradeStatus")
        val houseTradeStatus: String,
        @SerializedName("HouseSource")
        var houseSource: Int,

        @SerializedName("PrivateName")
        var privateName: String,//业主名
        @SerializedName("LoanMoney")
        var loanMoney: String,
        @SerializedName("LStatus")
        var lStatus: Int,

        /**
         * 建筑面积
         */
        @SerializedName("MJ")
        var mJ: String,
        @SerializedName("MJUnit")
        var mJUnit: String,
        @SerializedName("IsLock")
        var isLock: Int,

        /**
         * 卖价;租价
         */
        @SerializedName("Price")
        var price: String,
        /**
         * 卖价;租价
         */
        @SerializedName("PriceUnit")
        var priceUnit: String,
        @SerializedName("PaymentRate")
        var paymentRate: Int,
        /**
         * 付款方式
         */
        @SerializedName("PayWay")
        var payWay: Int,
        /**
         * 付款方式
         */
        @SerializedName("PayWayName")
        var payWayName: String,
        /**
         * 佣金比例
         */
        @SerializedName("HouseRate")
        var houseRate: Int,

        @SerializedName("NewHouseCID")
        var newHouseCID: Int,

        var IsShowAddress: Int,
        @SerializedName("IsWC")
        var isWC: Int,

        @SerializedName("IsWCName")
        var isWCName: String,
        /**
         * 配套
         * 厨房
         */
        @SerializedName("IsCanteen")
        var isCanteen: Int,
        @SerializedName("IsCanteenName")
        var isCanteenName: String,


        var focusType: String,//1重点 2小区重点 3集团重点 默认为1 前端自己用 请求接口时不要强制传
        @SerializedName("HouseSourceName")
        var houseSourceName: String,

        @SerializedName("KeyDapartName")
        val keyDapartName: String,
        @SerializedName("KPEmpCode")
        val kPEmpCode: Int,
        @SerializedName("KPDepartCode")
        val kPDepartCode: Int,
        @SerializedName("KPDate")
        val kPDate: String,


        /**
         * 标签 (名字集合)
         */
        @SerializedName("LabelList")
        var labelList: List<String>?,
        @SerializedName("LookHouse")
        var lookHouse: Int,//看房方式
        @SerializedName("LookHouseTime")
        var lookHouseTime: String,
        @SerializedName("LookHouseName")
        var lookHouseName: String,

        @SerializedName("LookTime")
        var lookTime: String,
        var showFloor: String,//显示楼层
        var strFloor: String,//楼层
        var strSumFloor: String,//楼幢总层数
        @SerializedName("IsDorm")
        var isDorm: Int,//宿舍
        @SerializedName("IsDormName")
        var isDormName: String,

        @SerializedName("IsLoan")
        var isLoan: Int,
        @SerializedName("IsLoanName")
        var isLoanName: String,

        /**
         * 图片集合
         */
        @SerializedName("ImageList")
        var imageList: List<String>,
        @SerializedName("ImageUrlList")
        var imageUrlList: List<BaseOptionBean>?,
        @SerializedName("VrImageList")
        var vrImageList: List<BaseOptionBean>?,
        @SerializedName("VideoImageList")
        var videoImageList: List<OptionBean>?,
        @SerializedName("VrImageShareUrl")
        var vrImageShareUrl: String,
    )

}
