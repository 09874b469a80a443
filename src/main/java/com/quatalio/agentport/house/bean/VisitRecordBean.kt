/*
 * Wraps a response of Code, Msg and a Data list of VisitRecord entries for Gson parsing; all three
 * are nullable.
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName

data class VisitRecordBean(
    @SerializedName("Code")
    val code: Int?=0,
    @SerializedName("Data")
    val data: List<VisitRecord>?= mutableListOf(),
    @SerializedName("Msg")
    val msg: String?=""
)
