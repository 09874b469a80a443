/*
 * Holds an online store's visitor and call counters, together with two customer lists, all read
 * from capitalized JSON keys. The constructor properties are the only fields Gson maps. The three
 * lower-case uv aliases in the body have no backing field, so they only read and write the
 * matching constructor properties.
 */
package com.quatalio.agentport.network.scomm.resultbean

import com.google.gson.annotations.SerializedName

data class OnLineStoreMini(
    @SerializedName("AuthMobileUser")
    var authMobileUser: Int = 0,
    @SerializedName("CallDay30")
    var callDay30: Int = 0,
    @SerializedName("MarkCustomerList")
    var markCustomerList: List<OnLineStoreCustomer> = listOf(),
    @SerializedName("RedPointMark")
    var redPointMark: Int = 0,
    @SerializedName("RedPointUV")
    var redPointUV: Int = 0,
    @SerializedName("UVCustomerList")
    var uVCustomerList: List<OnLineStoreCustomer> = listOf(),
    @SerializedName("UVDay0")
    var uVDay0: Int = 0,
    @SerializedName("UVDay30")
    var uVDay30: Int = 0,
    @SerializedName("UVDay7")
    var uVDay7: Int = 0,
    @SerializedName("UVTotal")
    var uVTotal: Int = 0,
) {
    /**
     * These aliases share storage with uVDay30, uVDay7 and uVDay0, so a write through one name
     * shows up through the other. JvmName gives their accessors their own JVM method names. The
     * data-class equals and copy leave them out, because they are not constructor parameters.
     */
    @get:JvmName("getuvDay30Alias") @set:JvmName("setuvDay30Alias")
    var uvDay30: Int
        get() = uVDay30
        set(value) { uVDay30 = value }

    @get:JvmName("getuvDay7Alias") @set:JvmName("setuvDay7Alias")
    var uvDay7: Int
        get() = uVDay7
        set(value) { uVDay7 = value }

    @get:JvmName("getuvDay0Alias") @set:JvmName("setuvDay0Alias")
    var uvDay0: Int
        get() = uVDay0
        set(value) { uVDay0 = value }
}
