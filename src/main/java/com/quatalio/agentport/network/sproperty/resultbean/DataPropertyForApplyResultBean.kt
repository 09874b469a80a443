/*
 * Gson reads a Code and Msg response whose Data object holds two BaseOptionBean lists, keyed
 * PropertyAgencyStore and PropertyStatus.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.base.bean.BaseOptionBean

/**
 * A missing Data key leaves an empty Data, so both lists read as empty rather than null.
 */
data class DataPropertyForApplyResultBean(
    @SerializedName("Data") val `data`: Data = Data(),
    @SerializedName("Code") val code: Int = 0,
    @SerializedName("Msg") val msg: String = "",
) {
    data class Data(
        @SerializedName("PropertyAgencyStore") val propertyAgencyStore: List<BaseOptionBean> = emptyList(),
        @SerializedName("PropertyStatus") val propertyStatus: List<BaseOptionBean> = emptyList(),
    )
}
