/*
 * Gson-mapped record of one customer call, with caller and department, call type, start time,
 * duration, recording URL and codes, plus an optional call review and details of the called
 * number. It also holds two local flags that are not read from the JSON, and it is Serializable so
 * a record can be passed whole.
 */
package com.quatalio.agentport.network.sinquiry.resultbean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The first fourteen fields have no defaults and must be supplied. showContent and isClick have no
 * SerializedName and are vars, so they can change after parsing; the called-number fields are vars
 * too and default to empty strings or 0.
 */
data class CustomerCallRecordResultBean(
    @SerializedName("DepartName")
    val departName: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("CallType")
    val callType: Int,//通话记录类型
    @SerializedName("CallTypeName")
    val callTypeName: String,
    @SerializedName("StartTimeA")
    val startTimeA: String,
    @SerializedName("Duration")
    val duration: String,//通话时长
    @SerializedName("Url")
    val url: String,
    @SerializedName("CallRecordCode")
    val callRecordCode: Int,
    @SerializedName("ObjCode")
    val objCode: Int,
    @SerializedName("IsReview")
    val isReview: Int,
    /**
     * 通话点评编码
     */
    @SerializedName("CallEvaluateCode")
    val callEvaluateCode: Int,
    @SerializedName("Content")
    val content: String,
    @SerializedName("EvaluateName")
    val evaluateName: String,
    @SerializedName("EvaluateDepartName")
    val evaluateDepartName: String,
    //是否展开通话点评
    var showContent: Boolean = false,
    //是否已点击播放
    var isClick: Boolean = false,
    @SerializedName("CalledName")
    var calledName: String = "",
    @SerializedName("Called")
    var calledNum: String = "",
    //号码是否删除
    @SerializedName("CalledIsDel")
    var calledIsDel: Int = 0,
    @SerializedName("CalledEmpName")
    var calledEmpName: String = ""
) : Serializable {}
