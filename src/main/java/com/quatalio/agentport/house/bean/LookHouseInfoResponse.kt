/*
 * Response for recommended viewing houses, holding a status code, a message and the payload;
 * message and data are nullable but default to non-null empty values.
 */
package com.quatalio.agentport.house.bean

import com.google.gson.annotations.SerializedName

/**
 * 约看推荐房源
 */
data class LookHouseInfoResponse(

	@field:SerializedName("Data")
	val data: LookHouseInfo? = LookHouseInfo(),

	@field:SerializedName("Message")
	val message: String? = "",

	@field:SerializedName("StatusCode")
	val statusCode: Int = 0
) {
	/**
	 * Payload carrying a theme, an ID and the recommended houses, whose list defaults to empty.
	 */
	data class LookHouseInfo(
			@field:SerializedName("HouseList")
			val houseList: ArrayList<SelectHouseBean> = ArrayList(),
			@field:SerializedName("ID")
			val iD: Int = 0,
			@field:SerializedName("Theme")
			val theme: String = ""
	)
}
