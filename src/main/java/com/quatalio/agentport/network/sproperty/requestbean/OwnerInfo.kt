/*
 * Holds an owner's contact details. SerializedName maps four fields to capitalized JSON keys, and
 * Gson uses the property names as keys for Tel and ContactWayCode.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.google.gson.annotations.SerializedName

data class OwnerInfo (
        @SerializedName("IsContact") var isContact: Int = 0, //是否可联系
        @SerializedName("Name") var name: String = "",      //姓名
        @SerializedName("Relation") var relation: Int = 0,//关系
        @SerializedName("EncryptTel") var EncryptTel: String = "", //加密电话
        var Tel: String = ""//电话
        , var ContactWayCode: Int = 0 //联系方式编码
){

}
