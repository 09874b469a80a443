/*
 * Integer identifiers for four map layer kinds, referenced as compile-time constants.
 */
package io.dcloud.uniplugin.bean

object LayerId {


    const val BuildingLayerId: Int = 5
    const val MetroLayerId: Int = 4
    const val ShangQuanLayerId: Int = 2
    const val AreaLayerId = 1

}
