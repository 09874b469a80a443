/*
 * Carries the codes, contact name and contact flag for updating a property's contact entry, and
 * turns them into HttpParams form fields.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.zhouyou.http.model.HttpParams

data class UpdateContactWayRequestBean(
    /**
     * 房源编码
     */
    val PropertyCode: Int,

    /**
     * 联系信息编码
     */
    val ContactWayCode: Int,

    /**
     * 房源联系人姓名
     */
    val Name: String,

    /**
     * 是否核实（是否接听）
     */
    val IsContact: Int
) {
    /**
     * Numbers are sent as decimal text, so a PropertyCode of 1024 becomes the field value "1024".
     */
    fun toHttpParams(): HttpParams {
          val httpParams = HttpParams()
        httpParams.put("PropertyCode", PropertyCode.toString())
        httpParams.put("ContactWayCode", ContactWayCode.toString())
        httpParams.put("Name", Name)
        httpParams.put("IsContact", IsContact.toString())
        return httpParams
    }
}
