/*
 * Gson maps a response whose Data list holds timeline entries, beside Code and Msg. Each entry may
 * nest more entries of the same type under ChildNodes, so the list forms a tree.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName

data class PropertyTimeAxisResultBean(
    @SerializedName("Data")
    val `data`: List<Data> = arrayListOf(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
) {
    /**
     * ChildNodes is nullable, so code walking the tree must handle null as well as an empty list.
     */
    data class Data(
        @SerializedName("CreateDate")
        val createDate: String = "",
        @SerializedName("EmpName")
        val empName: String = "",
        // --状态
        @SerializedName("StatusStr")
        val statusStr: String = "",
        // --备注
        @SerializedName("No")
        val no: String = "",
        @SerializedName("ChildNodes")
        val childNodes: List<Data>? = arrayListOf()// 子节点
    )
}
