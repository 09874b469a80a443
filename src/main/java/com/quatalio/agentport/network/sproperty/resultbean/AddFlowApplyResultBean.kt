/*
 * Holds the decoded reply of a flow-apply request: Gson maps Code, Msg and a nested Data record by
 * the SerializedName keys.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson uses; keys absent
 * from the JSON keep these defaults rather than null.
 */
data class AddFlowApplyResultBean(

    @field:SerializedName("Data")
    var data: Data = Data(),

    @field:SerializedName("Code")
    val code: Int = 0,

    @field:SerializedName("Msg")
    val msg: String = ""
): Serializable {

    /**
     * Data must be Serializable too, or serializing the outer bean throws NotSerializableException
     * on this field.
     */
    data class Data(

        @field:SerializedName("CityID")
        var cityID: Int = 0,

        @field:SerializedName("DepartCode")
        var departCode: Int = 0,

        @field:SerializedName("DepartType")
        var departType: Int = 0,

        @field:SerializedName("NextSelectRange")
        var nextSelectRange: String = "",

        @field:SerializedName("NextStepID")
        var nextStepID: Int = 0,

        @field:SerializedName("SystemTag")
        var systemTag: String = "0",

        @field:SerializedName("SetAuditEmpCode")
        var setAuditEmpCode: Int = 0,

        @field:SerializedName("SetAuditEmpName")
        var setAuditEmpName: String = "",

        @field:SerializedName("KeyCode")
        val keyCode: Int = 0
    ): Serializable
}
