/*
 * Describes one purpose option by id and name, with a mutable selection flag.
 */
package com.quatalio.agentport.house.bean

data class HousePurposeBean(
    var purposeId: Int = 0,
    var purposeName: String = "",
    var isSelecte: Boolean = false
)
