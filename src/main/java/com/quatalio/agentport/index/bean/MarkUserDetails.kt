/*
 * Gson-mapped marked-user details: browsing logs, an optional profile and an optional visitor
 * relation, with the profile choosing a display name and the outer class turning logs into track
 * items.
 */
package com.quatalio.agentport.index.bean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.onlinestore.bean.FinHouseTrackBean

data class MarkUserDetails(
    @SerializedName("BrowsLogs")
    var browsLogs: List<BrowsLog> = emptyList(),//浏览记录
    @SerializedName("UserInfo")
    var userInfo: UserInfo? = UserInfo(),//用户档案
    @SerializedName("RelationshipUserInfo")
    var visitorRelation: RelationshipUserInfo? = null//访客关系
) {
    data class UserInfo(
        @SerializedName("AvatarUrl")
        var avatarUrl: String = "",
        @SerializedName("Mobile")
        var mobile: String = "",
        @SerializedName("NickName")
        var nickName: String = "",
        @SerializedName("RemarkName")
        var remarkName: String? = "",
        @SerializedName("ShareSource")
        var shareSource: Int = 0,
        @SerializedName("ShareSourceStr")
        var shareSourceStr: String = "",
        @SerializedName("GenderStr")
        var genderStr: String = "",
        @SerializedName("IsBlack")
        val isBlack: Int = 0
    ) {
        /**
         * Falls back to nickName when remarkName is null or empty, so remark "" with nickname "x"
         * yields "x".
         */
        val customName: String
            get() = if (remarkName.isNullOrEmpty()) nickName else remarkName.toString()
    }


    /**
     * Rebuilt on every read, so each access allocates a fresh list in browsLogs order; empty logs
     * give an empty list.
     */
    val finHouseTrackList: List<FinHouseTrackBean>
        get() {
            val list = java.util.ArrayList<FinHouseTrackBean>()
            for (log in browsLogs) {
                list.add(log.finHouseTrackBean)
            }
            return list
        }
}
