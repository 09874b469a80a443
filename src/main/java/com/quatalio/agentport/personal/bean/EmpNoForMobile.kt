/*
 * Models the account lookup response as Gson-mapped nested classes, from the code and message down
 * to a mutable list of employee entries, and every class in it is Serializable.
 */
package com.quatalio.agentport.personal.bean

import com.google.gson.annotations.SerializedName

data class EmpNoForMobile(
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Data")
    val `data`: Data,
    @SerializedName("Msg")
    val msg: String
):java.io.Serializable {
    data class Data(
        @SerializedName("EmpInfo")
        val empInfo: MutableList<EmpInfo>
    ):java.io.Serializable {
        /**
         * isDefaultSelect is the only field with no serialized name and it defaults to false; the
         * account adapter reads it to pick the selection icon.
         */
        data class EmpInfo(
            @SerializedName("DepartName")
            val departName: String,
            @SerializedName("EmpNo")
            val empNo: String,
            @SerializedName("Name")
            val name: String,
            @SerializedName("StrEmpCode")
            val strEmpCode: String,
            var isDefaultSelect:Boolean = false
        ):java.io.Serializable
    }
}
