/*
 * Immutable record of one image or video entry's URLs, ids and flags; checkStatus is -1 when not
 * supplied.
 */
package com.quatalio.agentport.fangkan.bean

data class HouseImageAndStatusBean(
    val imageUrl: String, val videoId: String,
    val largeImageUrl: String,
    val checkStatus: Int = -1,
    val isDel: Int,
    val subType: Int,
    val textMenTouZhao: String = "",
    val checkRemark: String = "",
    val videoSign: String = ""
)
