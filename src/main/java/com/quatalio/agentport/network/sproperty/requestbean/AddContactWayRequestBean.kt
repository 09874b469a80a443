/*
 * Holds the data for adding contact ways to a property and turns it into form parameters through
 * toHttpParams. The contact list is sent as a single JSON string made by GsonUtils, and the
 * integer flag is sent as text.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.model.HttpParams

/**
 * Description: 添加联系人
 */
data class AddContactWayRequestBean(
    val PropertyCode: String = "",
    val DataPropertyCode: String = "",
    val ContactWayListJson: List<ContactWay> = arrayListOf(),
    val IsEditCreator: Int = 0,
    val FlowApplyQueryStr: String = "",
) {
    fun toHttpParams(): HttpParams {
        val httpParams = HttpParams()
        httpParams.put("PropertyCode", PropertyCode)
        httpParams.put("DataPropertyCode", DataPropertyCode)
        httpParams.put("ContactWayListJson", GsonUtils.toJson(ContactWayListJson))
        // The flag is sent as its decimal text, so the default 0 goes out as "0".
        httpParams.put("IsEditCreator", IsEditCreator.toString())
        httpParams.put("FlowApplyQueryStr", FlowApplyQueryStr)
        return httpParams
    }

    /**
     * Element type of ContactWayListJson, serialized together with the list in toHttpParams.
     */
    data class ContactWay(
        /** 联系人姓名 */
        val Name: String = "",
        /** 联系人手机号 */
        val Tel: String = "",
        /** 关系类型 */
        val Relation: String = "",
        val IsContact: Int = 0,
    )
}
