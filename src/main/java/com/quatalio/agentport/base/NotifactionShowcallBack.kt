/*
 * Declares a single no-argument, no-result callback method for implementers.
 */
package com.quatalio.agentport.base

interface NotifactionShowcallBack {
    fun notifactionShow()
}
