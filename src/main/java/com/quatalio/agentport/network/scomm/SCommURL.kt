/*
 * Gathers the HTTP endpoint addresses that the network layer calls, as fixed strings in one
 * singleton object. Most entries are compile-time constants built by appending a path to BaseURL,
 * so callers get a full address directly. Two page addresses point at a separate https host
 * instead. Four marketing paths are kept relative and private, and reach callers only through
 * getter functions, so the caller must supply the host. Nothing here holds mutable state, and no
 * call order is needed.
 */
package com.quatalio.agentport.network.scomm

import com.blankj.utilcode.util.StringUtils

/**
 * As a Kotlin object this has a single instance. Code reading its const members gets the values
 * inlined, without touching that instance.
 */
object SCommURL {

    private const val SCommURL: String = "SComm/"

    /**
     * These paths carry no host or BaseURL prefix, so a caller joins them to a base itself. For
     * example, a base ending in a slash plus GetUserMarkList gives base +
     * "api/agentMarketing/getUserMarkList".
     */
    private val OnLineStoreMini = "api/agentMarketing/getAgentMarketingData"
    private val GetUserMarkList = "api/agentMarketing/getUserMarkList"
    private val GetUserBrowsList = "api/agentMarketing/getUserBrowsList"
    private val GetMarkUserDetails = "api/agentMarketing/getMarkUserDetails"

    fun getMessageURL(): String {
        return when (StringUtils.isEmpty("")) {
            true -> {
                "http://messages.example/"
            }
            else -> ""
        }

    }

    /**
     * Returns the relative path unchanged. The getter is the only way in, because the backing
     * property is private.
     */
    fun getOnLineStoreMini(): String {
        return OnLineStoreMini
    }

    fun getGetUserMarkList(): String {
        return GetUserMarkList
    }

    fun getGetUserBrowsList(): String {
        return GetUserBrowsList
    }

    fun getGetMarkUserDetails(): String {
        return GetMarkUserDetails
    }

    const val BaseURL: String = "http://api.example:8013/"

    /**
     * 微信AppId
     */
    const val getWxAppId: String = BaseURL + "api/Comm/GetBrandInfo"

    /**
     * The template form yields the same string as the plus concatenation used for getWxAppId. Both
     * are allowed in a const val because every part is itself a constant.
     */
    const val GetSHareInfo: String = "${BaseURL}api/Comm/GetSHareInfo"

    /**
     * 根据建筑名称-获取楼盘信息
     */
    const val GetBuildingByName: String= "${BaseURL}API/BuildingToUplus/GetBuildingByName"

    /**
     * 根据经纬度-获取楼盘信息
     */
    const val GetBuildingByLocation: String= "${BaseURL}API/BuildingToUplus/GetBuildingByLocation"

    /**
     * 根据楼盘编号-获取幢和单元信息
     */
    const val GetRidgepoleAndUnitByBuildingCode: String= "${BaseURL}API/BuildingToUplus/GetRidgepoleAndUnitByBuildingCode"

    /**
     * 根据单元编号-获取楼层信息
     */
    const val GetFloorListByUnitCode: String= "${BaseURL}API/BuildingToUplus/GetFloorListByUnitCode"

    /**
     * 隐私协议
     */
    const val PXYUrl: String = "https://mobile.example/Common/PrivacyXiYiU/"
    /**
     * Like PXYUrl above, this page address sits on its own https host rather than under BaseURL,
     * and it ends in a slash.
     */
    const val XYUrl: String = "https://mobile.example/Common/XiYiU/"

    const val UpdateMsgIsRead: String = "${BaseURL}API/PushMsgRecord/UpdateMsgIsRead"
    const val UpdateMsgIsReadByEventID: String = "${BaseURL}API/PushMsgRecord/UpdateMsgIsReadByEventID"

    const val GetMarketingMatterByPage: String = "${BaseURL}API/Market/GetMarketingMatterByPage"
    const val GetMarketingUrl: String = "${BaseURL}API/Market/GetMarketingUrl"

    const val GetHouseBrowsingHistoryPage: String = "${BaseURL}API/OnLineStore/GetHouseBrowsingHistoryPage"
    const val GetVisitingRecordsPage: String = "${BaseURL}API/OnLineStore/GetVisitingRecordsPage"

    const val GetShareTheCopy: String = "${BaseURL}API/Market/GetShareTheCopy"
    const val GetSensitivity: String = "${BaseURL}API/Comm/GetSensitivity"

    const val BusinessCombinationFund: String = "${BaseURL}API/Calc/BusinessCombinationFund"
    const val InterestDetail: String = "${BaseURL}API/Calc/InterestDetail"

    const val GetInterestRateList: String = "${BaseURL}API/Calc/GetInterestRateList"

    const val EsfTaxes: String = "${BaseURL}API/Calc/EsfTaxes"

    /***
     * 是否强制跟进
     */
    const val GetForceWriteFollow: String = "${BaseURL}API/Comm/CheckForceWriteFollow"

    /** 分销营销主页数据 */
    const val GetOnlineStoreIndex: String = "${BaseURL}API/OnLineStore/GetOnlineStoreIndex"
    /** 加入分销 */
    const val JoinOnLineStore: String = "${BaseURL}API/Market/JoinOnLineStore"

    /** 获取房源列表 */
    const val GetPropertyList: String = "${BaseURL}API/OnLineStore/GetPropertyList"

    const val GetPropertyIdByCode: String = "${BaseURL}API/OnLineStore/GetPropertyIdByCode"

    /** 获取转发房源最高记录 */
    const val GetTranspondMaxHousePage: String = "${BaseURL}API/OnLineStore/GetTranspondMaxHousePage"
    /** 获取浏览房源最高记录 */
    const val GetVisitMaxHousePage: String = "${BaseURL}API/OnLineStore/GetVisitMaxHousePage"
    /** 获取浏览客源最高记录 */
    const val GetVisitMaxInquiryPage: String = "${BaseURL}API/OnLineStore/GetVisitMaxInquiryPage"

    /** 获取房源详情 */
    const val GetPropertyDetail: String = "${BaseURL}API/Market/GetPropertyDetail"

    /** 分享记录 */
    const val GetSharePropertyCount: String = "${BaseURL}API/OnLineStore/GetSharePropertyCount"

    const val GetOrderByPropertyID: String = "${BaseURL}API/OnLineStore/GetOrderByPropertyID"

    /** 取消关注房源 */
    const val DeleteAttentionHouse: String = "${BaseURL}API/OnLineStore/DeleteAttentionHouse"

    /** 关注房源添加 */
    const val AddAttentionHouse: String = "${BaseURL}API/OnLineStore/AddAttentionHouse"

    /**
     * These three share-record endpoints sit under the Market segment, while the nearby order
     * update sits under OnLineStore. The controller segment must match the server route as
     * written.
     */
    const val AddSharedHouse: String = "${BaseURL}API/Market/AddSharedHouse"
    const val AddSharedStore: String = "${BaseURL}API/Market/AddSharedStore"
    const val AddSharedMaterial: String = "${BaseURL}API/Market/AddSharedMaterial"

    const val UpdatePropertyOrder: String = "${BaseURL}API/OnLineStore/UpdatePropertyOrder"

    /** 业务员业绩工作量数据 */
    const val GetAgentWorkLoad: String = "${BaseURL}API/AppHome/GetAgentWorkLoad"

    /** 发送验证码 */
    const val SendSMS: String = "${BaseURL}API/Comm/SendSMS"

    /** 校验验证码 */
    const val CheckSMSCode: String = "${BaseURL}API/Comm/CheckSMSCode"

    /*获取签名秘钥*/
    const val GenerateSignature: String = "${BaseURL}API/Comm/GenerateSignature"

    /**通讯录查询界面列表*/
    const val SearchCallRecordList: String = "${BaseURL}API/CallRecord/SearchCallRecordList"

    const val AddCallEvaluate: String = "${BaseURL}API/CallRecord/AddCallEvaluate"

    const val CallUp: String = "${BaseURL}API/Comm/CallUp"

    /** 下载录音 */
    const val DownloadLog: String = "${BaseURL}API/Comm/DownloadPropertyExplorationLog"
    /**解密电话*/
    const val DecryptionTel: String = "${BaseURL}API/Comm/DecryptionTel"

    /** 获取更新 */
    const val GetAppUpdateByType: String = "${BaseURL}API/Comm/GetAppUpdateByType"
    /** 获取角色变更 */
    const val GetRoleChangeByCreateDate: String = "${BaseURL}API/DataTransfer/GetRoleChangeByCreateDate"

    /** 营销计划列表 */
    const val GetMarketVersion: String = "${BaseURL}API/Market/GetMarketVersion"

    /*离职交接页面 员工*/
    const val GetDeptEmployeeList: String = "${BaseURL}API/DepartmentAndEmployee/GetDeptEmployeeList"

    /*离职交接页面 部门+员工*/
    const val GetEditShangQuanDeptEmpList: String = "${BaseURL}API/DepartmentAndEmployee/GetEditShangQuanDeptEmpList"

    /** 业绩工作量考核 **/
    const val WorkloadCheckAchievement: String = "${BaseURL}api/WorkloadCheck/Achievement"
    const val WorkloadCheckCollects: String = "${BaseURL}api/WorkloadCheck/Collects"

    //流程配置使用-流程页展示待办数量
    const val GetFlowHomeWaitNum: String = "${BaseURL}API/Comm/GetFlowHomeWaitNum"

    /** 登记设备号 */
    const val PostAppDeviceNumber: String = "${BaseURL}API/Comm/PostAppDeviceNumber"

    /**
     * Path segments mix "api", "API" and "Api" across entries. Each string is sent exactly as
     * written, so keep the casing when editing, in case the server matches paths case-sensitively.
     */
    const val SendMailNotify: String = "${BaseURL}Api/Comm/SendMailNotify"

    /**
     * Shares the PushMsgRecord prefix with the read-status endpoints UpdateMsgIsRead and
     * MuitUpdateMsgIsRead.
     */
    const val GetMsgRecordList: String = "${BaseURL}API/PushMsgRecord/GetMsgRecordList"
    /**
     * 通知接口
     * 系统通知-封面、详情  Msgtype 9  活动推广通知  Msgtype 3
     */
    const val GetMsgRecordListByType: String = "${BaseURL}API/PushMsgRecord/GetMsgRecordListByType"
    /**
     * 设为已读
     * 全部设为已查看
     * 系统通知
     */
    const val MuitUpdateMsgIsRead: String = "${BaseURL}API/PushMsgRecord/MuitUpdateMsgIsRead"
}
