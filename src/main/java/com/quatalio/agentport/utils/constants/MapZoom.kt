/*
 * Holds three Float zoom levels, rising from area to building.
 */
package com.quatalio.agentport.utils.constants

/**
* 地图设置比例
*/
object MapZoom {
    const val areaZoom=10f
    const val shangQuangZoom=15f
    const val buildingZoom=18f
}
