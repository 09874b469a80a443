/*
 * Holds the full request URLs for the customer-inquiry endpoints as compile-time string constants,
 * each built by putting a path after the shared BaseURL. The paths fall into groups by the server
 * segment that follows API/: Inquiry, InquiryFollow, InquiryBeltWatch, InquiryAboutToSee,
 * InquiryRefer and InquiryApply. The object keeps nothing but these strings, so reading any
 * constant needs no setup and no call order.
 */
package com.quatalio.agentport.network.sinquiry

/**
 * Being a Kotlin object, it needs no instance: callers read a URL as SInquiryURL.GetInquiryList
 * and so on. Each path is sent exactly as written, including its mixed API, api and Api prefixes,
 * so changing the case or spelling of a path changes the request. Several constant names do not
 * match the last path segment, for example GetInquiryInfo points at AddInquiry. To find a server
 * path, search the string values rather than the names.
 */
object SInquiryURL {
    private const val SInquiryURL = "SInquiry/"
    /**
     * BaseURL ends with a slash and no path below starts with one, so joining them gives a single
     * separator, as in BaseURL followed by API/Inquiry/GetInquiryList. Every public URL is built
     * from this one prefix, so changing the host or port here moves all endpoints at once. Since
     * it is private, other code sees only the finished URLs.
     */
    private const val BaseURL = "http://agent-api.example:8011/"

    // 获取客户列表展开项
    const val GetInquiryQueryOption = "${BaseURL}API/Inquiry/GetInquiryQueryOption"

    // 获取客户列表
    const val GetInquiryList = "${BaseURL}API/Inquiry/GetInquiryList"

    // 查看客户电话
    const val SearchInquiryInfo = "${BaseURL}API/Inquiry/SearchInquiryInfo"

    // 获取录入客户奖励项
    const val GetAddInquiryOption = "${BaseURL}API/Inquiry/GetAddInquiryOption"

    // 获取客户详情信息
    const val GetCustomerDetailInfo = "${BaseURL}API/Inquiry/GetInquiryInfo"

    // 获取所有通话记录
    const val SearchCallRecordList = "${BaseURL}API/Inquiry/SearchCallRecordList"

    // 确认客户有效性
    const val PostInquiryMerge = "${BaseURL}api/Inquiry/PostInqueryMerge"

    // 外呼结果编辑
    const val CallVerificat = "${BaseURL}API/Inquiry/CallVerificat"

    // 修改客户状态
    const val ModifyStatus = "${BaseURL}API/Inquiry/ModifyStatus"

    // 客户变更维护人申请
    const val ChangeMaintainer = "${BaseURL}API/Inquiry/ChangeMaintainer"

    // 获取客户录入信息
    const val GetInquiryInfo = "${BaseURL}API/Inquiry/AddInquiry"

    // 获取客户编辑信息
    const val GetInquiryEditInfo = "${BaseURL}API/Inquiry/GetInquiryEditInfo"

    // 获取客户日志类型
    const val GetLogType = "${BaseURL}API/Inquiry/GetLogType"

    // 获取客户签到item
    const val GetInquirySched = "${BaseURL}API/Inquiry/GetInquirySched"

    // 录入系统编辑
    const val PostEditInquiry = "${BaseURL}API/Inquiry/EditInquiry"

    // 获取录入来源
    const val SetInquiryEntry = "${BaseURL}api/Inquiry/MarketingFroWuBaCall"

    // 客户转为公客
    const val InquiryTransferPublic = "${BaseURL}API/Inquiry/InquiryTransferPublic"

    // 标记无效客户
    const val MarkInvalidContactWay = "${BaseURL}API/Inquiry/MarkInvalidContactWay"

    // 客户次数查询
    const val GetInquiryRepeatList = "${BaseURL}api/Inquiry/GetInqueryRepeatList"

    // 公客转私客
    const val PublicWXInquiry = "${BaseURL}API/Inquiry/PubilcWXInquiry"

    // 房源末端浏览量分析
    const val FootPrintRecordListByTrade = "${BaseURL}API/Inquiry/GetFootPrintRecordListByTrade"

    // 足迹浏览TOP10
    const val InquiryFootPrintBrowseRankByTrade = "${BaseURL}API/Inquiry/GetInquiryFootPrintBrowseRankByTrade"

    // 足迹浏览条数
    const val InquiryFootPrintCountByTrade = "${BaseURL}API/Inquiry/GetInquiryFootPrintCountByTrade"


    // 添加跟进
    const val AddFollow = "${BaseURL}API/InquiryFollow/AddFollow"

    // 跟进时间选择
    const val GetAddFollowType = "${BaseURL}API/InquiryFollow/GetAddFollowType"

    // 跟进展开项
    const val GetFollowSeach = "${BaseURL}API/InquiryFollow/GetFollowSeach"

    // 跟进记录
    const val GetFollowList = "${BaseURL}API/InquiryFollow/GetFollowList"

    // 跟进询源录音
    const val GetInqueryFollowFile = "${BaseURL}API/InquiryFollow/GetInqueryFollowFile"

    // 客户日志列表
    const val GetInquiryLogList = "${BaseURL}API/Inquiry/GetInquiryLogList"

    // 添加联系方式
    const val MergeInquiryContactWayList = "${BaseURL}Api/Inquiry/InserInquiryContactWayList"

    // 延长保护期
    const val ExtentInquiry = "${BaseURL}API/Inquiry/ExtentInquiry"

    // 范围日志
    const val GetRoomShareList = "${BaseURL}API/Inquiry/GetRoomShareList"


    //皮带表
    // 皮带表列表
    const val GetBeltWatchList = "${BaseURL}API/InquiryBeltWatch/GetBeltWatchList"

    // 皮带表详情
    const val GetBeltWatchInfo = "${BaseURL}API/InquiryBeltWatch/GetBeltWatchInfo"

    //皮带 确认
    const val GetBeltConfirmBook = "${BaseURL}API/InquiryBeltWatch/GetBeltConfirmBook"

    //添加皮带
    const val AddBeltWatch = "${BaseURL}API/InquiryBeltWatch/AddBeltWatch"

    //添加预约
    const val AddAboutToSee = "${BaseURL}API/InquiryAboutToSee/AddAboutToSee"

    //触发上传接口
    const val PostInquiryBeltWatchUploadVideo = "${BaseURL}api/InquiryBeltWatch/PostInquiryBeltWatchUploadVideo"

    //编辑皮带
    const val EditBeltWatch = "${BaseURL}API/InquiryBeltWatch/EditBeltWatch"

    //预约的列表
    const val GetAboutToSeeList = "${BaseURL}API/InquiryAboutToSee/GetAboutToSeeList"

    //取消预约
    const val CanceledAboutToSee = "${BaseURL}API/InquiryAboutToSee/CanceledAboutToSee"


    //获取预约页面的数据
    const val GetAboutToSeeInfo = "${BaseURL}API/InquiryAboutToSee/GetAboutToSeeInfo"

    //编辑预约
    const val EditAboutToSee = "${BaseURL}API/InquiryAboutToSee/EditAboutToSee"

    //获取取消预约的原因
    const val GetCancelReason = "${BaseURL}API/InquiryAboutToSee/GetCancelReason"

    //添加参考房源
    const val AddInquiryRefer = "${BaseURL}API/InquiryRefer/AddInquiryRefer"

    //参考房源列表接口
    const val GetInquiryReferList = "${BaseURL}API/InquiryRefer/GetInquiryReferList"

    //查看或查询电话的回调接口
    const val CallOrLookInquiryTel = "${BaseURL}API/Inquiry/CallOrLookInquiryTel"

    //客户转移前确认接口
    const val CheckChangeMaintainer = "${BaseURL}API/Inquiry/CheckChangeMaintainer"

    //客户转移状态返回接口
    const val CheckInquiryApplyStatus = "${BaseURL}API/Inquiry/CheckInquiryApplyStatus"

    //发起审核
    const val InitiateApply = "${BaseURL}API/InquiryApply/InitiateApply"
}
