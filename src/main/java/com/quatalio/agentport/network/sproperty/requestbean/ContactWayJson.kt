/*
 * Describes one contact entry, with Gson serialized names for its keys. toJson turns the entry
 * into a JSON string through GsonUtils.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.google.gson.annotations.SerializedName
import com.quatalio.baselibrary.utils.GsonUtils

data class ContactWayJson(
    /**
     * 是否需要联系
     */
    @SerializedName("IsContact")
    var isContact: Int = 0,
    /**
     * 联系方式id
     */
    @SerializedName("ContactWayCode")
    var contactWayCode: Int = 0,
    /**
     * 联系人姓名
     */
    @SerializedName("Name")
    var name: String = "",
    /**
     * 联系人和房东关系
     */
    @SerializedName("Relation")
    var relation: Int = 0,
    /**
     * 电话号码
     */
    @SerializedName("Tel")
    var tel: String = "",

    @SerializedName("EncryptTel")
    var encryptTel: String = ""
) {
    fun toJson(): String {
        return GsonUtils.toJson(this)
    }
}
