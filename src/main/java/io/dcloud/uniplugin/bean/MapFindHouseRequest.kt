package io.dcloud.uniplugin.bean

/**
 * Search filters for the map house query. Price, MJ and Floor default to "-1", Status to "1" and
 * HouseType to 2.
 */
data class MapFindHouseRequest(
    var LayerId: Int = 0, //區域類型
    var AreaID: Int = 0,//區域ID
    var ShangQuanID: Int = 0,//商圈
    var MetroID: Int = 0,//地鐵
    var MetroSiteID: Int = 0,//地鐵站
    var MaxLon: Double = 0.0,//地圖框選最大經度
    var MaxLat: Double = 0.0,//地圖框選最大緯度
    var MinLon: Double = 0.0,//地圖框選最小經度
    var MinLat: Double = 0.0,//地圖框選最小緯度
    var HouseType: Int = 2, //房源類型
    var Polygon: String = "",
    var CountF: String = "",
    var Price: String = "-1",
    var MinPrice: String = "",
    var MaxPrice: String = "",
    var MJ: String = "-1",
    var MinMJ: String = "",
    var MaxMJ: String = "",
    var Floor: String = "-1",
    var MinFloor: String = "",
    var MaxFloor: String = "",
    var Decorate: String = "",
    var Orientation: String = "",
    var Grade: String = "",
    var Purpose: String = "",
    var CurrentSituation: String = "",
    var EntrustTypeSon: String = "",
    var KeyType: String = "",
    var Status: String = "1",
    var Private: String = "",
    var TransLabel: String = "",
    var RunLabel: String = "",
    var FeatureLabel: String = "",
    var keyWord: String = "",
) {
    /***
     * 轉化為HashMap
     */
    fun toMap(): HashMap<String, String> {
        // Every field except Polygon is always sent, so unset String filters go out as empty
        // values rather than being left out.
        val params: HashMap<String, String> = HashMap<String, String>()
        params["LayerId"] = this.LayerId.toString()
        params["AreaID"] = this.AreaID.toString()
        params["ShangQuanID"] = this.ShangQuanID.toString()
        params["MetroID"] = this.MetroID.toString()
        params["MetroSiteID"] = this.MetroSiteID.toString()
        // Coordinates are sent with Double.toString, so the 0.0 defaults go out as "0.0".
        params["MaxLon"] = this.MaxLon.toString()
        params["MaxLat"] = this.MaxLat.toString()
        params["MinLon"] = this.MinLon.toString()
        params["MinLat"] = this.MinLat.toString()
        params["HouseType"] = this.HouseType.toString()
        params["CountF"] = this.CountF
        params["Price"] = this.Price
        params["MinPrice"] = this.MinPrice
        params["MaxPrice"] = this.MaxPrice
        params["MJ"] = this.MJ
        params["MinMJ"] = this.MinMJ
        params["MaxMJ"] = this.MaxMJ
        params["Floor"] = this.Floor
        params["MinFloor"] = this.MinFloor
        params["MaxFloor"] = this.MaxFloor
        params["Decorate"] = this.Decorate
        params["Orientation"] = this.Orientation
        params["Grade"] = this.Grade
        params["Purpose"] = this.Purpose
        params["CurrentSituation"] = this.CurrentSituation
        params["EntrustTypeSon"] = this.EntrustTypeSon
        params["KeyType"] = this.KeyType
        params["Status"] = this.Status
        params["Private"] = this.Private
        params["TransLabel"] = this.TransLabel
        params["RunLabel"] = this.RunLabel
        params["FeatureLabel"] = this.FeatureLabel
        // The key is "Keyword", which is spelled differently from the property keyWord.
        params["Keyword"] = this.keyWord
        // Polygon is the only optional key. A blank or whitespace-only value leaves it out of the
        // map entirely.
        if (!this.Polygon.isBlank()){
            params["Polygon"] = this.Polygon
        }
        return params
    }

    fun getPriceTittle() {
        val builder = StringBuilder()
        if (!MinPrice.isBlank() || !MaxPrice.isBlank()) {
            builder.append(MinPrice)
            builder.append("-")
            builder.append(MaxPrice)
            builder.append(",")
        } else if (Price != "-1") {
        }
        builder.toString()
    }
}
