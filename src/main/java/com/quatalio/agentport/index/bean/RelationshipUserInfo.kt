/*
 * Gson fills two VisitorCustomer lists and a separately stored count from the annotated JSON keys.
 */
package com.quatalio.agentport.index.bean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.onlinestore.bean.VisitorCustomer
import java.io.Serializable

/**
 * Java serialization of this object also requires VisitorCustomer to be serializable.
 */
data class RelationshipUserInfo(
        @SerializedName("ForwardByHim")
        val forwardByHim: List<VisitorCustomer> = ArrayList(),
        @SerializedName("ForwardToHim")
        val forwardToHim: List<VisitorCustomer> = ArrayList(),
        @SerializedName("RelationshipUserCount")
        val relationshipUserCount: Int = 0
) : Serializable
