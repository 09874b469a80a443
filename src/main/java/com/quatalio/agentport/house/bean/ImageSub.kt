/*
 * Holds one image attachment's code, name, and normal and large URLs, each read from a capitalized
 * JSON key.
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and Gson keeps these
 * defaults for absent keys.
 */
data class ImageSub(
	@SerializedName("AccessoryCode")
	val accessoryCode: Int = 0,
	@SerializedName("AccessoryName")
	val accessoryName: String = "",
	@SerializedName("AccessoryUrl")
	val accessoryUrl: String = "",
	@SerializedName("LargeAccessoryUrl")
	val largeAccessoryUrl: String = ""
) : Serializable
