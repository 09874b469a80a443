/*
 * Maps a JSON reply for a typed message-record list onto Kotlin classes with Gson: a result code
 * and message, a list of Data records, and PM paging figures. Each property names its JSON key
 * through @SerializedName and has a default. Because every constructor parameter has a default,
 * Kotlin also generates a no-argument constructor.
 */
package com.quatalio.agentport.network.scomm.resultbean

import com.google.gson.annotations.SerializedName

data class GetMsgRecordListByTypeResultBean(
    @SerializedName("Data")
    val `data`: List<Data> = listOf<Data>(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = "",
    @SerializedName("PM")
    val pM: PM = PM()
) {
    /**
     * Paging figures that come with the list. Each defaults to 0 when its key is absent.
     */
    data class PM(
        @SerializedName("PageIndex")
        val pageIndex: Int = 0,
        @SerializedName("PageSize")
        val pageSize: Int = 0,
        @SerializedName("TotalCount")
        val totalCount: Int = 0
    )

    /**
     * One message record. isRead is its only var, so it can be changed on the parsed object while
     * every other field stays fixed.
     */
    data class Data(
        @SerializedName("ActionName")
        val actionName: String = "",
        @SerializedName("Content")
        val content: String = "",
        @SerializedName("CreateDate")
        val createDate: String = "",
        @SerializedName("EventID")
        val eventID: Int = 0,
        @SerializedName("IsRead")
        var isRead: Int = 0,
        @SerializedName("IsShowDetail")
        val isShowDetail: Int = 0,
        @SerializedName("MsgCode")
        val msgCode: Int = 0,
        @SerializedName("Name")
        val name: String = "",
        @SerializedName("Params")
        val params: String = "",
        @SerializedName("SceneName")
        val sceneName: String = "",
        @SerializedName("Status")
        val status: Int = 0,
        @SerializedName("Type")
        val type: Int = 0
    )
}
