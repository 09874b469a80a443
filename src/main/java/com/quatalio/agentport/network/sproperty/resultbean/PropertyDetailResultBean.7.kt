package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The outer class holds no state and only groups Data. Data is a nested class, not an inner one,
 * so its instances carry no reference to an outer instance. That lets them be created and
 * serialized on their own.
 */
class PropertyDetailResultBean : Serializable {

    data class Data(

            val IsVideo: Int, //房源是否拍过视频：1是0否

            var IsTaoBaoPool: Int, //房源是否在陶宝池中：1是0否

            var IsTaoBao: Int, //房源是否为淘宝房源：1是0否

            var DetailExplorationCode: Int,

            var DetailVrExplorationCode: Int,

            var DetailVideoExplorationCode: Int,

            var ExplorationCode: Int,

            var VrExplorationCode: Int,

            var VideoExplorationCode: Int,

            var ExplorationAddType: Int,

            var VRExplorationAddType: Int,

            var VideoExplorationAddType: Int,

            var IsShowAddress: Int, //展示楼牌号按钮的特权		1有特权，0:无特权

            var showFloor: String, //带楼层号的楼牌号，不展示按钮时默认展示带楼层号的楼牌号，展示按钮时默认展示无楼层号的楼牌号

            var strFloor: String,

            var strSumFloor: String,

            var focusType: String, // 是否关注，否或空时意向用户为未关注状态，是时意向用户为已关注状态


            @SerializedName("KeyStatus")
            var keyStatus: Int, //门店钥匙状态	0：无钥匙；1：不可借；2：可借

            @SerializedName("Private")
            var private_: Int,

            @SerializedName("EncryptRidgepoleName")
            var encryptRidgepoleName: String, //密文楼栋号

            @SerializedName("EncryptRidgepoleUnitName")
            var encryptRidgepoleUnitName: String, //密文单元号

            @SerializedName("EncryptHouseNum")
            var encryptHouseNum: String, //密文房屋号

            @SerializedName("EncryptFloor")
            var encryptFloor: String, //密文楼层号

            @SerializedName("EncryptSumFloor")
            var encryptSumFloor: String, //密文总楼层号

            @SerializedName("RidgepoleCode")
            var ridgepoleCode: Int, //楼栋ID

            @SerializedName("IsCustomHouseNum")
            var isCustomHouseNum: Int, //是否为自定义楼牌号：布尔值

            @SerializedName("ChangePriceType")
            var changePriceType: Int,

            @SerializedName("Address")
            var address: String, //楼栋号

            @SerializedName("AgentAttentionCount")
            var agentAttentionCount: Int,

            @SerializedName("AirCondition")
            var airCondition: Int, //有无空调：0-无 1-有

            @SerializedName("AirConditionName")
            var airConditionName: String,

            @SerializedName("AreaID")
            var areaID: Int,

            @SerializedName("AreaName")
            var areaName: String,

            @SerializedName("UnitPriceUnit")
            var unitPriceUnit: String, //房源单价单位

            @SerializedName("UnitPrice")
            var unitPrice: String, //房源单价

            @SerializedName("Basement")
            var basement: Int, //有无地下室：0-无 1-有

            @SerializedName("BasementMJ")
            var basementMJ: String, //地下室面积

            @SerializedName("BasementName")
            var basementName: String,

            @SerializedName("BearFees")
            var bearFees: Int, //委托方承担费用:0无1有

            @SerializedName("BearFeesName")
            var bearFeesName: String,

            @SerializedName("BeltTimes")
            val beltTimes: Int,

            @SerializedName("BeltWatchDate")
            val beltWatchDate: String,

            @SerializedName("BuildingAge")
            var buildingAge: String, //房屋年限

            @SerializedName("BuildingCode")
            var buildingCode: Int,

            @SerializedName("BuildingName")
            var buildingName: String,

            @SerializedName("KeyEmpName")
            var keyEmpName: String, //钥匙对应公司员工名

            @SerializedName("KeyDepartName")
            var keyDepartName: String, //钥匙对应公司名

            @SerializedName("KeyDepartBrand")
            var keyDepartBrand: String, //钥匙对应品牌名

            @SerializedName("KeyStoreName")
            var keyStoreName: String, //钥匙对应门店

            @SerializedName("CallDate")
            val callDate: String,

            @SerializedName("Certificate")
            var certificate: Int, //房产证状态：0-有 1-无

            @SerializedName("CertificateName")
            var certificateName: String,

            @SerializedName("CheckTimes")
            val checkTimes: Int,

            @SerializedName("CityID")
            var cityID: Int,

            @SerializedName("ContactWayList")
            var contactWayList: List<ContactWayResultBean>, //所有者联系方式，无筛选状态默认显示第一个，有筛选状态显示秘钥对应人联系号码

            @SerializedName("CountF")
            var countF: Int,

            @SerializedName("CountT")
            var countT: Int,

            @SerializedName("CountW")
            var countW: Int,

            @SerializedName("CountY")
            var countY: Int,

            @SerializedName("CreateDate")
            val createDate: String,

            @SerializedName("Creator")
            val creator: Int,

            @SerializedName("CrowdSource")
            val crowdSource: Int,

            @SerializedName("CrowdSourceName")
            val crowdSourceName: String,

            @SerializedName("CurrentSituation")
            var currentSituation: Int,

            @SerializedName("CurrentSituationName")
            var currentSituationName: String, //当前状态

            @SerializedName("RentEndTime")
            var rentEndTime: String, //截止日期

            @SerializedName("DataPropertyCode")
            var dataPropertyCode: Int,

            @SerializedName("Decorate")
            var decorate: Int, //装置:0豪华1精装2简单3中等4毛坯

            @SerializedName("DecorateName")
            var decorateName: String, //装置:0豪华1精装2简单3中等4毛坯

            @SerializedName("DepositInfo")
            val depositInfo: DepositInfo,

            @SerializedName("Depth")
            var depth: String, //进深

            @SerializedName("Detail")
            val detail: String,

            @SerializedName("District")
            var district: Int,

            @SerializedName("DistrictName")
            var districtName: String,

            @SerializedName("DoorWidth")
            var doorWidth: String, //户外宽度

            @SerializedName("ElectricCharge")
            var electricCharge: String, //电费

            @SerializedName("ElectricPower")
            var electricPower: String, //电力

            @SerializedName("EncryptAddress")
            var encryptAddress: String, //密文地址

            @SerializedName("EncryptTel")
            val encryptTel: String,

            @SerializedName("EntrustType")
            var entrustType: Int, //委托类型，1独家2非独家

            @SerializedName("Expenses")
            var expenses: Int,

            @SerializedName("ExpensesName")
            var expensesName: String,

            @SerializedName("FeatureLabel")
            var featureLabel: Int,

            @SerializedName("FeatureLabelList")
            var featureLabelList: List<FeatureLabelBean>



    ) : Serializable
}
