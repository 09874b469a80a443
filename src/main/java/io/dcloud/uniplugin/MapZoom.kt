/*
 * Holds three map zoom levels, largest for buildings, smallest for areas.
 */
package io.dcloud.uniplugin

object MapZoom {
    const val buildingZoom: Float=18f//大楼
    const val shangQuangZoom:Float=15f//商圈
    const val areaZoom:Float=10f
}
