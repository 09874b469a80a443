/*
 * Mutable holder that pairs a page with a code, with no JSON key annotations.
 */
package io.dcloud.uniplugin.bean

data class WebUniBean(
    var page: String = "",

    var code: String = ""
)
