package io.dcloud.uniplugin.fk

/**
 * Every field has a default, so no-argument construction works.
 */
data class Accessory(
    var AccessoryName: String = "",
    var AccessoryUrl: String = "",
    var AccessoryCode: Int = 0

)
