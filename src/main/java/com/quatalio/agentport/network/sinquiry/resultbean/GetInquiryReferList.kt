/*
 * Holds the Gson result model for a response that carries a status code, a message and a list of
 * inquiry records. Gson reads the JSON into GetInquiryReferList and fills its Data list with one
 * nested Data object per array element; nothing here acts on the data.
 */
package com.quatalio.agentport.network.sinquiry.resultbean

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * so keys missing from the JSON keep 0, an empty list or an empty string instead of being left
 * unset.
 */
data class GetInquiryReferList(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val `data`: List<Data> = ArrayList(),
    @SerializedName("Msg")
    val msg: String = ""
){
    data class Data(
        @SerializedName("CancelOneDeptName")
        val cancelOneDeptName: String = "",
        @SerializedName("CancelOneName")
        val cancelOneName: String = "",
        @SerializedName("CreateDate")
        val createDate: String = "",
        @SerializedName("CreatorDeptName")
        val creatorDeptName: String = "",
        @SerializedName("CreatorName")
        val creatorName: String = "",
        @SerializedName("InquiryCode")
        val inquiryCode: Int = 0,
        @SerializedName("InquiryNo")
        val inquiryNo: String = "",
        @SerializedName("InquiryStatus")
        val inquiryStatus: Int = 0,
        @SerializedName("InquiryStatusName")
        val inquiryStatusName: String = "",
        @SerializedName("Name")
        val name: String = "",
        @SerializedName("PriceUnit")
        val priceUnit: String = "",
        @SerializedName("PsychoMaxPrice")
        val psychoMaxPrice: Int = 0,
        @SerializedName("PsychoMinPrice")
        val psychoMinPrice: Int = 0,
        @SerializedName("PurposeName")
        val purposeName: String = "",
        @SerializedName("ReceiveEmpDeptName")
        val receiveEmpDeptName: String = "",
        @SerializedName("ReceiveEmpName")
        val receiveEmpName: String = "",
        @SerializedName("ReceiveRate")
        val receiveRate: Int = 0,
        @SerializedName("ReciveDate")
        val reciveDate: String = "",
        @SerializedName("Remark")
        val remark: String = "",
        @SerializedName("Status")
        val status: Int = 0,
        @SerializedName("StatusName")
        val statusName: String = "",
        @SerializedName("TradeName")
        val tradeName: String = "",
        @SerializedName("WHEmpName")
        val wHEmpName: String = "",
        @SerializedName("WHDeptName")
        val wHDeptName: String = ""
    )
}
