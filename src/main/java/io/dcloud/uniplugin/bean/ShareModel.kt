package io.dcloud.uniplugin.bean

import com.google.gson.annotations.SerializedName

/**
 * 网页返回的分享内容：isShare 为 1 时可分享，text 为分享文案
 */
data class ShareModel(
    @SerializedName(value = "isShare", alternate = ["IsShare"])
    var isShare: Int = 0,
    @SerializedName(value = "text", alternate = ["Text"])
    var text: String? = ""
)
