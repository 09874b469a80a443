/*
 * Holds one parsed server response: Gson matches each JSON key named in @SerializedName to a
 * field, so the outer bean carries a status code, a message and a single Data payload. Data groups
 * the record's people, departments, phone numbers, check status, ratings and remarks, plus nested
 * lists of call, image and property entries. Both classes are immutable data classes, so equals,
 * hashCode, toString and copy are built from their constructor fields.
 */
package com.quatalio.agentport.network.sinquiry.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable so the whole parsed response can go through Java serialization. This
 * works only because Data is Serializable too, and so must be the element types of its three
 * lists, since Java serialization writes every non-transient field it reaches.
 */
data class BeltWatchInfoResultBean(
    @SerializedName("Data")
    val `data`: Data,
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Msg")
    val msg: String,
) : Serializable {
    /**
     * Keys are matched by exact spelling, so names such as BeltWatchPersontTel, EvaluteStar and
     * EvaluteRemark must stay as written to match the JSON. The defaults, such as listOf() for the
     * three lists and an empty string for the text fields, take effect when an instance is built
     * in Kotlin with those arguments left out. In that case callList, imageList and propertyList
     * start as empty lists.
     */
    data class Data(
        @SerializedName("CityID")
        val cityID: Int = 0,
        @SerializedName("SystemTag")
        val systemTag: Int = 0,
        @SerializedName("BeltWatchCode")
        val beltWatchCode: Int,
        @SerializedName("BeltWatchDate")
        val beltWatchDate: String,
        @SerializedName("BeltWatchDepartName")
        val beltWatchDepartName: String,
        @SerializedName("BeltWatchPerson")
        val beltWatchPerson: String,
        @SerializedName("BeltWatchPersontTel")
        val beltWatchPersontTel: String,
        @SerializedName("CallList")
        val callList: List<CustomerCallRecordResultBean> = listOf(),
        @SerializedName("CheckDate")
        val checkDate: String,
        @SerializedName("CheckDepartName")
        val checkDepartName: String,
        @SerializedName("CheckEmpName")
        val checkEmpName: String,
        @SerializedName("CheckMobile")
        val checkMobile: String,
        @SerializedName("CheckRemark")
        val checkRemark: String,
        @SerializedName("CheckStatus")
        val checkStatus: Int,
        @SerializedName("Creator")
        val creator: Int,
        @SerializedName("EscortDepartName")
        val escortDepartName: String,
        @SerializedName("EscortName")
        val escortName: String,
        @SerializedName("EscortDepartCode")
        val escortDepartCode: String,
        @SerializedName("EscortEmpCode")
        val escortEmpCode: String,
        @SerializedName("ImageList")
        val imageList: List<BeltWatchInfoBookResultBean> = listOf(),
        @SerializedName("InquiryName")
        val inquiryName: String,
        @SerializedName("InquiryNo")
        val inquiryNo: String,
        @SerializedName("InquiryCode")
        val inquiryCode: String,
        @SerializedName("InquiryTel")
        val inquiryTel: String,
        @SerializedName("PropertyList")
        val propertyList: List<AboutBeltListHouseResultBean> = listOf(),
        @SerializedName("Remark")
        val remark: String,

        @SerializedName("StrCheckStatus")
        val strCheckStatus: String,
        @SerializedName("StrTrade")
        val strTrade: String,
        @SerializedName("Trade")
        val trade: Int,
        @SerializedName("WHDepartName")
        val wHDepartName: String,
        @SerializedName("WHName")
        val wHName: String,
        @SerializedName("FlagPrivate")
        val flagPrivate: Int,
        @SerializedName("PurposeName")
        val purposeName: String = "",
        @SerializedName("StatusName")
        val statusName: String = "",
        @SerializedName("GradeName")
        val gradeName: String = "",
        @SerializedName("PsychoNewHouse")
        val psychoNewHouse: String = "",
        @SerializedName("BeltWatchTimes")
        val beltWatchTimes: String = "",
        @SerializedName("FlagPrivateName")
        val flagPrivateName: String = "",
        @SerializedName("EvaluteRemark")
        val evaluteRemark: String = "",
        @SerializedName("EvaluteStar")
        val evaluteStar: Int,
        @SerializedName("PropertyMatchStar")
        val propertyMatchStar: Int,
        @SerializedName("WatchOverAllStar")
        val watchOverAllStar: Int,
        @SerializedName("EvaluteLabel")
        val evaluteLabel: String = "",
        @SerializedName("EscortPersontTel")
        val escortPersontTel: String = "",
    ) : Serializable

}
