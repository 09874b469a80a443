/*
 * Carries a depart code and a city id, both zero when not given.
 */
package com.quatalio.agentport.house.bean

data class HouseSelectUserData(
    val DepartCode: Int = 0,
    val CityID: Int = 0
)
