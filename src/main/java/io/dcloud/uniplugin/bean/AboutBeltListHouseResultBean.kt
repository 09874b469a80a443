/*
 * Holds one house listing as parsed from JSON, together with a few mutable fields that track list
 * selection, upload state and a local image for that house. Gson fills the properties that carry
 * @SerializedName from the capitalised keys in the response. The seven leading properties have no
 * annotation, so Gson can only bind them by their Kotlin property names. Marking the class
 * Serializable lets a whole listing be stored or passed with Java serialization, as long as every
 * property type is serializable too.
 */
package io.dcloud.uniplugin.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and Gson can use it so that any key missing from the JSON keeps its default. For example, a
 * record with no "Intention" or "IntentionPrice" key ends up with intention 3 and intentionPrice
 * "0". A missing "ForeignCode" leaves foreignCode as "0". type, foreignCode, isTaoBao,
 * isTaoBaoPool, title and tradeName are nullable, so callers must handle null for them. The
 * generated equals and hashCode use every constructor property, including select, selectNum,
 * progress and the other var fields. Changing one of those after a listing is placed in a HashSet
 * or used as a map key changes its hash, so lookups can then miss it. copy() is shallow, so a copy
 * shares the same listLabel and photoModelLabel lists as the original.
 */
data class AboutBeltListHouseResultBean(
    //这个房源是否被选中
    var select: Int = 0,
    //这个房源被选中的状态下 图片被选择的个数
    var selectNum: Int = 0,
    //视图类型
    var viewType: Int = 0,
    //是否上传
    var isUpload: Int = 0,
    //进度
    var progress: Int = 0,
    //是否终端图片
    var isLocal: Int = 0,
    //终端图片路径
    var localPath: String = "",


    @SerializedName("BeltWatchDate")
    val beltWatchDate: String = "",
    @SerializedName("BeltWatchDays")
    val beltWatchDays: String = "",
    @SerializedName("ShareUrl")
    val shareUrl: String = "",
    @SerializedName("PropertyID")
    val propertyID: String = "",
    @SerializedName("BuildingName")
    val buildingName: String = "",
    @SerializedName("CallDate")
    val callDate: String = "",
    @SerializedName("ChangePrice")
    val changePrice: String = "",
    @SerializedName("ChangePriceDate")
    val changePriceDate: String = "",
    @SerializedName("ChangePriceType")
    val changePriceType: Int = 0,
    @SerializedName("CountF")
    val countF: Int = 0,
    @SerializedName("CountT")
    val countT: Int = 0,
    @SerializedName("CountW")
    val countW: Int = 0,
    @SerializedName("CountY")
    val countY: Int = 0,
    @SerializedName("Decorate")
    val decorate: String = "",
    @SerializedName("DecorateName")
    val decorateName: String = "",
    @SerializedName("Floor")
    val floor: Int = 0,
    @SerializedName("FloorShowStr")
    val floorShowStr: String = "",
    @SerializedName("FollowDate")
    val followDate: String = "",
    @SerializedName("FollowDays")
    val followDays: String = "",
    @SerializedName("LStatus")
    val lStatus: Int = 0,
    @SerializedName("ListLabel")
    val listLabel: List<String> = listOf(),
    @SerializedName("MJ")
    val mJ: String = "",
    @SerializedName("MJUnit")
    val mJUnit: String = "",
    @SerializedName("Orientation")
    val orientation: String = "",
    @SerializedName("OrientationName")
    val orientationName: String = "",
    @SerializedName("PhotoModelLabel")
    val photoModelLabel: List<String> = listOf(),
    @SerializedName("Price")
    val price: String = "",
    @SerializedName("PriceAverage")
    val priceAverage: String = "",
    @SerializedName("PriceAverageUnit")
    val priceAverageUnit: String = "",
    @SerializedName("PriceUnit")
    val priceUnit: String = "",
    @SerializedName("PropertyCode")
    val propertyCode: Int = 0,
    @SerializedName("Private")
    val private: Int = 0,
    @SerializedName("PropertyNo")
    val propertyNo: String = "",
    @SerializedName("ShangQuanName")
    val shangQuanName: String = "",
    @SerializedName("Status")
    val status: Int = 0,
    @SerializedName("StatusName")
    val statusName: String = "",
    @SerializedName("StrStatus")
    val strStatus: String = "",
    @SerializedName("SumFloor")
    val sumFloor: Int = 0,
    @SerializedName("TitleImgUrl")
    val titleImgUrl: String = "",
    @SerializedName("Trade")
    val trade: Int = 0,
    @SerializedName("TrustDate")
    val trustDate: String = "",
    @SerializedName("WHEmpDepartName")
    val wHEmpDepartName: String = "",
    @SerializedName("WHEmpName")
    val wHEmpName: String = "",
    @SerializedName("Intention") var intention: Int = 3,
    @SerializedName("IntentionPrice") var intentionPrice: String = "0",
    @SerializedName("IntentionPriceUnit") var intentionPriceUnit: String = "",
    @SerializedName("IntentionName") var intentionName: String = "",
    @SerializedName("Purpose") var purpose: Int = 0,
    @SerializedName("PropertyType") var propertyType: Int = 0,
    @SerializedName("PropertyTypeName") var propertyTypeName: String = "",
    @SerializedName("CurrentSituationName") var currentSituationName: String = "",
    @SerializedName("OfficeFeatureName") var officeFeatureName: String = "",
    @SerializedName("AreaName") var areaName: String = "",
    @SerializedName("Type")
    val type: Int? = 0,
    @SerializedName("ForeignCode")
    val foreignCode: String? = "0",
    @SerializedName("IsVideo") var isVideo: Int = 0,
    @SerializedName("PhotoNum")
    val photoNum: Int = 0,
    @SerializedName("IsVR")
    val isVR: Int = 0,
    @SerializedName("GradeName")
    val gradeName: String = "",
    @SerializedName("LookHouseTime")
    val lookHouseTime: String = "",
    @SerializedName("HouseSourceName") val houseSourceName: String = "",
    @SerializedName("AirConditionName")
    val airConditionName: String = "",
    @SerializedName("NewHouseCID")
    val newHouseCID: Int = 0,
    @SerializedName("IsTaoBao")
    val isTaoBao: Int? = 0,
    @SerializedName("IsTaoBaoPool")
    val isTaoBaoPool: Int? = 0,
    @SerializedName("IsLock")
    val isLock: Int = 0,
    @SerializedName("Title")
    val title: String? =  "",
    @SerializedName("TradeName")
    val tradeName: String? = "",
    @SerializedName("PurposeName")
    val purposeName: String = "",
    @SerializedName("PrivateName")
    val privateName: String = "",
    @SerializedName("ListedTime") val listedTime:String="",
    //时间轴
    @SerializedName("TimeAxis") val timeAxis:String = "",
    @SerializedName("FloorNum")
    val floorNum: String = "",
    @SerializedName("DistrictName")
    val districtName: String = "",
    @SerializedName("FloorHeight") val floorHeight:String= "",
    @SerializedName("WorkStation")  val  workStation:Int=0,
    @SerializedName("FileID") var fileID:String="",
    @SerializedName("FileUrl") var fileUrl:String="",
    @SerializedName("ShootDate") var shootDate:String="",
    @SerializedName("Address") var address:String="",
    @SerializedName("IsBeltWatch")  var isBeltWatch:Int=0,
    @SerializedName("IsBeltWatchName") var isBeltWatchName:String="",
    @SerializedName("Device")  var device:String="",
    @SerializedName("HouseNum") var houseNum:String="",
    @SerializedName("IsSharePool") var isSharePool:Int=0,
    @SerializedName("IsShowFloor") var isShowFloor:Int=0,
    @SerializedName("RidgepoleName") var RidgepoleName: String = "",
    @SerializedName("RidgepoleUnitName") var RidgepoleUnitName: String = "",

    ) : Serializable
