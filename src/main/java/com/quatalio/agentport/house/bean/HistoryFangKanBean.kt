/*
 * Holds a parsed JSON response as a tree of data classes, with Gson mapping each PascalCase key
 * named in @SerializedName onto a camelCase property. The root carries a code, a message and a
 * Data payload, whose HistoryView holds three lists that share one element type, each element
 * holding Classify records. Every parameter has a default, so Kotlin also emits a no-argument
 * constructor, and keys missing from the JSON stay at 0, an empty string or an empty list. Every
 * nested class implements Serializable so the whole tree can go through Java serialization.
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Without a Data key in the JSON, data stays an empty Data() whose lists are empty, so callers can
 * walk the tree without null checks for missing keys.
 */
data class HistoryFangKanBean(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val `data`: Data = Data(),
    @SerializedName("Msg")
    val msg: String = ""
) : Serializable {
    /**
     * The three button fields are plain integers copied from the JSON, each 0 when its key is
     * absent.
     */
    data class Data(
        @SerializedName("HistoryView")
        val historyView: HistoryView = HistoryView(),
        @SerializedName("ImageButton")
        val imageButton: Int = 0,
        @SerializedName("VRButton")
        val vRButton: Int = 0,
        @SerializedName("VideoButton")
        val videoButton: Int = 0
    ) : Serializable {
        /**
         * Only imageList is typed as mutable and defaults to a fresh ArrayList, so callers can
         * change it in place; vRList and videoList are typed as read-only List.
         */
        data class HistoryView(
            @SerializedName("ImageList")
            val imageList: MutableList<Video> = ArrayList(),
            @SerializedName("VRList")
            val vRList: List<Video> = emptyList(),
            @SerializedName("VideoList")
            val videoList: List<Video> = emptyList()
        ) : Serializable {
            /**
             * Each entry pairs a subType and its name with classifyList; sort is stored as given,
             * so no ordering happens here.
             */
            data class Video(
                @SerializedName("ClassifyList")
                val classifyList: List<Classify> = emptyList(),
                @SerializedName("IsTitle")
                val isTitle: Int = 0,
                @SerializedName("Minimum")
                val minimum: Int = 0,
                @SerializedName("Number")
                val number: Int = 0,
                @SerializedName("Sort")
                val sort: Int = 0,
                @SerializedName("SubType")
                val subType: Int = 0,
                @SerializedName("SubTypeName")
                val subTypeName: String = ""
            ) : Serializable {
                /**
                 * Dates such as checkDate, createDate and photoDate stay raw JSON strings, never
                 * parsed.
                 */
                data class Classify(
                    @SerializedName("BigImageUrl")
                    val bigImageUrl: String = "",
                    @SerializedName("CheckDate")
                    val checkDate: String = "",
                    @SerializedName("CheckDepartCode")
                    val checkDepartCode: Int = 0,
                    @SerializedName("CheckEmpCode")
                    val checkEmpCode: Int = 0,
                    @SerializedName("CheckRemark")
                    val checkRemark: String = "",
                    @SerializedName("CheckStatus")
                    val checkStatus: Int = 0,
                    @SerializedName("CheckStatusName")
                    val checkStatusName: String = "",
                    @SerializedName("CreateDate")
                    val createDate: String = "",
                    @SerializedName("Creator")
                    val creator: Int = 0,
                    @SerializedName("DepartCode")
                    val departCode: Int = 0,
                    @SerializedName("ExplorationCode")
                    val explorationCode: Int = 0,
                    @SerializedName("ExplorationImageCode")
                    val explorationImageCode: Int = 0,
                    @SerializedName("ImageName")
                    val imageName: String = "",
                    @SerializedName("ImageUrl")
                    val imageUrl: String = "",
                    @SerializedName("IsDel")
                    val isDel: Int = 0,
                    @SerializedName("IsTitle")
                    val isTitle: Int = 0,
                    @SerializedName("LargeImageUrl")
                    val largeImageUrl: String = "",
                    @SerializedName("PhotoAddress")
                    val photoAddress: String = "",
                    @SerializedName("PhotoDate")
                    val photoDate: String = "",
                    @SerializedName("PhotoDevice")
                    val photoDevice: String = "",
                    @SerializedName("Photographer")
                    val photographer: String = "",
                    @SerializedName("SubType")
                    val subType: Int = 0,
                    @SerializedName("Type")
                    val type: Int = 0,
                    @SerializedName("VideoSign")
                    val videoSign: String = ""
                ) : Serializable
            }
        }
    }
}
