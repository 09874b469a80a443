/*
 * Models one Gson-parsed photo category and its image list, and addButtonData appends a
 * placeholder entry to that list.
 */
package io.dcloud.uniplugin.fk

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FangKangBean(
    @SerializedName("SubType") var subTypeId: Int = 0,

    @SerializedName("SubTypeName") var subTypeName: String = "",

    @SerializedName("IsTitle") var isCover: Int = 0,

    @SerializedName("Number") var picNum: Int = 0,

    @SerializedName("Minimum") var miniMun: Int = 0,
    @SerializedName("ClassifyList") var fangKangImages: MutableList<FangKanImageBean> = arrayListOf(),
    
    var isSelect: Boolean = false
) : Serializable {

    /**
     * Appends a new entry marked isAddButton to the end of fangKangImages and returns it, so each
     * call adds one more placeholder.
     */
    fun addButtonData(): FangKanImageBean {
        return FangKanImageBean().apply {
            isAddButton = true
        }.also {
            fangKangImages.add(it)
        }


    }
}
