/*
 * Wraps parallel key and value lists as a multi-type list item whose type equals the key count.
 */
package com.quatalio.agentport.house.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class BuildingDetails(
	var keys: List<String>,
	var values: List<String>
) : MultiItemEntity {

	/**
	 * For example, keys ["A","B"] give item type 2.
	 */
	override fun getItemType(): Int = keys.size


	/**
	 * Short lists yield empty strings instead of throwing; labels get a full-width colon appended.
	 */
	val textOne: String get() {
		return if (keys.size < 1) "" else keys[0] + "："
	}

	val textTwo: String get() {
		return if (keys.size < 2) "" else keys[1] + "："
	}

	val valueOne: String get() {
		return if (values.size < 1) "" else values[0]
	}

	val valueTwo: String get() {
		return if (values.size < 2) "" else values[1]
	}


}
