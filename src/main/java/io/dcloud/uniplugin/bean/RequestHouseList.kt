package io.dcloud.uniplugin.bean

/**
 * Query parameters for the house list request. PageIndex, Trade and BuildingCode are mutable so
 * one instance can be reused across pages and map selections, while PageSize, IsTotal and
 * SortMethod stay fixed.
 */
data class RequestHouseList(
    var PageIndex: Int = 1,
    val PageSize: Int =  10,//每页多少条
    val IsTotal: Int = 1,// 是否统计总数
    val SortMethod: Int = 1,//默认排序
    var Trade: Int= 2, //交易类型
    var BuildingCode: Int=0,//地图查询栋号
    var CountF: String= "", // 户型
    var Price: String= "-1",//价格
    var MinPrice: String="",// 最低
    var MaxPrice: String="",// 最高
    var MJ: String= "-1",// 面积
    var MinMJ: String= "",
    var MaxMJ: String= "",
    var Floor: String= "-1",//楼层
    var MinFloor: String= "",
    var MaxFloor: String= "",
    var Decorate: String= "",
    var Orientation: String= "",
    var Grade: String= "",
    var Purpose: String= "",
    var CurrentSituation: String= "",
    var EntrustTypeSon: String= "",
    var KeyType: String= "",// 钥匙
    var Status: String= "",
    var Private: String= "",
    var TransLabel: String= "",
    var RunLabel: String= "",
    var FeatureLabel: String= ""
) {
    /**
     * Copies the filter fields from the map request. PageIndex, Trade and BuildingCode keep their
     * current values.
     */
    fun setListRequest( request: MapFindHouseRequest){
        CountF = request.CountF
        Price = request.Price
        MinPrice = request.MinPrice
        MaxPrice = request.MaxPrice
        MJ = request.MJ
        MinMJ = request.MinMJ
        Floor = request.Floor
        MinFloor = request.MinFloor
        MaxFloor = request.MaxFloor
        Decorate = request.Decorate
        Orientation = request.Orientation
        Grade = request.Grade
        Purpose = request.Purpose
        CurrentSituation = request.CurrentSituation
        EntrustTypeSon = request.EntrustTypeSon
        KeyType = request.KeyType
        Status = request.Status
        Private = request.Private
        TransLabel = request.TransLabel
        RunLabel = request.RunLabel
        FeatureLabel = request.FeatureLabel
    }
    /**
     * Every key is always present, so empty strings are sent as empty values rather than omitted.
     */
    fun toMap(): HashMap<String, String> {
        var map = HashMap<String, String>()
        // Int fields become decimal strings, for example PageIndex 3 becomes "3".
        map["PageIndex"] =  PageIndex.toString()
        map["PageSize"] = PageSize.toString()
        map["IsTotal"] = IsTotal.toString()
        map["SortMethod"] = SortMethod.toString()
        map["Trade"] = Trade.toString()
        map["BuildingCode"] = BuildingCode.toString()
        map["CountF"] = CountF
        map["Price"] = Price
        map["MinPrice"] = MinPrice
        map["MaxPrice"] = MaxPrice
        map["MJ"] = MJ
        map["MinMJ"] = MinMJ
        map["MaxMJ"] = MaxMJ
        map["Floor"] = Floor
        map["MinFloor"] = MinFloor
        map["MaxFloor"] = MaxFloor
        map["Decorate"] = Decorate
        map["Orientation"] = Orientation
        map["Grade"] = Grade
        map["Purpose"] = Purpose
        map["CurrentSituation"] = CurrentSituation
        map["EntrustTypeSon"] = EntrustTypeSon
        map["KeyType"] = KeyType
        map["Status"] = Status
        map["Private"] = Private
        map["TransLabel"] = TransLabel
        map["RunLabel"] = RunLabel
        map["FeatureLabel"] = FeatureLabel
        // Every map built here sets IsDiTu to "1".
        map["IsDiTu"] = "1"
        return map
    }
}
