/*
 * Holds the JSON body of a paged list of exploration records in a form Gson can fill: the outer
 * class carries the record list under "Data" and the paging counters under "PM". Each property
 * reads the JSON key named in its SerializedName annotation, so renaming a Kotlin property keeps
 * the mapping, but editing the annotation string changes it. The types have no methods or shared
 * state; instances are immutable values.
 */
package com.quatalio.agentport.fangkan.bean

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can use it, so keys missing from the JSON keep these defaults, such as an empty list and a
 * zeroed PM.
 */
data class PropertyExplorationListResultBean(
    @SerializedName("Data")
    val `data`: List<Data>? = listOf(),
    @SerializedName("PM")
    val pM: PM? = PM()
) {
    /**
     * Holds the four paging counters as Ints, each 0 when its key is absent.
     */
    data class PM(
        @SerializedName("PageCount")
        val pageCount: Int = 0,
        @SerializedName("PageIndex")
        val pageIndex: Int = 0,
        @SerializedName("PageSize")
        val pageSize: Int = 0,
        @SerializedName("TotalCount")
        val totalCount: Int = 0
    )

    /**
     * One list entry: dates stay as unparsed strings, numeric codes such as ExplorationStatus sit
     * beside a matching Name string, and IsDel is an Int rather than a Boolean.
     */
    data class Data(
        @SerializedName("AppealType")
        val appealType: Int = 0,
        @SerializedName("BuildingCode")
        val buildingCode: Int = 0,
        @SerializedName("BuildingName")
        val buildingName: String = "",
        @SerializedName("CheckDate")
        val checkDate: String = "",
        @SerializedName("CheckEmpCode")
        val checkEmpCode: Int = 0,
        @SerializedName("CheckDepartName")
        val checkEmpDepartName: String = "",
        @SerializedName("CheckEmpName")
        val checkEmpName: String = "",
        @SerializedName("CountF")
        val countF: Int = 0,
        @SerializedName("CountT")
        val countT: Int = 0,
        @SerializedName("CountW")
        val countW: Int = 0,
        @SerializedName("CountY")
        val countY: Int = 0,
        @SerializedName("CreateDate")
        val createDate: String = "",
        @SerializedName("Creator")
        val creator: Int = 0,
        @SerializedName("CreatorDepartName")
        val creatorDepartName: String = "",
        @SerializedName("CreatorName")
        val creatorName: String = "",
        @SerializedName("Decorate")
        val decorate: Int = 0,
        @SerializedName("DecorateName")
        val decorateName: String = "",
        @SerializedName("DelDate")
        val delDate: String = "",
        @SerializedName("DelEmpCode")
        val delEmpCode: Int = 0,
        @SerializedName("DelDepartName")
        val delEmpDepartName: String = "",
        @SerializedName("DelEmpName")
        val delEmpName: String = "",
        @SerializedName("ExplorationCode")
        val explorationCode: Int = 0,
        @SerializedName("ExplorationStatus")
        val explorationStatus: Int = 0,
        @SerializedName("ExplorationStatusName")
        val explorationStatusName: String = "",
        @SerializedName("IsDel")
        val isDel: Int = 0,
        @SerializedName("MJ")
        val mJ: Int = 0,
        @SerializedName("MJUnit")
        val mJUnit: String = "",
        @SerializedName("Num")
        val num: Int = 0,
        @SerializedName("PropertyCode")
        val propertyCode: Int = 0,
        @SerializedName("PropertyNo")
        val propertyNo: String = "",
        @SerializedName("PropertyStatus")
        val propertyStatus: Int = 0,
        @SerializedName("PropertyStatusName")
        val propertyStatusName: String = "",
        @SerializedName("Trade")
        val trade: Int = 0,
        @SerializedName("TradeName")
        val tradeName: String = "",
        @SerializedName("PurposeName")
        val purposeName: String = ""
    )
}
