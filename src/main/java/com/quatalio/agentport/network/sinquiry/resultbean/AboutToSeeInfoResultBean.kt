/*
 * Models a JSON response for Gson: each @SerializedName maps a capitalized JSON key to a Kotlin
 * property, and nested classes mirror nested objects and arrays. The outer envelope carries a
 * numeric Code and a Msg string beside one Data object. Data in turn holds a list of
 * AboutBeltListHouseResultBean entries and a list of Record entries. Every class implements
 * Serializable, so a whole parsed tree can be written with Java serialization as one unit.
 */
package com.quatalio.agentport.network.sinquiry.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The Data payload is only as complete as the JSON supplied: code and msg say how the request
 * went, and the shown code does not tie their values to whether data is filled.
 */
data class AboutToSeeInfoResultBean(
    @SerializedName("Data")
    val `data`: Data,
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Msg")
    val msg: String
) : Serializable {
    /**
     * Defaults such as listOf() and "" apply only when Kotlin calls the constructor. Data has no
     * no-argument constructor, so Gson builds it without running one, and a key absent from the
     * JSON leaves its property null despite the non-null type.
     */
    data class Data(
        @SerializedName("WHName")
        val wHName: String,
        @SerializedName("WHDepartName")
        val wHDepartName: String,
        @SerializedName("AboutToSeeDate")
        val aboutToSeeDate: String,
        @SerializedName("AboutToSeeDepartName")
        val aboutToSeeDepartName: String,
        @SerializedName("AboutToSeeEmpCode")
        val aboutToSeeEmpCode: Int,
        @SerializedName("AboutToSeePerson")
        val aboutToSeePerson: String,
        @SerializedName("InquiryName")
        val inquiryName: String,
        @SerializedName("InquiryNo")
        val inquiryNo: String,
        @SerializedName("InquiryCode")
        val inquiryCode: String,
        @SerializedName("PropertyList")
        val propertyList: List<AboutBeltListHouseResultBean> = listOf(),
        @SerializedName("RecordList")
        val recordList: List<Record> = listOf(),
        @SerializedName("Status")
        val status: Int,
        @SerializedName("StrTrade")
        val strTrade: String,
        @SerializedName("Trade")
        val trade: Int,
        @SerializedName("AboutToSeeCode")
        val aboutToSeeCode: Int,
        @SerializedName("CityID")
        val cityID: Int,
        @SerializedName("SystemTag")
        val systemTag: String,
        @SerializedName("PurposeName")
        val purposeName: String="",
        @SerializedName("StatusName")
        val statusName: String="",
        @SerializedName("GradeName")
        val gradeName: String="",
        @SerializedName("PsychoNewHouse")
        val psychoNewHouse: String="",
        @SerializedName("BeltWatchTimes")
        val beltWatchTimes: String="",
        @SerializedName("FlagPrivateName")
        val flagPrivateName: String="",
        @SerializedName("AboutToSeePersonTel")
        val aboutToSeePersonTel: String="",
        @SerializedName("WHPersonTel")
        val wHPersonTel: String="",
        @SerializedName("AuditStatus")
        val auditStatus: Int=0,
        @SerializedName("StrAuditStatus")
        val strAuditStatus: String="",
        @SerializedName("EncryptTel")
        val encryptTel: String=""

    ) : Serializable {
        // Each entry pairs a numeric Type with its display TypeName. CreateDate stays a raw
        // String, and nothing here parses it.
        data class Record(
            @SerializedName("CreatorName")
            val creatorName: String,
            @SerializedName("CreatorDepartName")
            val creatorDepartName: String,
            @SerializedName("TypeName")
            val typeName: String,
            @SerializedName("Type")
            val type: Int,
            @SerializedName("Content")
            val content: String,
            @SerializedName("CreateDate")
            val createDate: String
        ):Serializable
    }
}
