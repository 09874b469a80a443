package com.quatalio.agentport.ldt.view

/**
 * 手机号加密
 */
fun String.hideMobile(): String {
    var mobile = this
    // Keeps the first three characters and masks the rest with nine stars, e.g. "13812345678"
    // becomes "138*********". Shorter strings are returned unchanged.
    if (this.length >= 11) {
        val midString = this.substring(3, this.length)
        mobile = this.replace(midString, "*********")
    }
    return mobile
}
