/*
 * Holds one set of filters for a property list query and turns it into form parameters for an HTTP
 * request. Callers must pass every leading constructor property, since those have no defaults, and
 * may then change the var properties before calling toHttpParams. The var properties are
 * CurrentSituation, EntrustTypeSon, RoleType, EmpCode, DepartCode, KeyType and isTotal.
 * toHttpParams reads the properties, puts each under a server key and turns Int values into
 * decimal text. The total accessor reads and writes the same value as isTotal, and the nested Type
 * enum pairs named list kinds with integer codes.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.zhouyou.http.model.HttpParams

/**
 * Because this is a data class, copy() can build a new request that changes only a few filters,
 * such as PageIndex for the next page. equals, hashCode and toString cover every constructor
 * property.
 */
data class PropertyListRequestBean(

    /**
     * 只能为0或1
     * 0表示请求的只是房源列表
     * 1表示请求的是查询此房源的客户列表，参数PropertyCode不能为空
     */
    val EntranceType: Int,
    /**
     * 交易类型（1租房，2（二手房））
     */
    val Trade: String,

    /**
     * 城区ID
     */
    val AreaID: String,

    /**
     * 商圈ID
     */
    val ShangQuanID: String,

    /**
     * 楼盘ID
     */
    val BuildingCode: String,
    /**
     * 栋（室）号ID
     */
    val RidgepoleCode: String,

    /**
     * 单元号ID
     */
    val RidgepoleUnitCode: String,
    /**
     * 楼层选择框（index(0为所有楼层，例2：1表示1楼)
     */
    val Floor: String,

    /**
     * 起始楼层
     */
    val MinFloor: String,

    /**
     * 结束楼层
     */
    val MaxFloor: String,
    /**
     * 房号ID
     */
    val HouseNumCode: String,
    /**
     * 房号关键字
     */
    val HouseNum: String,
    /**
     * 开始室
     */
    val CountF: String,

    /**
     * 结束室
     */
    val CountT: String,

    /**
     * 单位
     */
    val CountW: String,

    /**
     * 预设价格
     */
    val Price: String,

    /**
     * 开始价格
     */
    val MinPrice: String,

    /**
     * 结束价格
     */
    val MaxPrice: String,

    /**
     * 输入框的关键字查询
     */
    val Keyword: String,

    /**
     * 按照某类型的来查询  1 只看有来电房源，2 只看有钥匙房源，3 只看我的实勘，4 只看有带看房源，5 只看已盘点房源 ，6 只看最近带看房源 ，7 只看最近成交房源 ， 8 只看我的房源 ，9 只看未看的委托到期房源
     */
    val QuickSearch: String,
    val MySearch: String,
    /**
     * 只看有图片房源
     */
    val OnlyImage: String,
    val OnlyPrivilege: String,
    /**
     * 等级
     */
    val Grade : String,
    /**
     * 房子面积
     */
    val MJ : String,
    val MinMJ: String,
    val MaxMJ: String,
    /**
     * 装修
     */
    val Decorate: String,
    /**
     * 朝向
     */
    val Orientation: String,

    /**
     * 时间类型（0带看时间，1接收时间，2更新时间,4有效来电时间，其他则不请求）
     */
    val DateType: String,

    /**
     * 日期的开始时间（yyyy-MM-dd）
     */
    val DateStart: String,

    /**
     * 日期的结束时间（yyyy-MM-dd）
     */
    val DateEnd: String,
    /**
     * 留查时间类型（0留查时间，1接收时间，2更新时间,4有效来电时间，其他则不请求）
     */
    val LastDateType: String,

    /**
     * 留查的开始时间（yyyy-MM-dd）
     */
    val LastDateStart: String,

    /**
     * 留查的结束时间（yyyy-MM-dd）
     */
    val LastDateEnd: String,
    /**
     * 委托到期的时间类型（0表示顶到期时间，1表示超期天数，2表示超期日期）
     */
    val TimeOutType: String,

    /**
     * 委托到期的天数
     */
    val TimeOutDays: String,
    val EntrustTypeOld: String,
    /**
     * 房源用途
     */
    val Purpose: String,
    /**
     * 当前状态
     */
    val Status: String,

    /**私盘 */
    val Private: String,

    val CheckTimes: String,

    val BeltWatchTimes: String,

    val IsLock : String,

    val RetainedState: String,


    val TransLabel: String,
    val RunLabel: String,
    val FeatureLabel: String,

    /**
     * 电话簿联想查房源使用
     */
    val TelStr: String,

    /**
     * 满意度
     */
    val WHDepartCode: String,

    /**
     * 满意度发送人Code
     */
    val WHEmpCode: String,

    /**
     * 排序类型
     */
    val SortType: String,
    /**
     * 排序规则
     */
    val SortRule: String,

    /**
     * 页码
     */
    val PageIndex: Int,

    /**
     *每页显示条数
     */
    val PageSize: Int,

    val PropertyCode: String = "",

    /**
     * 排序方式
     */
    val SortMethod: Int = 0,

    val SystemTag: Int = 0,
    /**
     * 关键字搜索限定
     */
    val KeywordLimitType: Int = 0,


    // -- 已发布已下架状态 (0:已发布 1：已下架)
    var CurrentSituation: String = "-1",

    // 委托类型  ，1签单委托，2提前委托，其他则不请求
    val EntrustType: String = "1",
    // 委托类型下级别 0 独家 1 普独
    var EntrustTypeSon: String = "-1",
    // 其他类型 1当月带看 2 重点房源 3 学区房源 4 租转售房源 5 今日新增 6 今日到期 7 已经到期
    val OtherType: String = "1",

    val OtherTypeSon: String = "1",

    var RoleType: String = "",

    var EmpCode: String = "",
    var DepartCode: String = "",

    // 0：有钥匙状态 1:无钥匙状态
    var KeyType: String = "",
    // -1 不限 2：计划新增  1：计划改善  0：计划改进  -2：当前待实勘房源
    val ExplorationType: String = "-1", // 实勘房源

    val DepartBuildingPrivi: String = "0", // 楼盘公盘房源（B类）

    val MetroID: String = "0",
    val MetroSiteID: String = "0",
    val MetroSiteDistance: String = "0",

    // 租期到期：0表示今天开始算，租期到期今天；1表示明天开始算，租期到期明天。默认为-1为不限
    val LeaseExpiration: Int = -1,
   
    // type = 2 租期到期  开始时间
    val LeaseExpirationDateStart: String = "",
    // type = 2 租期到期  结束时间
    val LeaseExpirationDateEnd: String = "",

    val RidgepoleKeyKeyword: String  = "",

    val RidgepoleUnitKeyword: String  = "",

    //是否需要总记录数，0，不需要，1-需要
    var isTotal: Int = 0
) {
    // Kotlin compiles the property isTotal to the JVM accessors isTotal() and setTotal(int). A
    // plain total property would also produce setTotal(int), and the two would clash. The JvmName
    // annotations rename total's accessors so both can exist. Setting total = 1 stores 1 in
    // isTotal.
    @get:JvmName("gettotalAlias") @set:JvmName("settotalAlias")
    var total: Int
        get() = isTotal
        set(value) { isTotal = value }


    // Builds a new HttpParams on every call, so a later change to a var property only reaches
    // requests built after it. Each key is the property name, except that isTotal is sent as
    // IsTotal. String values pass through as they are, and Int values become decimal text:
    // PageIndex 2 and PageSize 20 become "2" and "20".
    fun toHttpParams(): HttpParams {
        val params = HttpParams()
        // The field doc says that EntranceType 1 needs a non-empty PropertyCode. This class does
        // not tie the two together, so the caller must pass both.
        params.put("EntranceType", EntranceType.toString())
        // Trade is already a String, so toString returns the same text.
        params.put("Trade", Trade.toString())
        params.put("AreaID", AreaID)
        params.put("ShangQuanID", ShangQuanID)
        params.put("BuildingCode", BuildingCode)
        params.put("RidgepoleCode", RidgepoleCode)
        params.put("RidgepoleUnitCode", RidgepoleUnitCode)

        // Floor is the single floor choice, and MinFloor and MaxFloor give a floor range. All
        // three are sent every time, so the server receives each one whether or not the caller set
        // it.
        params.put("Floor", Floor)
        params.put("MinFloor", MinFloor)
        params.put("MaxFloor", MaxFloor)
        params.put("HouseNumCode", HouseNumCode)
        params.put("HouseNum", HouseNum)
        params.put("CountF", CountF)

        params.put("CountT", CountT)
        params.put("CountW", CountW)
        params.put("Price", Price)
        params.put("MinPrice", MinPrice)
        params.put("MaxPrice", MaxPrice)
        params.put("Keyword", Keyword)

        // QuickSearch carries one of the numeric codes listed in its field doc, as text. For
        // example, "2" limits the results to properties that have keys.
        params.put("QuickSearch", QuickSearch)
        params.put("MySearch", MySearch)
        params.put("OnlyImage", OnlyImage)
        params.put("OnlyPrivilege", OnlyPrivilege)
        params.put("Grade", Grade)
        params.put("MJ", MJ)

        // The area range is sent next to the preset MJ value, in the same way that MinPrice and
        // MaxPrice go with Price above.
        params.put("MinMJ", MinMJ)
        params.put("MaxMJ", MaxMJ)
        params.put("Decorate", Decorate)
        params.put("Orientation", Orientation)
        params.put("EntrustType", EntrustType)
        params.put("Purpose", Purpose)

        params.put("Status", Status)
        params.put("Private", Private)
        params.put("TransLabel", TransLabel)
        params.put("RunLabel", RunLabel)
        params.put("FeatureLabel", FeatureLabel)
        params.put("TelStr", TelStr)

        params.put("RoleType", "4")
        params.put("DepartCode", DepartCode)
        params.put("EmpCode", EmpCode)
        params.put("SortType", SortType)
        params.put("SortRule", SortRule)

        // The paging and sort values are Ints in the constructor and become text here. SortMethod,
        // SystemTag and KeywordLimitType default to 0, so they are sent as "0" unless the caller
        // sets them.
        params.put("PageIndex", PageIndex.toString())
        params.put("PageSize", PageSize.toString())
        params.put("PropertyCode", PropertyCode.toString())
        params.put("SortMethod", SortMethod.toString())
        params.put("SystemTag", SystemTag.toString())
        params.put("KeywordLimitType", KeywordLimitType.toString())
        params.put("CurrentSituation", CurrentSituation)// -- 已发布已下架状态 (0:已发布 1：已下架)
        params.put("EntrustType", EntrustType) // 委托类型  ，1签单委托，2提前委托，其他则不请求
        params.put("EntrustTypeSon", EntrustTypeSon) // 委托类型下级别 0 独家 1 普独
        params.put("OtherType", OtherType)  // 其他类型 1当月带看 2 重点房源 3 学区房源 4 租转售房源 5 今日新增 6 今日到期 7 已经到期
        params.put("OtherTypeSon", OtherTypeSon)
        // KeyType is a var with no value by default. Its comment gives 0 for keys present and 1
        // for no keys.
        params.put("KeyType", KeyType)
        params.put("ExplorationType", ExplorationType)
        params.put("DepartBuildingPrivi", DepartBuildingPrivi)

        // The metro filters default to "0" and are sent even when the caller never sets them.
        params.put("MetroID", MetroID)
        params.put("MetroSiteID", MetroSiteID)
        params.put("MetroSiteDistance", MetroSiteDistance)
        // The default LeaseExpiration of -1 is sent as "-1", which its field doc describes as no
        // lease-expiry limit. The start and end dates that follow are meant for the date-range
        // case described in their comments.
        params.put("LeaseExpiration", LeaseExpiration.toString())
        params.put("LeaseExpirationDateStart", LeaseExpirationDateStart)
        params.put("LeaseExpirationDateEnd", LeaseExpirationDateEnd)
        params.put("RidgepoleKeyKeyword", RidgepoleKeyKeyword)
        params.put("RidgepoleUnitKeyword", RidgepoleUnitKeyword)
        // Sent as "0" by default. Setting isTotal or total to 1 before this call asks for the
        // total record count. For example, request.total = 1 followed by toHttpParams() sends
        // IsTotal as "1".
        params.put("IsTotal", isTotal.toString())
        return params
    }



    // Each constant carries its integer code in type, from HouseList 0 up to RecommandProperty 5.
    // For example, CustomerProperty.type is 2. toHttpParams does not send these codes.
    enum class Type(val type: Int) {
        HouseList(0),//二手房房源列表
        HouseSearch(1),//二手房房源搜索
        CustomerProperty(2),//找房客户匹配房源
        RecommendProperty(3),//二手房客户推荐房源
        MatchProperty(4),
        RecommandProperty(5),
    }
}
