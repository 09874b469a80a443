/*
 * Gson fills these classes from a JSON response whose keys are capitalized, such as Data, Code and
 * Msg; the nested Data holds four lists of BaseOptionBean.
 */
package io.dcloud.uniplugin.bean

import com.google.gson.annotations.SerializedName

data class PropertyListOptionsResultBean(
    @SerializedName("Data")
    val data: Data = Data(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
) {
    /**
     * Every list defaults to empty, so a Data built without arguments holds no area, option, sort
     * or metro entries.
     */
    data class Data(
        @SerializedName("Area")
        val area: List<BaseOptionBean> = ArrayList(),
        @SerializedName("Options")
        val options: List<BaseOptionBean> = emptyList(),
        @SerializedName("SortOptions")
        val sortOptions: List<BaseOptionBean> = emptyList(),
        @SerializedName("Metro")
        val metro: List<BaseOptionBean> = ArrayList()
    )
}
