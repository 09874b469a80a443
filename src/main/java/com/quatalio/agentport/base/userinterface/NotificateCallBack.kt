/*
 * Single callback that asks the implementer to update a notification count.
 */
package com.quatalio.agentport.base.userinterface

interface NotificateCallBack {
    fun notifyNum()
}
