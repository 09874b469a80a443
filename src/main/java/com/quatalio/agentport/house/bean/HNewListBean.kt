/*
 * Describes one configurable list cell as Gson reads it from JSON: the outer object carries the
 * cell's name, title, sort settings and visibility, and nests a Fields object whose three entries
 * each hold their own title and visibility. Every property has a default, so Kotlin generates a
 * no-argument constructor and keys absent from the JSON keep those defaults.
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName

data class HNewListBean(

        @SerializedName("AllowSort")
        val allowSort: Int? = 0,
        @SerializedName("CellName")
        val cellName: String? = "",
        @SerializedName("CellTitle")
        val cellTitle: String? = "",
        @SerializedName("Fields")
        val fields: Fields? = Fields(),
        @SerializedName("IsShow")
        val isShow: Int? = 0,
        @SerializedName("Sort")
        val sort: Int? = 0
) {

    data class Fields(
            @SerializedName("HouseNum")
            val houseNum: HNewListBaseBean? = HNewListBaseBean(),
            @SerializedName("Floor")
            val floor: HNewListBaseBean? = HNewListBaseBean(),
            @SerializedName("RidgepoleName")
            val ridgepoleName: HNewListBaseBean? = HNewListBaseBean()
    ) {

        data class HNewListBaseBean(

                @SerializedName("CellTitle")
                val cellTitle: String? = "",
                @SerializedName("IsShow")
                val isShow: Int? = 0
        )
    }
}
