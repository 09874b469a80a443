package com.quatalio.agentport.utils

/**
 * 手机厂商推送通道：SP 里记下推送 id 来自哪个通道（3 小米、4 华为）及通道的 id
 */
object AndSystemUtils {
    const val PhoneSystemREGIDFlag = "PhoneSystemREGIDFlag"
    const val PhoneSystemREGID = "PhoneSystemREGID"
}
