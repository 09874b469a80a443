/*
 * Maps a Data object holding Mobile and StrEmpCode strings, with Code and Msg.
 */
package com.quatalio.agentport.network.spersonnel.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EmpMobileForEmpNoBean(
    @SerializedName("Data")
    val data: Data = Data(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
) : Serializable {
    /**
     * Data implements Serializable too, since it is a field of the serializable outer bean.
     */
    data class Data(
        @SerializedName("Mobile")
        val mobile: String = "",
        @SerializedName("StrEmpCode")
        val strEmpCode: String = ""
    ) : Serializable
}
