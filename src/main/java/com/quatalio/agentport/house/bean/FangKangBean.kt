package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isSelect carries no SerializedName, so Gson matches it by its field name rather than by a server
 * key.
 */
data class FangKangBean(
    @SerializedName("SubType")
    var subTypeId: Int = 0,
    @SerializedName("SubTypeName")
    var subTypeName: String = "",
    @SerializedName("IsTitle")
    var isCover: Int = 0,
    @SerializedName("Number")
    var picNum: Int = 0,
    @SerializedName("Minimum")
    var miniMun: Int = 0,
    @SerializedName("ClassifyList")
    var fangKangImages: MutableList<FangKanImageBean> = mutableListOf(),
    var isSelect : Boolean = false


) :
    Serializable {
    /**
     * Appends a new entry flagged isAddButton to the end of fangKangImages and returns it. Each
     * call adds another one.
     */
    fun addButtonData(): FangKanImageBean {
        return FangKanImageBean().also {
            it.isAddButton = true
            fangKangImages.add(it)
        }
    }

}
