/*
 * Gson model of a list of follow-up records, each able to pull a call follow code out of its own
 * embedded JSON string. Data is nullable, so callers must handle a null list as well as an empty
 * one.
 */
package com.quatalio.agentport.network.scomm.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.baselibrary.utils.GsonUtils

data class ForceWriteFollowBean(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val `data`: ArrayList<Data>? = arrayListOf(),
    @SerializedName("Msg")
    val msg: String = ""
){
    data class Data(
        @SerializedName("BusinessType")
        val businessType: Int = 0,
        @SerializedName("ObjCode")
        val objCode: Int = 0,
        @SerializedName("Type")
        val type: Int = 0,
        @SerializedName("ForceCode")
        val forceCode: Int = 0,
        @SerializedName("FollowType")
        val followType: Int = 0,
        @SerializedName("FollowPurpose")
        val followPurpose: Int = 0,
        @SerializedName("JsonObjInfo")
        val jsonObjInfo: String = "",
        @SerializedName("CreateDate")
        val createDate: String = "",
    ){
        fun getCallFollowCode():String{
            // An empty jsonObjInfo returns an empty string at once, without any parsing.
            if (jsonObjInfo.isEmpty()){
                return  ""
            }
            // The embedded JSON is parsed again on every call; no result is cached.
            val value = GsonUtils.toBean(jsonObjInfo, JsonObjInfo::class.java)
            // When value or its callFollowCode is null, toString() on that null yields the text
            // "null", not an empty string.
            return value?.callFollowCode.toString()
        }
    }
}
