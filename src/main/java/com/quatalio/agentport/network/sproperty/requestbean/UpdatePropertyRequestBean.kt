/*
 * Holds the editable fields of a property listing for an edit request and turns them into request
 * data in two ways: Gson reads the @SerializedName keys when the object is serialized to JSON, and
 * toHttpParams copies each field by hand into an HttpParams form under the same key names. Every
 * field is a mutable constructor property with a default, mostly 0 or an empty string, so an
 * object can be built with no arguments and filled in afterwards. A group of alias properties
 * below reads and writes through to a few of the fields, so code using either spelling updates the
 * same stored value. The two encodings are kept in step only by matching string keys, so a new
 * field needs both an annotation and a put call.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.google.gson.annotations.SerializedName
import com.zhouyou.http.model.HttpParams

/**
 * 编辑房源接口请求参数
 */
class UpdatePropertyRequestBean(

    /**
     * 分行类型
     */
    @SerializedName("EditBranchType")
    var editBranchType: Int = 0,

    /**
     * 房源id
     */
    @SerializedName("PropertyCode")
    var propertyCode: Int = 0,

    /**
     * 交易类型
     */
    @SerializedName("Trade")
    var trade: Int = 0,

    /**
     * 房屋用途
     */
    @SerializedName("Purpose")
    var purpose: Int = 0,

    /**
     * 房源类别
     */
    @SerializedName("Grade")
    var grade: Int = 0,

    /**
     * 卧室数量
     */
    @SerializedName("CountF")
    var countF: Int = 0,

    /**
     * 客厅数量
     */
    @SerializedName("CountT")
    var countT: Int = 0,

    /**
     * 卫生间数量
     */
    @SerializedName("CountW")
    var countW: Int = 0,

    /**
     * 阳台数量
     */
    @SerializedName("CountY")
    var countY: Int = 0,

    /**
     * 价格
     */
    @SerializedName("Price")
    var price: String = "",

    /**
     * 租期类型
     */
    @SerializedName("RentType")
    var rentType: Int = 0,

    /**
     * 租赁方式
     */
    @SerializedName("RentWay")
    var rentWay: Int = 0,

    /**
     * 建面
     */
    @SerializedName("MJ")
    var mj: String = "",

    /**
     * 使用面积
     */
    @SerializedName("UseMJ")
    var useMJ: String = "",

    /**
     * 花园面积
     */
    @SerializedName("GardenMJ")
    var gardenMJ: String = "",

    /**
     * 楼层
     */
    @SerializedName("Floor")
    var floor: Int = 0,

    /**
     * 房源朝向
     */
    @SerializedName("Orientation")
    var orientation: Int = 0,

    /**
     * 装修
     */
    @SerializedName("Decorate")
    var decorate: Int = 0,

    /**
     * 房源title
     */
    @SerializedName("Title")
    var title: String = "",

    /**
     * 家电配备
     */
    @SerializedName("HomeAppliances")
    var homeAppliances: Int = 0,

    /**
     * 家居配备
     */
    @SerializedName("Furniture")
    var furniture: Int = 0,

    /**
     * 运行标识
     */
    @SerializedName("RunLabel")
    var runLabel: Int = 0,

    /**
     * 交易标识
     */
    @SerializedName("TransLabel")
    var transLabel: Int = 0,

    /**
     * 特色标识
     */
    @SerializedName("FeatureLabel")
    var featureLabel: Int = 0,

    /**
     * 带看状态
     */
    @SerializedName("LookHouse")
    var lookHouse: Int = 0,

    /**
     * 现状
     */
    @SerializedName("CurrentSituation")
    var currentSituation: Int = 0,

    /**
     * 租期到期日
     */
    var RentEndTime: String = "",

    /**
     * 房源区分
     */
    @SerializedName("HouseSource")
    var houseSource: Int = 0,

    @SerializedName("PropertyType")
    var propertyType: Int = 0,

    @SerializedName("Location")
    var location: String = "",

    @SerializedName("Depth")
    var depth: String = "",

    /**
     * 门宽
     */
    @SerializedName("DoorWidth")
    var doorWidth: String = "",

    /**
     * 层高
     */
    @SerializedName("FloorHeight")
    var floorHeight: String = "",

    /**
     * 建筑楼层
     */
    @SerializedName("FloorNum")
    var floorNum: Int = 0,

    @SerializedName("District")
    var district: Int = 0,

    @SerializedName("CrowdSource")
    var crowdSource: Int = 0,

    @SerializedName("Basement")
    var basement: Int = 0,

    /**
     * 地下室面积
     */
    @SerializedName("BasementMJ")
    var basementMJ: String = "",

    /**
     * 车位
     */
    @SerializedName("TruckSpace")
    var truckSpace: Int = 0,

    @SerializedName("OfficeFloorType")
    var officeFloorType: Int = 0,

    /**
     * 写字楼特色
     */
    @SerializedName("OfficeFeature")
    var officeFeature: Int = 0,

    /**
     * 起租楼层
     */
    @SerializedName("OfficeStartFloor")
    var officeStartFloor: Int = 0,

    @SerializedName("OfficeNum")
    var officeNum: Int = 0,

    /**
     * 可做工位数
     */
    @SerializedName("WorkStation")
    var workStation: Int = 0,

    /**
     * 空调状况
     */
    @SerializedName("AirCondition")
    var airCondition: Int = 0,

    @SerializedName("SpaceLand")
    var spaceLand: Int = 0,

    /**
     * 厕所情况
     */
    @SerializedName("IsWC")
    var isWC: Int = 0,

    /**
     * 宿舍情况
     */
    @SerializedName("IsDorm")
    var isDorm: Int = 0,

    /**
     * 食堂情况
     */
    @SerializedName("IsCanteen")
    var isCanteen: Int = 0,

    /**
     * 证书类别
     */
    @SerializedName("Certificate")
    var certificate: Int = 0,

    /**
     * 房产证办理时间
     */
    @SerializedName("RegCertificateDate")
    var regCertificateDate: String = "",

    /**
     * 是否唯一
     */
    @SerializedName("IsOnlyHouse")
    var isOnlyHouse: Int = 0,

    /**
     * 费用承担
     */
    @SerializedName("BearFees")
    var bearFees: Int = 0,

    /**
     * 有无按揭
     */
    @SerializedName("IsLoan")
    var isLoan: Int = 0,

    /**
     * 按揭金额
     */
    @SerializedName("LoanMoney")
    var loanMoney: String = "",

    /**
     * 付款方式
     */
    @SerializedName("PayWay")
    var payWay: Int = 0,

    /**
     * 原始购入价
     */
    @SerializedName("OriBuyPrice")
    var oriBuyPrice: String = "",

    /**
     * 物业费
     */
    @SerializedName("PropertyFee")
    var propertyFee: String = "",

    /**
     * 杂费
     */
    @SerializedName("Expenses")
    var expenses: Int = 0,

    /**
     * 权利性质
     */
    @SerializedName("Nature")
    var nature: Int = 0,

    /**
     * 过户费用
     */
    @SerializedName("TransferFee")
    var transferFee: String = "",

    /**
     * 付款比例
     */
    @SerializedName("PaymentRate")
    var paymentRate: Int = 0,

    /**
     * 用电量
     */
    @SerializedName("ElectricPower")
    var electricPower: String = "",

    /**
     * 详细资料
     */
    @SerializedName("Detail")
    var detail: String = "",

    /**
     * 房租递增率
     */
    @SerializedName("HouseRate")
    var houseRate: Int = 0,

    @SerializedName("StartHireLong")
    var startHireLong: Int = 0,

    /**
     * 免租租期
     */
    @SerializedName("FreeHireLong")
    var freeHireLong: Int = 0,

    /**
     * 水费
     */
    @SerializedName("WaterRate")
    var waterRate: String = "",

    /**
     * 电费
     */
    @SerializedName("ElectricCharge")
    var electricCharge: String = "",

    @SerializedName("ContactWayListJson")
    var contactWayListJson: String = "",

    /**
     * 房源状态
     */
    @SerializedName("Status")
    var status: Int = 0,

    /**
     * 是否上架（外网）
     */
    @SerializedName("NoShelves")
    var isOuterNet: Int = 0,

    /**
     * 是否有电梯
     */
    @SerializedName("IsElevator")
    var isElevator: Int = -1,

    var IsEditCreator: Int = 0,

    var FlowApplyQueryStr: String = ""
) {

    //同一字段的其他写法
    @get:JvmName("getWCAlias") @set:JvmName("setWCAlias")
    var WC: Int
        get() = isWC
        set(value) { isWC = value }
    // Like WC above, this alias has no backing field; its getter and setter go straight to isWC.
    // Gson serializes fields, so it emits no extra key for the alias, and a value written through
    // wc shows up under IsWC in both JSON and toHttpParams. The @JvmName annotations give each
    // accessor its own JVM name, distinct from the accessors of the real properties.
    @get:JvmName("getwcAlias") @set:JvmName("setwcAlias")
    var wc: Int
        get() = isWC
        set(value) { isWC = value }
    // A value written to canteen lands in isCanteen and is sent as IsCanteen.
    @get:JvmName("getcanteenAlias") @set:JvmName("setcanteenAlias")
    var canteen: Int
        get() = isCanteen
        set(value) { isCanteen = value }
    // A value written to dorm lands in isDorm and is sent as IsDorm.
    @get:JvmName("getdormAlias") @set:JvmName("setdormAlias")
    var dorm: Int
        get() = isDorm
        set(value) { isDorm = value }
    // elevator reads and writes isElevator, so on a fresh object it returns -1, the one Int field
    // whose default is not 0.
    @get:JvmName("getelevatorAlias") @set:JvmName("setelevatorAlias")
    var elevator: Int
        get() = isElevator
        set(value) { isElevator = value }
    // A value written to loan lands in isLoan and is sent as IsLoan.
    @get:JvmName("getloanAlias") @set:JvmName("setloanAlias")
    var loan: Int
        get() = isLoan
        set(value) { isLoan = value }
    // A value written to onlyHouse lands in isOnlyHouse and is sent as IsOnlyHouse.
    @get:JvmName("getonlyHouseAlias") @set:JvmName("setonlyHouseAlias")
    var onlyHouse: Int
        get() = isOnlyHouse
        set(value) { isOnlyHouse = value }
    // outerNet forwards to isOuterNet, whose value travels under the key NoShelves rather than a
    // key named after either property, so a value set here is sent as NoShelves.
    @get:JvmName("getouterNetAlias") @set:JvmName("setouterNetAlias")
    var outerNet: Int
        get() = isOuterNet
        set(value) { isOuterNet = value }
    // rentEndTime is the lower-camel spelling of RentEndTime. RentEndTime has no @SerializedName,
    // so Gson uses its field name RentEndTime as the JSON key, which is the same key toHttpParams
    // sends.
    @get:JvmName("getrentEndTimeAlias") @set:JvmName("setrentEndTimeAlias")
    var rentEndTime: String
        get() = RentEndTime
        set(value) { RentEndTime = value }

    /**
     * 请求Http参数
     */
    fun toHttpParams(): HttpParams {
        // A new HttpParams is built on each call, and every value is turned into a String at this
        // moment, so editing the bean afterwards does not change params already returned.
        val httpParams = HttpParams()
        // Each key is the same literal as the field's @SerializedName, so the form body and a JSON
        // body of this object share one naming; renaming a key in only one place splits them.
        httpParams.put("EditBranchType", editBranchType.toString())
        httpParams.put("PropertyCode", propertyCode.toString())
        httpParams.put("Trade", trade.toString())
        httpParams.put("Purpose", purpose.toString())
        httpParams.put("Grade", grade.toString())
        httpParams.put("CountF", countF.toString())
        httpParams.put("CountT", countT.toString())
        httpParams.put("CountW", countW.toString())
        httpParams.put("CountY", countY.toString())
        // String fields such as price go through toString, which returns the same text. With the
        // default "" the entry is still put, with an empty value, e.g. Price -> "".
        httpParams.put("Price", price.toString())
        httpParams.put("RentType", rentType.toString())
        httpParams.put("RentWay", rentWay.toString())
        // Areas stay as the text the caller set and are not parsed or checked here, so "89.5" goes
        // out as "89.5" and a non-numeric string is passed on unchanged.
        httpParams.put("MJ", mj.toString())
        httpParams.put("UseMJ", useMJ.toString())
        httpParams.put("GardenMJ", gardenMJ.toString())
        httpParams.put("Floor", floor.toString())
        httpParams.put("Orientation", orientation.toString())
        httpParams.put("Decorate", decorate.toString())
        httpParams.put("Title", title.toString())
        httpParams.put("HomeAppliances", homeAppliances.toString())
        httpParams.put("Furniture", furniture.toString())
        httpParams.put("RunLabel", runLabel.toString())
        httpParams.put("TransLabel", transLabel.toString())
        httpParams.put("FeatureLabel", featureLabel.toString())
        httpParams.put("LookHouse", lookHouse.toString())
        httpParams.put("CurrentSituation", currentSituation.toString())
        // RentEndTime is already a String, so it is put without toString; the result is the same
        // as for the other String fields.
        httpParams.put("RentEndTime", RentEndTime)
        httpParams.put("HouseSource", houseSource.toString())
        httpParams.put("PropertyType", propertyType.toString())
        httpParams.put("Location", location.toString())
        httpParams.put("Depth", depth.toString())
        httpParams.put("DoorWidth", doorWidth.toString())
        httpParams.put("FloorHeight", floorHeight.toString())
        httpParams.put("FloorNum", floorNum.toString())
        httpParams.put("District", district.toString())
        httpParams.put("CrowdSource", crowdSource.toString())
        httpParams.put("Basement", basement.toString())
        httpParams.put("BasementMJ", basementMJ.toString())
        httpParams.put("TruckSpace", truckSpace.toString())
        httpParams.put("OfficeFloorType", officeFloorType.toString())
        httpParams.put("OfficeFeature", officeFeature.toString())
        // OfficeNum is put before OfficeStartFloor, the reverse of their declaration order; each
        // is still keyed by its own name.
        httpParams.put("OfficeNum", officeNum.toString())
        httpParams.put("OfficeStartFloor", officeStartFloor.toString())
        httpParams.put("WorkStation", workStation.toString())
        httpParams.put("AirCondition", airCondition.toString())
        httpParams.put("SpaceLand", spaceLand.toString())
        // Because the WC and wc aliases write into isWC, whichever of the three spellings was set
        // last on the bean ends up in this one entry.
        httpParams.put("IsWC", isWC.toString())
        httpParams.put("IsDorm", isDorm.toString())
        httpParams.put("IsCanteen", isCanteen.toString())
        httpParams.put("Certificate", certificate.toString())
        httpParams.put("RegCertificateDate", regCertificateDate.toString())
        httpParams.put("IsOnlyHouse", isOnlyHouse.toString())
        httpParams.put("BearFees", bearFees.toString())
        httpParams.put("IsLoan", isLoan.toString())
        httpParams.put("LoanMoney", loanMoney.toString())
        httpParams.put("PayWay", payWay.toString())
        httpParams.put("OriBuyPrice", oriBuyPrice.toString())
        httpParams.put("PropertyFee", propertyFee.toString())
        httpParams.put("Expenses", expenses.toString())
        httpParams.put("Nature", nature.toString())
        httpParams.put("TransferFee", transferFee.toString())
        httpParams.put("PaymentRate", paymentRate.toString())
        httpParams.put("ElectricPower", electricPower.toString())
        httpParams.put("Detail", detail.toString())
        httpParams.put("HouseRate", houseRate.toString())
        httpParams.put("StartHireLong", startHireLong.toString())
        httpParams.put("FreeHireLong", freeHireLong.toString())
        httpParams.put("WaterRate", waterRate.toString())
        httpParams.put("ElectricCharge", electricCharge.toString())
        // contactWayListJson is passed as one already-encoded string; this method does not build
        // or check the JSON inside it.
        httpParams.put("ContactWayListJson", contactWayListJson.toString())
        httpParams.put("Status", status.toString())
        // isOuterNet is written under NoShelves, matching its @SerializedName, so the form and
        // JSON agree on this key even though the property name differs.
        httpParams.put("NoShelves", isOuterNet.toString())
        // isElevator defaults to -1, so unless it is set it goes out as "-1", while the other Int
        // fields go out as "0" by default.
        httpParams.put("IsElevator", isElevator.toString())
        // IsEditCreator and FlowApplyQueryStr have no @SerializedName, yet the keys put here equal
        // their field names, which are also the keys Gson would use for them.
        httpParams.put("IsEditCreator", IsEditCreator.toString())
        // FlowApplyQueryStr is put as it stands, an empty string unless the caller set one.
        httpParams.put("FlowApplyQueryStr", FlowApplyQueryStr)

        // The returned HttpParams is held by the caller; this object keeps no reference to it, so
        // each call yields an independent snapshot.
        return httpParams
    }
}
