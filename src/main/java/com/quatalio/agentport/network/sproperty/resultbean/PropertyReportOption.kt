/*
 * Maps a JSON response with code and message whose Data wraps a list of report type options.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName

data class PropertyReportOption(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val `data`: Data = Data(),
    @SerializedName("Msg")
    val msg: String = ""
) {
    data class Data(
        @SerializedName("ReportType")
        val reportType: List<ReportType> = emptyList()
    ) {
        /**
         * Each option pairs a Text label with an Int value, both defaulting when absent.
         */
        data class ReportType(
            @SerializedName("Text")
            val text: String = "",
            @SerializedName("Value")
            val value: Int = 0
        )
    }
}
