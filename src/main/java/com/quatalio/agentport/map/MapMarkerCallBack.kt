/*
 * Receives map marker data through three separate success callbacks.
 */
package com.quatalio.agentport.map

interface MapMarkerCallBack {

    fun mapHouseOneSuccess(mapHouseBean: MapHouseBean?)

    fun mapHouseTwoSuccess(mapHouseBean: MapHouseBean?)

    fun mapHouseThreeSuccess(mapHouseBean: MapHouseBean?)
}
