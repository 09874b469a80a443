/*
 * Models the Gson-parsed reply of an active-property request: a Code and Msg envelope around a
 * Data payload with names, codes and a nested FlowData. Every constructor parameter has a default,
 * so Kotlin emits a no-arg constructor and keys missing from the JSON keep these values. All three
 * levels are Serializable.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ActivePropertyResultBean(
    @SerializedName("Data") val data: Data = Data(),
    @SerializedName("Code") val code: Int = 0,
    @SerializedName("Msg") val msg: String = ""
) : Serializable {
    data class Data(
        @SerializedName("FlowData") val flowData: FlowData = FlowData(),
        @SerializedName("KPDepartName") val kPDepartName: String = "",
        @SerializedName("KPEmpName") val kPEmpName: String = "",
        @SerializedName("PropertyCode") val propertyCode: Int = 0,
        @SerializedName("PropertyNo") val propertyNo: String = "",
        @SerializedName("WHDepartName") val wHDepartName: String = "",
        @SerializedName("WHEmpName") val wHEmpName: String = ""
    ) : Serializable {
        /**
         * The uppercase alias and wHEmpName would both compile to getWHEmpName on the JVM, so
         * JvmName renames the alias getter to avoid the clash; the same holds below.
         */
        @get:JvmName("getWHEmpNameAlias")
        val WHEmpName: String
            get() = wHEmpName

        @get:JvmName("getWHDepartNameAlias")
        val WHDepartName: String
            get() = wHDepartName

        @get:JvmName("getKPEmpNameAlias")
        val KPEmpName: String
            get() = kPEmpName

        @get:JvmName("getKPDepartNameAlias")
        val KPDepartName: String
            get() = kPDepartName

        /**
         * systemTag defaults to "0", while the other strings default to empty.
         */
        data class FlowData(
            @SerializedName("CityID") val cityID: Int = 0,
            @SerializedName("DepartCode") val departCode: Int = 0,
            @SerializedName("DepartType") val departType: Int = 0,
            @SerializedName("NextSelectRange") val nextSelectRange: String = "",
            @SerializedName("NextStepID") val nextStepID: Int = 0,
            @SerializedName("SystemTag") val systemTag: String = "0"
        ) : Serializable
    }
}
