/*
 * Holds three string constants, each equal to its own name.
 */
package io.dcloud.uniplugin.bean

object MapExtraInfo {
    const val MapFindHouse = "MapFindHouse"
    const val OverlayType = "OverlayType"
    const val Code = "Code"
}
