/*
 * Wraps a list of MarketLookHouse records with Code, Msg and the PM block reused from
 * InquiryListResultBean.
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.network.sinquiry.resultbean.InquiryListResultBean

/**
 * data is nullable, so callers must handle a null list.
 */
data class MarketLookHouseBean(
    @SerializedName("Data")
    val data: List<MarketLookHouse>? = ArrayList(),
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Msg")
    val msg: String,
    @SerializedName("PM")
    val pM: InquiryListResultBean.PM
)
