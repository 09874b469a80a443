/*
 * Carries one visitor's ID, avatar URL and nickname, read by Gson from the UserID, AvatarUrl and
 * NickName keys.
 */
package com.quatalio.agentport.onlinestore.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so a key missing from the JSON leaves 0 or an empty string.
 */
data class VisitorCustomer(
        @SerializedName(value = "UserID")
        var userId: Int = 0,

        @SerializedName(value = "AvatarUrl")
        var visitorImageUrl: String = "",

        @SerializedName(value = "NickName")
        var visitorName: String = ""
): Serializable
