/*
 * Turns a message payload into navigation: JumpToPage parses the JSON string into MessageData,
 * tests its msgType against the fixed code lists declared in MessageToLandPageUtil, and opens the
 * matching screen with fields taken from the same message. A public scheme string sits next to
 * each list, but the routing in JumpToPage reads only the lists. JumpToPage changes no state in
 * the object, so calls can come in any order.
 */
package com.quatalio.agentport.utils

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.customer.activity.newCustomerAboutSeeDetailInstance
import com.quatalio.agentport.customer.activity.newCustomerBeltSeeDetailInstance
import com.quatalio.agentport.customer.activity.newCustomerDetailActivity
import com.quatalio.agentport.fangkan.activity.JumpToOrderDetailActivity
import com.quatalio.agentport.fangkan.activity.jumpFangKangDetailsActivity
import com.quatalio.agentport.house.activity.newHouseDetailInstance
import com.quatalio.agentport.index.activity.HouseVisitActivity
import com.quatalio.agentport.index.activity.MiniVisitorActivity
import com.quatalio.agentport.index.activity.TellCustomerActivity
import com.quatalio.agentport.index.activity.newWebViewNoTitleInstance
import com.quatalio.agentport.index.activity.newWebViewInstance
import com.quatalio.agentport.message.activity.newHouseRoleDetailInstance
import com.quatalio.agentport.base.MessageData
import com.quatalio.agentport.network.approval.SApproval
import com.quatalio.agentport.newMainInstance
import com.quatalio.baselibrary.utils.GsonUtils

object MessageToLandPageUtil {

    /**
     * Membership is tested with `in`, a linear scan, so order inside a list carries no meaning:
     * 1243 at the end matches just as 1000 at the front does. Codes in this list open the
     * approval-flow detail page in a web view.
     */
    private val ApprovalDetail = listOf(1000, 1003, 1004, 1005, 1006, 1007, 1008, 1010, 1011, 1012, 1013, 1014, 1015, 1016, 1017, 1018, 1019, 1020, 1021, 1022, 1023, 1024, 1025, 1026, 1027, 1030, 1035, 1036, 1037, 1043, 1044, 1045, 1046, 1047, 1048, 1050, 1070, 1077, 1079, 1080, 1084, 1098, 1139, 1140, 1142, 1147, 1152, 1156, 1186, 1199, 1200, 1201, 1202, 1203, 1204, 1205, 1206, 1247, 1250, 1251, 1252, 1253, 1243)
    val approvalDetailUrl = "xgscheme://com.xg.push/webview_path"

    /**
     * This list is unsorted (1075 follows 1180, 1212 follows 1227). That is harmless because only
     * membership counts.
     */
    private val HouseDetail = listOf(1051, 1054, 1072, 1078, 1081, 1087, 1088, 1096, 1097, 1149, 1150, 1151, 1153, 1155, 1180, 1075, 1226, 1227, 1212, 1230, 1231, 1244, 1245, 1254)
    val houseDetailUrl = "xgscheme://com.xg.push/house_detail_path"

    private val SurveyDetail = listOf(1089, 1090, 1091, 1092, 1093, 1094, 1210)
    val surveyDetailUrl = "xgscheme://com.xg.push/housesurvey_detail_path"

    private val CustomerDetail = listOf(1031, 1038, 1040, 1049, 1169, 1184, 1185)
    val customerDetailUrl = "xgscheme://com.xg.push/customer_detail_path"

    //房源列表
    private val HouseList = listOf(1073, 1074)
    /**
     * This is the same string as customerListUrl. JumpToPage tells the two lists apart only by
     * msgType, passing 1 for HouseList and 2 for CustomerList to newMainInstance.
     */
    val houseListUrl = "xgscheme://com.xg.push/main_path"

    //客源列表
    private val CustomerList = listOf(1032, 1033)
    val customerListUrl = "xgscheme://com.xg.push/main_path"

    //约看详情
    private val AboutDetail = listOf(1042)
    val aboutDetailUrl = "xgscheme://com.xg.push/aboutsee_detail_path"

    //带看详情
    private val BeltDetail = listOf(1041, 1182, 1183)
    val beltDetailUrl = "xgscheme://com.xg.push/beltwatch_detail_path"

    private val NewHouseDetail = listOf(1101, 1102, 1103, 1104, 1197)
    val newHouseDetailUrl = "xgscheme://com.xg.push/webview_newhouse_path"

    private val VisitRecord = listOf(1181)
    val visitRecordUrl = "xgscheme://com.xg.push/visit_record_path"

    //经纪人身份权限变更
    private val HouseRoleDetail = listOf(1187, 1188)
    //客源经纪人身份权限变更
    private val CustomerRoleDetail = listOf(1189, 1190)
    //空白页
    val blankUrl = "xgscheme://com.xg.push/blank_path"
    val houseRoleUrl = "xgscheme://com.xg.push/houserole_detail_path"
    val customerRoleUrl = "xgscheme://com.xg.push/customerrole_detail_path"



    //订单详情
    private val OrderDetail = listOf(1194)
    val orderDetailUrl = "xgscheme://com.xg.push/order_detail_path"

    private val MiniVisitor = listOf(1214, 1228)
    val miniVisitorUrl = "xgscheme://com.xg.push/mini_visitor"

    private val TellCustomerDetail = listOf(1215, 1229)
    /**
     * Declared var, unlike its neighbours, so any caller may reassign it.
     */
    var tellCustomerUrl = "xgscheme://com.xg.push/tell_customer_details"

    private val HouseDynamic = listOf(1218, 1219, 1220, 1216, 1217, 1225)
    val messageDynamicUrl = "xgscheme://com.xg.push/message_dynamic_path"

    /**
     * params is the message's JSON, parsed into MessageData. Branches are checked
     * top to bottom and the first list containing msgType wins, so a code placed in two lists only
     * reaches the earlier one. There is no else branch: a msgType found in no list opens nothing.
     */
    fun JumpToPage(activity: Activity, params: String) {
        // Every branch reads fields of this bean directly, so the payload is expected to parse to
        // an object.
        val msgToPageParamsBean = GsonUtils.toBean(params, MessageData::class.java)
        when {
            msgToPageParamsBean.msgType in ApprovalDetail -> {
                // SApproval turns instanceID into a detail URL, and that URL is loaded in a web
                // view with a title.
                newWebViewInstance(activity, SApproval.getFlowInstanceDetail(msgToPageParamsBean.instanceID))
            }
            msgToPageParamsBean.msgType in HouseDetail -> {
                // propertyCode is converted with toIntNumNull before the call. The second argument
                // is passed as null and the last as 0.
                newHouseDetailInstance(activity, null, msgToPageParamsBean.propertyCode.toIntNumNull(), 0)
            }
            msgToPageParamsBean.msgType in SurveyDetail -> {
                jumpFangKangDetailsActivity(activity, msgToPageParamsBean.explorationCode)
            }
            msgToPageParamsBean.msgType in CustomerDetail -> {
                newCustomerDetailActivity(activity, msgToPageParamsBean.inquiryCode)
            }
            msgToPageParamsBean.msgType in HouseList -> {
                newMainInstance(activity, 1)
            }
            msgToPageParamsBean.msgType in CustomerList -> {
                newMainInstance(activity, 2)
            }
            msgToPageParamsBean.msgType in AboutDetail -> {
                // aboutToSeeCode is handed over as text through toString, with 0 as the fixed
                // second argument. The belt-watch branch below follows the same pattern with
                // beltWatchCode.
                newCustomerAboutSeeDetailInstance(activity, 0, msgToPageParamsBean.aboutToSeeCode.toString())
            }
            msgToPageParamsBean.msgType in BeltDetail -> {
                newCustomerBeltSeeDetailInstance(activity, 0, msgToPageParamsBean.beltWatchCode.toString())
            }
            msgToPageParamsBean.msgType in NewHouseDetail -> {
                // urlParams goes through SApproval.getNewHouseIndexDetailMessage, and the result
                // opens in the web view variant without a title.
                newWebViewNoTitleInstance(activity, SApproval.getNewHouseIndexDetailMessage(msgToPageParamsBean.urlParams))

            }
            msgToPageParamsBean.msgType in HouseRoleDetail -> {
                // Both role lists reach the same screen with only createDate and businessType.
                // Nothing passed tells the screen which of the two lists matched.
                newHouseRoleDetailInstance(activity, msgToPageParamsBean.createDate, msgToPageParamsBean.businessType)
            }
            msgToPageParamsBean.msgType in CustomerRoleDetail -> {
                newHouseRoleDetailInstance(activity, msgToPageParamsBean.createDate, msgToPageParamsBean.businessType)
            }
            msgToPageParamsBean.msgType in VisitRecord -> {
                // This branch builds the Intent inline. The receiving activity must read unionId
                // under the exact extra key "UnionId".
                val intent = Intent(activity, HouseVisitActivity::class.java)
                intent.putExtra("UnionId", msgToPageParamsBean.unionId)
                activity.startActivity(intent)
            }
            msgToPageParamsBean.msgType in OrderDetail -> {
                // Passes explorationOrderCode together with propertyCode, which is converted to a
                // nullable Int the same way as in the house-detail branch.
                JumpToOrderDetailActivity(activity, msgToPageParamsBean.explorationOrderCode, msgToPageParamsBean.propertyCode.toIntNumNull())
            }
            msgToPageParamsBean.msgType in MiniVisitor -> {
                // Started through ActivityUtils without the calling activity or any extras, so no
                // message field reaches MiniVisitorActivity or TellCustomerActivity.
                ActivityUtils.startActivity(MiniVisitorActivity::class.java)
            }
            msgToPageParamsBean.msgType in TellCustomerDetail -> {
                ActivityUtils.startActivity(TellCustomerActivity::class.java)
            }
        }
    }

}
