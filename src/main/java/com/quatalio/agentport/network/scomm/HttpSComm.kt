/*
 * Builds and fires the app's common-service HTTP requests through stateless wrappers. Each method
 * picks an endpoint and attaches parameters as strings, then executes the request with the
 * caller's callback. Endpoints come mostly from SCommURL, but also from SPropertyURL,
 * SPersonnelURL, a wechatMarketUrl-prefixed path or HttpModel. Every method returns the request's
 * Disposable so the caller can cancel it, and nothing is cached or shared between calls. Most
 * methods leave parsing to the callback, while the last three parse JSON here and hand a typed
 * value to a Kotlin lambda. Several paged calls fix PageSize at "10", while
 * httpGetDeptEmployeeList and httpGetPropertyList take the size from the caller.
 */
package com.quatalio.agentport.network.scomm

import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.quatalio.agentport.index.bean.TravelDataBean
import com.quatalio.agentport.network.scomm.resultbean.WorkloadCheckAchievementResultBean
import com.quatalio.agentport.network.sinquiry.resultbean.BaseDataInt
import com.quatalio.agentport.network.api.HttpModel
import com.quatalio.agentport.network.spersonnel.SPersonnelURL
import com.quatalio.agentport.network.sproperty.SPropertyURL
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseDownloadCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.wechatMarketUrl
import com.quatalio.baselibrary.network.HttpManager
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.CallBack
import com.zhouyou.http.model.HttpParams
import io.reactivex.disposables.Disposable

/**
 * 公共服务（SComm）的请求：每个方法请求SCommURL里的一个地址，结果交给回调
 */
object HttpSComm {

    //下载文件，isHeader为true时带上登录cookie（服务器上的录音等）
    fun <T> DownloadFile(
        callBack: BaseDownloadCallBack<T>,
        url: String,
        filePath: String,
        fileName: String,
        isHeader: Boolean
    ): Disposable {
        // The download request is built first so that the Cookie header can be added conditionally
        // before execute; savePath and saveName decide where the file is written.
        val request = EasyHttp.downLoad(url)
            .savePath(filePath)
            .saveName(fileName)
        // The cookie is read fresh from SPUtils on every call. The header is added only when
        // isHeader is true and the stored value is non-blank, so isHeader true with no saved
        // cookie still downloads, just without the header.
        val cookie = SPUtils.getInstance().getString("Cookie")
        if (isHeader && cookie.isNotBlank()) {
            request.headers("Cookie", cookie)
        }
        // execute hands progress and completion to the BaseDownloadCallBack, and the returned
        // Disposable is what cancels the download.
        return request.execute(callBack)
    }

    //通话点评
    fun <T : String?> httpAddCallEvaluate(callBack: BaseProgressCallBack<T>, code: String, content: String): Disposable {
        // Code and Content go out as given, and the result comes back through a
        // BaseProgressCallBack rather than the plain BaseCallBack used by the shared-content
        // posts.
        return HttpManager.post(SCommURL.AddCallEvaluate)
            .params("Code", code)
            .params("Content", content)
            .execute(callBack)
    }

    /**
     * The three shared-content posts differ only in endpoint. The caller builds every field in
     * httpParams, so the field names are decided at the call sites, not here.
     */
    fun <T : String?> httpAddSharedHouse(callBack: BaseCallBack<T>, httpParams: HttpParams): Disposable {
        return HttpManager.post(SCommURL.AddSharedHouse)
            .params(httpParams)
            .execute(callBack)
    }

    fun <T : String?> httpAddSharedMaterial(callBack: BaseCallBack<T>, httpParams: HttpParams): Disposable {
        return HttpManager.post(SCommURL.AddSharedMaterial)
            .params(httpParams)
            .execute(callBack)
    }

    fun <T : String?> httpAddSharedStore(callBack: BaseCallBack<T>, httpParams: HttpParams): Disposable {
        return HttpManager.post(SCommURL.AddSharedStore)
            .params(httpParams)
            .execute(callBack)
    }

    //商业贷/公积金/组合贷计算
    fun <T : String?> httpBusinessCombinationFund(callBack: BaseCallBack<T>, httpParams: HttpParams): Disposable {
        // Like the interest-detail and tax calls that follow, this forwards a caller-built
        // HttpParams and adds no fields of its own.
        return HttpManager.post(SCommURL.BusinessCombinationFund)
            .params(httpParams)
            .execute(callBack)
    }

    //等额本息明细
    fun <T : String?> httpInterestDetail(callBack: BaseCallBack<T>, httpParams: HttpParams): Disposable {
        return HttpManager.post(SCommURL.InterestDetail)
            .params(httpParams)
            .execute(callBack)
    }

    //二手房税费
    fun <T : String?> httpEsfTaxes(callBack: BaseCallBack<T>, httpParams: HttpParams): Disposable {
        return HttpManager.post(SCommURL.EsfTaxes)
            .params(httpParams)
            .execute(callBack)
    }

    //利率列表
    fun <T : String?> httpGetInterestRateList(callBack: BaseProgressCallBack<T>, cityID: String): Disposable {
        // The city is the only parameter, sent under the key CityID.
        return HttpManager.get(SCommURL.GetInterestRateList)
            .params("CityID", cityID)
            .execute(callBack)
    }

    //拨打电话（隐私号）
    fun <T : String?> httpCallUp(callBack: BaseProgressCallBack<T>, httpParams: HttpParams): Disposable {
        // Call, SMS send, SMS check and decrypt all forward caller-built HttpParams unchanged, so
        // the fields each one needs are set by its callers.
        return HttpManager.post(SCommURL.CallUp)
            .params(httpParams)
            .execute(callBack)
    }

    //发送验证码
    fun <T : String?> httpSendSMS(callBack: BaseProgressCallBack<T>, httpParams: HttpParams): Disposable {
        return HttpManager.post(SCommURL.SendSMS)
            .params(httpParams)
            .execute(callBack)
    }

    //校验验证码
    fun <T : String?> httpCheckSMSCode(callBack: BaseProgressCallBack<T>, httpParams: HttpParams): Disposable {
        return HttpManager.post(SCommURL.CheckSMSCode)
            .params(httpParams)
            .execute(callBack)
    }

    //解密电话
    fun <T : String?> httpDecryptionTel(callBack: BaseProgressCallBack<T>, httpParams: HttpParams): Disposable {
        return HttpManager.post(SCommURL.DecryptionTel)
            .params(httpParams)
            .execute(callBack)
    }

    //云点播上传签名
    fun <T : String?> httpCloudSignature(callBack: BaseCallBack<T>): Disposable {
        // The endpoint comes from SPropertyURL rather than SCommURL, and the request carries no
        // parameters.
        return HttpManager.get(SPropertyURL.getCloudSignature)
            .execute(callBack)
    }

    //云点播转码
    fun <T : String?> httpCloudConvertVodFile(callBack: BaseCallBack<T>, fileId: String): Disposable {
        // This is also an SPropertyURL endpoint; fileId is sent under the key FileId.
        return HttpManager.post(SPropertyURL.getCloudConvertVodFile)
            .params("FileId", fileId)
            .execute(callBack)
    }

    //下载记录（type 1图片 2视频），不关心结果
    fun httpDownloadLog(propertyCode: String, type: String): Disposable {
        // The callback is an anonymous BaseCallBack with no overrides, so only the base class's
        // own handling runs on success or error; callers get nothing back but the Disposable.
        return HttpManager.post(SCommURL.DownloadLog)
            .params("PropertyCode", propertyCode)
            .params("Type", type)
            .execute(object : BaseCallBack<String>() {})
    }

    //业务员业绩工作量
    fun <T : String?> httpGetAgentWorkLoad(callBack: BaseCallBack<T>, trade: Int): Disposable {
        // trade is sent as its decimal string, so 2 becomes "2".
        return HttpManager.get(SCommURL.GetAgentWorkLoad)
            .params("Trade", trade.toString())
            .execute(callBack)
    }

    //检查更新
    fun <T : String?> httpGetAppUpdateByType(callBack: BaseProgressCallBack<T>): Disposable {
        // Version is read from AppUtils at call time, so each check reports the version name of
        // the installed build alongside the fixed Type.
        return HttpManager.get(SCommURL.GetAppUpdateByType)
            .params("Type", "2")
            .params("Version", AppUtils.getAppVersionName())
            .execute(callBack)
    }

    //根据经纬度获取楼盘
    fun <T : String?> httpGetBuildingByLocation(callBack: BaseCallBack<T>, latLon: LatLng): Disposable {
        // Latitude and longitude are sent as Double.toString values without rounding, so 30.25
        // goes out as "30.25".
        return HttpManager.get(SCommURL.GetBuildingByLocation)
            .params("Lat", latLon.latitude.toString())
            .params("Lng", latLon.longitude.toString())
            .execute(callBack)
    }

    //根据名称搜索楼盘，isAddHouse为1时是新增房源选楼盘
    fun <T : String?> httpGetBuildingByName(callBack: BaseCallBack<T>, buildingName: String, isAddHouse: Int = 0): Disposable {
        // isAddHouse defaults to 0, so callers that omit it still send IsAddHouse=0.
        return HttpManager.get(SCommURL.GetBuildingByName)
            .params("BuildingName", buildingName)
            .params("IsAddHouse", isAddHouse.toString())
            .execute(callBack)
    }

    //根据楼盘编号获取幢和单元
    fun httpGetRidgepoleAndUnitByBuildingCode(callBack: CallBack<String>, buildingCode: String): Disposable {
        // This accepts any EasyHttp CallBack<String>, not only BaseCallBack subclasses, and unlike
        // its neighbours it has no type parameter.
        return HttpManager.get(SCommURL.GetRidgepoleAndUnitByBuildingCode)
            .params("BuildingCode", buildingCode)
            .execute(callBack)
    }

    //组织架构树
    fun <T : String?> httpGetDepartmentViewTree(systemTag: Int, callBack: BaseProgressCallBack<T>): Disposable {
        // The endpoint comes from SPersonnelURL, and the callback is the last argument here,
        // unlike most methods in this object.
        return HttpManager.get(SPersonnelURL.GetDepartmentViewTree)
            .params("SystemTag", systemTag.toString())
            .execute(callBack)
    }

    //部门员工列表
    fun <T : String?> httpGetDeptEmployeeList(
        callBack: BaseCallBack<T>,
        type: Int,
        systemTag: String,
        pageNum: Int,
        pageSize: Int
    ): Disposable {
        // Page number and size both come from the caller, and pageNum is sent under the key
        // PageIndex.
        return HttpManager.get(SCommURL.GetDeptEmployeeList)
            .params("Type", type.toString())
            .params("SystemTag", systemTag)
            .params("PageIndex", pageNum.toString())
            .params("PageSize", pageSize.toString())
            .execute(callBack)
    }

    //商圈部门员工
    fun <T : String?> httpGetEditShangQuanDeptEmpList(callBack: BaseProgressCallBack<T>, httpParams: HttpParams): Disposable {
        // This is a GET that carries a caller-built HttpParams; no fields are added here.
        return HttpManager.get(SCommURL.GetEditShangQuanDeptEmpList)
            .params(httpParams)
            .execute(callBack)
    }

    //是否需要强制写跟进
    fun <T : String?> httpGetForceWriteFollow(
        businessType: Int,
        objCode: Int,
        type: Int,
        systemTag: String,
        callBack: BaseProgressCallBack<T>
    ): Disposable {
        // The callback comes last. The three Int codes are turned into strings, while systemTag is
        // already a String and is sent as it is.
        return HttpManager.get(SCommURL.GetForceWriteFollow)
            .params("BusinessType", businessType.toString())
            .params("ObjCode", objCode.toString())
            .params("Type", type.toString())
            .params("SystemTag", systemTag)
            .execute(callBack)
    }

    //访客浏览房源记录 isFocus 1关注
    fun <T : String?> httpGetHouseBrowsingHistoryPage(callBack: BaseCallBack<T>, pageIndex: Int, isFocus: Int, unionID: String): Disposable {
        // PageSize is fixed at "10", so pageIndex 3 asks for items 21 to 30 if the server numbers
        // pages from 1.
        return HttpManager.post(SCommURL.GetHouseBrowsingHistoryPage)
            .params("PageIndex", pageIndex.toString())
            .params("PageSize", "10")
            .params("IsFocus", isFocus.toString())
            .params("UnionID", unionID)
            .execute(callBack)
    }

    /**
     * This uses the same fixed page size of 10 as the browsing-history page, and only the endpoint
     * differs.
     */
    fun <T : String?> httpGetVisitingRecordsPage(callBack: BaseCallBack<T>, pageIndex: Int): Disposable {
        return HttpManager.post(SCommURL.GetVisitingRecordsPage)
            .params("PageIndex", pageIndex.toString())
            .params("PageSize", "10")
            .execute(callBack)
    }

    fun <T : String?> httpGetTranspondMaxHousePage(callBack: BaseCallBack<T>, pageIndex: Int): Disposable {
        return HttpManager.post(SCommURL.GetTranspondMaxHousePage)
            .params("PageIndex", pageIndex.toString())
            .params("PageSize", "10")
            .execute(callBack)
    }

    /**
     * type is the only field added beyond the fixed-size paging of the neighbouring calls.
     */
    fun <T : String?> httpGetVisitMaxHousePage(callBack: BaseCallBack<T>, pageIndex: Int, type: Int): Disposable {
        return HttpManager.post(SCommURL.GetVisitMaxHousePage)
            .params("PageIndex", pageIndex.toString())
            .params("PageSize", "10")
            .params("Type", type.toString())
            .execute(callBack)
    }

    fun <T : String?> httpGetVisitMaxInquiryPage(callBack: BaseCallBack<T>, pageIndex: Int): Disposable {
        return HttpManager.post(SCommURL.GetVisitMaxInquiryPage)
            .params("PageIndex", pageIndex.toString())
            .params("PageSize", "10")
            .execute(callBack)
    }

    //营销计划
    fun <T : String?> httpGetMarketVersion(callBack: BaseCallBack<T>, type: Int): Disposable {
        return HttpManager.get(SCommURL.GetMarketVersion)
            .params("Type", type.toString())
            .execute(callBack)
    }

    //朋友圈素材
    fun <T : String?> httpGetMarketingMatterByPage(callBack: BaseCallBack<T>, pageIndex: Int): Disposable {
        // This is a paged GET rather than a POST, still with PageSize "10".
        return HttpManager.get(SCommURL.GetMarketingMatterByPage)
            .params("PageIndex", pageIndex.toString())
            .params("PageSize", "10")
            .execute(callBack)
    }

    //营销链接 type见ConfigConsts.ShareType
    fun <T : String?> httpGetMarketingUrl(callBack: BaseProgressCallBack<T>, type: Int, trade: Int, propertyCode: Int, purpose: Int): Disposable {
        // All four Int arguments are turned into strings and always sent; none of the fields is
        // optional.
        return HttpManager.get(SCommURL.GetMarketingUrl)
            .params("Type", type.toString())
            .params("Trade", trade.toString())
            .params("PropertyCode", propertyCode.toString())
            .params("Purpose", purpose.toString())
            .execute(callBack)
    }

    /**
     * propertyCode is an Int here but a String in httpGetPropertyDetail below, so callers must
     * supply the two differently.
     */
    fun <T : String?> httpGetShareTheCopy(callBack: BaseCallBack<T>, propertyCode: Int): Disposable {
        return HttpManager.get(SCommURL.GetShareTheCopy)
            .params("PropertyCode", propertyCode.toString())
            .execute(callBack)
    }

    fun <T : String?> httpGetPropertyDetail(callBack: BaseProgressCallBack<T>, propertyCode: String): Disposable {
        return HttpManager.get(SCommURL.GetPropertyDetail)
            .params("PropertyCode", propertyCode)
            .execute(callBack)
    }

    //上下架门店房源 operateType 0上架 1下架
    fun <T : String?> httpJoinOnLineStore(callBack: BaseProgressCallBack<T>, operateType: Int, storeType: Int, propertyCode: Int): Disposable {
        // No range check is made, so any Int passed as operateType goes out as its string.
        return HttpManager.post(SCommURL.JoinOnLineStore)
            .params("OperateType", operateType.toString())
            .params("StoreType", storeType.toString())
            .params("PropertyCode", propertyCode.toString())
            .execute(callBack)
    }

    //门店房源列表
    fun <T : String?> httpGetPropertyList(callBack: BaseCallBack<T>, storeType: Int, pageIndex: Int, pageSize: Int): Disposable {
        // Store type and page size come from the caller, unlike the fixed-size pages above.
        return HttpManager.post(SCommURL.GetPropertyList)
            .params("StoreType", storeType.toString())
            .params("PageIndex", pageIndex.toString())
            .params("PageSize", pageSize.toString())
            .execute(callBack)
    }

    //门店房源排序：start移到end的位置
    fun <T : String?> httpUpdatePropertyOrder(callBack: BaseCallBack<T>, storeType: Int, startCode: Int, endCode: Int): Disposable {
        // Only the store type and the two codes are sent; nothing is reordered locally.
        return HttpManager.post(SCommURL.UpdatePropertyOrder)
            .params("StoreType", storeType.toString())
            .params("StartCode", startCode.toString())
            .params("EndCode", endCode.toString())
            .execute(callBack)
    }

    /**
     * Unlike the rest of this object, these two delegate to HttpModel and accept only
     * BaseCallBack<String>, with no type parameter.
     */
    fun httpGetOnlineStoreIndex(callBack: BaseCallBack<String>): Disposable {
        return HttpModel.HttpGetOnlineStoreIndex(callBack)
    }

    fun httpGetSharePropertyCount(callBack: BaseCallBack<String>): Disposable {
        return HttpModel.HttpGetSharePropertyCount(callBack)
    }

    //小程序访客数据
    fun <T : String?> httpGetOnLineStoreMini(callBack: BaseProgressCallBack<T>): Disposable {
        // The URL joins wechatMarketUrl with a path from SCommURL, so these three calls take their
        // base from wechatMarketUrl. EmpCode is read from AndCommonUtils.getEmpInfoBean() at call
        // time, so it reflects the employee info held at that moment.
        return HttpManager.get(wechatMarketUrl + SCommURL.getOnLineStoreMini())
            .params("EmpCode", AndCommonUtils.getEmpInfoBean().empCode.toString())
            .execute(callBack)
    }

    //留电客户列表
    fun <T : String?> tellCustomerListRequest(pageIndex: Int, callBack: BaseCallBack<T>): Disposable {
        // PageSize is fixed at "10" here, and the callback comes last.
        return HttpManager.get(wechatMarketUrl + SCommURL.getGetUserMarkList())
            .params("EmpCode", AndCommonUtils.getEmpInfoBean().empCode.toString())
            .params("PageIndex", pageIndex.toString())
            .params("PageSize", "10")
            .execute(callBack)
    }

    //留电客户详情
    fun <T : String?> tellCustomerDetailsRequest(userId: String, callBack: BaseProgressCallBack<T>): Disposable {
        // The query key is userID, with a lower-case first letter unlike the other keys, and the
        // callback comes last.
        return HttpManager.get(wechatMarketUrl + SCommURL.getGetMarkUserDetails())
            .params("EmpCode", AndCommonUtils.getEmpInfoBean().empCode.toString())
            .params("userID", userId)
            .execute(callBack)
    }

    //消息中心
    fun <T : String?> httpGetMsgRecordList(callBack: BaseCallBack<T>): Disposable {
        // No parameters are sent with this request.
        return HttpManager.get(SCommURL.GetMsgRecordList)
            .execute(callBack)
    }

    fun <T : String?> httpGetMsgRecordListByType(callBack: BaseCallBack<T>, type: Int, pageIndex: Int, isRead: Int): Disposable {
        // type is sent under MsgType and isRead under IsRead, with the fixed page size of 10.
        return HttpManager.get(SCommURL.GetMsgRecordListByType)
            .params("MsgType", type.toString())
            .params("PageIndex", pageIndex.toString())
            .params("PageSize", "10")
            .params("IsRead", isRead.toString())
            .execute(callBack)
    }

    //全部设为已读
    fun <T : String?> httpMuitUpdateMsgIsRead(callBack: BaseCallBack<T>, type: Int): Disposable {
        // This marks messages by message type, while httpUpdateMsgIsRead below marks a single
        // message by ID.
        return HttpManager.post(SCommURL.MuitUpdateMsgIsRead)
            .params("MsgType", type.toString())
            .execute(callBack)
    }

    fun <T : String?> httpUpdateMsgIsRead(callBack: BaseCallBack<T>, id: Int): Disposable {
        return HttpManager.post(SCommURL.UpdateMsgIsRead)
            .params("ID", id.toString())
            .execute(callBack)
    }

    fun <T : String?> httpUpdateMsgIsReadByEventID(callBack: BaseCallBack<T>, eventID: Int, unionId: String): Disposable {
        // eventID and unionId are both required and always sent.
        return HttpManager.post(SCommURL.UpdateMsgIsReadByEventID)
            .params("EventID", eventID.toString())
            .params("UnionID", unionId)
            .execute(callBack)
    }

    //敏感词
    fun <T : String?> httpGetSensitivity(callBack: BaseCallBack<T>): Disposable {
        return HttpManager.get(SCommURL.GetSensitivity)
            .execute(callBack)
    }

    //登记设备号（推送）
    fun <T : String?> httpPostAppDeviceNumber(callBack: BaseCallBack<T>): Disposable {
        // DeviceNumber uses the stored deviceId when it is non-blank; ifBlank calls
        // DeviceUtils.getUniqueDeviceId() only otherwise. The other three fields are read from
        // AppUtils and DeviceUtils at call time.
        return HttpManager.post(SCommURL.PostAppDeviceNumber)
            .params("DeviceNumber", SPUtils.getInstance().getString("deviceId").ifBlank { DeviceUtils.getUniqueDeviceId() })
            .params("APPVersion", AppUtils.getAppVersionName())
            .params("PhoneSystem", "Android")
            .params("SystemVersion", DeviceUtils.getSDKVersionName())
            .execute(callBack)
    }

    //角色变更记录
    fun <T : String?> httpGetRoleChangeByCreateDate(callBack: BaseProgressCallBack<T>, CreateDate: String?, BusinessType: String): Disposable {
        // A null CreateDate is sent as an empty value rather than dropped, so the CreateDate key
        // is always present.
        return HttpManager.get(SCommURL.GetRoleChangeByCreateDate)
            .params("CreateDate", CreateDate ?: "")
            .params("BusinessType", BusinessType)
            .execute(callBack)
    }

    //分享信息
    fun <T : String?> httpGetSHareInfo(callBack: BaseProgressCallBack<T>, infoID: String?, infoType: String, propertyID: String?): Disposable {
        // InfoID follows the same rule as CreateDate above, so a null value goes out empty.
        val request = HttpManager.get(SCommURL.GetSHareInfo)
            .params("InfoID", infoID ?: "")
            .params("InfoType", infoType)
        // PropertyID works differently: when it is null the key is left out entirely, which is why
        // the request is built in two steps before execute.
        if (propertyID != null) {
            request.params("PropertyID", propertyID)
        }
        return request.execute(callBack)
    }

    //微信AppId
    fun <T : String?> httpGetWxAppId(callBack: BaseProgressCallBack<T>): Disposable {
        return HttpManager.get(SCommURL.getWxAppId)
            .execute(callBack)
    }

    //个人战报 type 2二手房 3出租房
    fun httpWorkloadCheckCollects(
        type: Int,
        date: String,
        isShowProgress: Boolean,
        departCode: Int,
        callBack: (TravelDataBean.TravelData?) -> Unit
    ): Disposable {
        // The result is parsed here and only its data part reaches the lambda. The progress dialog
        // is built on ActivityUtils.getTopActivity() only when isShowProgress is true; otherwise
        // null is passed to BaseProgressCallBack.
        return HttpManager.get(SCommURL.WorkloadCheckCollects)
            .params("Type", type.toString())
            .params("Date", date)
            .params("DepartCode", departCode.toString())
            .execute(object : BaseProgressCallBack<String>(
                if (isShowProgress) BaseIProgressDialog(ActivityUtils.getTopActivity()) else null
            ) {
                // Only onSuccessTwo is overridden, so the lambda runs only from that path. When
                // parsing yields null, the ?. passes null instead of throwing.
                override fun onSuccessTwo(result: String) {
                    callBack(GsonUtils.fromJson(result, TravelDataBean::class.java)?.data)
                }
            })
    }

    //战报业绩
    fun httpWorkloadCheckAchievement(callBack: (WorkloadCheckAchievementResultBean.Data?) -> Unit): Disposable {
        // There are no parameters. The same pattern applies: the response is parsed as
        // WorkloadCheckAchievementResultBean and its data, or null, is passed on.
        return HttpManager.get(SCommURL.WorkloadCheckAchievement)
            .execute(object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) {
                    callBack(GsonUtils.fromJson(result, WorkloadCheckAchievementResultBean::class.java)?.data)
                }
            })
    }

    //流程待办数量
    fun httpGetFlowHomeWaitNum(callBack: (Int?) -> Unit): Disposable {
        return HttpManager.get(SCommURL.GetFlowHomeWaitNum)
            .execute(object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) {
                    // A null bean and a null data field both reach the lambda as null, so callers
                    // must handle Int?.
                    callBack(GsonUtils.fromJson(result, BaseDataInt::class.java)?.data)
                }
            })
    }
}
