/*
 * Gson-mapped record for one attachment, with each field bound to a capitalised JSON key.
 */
package io.dcloud.uniplugin.fk

import com.google.gson.annotations.SerializedName

data class Accessory(
    @SerializedName("AccessoryName") var accessoryName: String = "",
    @SerializedName("AccessoryUrl") var accessoryUrl: String = "",
    @SerializedName("AccessoryCode") var accessoryCode: Int = 0

)
