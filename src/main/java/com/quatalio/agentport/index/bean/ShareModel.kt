/*
 * Gson model whose fields take both lower-case and capitalized JSON names through alternate names,
 * so either casing fills the same property.
 */
package com.quatalio.agentport.index.bean

import com.google.gson.annotations.SerializedName

/**
 * 网页海报/文案的分享信息（网页 GetPosterType() 返回）：isShare 为 1 时可分享，
 * text 为分享文案，ID/title/type/posterType 随分享记录提交
 */
class ShareModel {
    @SerializedName(value = "isShare", alternate = ["IsShare"])
    var isShare: Int = 0
    @SerializedName(value = "text", alternate = ["Text"])
    var text: String? = ""
    @SerializedName(value = "type", alternate = ["Type"])
    var type: String? = ""
    @SerializedName(value = "posterType", alternate = ["PosterType"])
    var posterType: String? = ""
    /**
     * When several of these names appear in one object, Gson keeps the last value it reads.
     */
    @SerializedName(value = "ID", alternate = ["id", "Id"])
    var ID: String? = ""
    @SerializedName(value = "title", alternate = ["Title"])
    var title: String? = ""
}
