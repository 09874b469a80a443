/*
 * Mutable option pairing a display text with a selection flag, starting empty and unselected.
 */
package com.quatalio.agentport.fangkan.bean

class OptionsTypeBean {
    var nameText: String = ""
    var isSelecte: Boolean = false
}
