/*
 * Maps a JSON reply to an add-house request into nested Kotlin objects through Gson's
 * SerializedName keys. The outer class carries a status code and message around a Data block,
 * which holds maintainer and lister names, the property's code and number, an edit privilege and
 * an approval-flow block with its candidate auditors. Each nested type also implements
 * Serializable, because Java serialization of the outer object walks the whole graph and fails on
 * any member type that lacks it.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can use it, and keys absent from the JSON keep these defaults.
 */
data class AddHouseSuccess(
    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Data")
    var `data`: Data = Data(),
    @SerializedName("Msg")
    var msg: String = ""
): Serializable{
    /**
     * The trade, Purpose, LStatus and buildingName fields carry no SerializedName, so Gson reads
     * and writes them under their own field names as JSON keys.
     */
    data class Data(
        @SerializedName("EditPrivilege")
        var editPrivilege: EditPrivilege = EditPrivilege() ,
        @SerializedName("KPDepartName")
        var kPDepartName: String = "",
        @SerializedName("KPEmpName")
        var kPEmpName: String = "",
        @SerializedName("PropertyCode")
        var propertyCode: Int = 0,
        @SerializedName("PropertyNo")
        var propertyNo: String = "",
        @SerializedName("WHDepartName")
        var wHDepartName: String = "",
        @SerializedName("WHEmpName")
        var wHEmpName: String = "",
        @SerializedName("FlowData")
        var flowData: FlowData = FlowData(),
        var trade: Int = 0,
        var Purpose: Int = 0,
        var LStatus: Int = 0,
        var buildingName: String = ""
    ): Serializable{
        /**
         * This has no backing field and only forwards to Purpose. Without the JvmName overrides
         * its accessors would clash with Purpose's getPurpose and setPurpose. It is outside the
         * constructor, so equals, hashCode and copy ignore it.
         */
        @get:JvmName("getpurposeAlias") @set:JvmName("setpurposeAlias")
        var purpose: Int
            get() = Purpose
            set(value) { Purpose = value }

        /**
         * A text and numeric value pair for the edit privilege.
         */
        data class EditPrivilege(
            @SerializedName("Text")
            var text: String = "",
            @SerializedName("Value")
            var value: Int = 0
        ): Serializable

        /**
         * Describes the next approval step, with a list of auditors to choose from and the chosen
         * auditor's code and name. Unlike the other strings here, systemTag defaults to "0" rather
         * than empty.
         */
        data class FlowData(
            @SerializedName("CityID")
            val cityID: Int = 0,
            @SerializedName("DepartCode")
            val departCode: Int = 0,
            @SerializedName("DepartType")
            val departType: Int = 0,
            @SerializedName("NextSelectRange")
            val nextSelectRange: String = "",
            @SerializedName("NextStepID")
            val nextStepID: Int = 0,
            @SerializedName("SetAuditEmp")
            val setAuditEmp: List<SetAuditEmp> = listOf(),
            @SerializedName("SetAuditEmpCode")
            val setAuditEmpCode: Int = 0,
            @SerializedName("SetAuditEmpName")
            val setAuditEmpName: String = "",
            @SerializedName("SystemTag")
            val systemTag: String = "0"
        ): Serializable {
            /**
             * One candidate auditor, with the employee's identifiers, department, contact details
             * and status.
             */
            data class SetAuditEmp(
                @SerializedName("Account")
                val account: String = "",
                @SerializedName("CityID")
                val cityID: Int = 0,
                @SerializedName("DepartCode")
                val departCode: Int = 0,
                @SerializedName("DepartType")
                val departType: Int = 0,
                @SerializedName("DeptName")
                val deptName: String = "",
                @SerializedName("EmpCode")
                val empCode: Int = 0,
                @SerializedName("EmpCodeStr")
                val empCodeStr: String = "",
                @SerializedName("EmpId")
                val empId: String = "",
                @SerializedName("EmpNO")
                val empNO: Int = 0,
                @SerializedName("ID")
                val iD: Int = 0,
                @SerializedName("IsDel")
                val isDel: Int = 0,
                @SerializedName("Mobile")
                val mobile: String = "",
                @SerializedName("Name")
                val name: String = "",
                @SerializedName("OCityID")
                val oCityID: Int = 0,
                @SerializedName("PR")
                val pR: Int = 0,
                @SerializedName("Password")
                val password: Any = "",
                @SerializedName("PositionCode")
                val positionCode: Int = 0,
                @SerializedName("StaffImage")
                val staffImage: String = "",
                @SerializedName("Status")
                val status: Int = 0,
                @SerializedName("SystemTag")
                val systemTag: String = "0"
            ): Serializable
        }
    }
}
