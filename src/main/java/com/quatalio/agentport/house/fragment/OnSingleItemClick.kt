/*
 * Declares one callback, OkClick, that hands its implementer a keyName string.
 */
package com.quatalio.agentport.house.fragment

interface OnSingleItemClick {
    fun OkClick(keyName:String)
}
