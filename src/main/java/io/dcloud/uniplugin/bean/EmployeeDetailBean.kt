/*
 * Gson model of the employee detail response; every field has a default, so missing keys leave
 * zero, empty strings and an empty Data.
 */
package io.dcloud.uniplugin.bean

import com.google.gson.annotations.SerializedName

/**
 * 员工详情（名片用的推广码和小程序码地址）
 */
data class EmployeeDetailBean(
    @SerializedName("Code") val code: Int = 0,
    @SerializedName("Data") val data: Data = Data(),
    @SerializedName("Msg") val msg: String = ""
) {
    data class Data(
        @SerializedName("PromoCode") val promoCode: String = "",
        @SerializedName("QuickResponseUrl") val quickResponseUrl: String = ""
    )
}
