/*
 * Gson maps the reply to a status change onto this bean. The types are non-null, but Gson's
 * reflection does not enforce that if the JSON holds an explicit null.
 */
package com.quatalio.agentport.network.sinquiry.resultbean

import com.google.gson.annotations.SerializedName

data class ModifyStatusResultBean(
    @SerializedName("Data")
    val `data`:Data = Data(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
) {
    /**
     * IsLeave is read as a String while IsOpen is read as an Int. The employee fields come in
     * pairs of a numeric code and a name, once for WHEmp and once for the creator.
     */
    data class Data(
        @SerializedName("Text")
        val text: String = "",
        @SerializedName("Value")
        val value: String = "",
        @SerializedName("TypeName")
        val typeName: String = "",
        @SerializedName("IsLeave")
        val isLeave:String = "",
        @SerializedName("IsOpen")
        val isOpen:Int = 0,
        @SerializedName ("WHEmpCode")
        val wHEmpCode:Int = 0,
        @SerializedName ("WHEmpName")
        val wHEmpName:String = "",
        @SerializedName ("CreatorEmpCode")
        val creatorEmpCode:Int = 0,
        @SerializedName ("CreatorEmpName")
        val creatorEmpName:String = ""
    )
}
