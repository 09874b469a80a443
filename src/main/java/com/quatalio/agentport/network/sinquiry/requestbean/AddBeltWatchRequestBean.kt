/*
 * Holds the fields of a request that adds belt-watch records to an inquiry and turns them into
 * form parameters for the zhouyou HTTP client. Callers build the bean, set any optional fields
 * they need, then call toHttpParams, which reads every property at call time.
 */
package com.quatalio.agentport.network.sinquiry.requestbean

import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.model.HttpParams

/**
 * The trailing var fields default to an empty string and can be set after construction, so each
 * key still gets a value when a caller omits them.
 */
data class AddBeltWatchRequestBean(
    val InquiryCode: String,
    val Remark: String,
    val BeltWatchInfo: MutableList<Property>,
    val ImageNameStr: String,
    val ImageUrlStr: String,
    val EscortDepartCode: String,
    val EscortEmpCode: String,
    val AboutToSeeCode: String,
    val BeltWatchCode: String,
    val CreateDate: String,
    var InquiryName: String? = "",
    var InquiryNo: String? = "",
    var EncryptTel: String? = "",
    var SystemTag: String? = "",
    var EscortDepartEmpName: String? = "",      //随组申请人姓名
    var SetAuditEmpCode: String? = "",          //随组审核人ID
    var SetAuditEmpName: String? = "",         //随组审核人姓名
    var NextStepID: String? = ""

) {
    /**
     * The keys are string literals, so renaming a property leaves its wire key unchanged, and the
     * two must be edited together.
     */
    fun toHttpParams(): HttpParams {
        return HttpParams().apply {
            put("InquiryCode", InquiryCode)
            put("Remark", Remark)
            // Only this field is not passed as-is: the whole list becomes one JSON string, with
            // each Property as an object inside that single parameter.
            put("BeltWatchInfo", GsonUtils.toJson(BeltWatchInfo))
            put("ImageNameStr", ImageNameStr)
            put("ImageUrlStr", ImageUrlStr)
            put("EscortDepartCode", EscortDepartCode)
            put("EscortEmpCode", EscortEmpCode)
            put("AboutToSeeCode", AboutToSeeCode)
            put("BeltWatchCode", BeltWatchCode)
            put("CreateDate", CreateDate)
            put("InquiryName", InquiryName)
            put("InquiryNo", InquiryNo)
            put("EncryptTel", EncryptTel)
            put("SystemTag", SystemTag)
            put("EscortDepartEmpName", EscortDepartEmpName)
            put("SetAuditEmpCode", SetAuditEmpCode)
            put("SetAuditEmpName", SetAuditEmpName)
            put("NextStepID", NextStepID)
        }
    }

    /**
     * Not a data class, so instances compare by identity; the last two flags default to 0 when
     * left out.
     */
    class Property(
        val PropertyCode: Int,
        val BuildingName: String,
        val IntentionPrice: String,
        val Price: String,
        val Intention: Int,
        val FileID: String,
        val FileUrl: String,
        val ShootDate: String,
        val Address: String,
        val Device: String,
        val IsSharePool: Int,
        val IsOptimizationHouse: Int = 0, //是否是优选房源
        val IsFocusHouse: Int = 0//是否是重点推荐房源
    )
}
