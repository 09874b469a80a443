/*
 * Describes one image group, holding its ImageSub entries, the Minimum and Number counts, and
 * SubName and SubType, read from capitalized JSON keys through Gson mappings.
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ImageBean(
	@SerializedName("ImageSubList")
	val imageSubList: List<ImageSub> = listOf(),
	@SerializedName("Minimum")
	val minimum: Int = 0,
	@SerializedName("Number")
	val number: Int = 0,
	@SerializedName("SubName")
	val subName: String = "",
	@SerializedName("SubType")
	val subType: Int = 0
) : Serializable
