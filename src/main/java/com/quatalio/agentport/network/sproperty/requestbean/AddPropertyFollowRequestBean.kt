/*
 * Carries a property follow-up request and turns the whole object into one JSON string through
 * GsonUtils.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.quatalio.baselibrary.utils.GsonUtils

data class AddPropertyFollowRequestBean(
        val PropertyCode: String,
        val followType: String,
        val followPurpose: String,
        val remark: String,
        val reminderTime: String,
        val reminderContent: String,
        val isReminder: String,
        val PropertyAccessoryList: MutableList<List> = mutableListOf(),
        val ForceCode: String = "0",
        val CallFollowCode: String = ""
) {

    /**
     * Inside this class the name List means this nested type, so PropertyAccessoryList holds these
     * name and URL pairs.
     */
    data class List(
        val AccessoryName: String,
        val AccessoryUrl: String
    )

    fun toJson(): String = GsonUtils.toJson(this)
}
