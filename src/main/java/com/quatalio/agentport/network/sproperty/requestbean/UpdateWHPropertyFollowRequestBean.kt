/*
 * Holds seven text fields for a property follow-up update, and each defaults to an empty string.
 * SerializedName maps the camel-case Kotlin names to capitalized JSON keys for Gson, and
 * Serializable lets an instance be passed as a Java-serialized object.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UpdateWHPropertyFollowRequestBean(
    /**
     * 置换 卖出原因
     */
    @SerializedName("SellCause")
    val sellCause: String = "",

    /**
     * 置换 剩余日期
     */
    @SerializedName("FinishDate")
    val finishDate: String = "",

    /**
     * 置换 剩余期限
     */
    @SerializedName("SellPeriod")
    val sellPeriod: String = "",

    /**
     * 置换 期限符号
     */
    @SerializedName("Sign")
    val sign: String = "",

    /**
     * 置换 婚姻
     */
    @SerializedName("MaritalStatus")
    val maritalStatus: String = "",

    /**
     * 置换 户口
     */
    @SerializedName("Registered")
    val registered: String = "",

    /**
     * 置换 抵押
     */
    @SerializedName("Pledge")
    val pledge: String = ""
) : Serializable
