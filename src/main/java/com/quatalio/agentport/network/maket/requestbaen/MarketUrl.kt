/*
 * Collects the relative request paths for the agent marketing, WeChat mini program link and QR
 * code, share record and viewing-bill endpoints in one singleton. Each is a plain string with no
 * host and no leading slash. The object only holds these strings and builds or checks nothing.
 */
package com.quatalio.agentport.network.maket.requestbaen

/**
 * Every path is a var, so any code can reassign it at runtime and all later readers of the
 * singleton see the new value. Property names do not always follow the path: MarketStoreHouseTop
 * holds editMarketStoreHouseSort and GetVisitorsList holds getVisitorsByEmpList. Casing also
 * varies, as in GetAgentMarketingShareList versus getMarketTaskList, so copy a path exactly and do
 * not derive it from the property name.
 */
object MarketUrl {
    //移动端获取当前经纪人的小程序数据列表
    var GetAgentStoreAppletsInfo = "api/agentMarketing/getAgentStoreAppletsInfo"

    //获取当前房源被小程序分享的记录
    var GetAgentMarketingShareList = "api/agentMarketing/GetAgentMarketingShareList"

    //获取被该小程序分享存在于库中的任务的房源信息
    var GetAgentMarketTaskHouseList = "api/agentMarketing/GetAgentMarketTaskHouseList"

    //小程序置顶房源（上下移动校验）
    var MarketStoreHouseTop = "api/agentMarketing/editMarketStoreHouseSort"

    //小程序的房源移除（下架）
    var MarketStoreHouseRemove = "api/agentMarketing/editMarketStoreHouseRemove"

    //获取任务下的在架房源
    var GetMarketTaskDataHouseList = "api/agentMarketing/getMarketTaskDataHouseList"

    //获取任务下的在架经纪人
    var GetMarketTaskDataUserList = "api/agentMarketing/getMarketTaskDataUserList"

    //获取当前房源下的小程序任务下载列表
    var GetVisitorsList = "api/agentMarketing/getVisitorsByEmpList"

    //获取商圈下的任务列表
    var GetCompanyMarketTaskList = "api/agentMarketing/getCompanyMarketTaskList"

    //移动端获取经纪人的在架任务列表
    var GetMarketTaskList = "api/agentMarketing/getMarketTaskList"

    //移动端后台上架房源单个
    var AddOnlineShop = "api/agentMarketing/addOnlineShop"

    //移动端后台上架房源多个
    var AddOnlineShopBatch = "api/agentMarketing/addOnlineShopBatch"

    //生成xcx链接
    var GenerateUrlLink = "api/weiXin/generateUrllink"

    //获取二维码
    var GetWxaCode = "api/weiXin/getWxaCode"

    //获取经纪人下一段时间内浏览房源趋向前几名明细
    var GetUserBrowsListNearTime = "api/agentMarketing/getUserBrowsListNearTime"

    //获取当前经纪人下的浏览明细时间轴
    var GetUserBrowsTimeAxis = "api/agentMarketing/getUserBrowsTimeAxis"

    //获取当前码的浏览明细时间轴
    var GetUserBrowsByJustCodeTimeAxis = "api/agentMarketing/getUserBrowsByJustCodeTimeAxis"

    //移动端添加黑名单
    var PostSetBlackList = "api/agentMarketing/inserBlack"

    //移动端移除黑名单
    var PostDelBlackList = "api/agentMarketing/delBlack"

    //保存分享流水
    var PostSaveShareRecords = "api/shareRecords/saveShareRecords"

    //修改客户备注
    var UpdateVisitorsRemark = "api/agentMarketing/updateVisitorsRemark"

    //获取带看单列表
    var GetLookRoomBillList = "api/lookRoomBill/getLookRoomBillList"

    //新增带看单
    var AddLookRoomBill = "api/lookRoomBill/AddLookRoomBill"

    //修改带看单
    var UpdateLookRoomBill = "api/lookRoomBill/UpdateLookRoomBill"

    //移除带看单
    var DeleteLookRoomBill = "api/lookRoomBill/DeleteLookRoomBill"

    //获取带看单明细
    var GetLookRoomBillInfo = "api/lookRoomBill/GetLookRoomBillInfo"

    //经纪人小程序新获客是否已读
    var GetAgentStoreIsRead = "api/agentMarketing/getAgentStoreIsRead"

    //查询经纪人小程序新获客数量
    var GetAgentStoreNum = "api/agentMarketing/getAgentStoreNum"
}
