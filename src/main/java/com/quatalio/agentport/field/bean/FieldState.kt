/*
 * Holds an ID, depart and target latitude/longitude pairs and an integer SignInType, mapped by
 * Gson from the capitalized JSON keys; missing values stay zero.
 */
package com.quatalio.agentport.field.bean

import com.google.gson.annotations.SerializedName

data class FieldState(
    @SerializedName("ID")
    val iD: Int = 0,

    @SerializedName("LatitudeDepart")
    val latitudeDepart: Double = 0.0,

    @SerializedName("LatitudeTarget")
    val latitudeTarget: Double = 0.0,

    @SerializedName("LongitudeDepart")
    val longitudeDepart: Double = 0.0,

    @SerializedName("LongitudeTarget")
    val longitudeTarget: Double = 0.0,

    @SerializedName("SignInType")
    val signInType: Int = 0
)
