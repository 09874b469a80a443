/*
 * Carries share settings that Gson reads from JSON. Each @SerializedName maps a capitalized key to
 * a property, and Title, TitleImg and WechatUrl also accept the alternate keys title, titleImg and
 * wechatPath. The class is Serializable, so instances can go through Java serialization.
 */
package io.dcloud.uniplugin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor, and keys
 * absent from the JSON keep their empty string, zero or false defaults; titleImg alone is declared
 * nullable, so it may hold null.
 */
data class WxShare(
        @SerializedName("AppletID")
        var appletID: String = "",
        @SerializedName("AppletSecret")
        var appletSecret: String = "",
        @SerializedName("BrandID")
        var brandID: Int = 0,
        @SerializedName("BrandName")
        var brandName: String = "",
        @SerializedName("HouseShareUrl")
        var houseShareUrl: String = "",
        @SerializedName("Logo")
        var logo: String = "",
        @SerializedName("PublicID")
        var publicID: String = "",
        @SerializedName("PublicSecret")
        var publicSecret: String = "",
        @SerializedName("Content")
        var content: String = "",
        @SerializedName(value = "Title", alternate = arrayOf("title"))
        var title: String = "",
        @SerializedName(value = "TitleImg", alternate = arrayOf("titleImg"))
        var titleImg: String? = "",
        @SerializedName(value = "WechatUrl", alternate = arrayOf("wechatPath"))
        var wechatUrl: String = "",
        @SerializedName("MobileID")
        var mobileID: String = "",
        @SerializedName("MobileSecret")
        var mobileSecret: String = "",
        @SerializedName("IsAppShare")
        var isAppShare: Boolean = false,
        @SerializedName("WechatMarketUrl")
        var wechatMarketUrl: String = "",
        @SerializedName("SharObjStr")
        var sharObjStr: String = "",
        @SerializedName("ShareID")
        var shareID: String = ""
) : Serializable
