/*
 * Holds one property contact as Gson reads it from PascalCase JSON keys, and implements
 * Serializable so an instance can be passed through Java serialization, such as Intent extras.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Flag-like Int fields such as IsDel and IsValid read 0 when their key is absent. The showMobile,
 * flag and mobile fields have no SerializedName, so Gson matches them by their Kotlin names and
 * leaves them false, false and empty otherwise. These and the two call counts are var, so unlike
 * the other fields they can be changed after parsing.
 */
data class ContactWayResultBean(
    @SerializedName("CityID") val cityID: Int = 0,
    @SerializedName("ContactWayCode") val contactWayCode: Int = 0,
    @SerializedName("CreateDate") val createDate: String = "",
    @SerializedName("Creator") val creator: Int = 0,
    @SerializedName("EncryptTel") val encryptTel: String = "",
    @SerializedName("IsContact") val isContact: Int = 0,
    @SerializedName("IsDel") val isDel: Int = 0,
    @SerializedName("IsValid") val isValid: Int = 0,
    @SerializedName("Modifier") val modifier: Int = 0,
    @SerializedName("ModifyDate") val modifyDate: String = "",
    @SerializedName("Name") val name: String = "",
    @SerializedName("PropertyCode") val propertyCode: Int = 0,
    @SerializedName("Relation") val relation: Int = 0,
    @SerializedName("RelationName") val relationName: String = "",
    @SerializedName("RelationStr") val relationStr: String = "",
    @SerializedName("Sort") val sort: Int = 0,
    @SerializedName("Tel") val tel: String = "",
    @SerializedName("Tel2") val tel2: String = "",
    var showMobile: Boolean = false,
    var flag: Boolean = false,
    var mobile: String = "",
    @SerializedName("CalledCount") var calledCount: Int = 0,
    @SerializedName("CallingCount") var callingCount: Int = 0,
) : Serializable
