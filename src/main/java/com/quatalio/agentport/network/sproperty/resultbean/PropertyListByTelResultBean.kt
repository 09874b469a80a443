/*
 * Wraps a Gson-decoded response whose Data rows reuse AboutBeltListHouseResultBean, with Code and
 * Msg as status; code and msg have no defaults.
 */
package com.quatalio.agentport.network.sproperty.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean

data class PropertyListByTelResultBean(
  @SerializedName("Data")
  val `data`: List<AboutBeltListHouseResultBean> = listOf(),
  @SerializedName("Code")
  val code: Int,
  @SerializedName("Msg")
  val msg: String,
)
