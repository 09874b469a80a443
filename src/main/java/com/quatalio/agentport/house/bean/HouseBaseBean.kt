/*
 * Holds one key/value entry with an id, four counts and two type codes, and is Serializable for
 * Java object serialization.
 */
package com.quatalio.agentport.house.bean

import java.io.Serializable

data class HouseBaseBean(
    var keyName: String = "",
    var valueName: String = "",
    var valueId: Int = 0,
    var countF: Int = 0,
    var countT: Int = 0,
    var countW: Int = 0,
    var countYT: Int = 0,
    var modelType: Int = 0,
    var tagType: Int = 0
) : Serializable
