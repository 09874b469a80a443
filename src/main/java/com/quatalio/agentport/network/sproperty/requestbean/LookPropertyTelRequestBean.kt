/*
 * Carries the fields of a request about a property's phone contact and copies them into an
 * HttpParams. All values are already strings and are added without conversion.
 */
package com.quatalio.agentport.network.sproperty.requestbean

import com.zhouyou.http.model.HttpParams

import java.io.Serializable

data class LookPropertyTelRequestBean (
        val ForeignCode:String,
        val EncryptTel:String,
        val Source:String,
        val Type:String,
        val Status:String,
        val CallEnter:String,val systemTag:String,
        val FollowType:String? = "1",
        var FollowPurpose:String =""//跟进目的

        ):Serializable
{
    fun toHttpParams():HttpParams{
        val headers = HttpParams()
        headers.put("ForeignCode", ForeignCode)
        headers.put("EncryptTel", EncryptTel)
        headers.put("Source", Source)
        headers.put("Type",Type)
        headers.put("Status", Status)
        headers.put("CallEnter", CallEnter)

        // The key is capitalised as "SystemTag" even though the property is systemTag.
        headers.put("SystemTag", systemTag)
        // FollowType is "1" when omitted, but an explicit null is passed to put unchanged.
        headers.put("FollowType",FollowType)
        headers.put("FollowPurpose",FollowPurpose)
        return headers
    }
}
