/*
 * Maps a paged visit-record reply from JSON onto Kotlin through Gson, with the same Code, Data,
 * Msg and PM envelope as GetVisitMaxInquiryPageBean and one Data row per recorded visit.
 */
package com.quatalio.agentport.network.scomm.resultbean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson can use it,
 * and keys missing from the JSON keep these defaults, such as an empty list for Data.
 */
data class GetVisitingRecordsPageBean(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val `data`: List<Data> = ArrayList(),
    @SerializedName("Msg")
    val msg: String = "",
    @SerializedName("PM")
    val pM: String = ""
) {
    data class Data(
        @SerializedName("ActionTypeName")
        val actionTypeName: String = "",
        @SerializedName("CreateDate")
        val createDate: String = "",
        @SerializedName("ImageUrl")
        val imageUrl: String = "",
        @SerializedName("IsVrHouse")
        val isVrHouse: Int = 0,
        @SerializedName("PropertyCode")
        val propertyCode: Int = 0,
        @SerializedName("PropertyID")
        val propertyID: String = "",
        @SerializedName("SceneName")
        val sceneName: String = "",
        @SerializedName("StoreURL")
        val storeURL: String = "",
        @SerializedName("Title")
        val title: String = "",
        @SerializedName("UnionID")
        val unionID: String = "",
        @SerializedName("VisitId")
        val visitId: String = "",
        @SerializedName("VisitType")
        val visitType: Int = 0,
        @SerializedName("WeChatUserImg")
        val weChatUserImg: String = "",
        @SerializedName("WeChatUserName")
        val weChatUserName: String = ""
    )
}
