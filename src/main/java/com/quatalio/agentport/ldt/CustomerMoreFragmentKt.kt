package com.quatalio.agentport.ldt

/**
 * Null, blank and the literal text "null" all become "".
 */
fun CharSequence?.toStr(): String {
    if (this == null) return ""
    if (this.isBlank()) return ""
    if (this == "null") return ""
    return this.toString()
}

fun Int?.toMInt(): Int {
    return this ?: 0
}
