/*
 * Holds the query for a house list request and turns it into string parameters. setListRequest
 * copies the filter fields from a MapFindHouseRequest into this instance, and toMap then takes a
 * snapshot of every field, plus one extra flag, under the names given in the SerializedName
 * annotations. Set paging and filters before calling toMap, because each call builds a new map and
 * later changes to the object do not reach a map already returned.
 */
package io.dcloud.uniplugin.bean

import com.google.gson.annotations.SerializedName

/**
 * Query parameters for the house list request. pageIndex, trade and buildingCode are mutable so
 * one instance can be reused across pages and map selections, while pageSize, isTotal and
 * sortMethod stay fixed.
 */
data class RequestHouseList(
    @SerializedName("PageIndex") var pageIndex: Int = 1,
    @SerializedName("PageSize") val pageSize: Int =  10,//每页多少条
    @SerializedName("IsTotal") val isTotal: Int = 1,// 是否统计总数
    @SerializedName("SortMethod") val sortMethod: Int = 1,//默认排序
    @SerializedName("Trade") var trade: Int= 2, //交易类型
    @SerializedName("BuildingCode") var buildingCode: Int=0,//地图查询栋号
    @SerializedName("CountF") var countF: String= "", // 户型
    @SerializedName("Price") var price: String= "-1",//价格
    @SerializedName("MinPrice") var minPrice: String="",// 最低
    @SerializedName("MaxPrice") var maxPrice: String="",// 最高
    @SerializedName("MJ") var mJ: String= "-1",// 面积
    @SerializedName("MinMJ") var minMJ: String= "",
    @SerializedName("MaxMJ") var maxMJ: String= "",
    @SerializedName("Floor") var floor: String= "-1",//楼层
    @SerializedName("MinFloor") var minFloor: String= "",
    @SerializedName("MaxFloor") var maxFloor: String= "",
    @SerializedName("Decorate") var decorate: String= "",
    @SerializedName("Orientation") var orientation: String= "",
    @SerializedName("Grade") var grade: String= "",
    @SerializedName("Purpose") var purpose: String= "",
    @SerializedName("CurrentSituation") var currentSituation: String= "",
    @SerializedName("EntrustTypeSon") var entrustTypeSon: String= "",
    @SerializedName("KeyType") var keyType: String= "",// 钥匙
    @SerializedName("Status") var status: String= "",
    @SerializedName("Private") var private: String= "",
    @SerializedName("TransLabel") var transLabel: String= "",
    @SerializedName("RunLabel") var runLabel: String= "",
    @SerializedName("FeatureLabel") var featureLabel: String= ""
) {
    /**
     * Copies the filter fields from the map request. pageIndex, trade and buildingCode keep their
     * current values.
     */
    fun setListRequest( request: MapFindHouseRequest){
        // Every filter is overwritten with no checks, so an empty value in the map request also
        // clears that filter here.
        countF = request.countF
        price = request.price
        minPrice = request.minPrice
        maxPrice = request.maxPrice
        mJ = request.mJ
        minMJ = request.minMJ
        maxMJ = request.maxMJ
        floor = request.floor
        minFloor = request.minFloor
        maxFloor = request.maxFloor
        decorate = request.decorate
        orientation = request.orientation
        grade = request.grade
        purpose = request.purpose
        currentSituation = request.currentSituation
        entrustTypeSon = request.entrustTypeSon
        keyType = request.keyType
        status = request.status
        private = request.private
        transLabel = request.transLabel
        runLabel = request.runLabel
        featureLabel = request.featureLabel
    }
    // Always returns 29 entries: one for each of the 28 properties, plus IsDiTu.
    fun toMap(): HashMap<String, String> {
        var map = HashMap<String, String>()
        // Int fields become decimal strings, for example pageIndex 3 becomes "3".
        map["PageIndex"] =  pageIndex.toString()
        map["PageSize"] = pageSize.toString()
        map["IsTotal"] = isTotal.toString()
        map["SortMethod"] = sortMethod.toString()
        map["Trade"] = trade.toString()
        // With the default buildingCode of 0, the request sends "0" rather than leaving the key
        // out.
        map["BuildingCode"] = buildingCode.toString()
        // String fields are copied as they are, and empty values are kept rather than dropped. By
        // default CountF is sent as "" while Price, MJ and Floor are sent as "-1".
        map["CountF"] = countF
        map["Price"] = price
        map["MinPrice"] = minPrice
        map["MaxPrice"] = maxPrice
        map["MJ"] = mJ
        map["MinMJ"] = minMJ
        map["MaxMJ"] = maxMJ
        map["Floor"] = floor
        map["MinFloor"] = minFloor
        map["MaxFloor"] = maxFloor
        map["Decorate"] = decorate
        map["Orientation"] = orientation
        map["Grade"] = grade
        map["Purpose"] = purpose
        map["CurrentSituation"] = currentSituation
        map["EntrustTypeSon"] = entrustTypeSon
        map["KeyType"] = keyType
        map["Status"] = status
        map["Private"] = private
        map["TransLabel"] = transLabel
        map["RunLabel"] = runLabel
        map["FeatureLabel"] = featureLabel
        // IsDiTu has no matching property, so it only appears in this map and not in a Gson
        // serialization of the object. Its value is fixed at "1" on every call.
        map["IsDiTu"] = "1"
        return map
    }
}
