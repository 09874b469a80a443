/*
 * Holds the filter set for a map-based house search and turns it into string request parameters.
 * Gson uses the SerializedName keys, and toMap builds a HashMap with the same keys by calling
 * toString on the numeric fields. The Polygon key is left out of that map when the value is blank.
 * All fields are mutable vars, so a caller can adjust the filters on one instance before
 * converting it. getPriceTittle builds a price range text from the min and max bounds.
 */
package io.dcloud.uniplugin.bean

import com.google.gson.annotations.SerializedName

/**
 * Search filters for the map house query. price, mJ and floor default to "-1", status to "1" and
 * houseType to 2.
 */
data class MapFindHouseRequest(
    @SerializedName("LayerId") var layerId: Int = 0, //區域類型
    @SerializedName("AreaID") var areaID: Int = 0,//區域ID
    @SerializedName("ShangQuanID") var shangQuanID: Int = 0,//商圈
    @SerializedName("MetroID") var metroID: Int = 0,//地鐵
    @SerializedName("MetroSiteID") var metroSiteID: Int = 0,//地鐵站
    @SerializedName("MaxLon") var maxLon: Double = 0.0,//地圖框選最大經度
    @SerializedName("MaxLat") var maxLat: Double = 0.0,//地圖框選最大緯度
    @SerializedName("MinLon") var minLon: Double = 0.0,//地圖框選最小經度
    @SerializedName("MinLat") var minLat: Double = 0.0,//地圖框選最小緯度
    @SerializedName("HouseType") var houseType: Int = 2, //房源類型
    @SerializedName("Polygon") var polygon: String = "",
    @SerializedName("CountF") var countF: String = "",
    @SerializedName("Price") var price: String = "-1",
    @SerializedName("MinPrice") var minPrice: String = "",
    @SerializedName("MaxPrice") var maxPrice: String = "",
    @SerializedName("MJ") var mJ: String = "-1",
    @SerializedName("MinMJ") var minMJ: String = "",
    @SerializedName("MaxMJ") var maxMJ: String = "",
    @SerializedName("Floor") var floor: String = "-1",
    @SerializedName("MinFloor") var minFloor: String = "",
    @SerializedName("MaxFloor") var maxFloor: String = "",
    @SerializedName("Decorate") var decorate: String = "",
    @SerializedName("Orientation") var orientation: String = "",
    @SerializedName("Grade") var grade: String = "",
    @SerializedName("Purpose") var purpose: String = "",
    @SerializedName("CurrentSituation") var currentSituation: String = "",
    @SerializedName("EntrustTypeSon") var entrustTypeSon: String = "",
    @SerializedName("KeyType") var keyType: String = "",
    @SerializedName("Status") var status: String = "1",
    @SerializedName("Private") var private: String = "",
    @SerializedName("TransLabel") var transLabel: String = "",
    @SerializedName("RunLabel") var runLabel: String = "",
    @SerializedName("FeatureLabel") var featureLabel: String = "",
    var keyWord: String = "",
) {
    /***
     * 轉化為HashMap
     */
    fun toMap(): HashMap<String, String> {
        // Every field except polygon is always sent, so unset String filters go out as empty
        // values rather than being left out.
        val params: HashMap<String, String> = HashMap<String, String>()
        // Numeric fields become their default Kotlin text, so an untouched request sends LayerId
        // "0" and MaxLon "0.0". An unset map bounding box therefore goes out as four zero
        // coordinates rather than being omitted.
        params["LayerId"] = this.layerId.toString()
        params["AreaID"] = this.areaID.toString()
        params["ShangQuanID"] = this.shangQuanID.toString()
        params["MetroID"] = this.metroID.toString()
        params["MetroSiteID"] = this.metroSiteID.toString()
        params["MaxLon"] = this.maxLon.toString()
        params["MaxLat"] = this.maxLat.toString()
        params["MinLon"] = this.minLon.toString()
        params["MinLat"] = this.minLat.toString()
        // With the default houseType of 2 this entry is "2".
        params["HouseType"] = this.houseType.toString()
        params["CountF"] = this.countF
        // The single value and its range bounds are sent side by side, so a default request
        // carries Price "-1" with empty MinPrice and MaxPrice. MJ and Floor follow the same
        // pattern below.
        params["Price"] = this.price
        params["MinPrice"] = this.minPrice
        params["MaxPrice"] = this.maxPrice
        params["MJ"] = this.mJ
        params["MinMJ"] = this.minMJ
        params["MaxMJ"] = this.maxMJ
        params["Floor"] = this.floor
        params["MinFloor"] = this.minFloor
        params["MaxFloor"] = this.maxFloor
        params["Decorate"] = this.decorate
        params["Orientation"] = this.orientation
        params["Grade"] = this.grade
        params["Purpose"] = this.purpose
        params["CurrentSituation"] = this.currentSituation
        params["EntrustTypeSon"] = this.entrustTypeSon
        params["KeyType"] = this.keyType
        params["Status"] = this.status
        params["Private"] = this.private
        params["TransLabel"] = this.transLabel
        params["RunLabel"] = this.runLabel
        params["FeatureLabel"] = this.featureLabel
        // keyWord has no SerializedName, so Gson writes it as "keyWord", but this map uses the key
        // "Keyword".
        params["Keyword"] = this.keyWord
        // polygon is the only optional key. A blank or whitespace-only value leaves it out of the
        // map entirely.
        if (!this.polygon.isBlank()){
            params["Polygon"] = this.polygon
        }
        // Each call builds a new HashMap, so a caller can change the returned map without touching
        // this request.
        return params
    }

    fun getPriceTittle() {
        val builder = StringBuilder()
        // One non-blank bound is enough to take this branch, and a blank bound is appended as it
        // is. For example, minPrice "100" and maxPrice "" give "100-,".
        if (!minPrice.isBlank() || !maxPrice.isBlank()) {
            builder.append(minPrice)
            builder.append("-")
            builder.append(maxPrice)
            builder.append(",")
        } else if (price != "-1") {
        }
        builder.toString()
    }
}
