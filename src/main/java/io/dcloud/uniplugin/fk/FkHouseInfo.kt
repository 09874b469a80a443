/*
 * Mutable holder for house details in which every field has a default, so an empty instance can be
 * built first and filled in later.
 */
package io.dcloud.uniplugin.fk

data class FkHouseInfo(
    var buildingName: String = "",
    var purposeName: String = "",
    var countF: Int = 0,
    var countT: Int = 0,
    var countW: Int = 0,

    var mJ: String = "",
    var mJUnit: String = "",
    var purpose: Int = 0,
    var trade: Int = 0,
    var propertyCode: Int = 0,
    var buildingCode: Int = 0,

    var ExplorationCode: Int = 0,
    var ExplorationAddType: Int = 1,
    var Creator: Int = 0,
    var CreatorDepartCode: Int = 0,
    var IsModify: Boolean = false,
) {
}
