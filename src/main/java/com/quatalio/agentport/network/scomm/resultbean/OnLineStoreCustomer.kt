/*
 * Gson fills these mutable properties from a customer object's capitalized JSON keys, and any key
 * that is absent keeps its empty-string or zero default.
 */
package com.quatalio.agentport.network.scomm.resultbean

import com.google.gson.annotations.SerializedName

data class OnLineStoreCustomer(
    @SerializedName("AvatarUrl")
    var avatarUrl: String = "",
    @SerializedName("CreateDate")
    var createDate: String = "",
    @SerializedName("NickName")
    var nickName: String = "",
    @SerializedName("UserID")
    var userID: Int = 0,
)
