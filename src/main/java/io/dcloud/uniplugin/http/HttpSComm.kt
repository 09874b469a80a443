/*
 * Builds the plug-in's API requests on three hosts, house, common and personnel, each with a test
 * twin chosen by the shared isTestEnv flag when the URL is made. Every request except the update
 * check starts in HttpManager, so it carries the saved session headers, and returns EasyHttp's
 * Disposable for cancelling. Results reach callers either as raw text through a caller's
 * CallBack<String>, or through a BaseCallBack subclass that parses the JSON with GsonUtils, feeds
 * a Kotlin lambda, and in onSuccessNotTwo mostly toasts the server message via toastNotTwo. The
 * update check uses OKHttpUpdateHttpService and a QMUI dialog instead.
 */
package io.dcloud.uniplugin.http

import android.content.Intent
import android.net.Uri
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.quatalio.agentport.field.bean.FieldRecord
import com.quatalio.agentport.field.bean.FieldRecordBean
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import com.zhouyou.http.callback.CallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.HttpParams
import io.dcloud.uniplugin.GsonUtils
import io.dcloud.uniplugin.WxShareBean
import io.dcloud.uniplugin.bean.AppUpdateByTypeResultBean
import io.dcloud.uniplugin.bean.BaseDataStringBean
import io.dcloud.uniplugin.toIntNumNull
import io.dcloud.uniplugin.bean.BaseOptionBean
import io.dcloud.uniplugin.bean.EmployeeDetailBean
import io.dcloud.uniplugin.bean.GetMarketMatterResultBean
import io.dcloud.uniplugin.bean.MapFindHouse
import io.dcloud.uniplugin.bean.MapFindHouseBean
import io.dcloud.uniplugin.bean.MapFindHouseRequest
import io.dcloud.uniplugin.bean.PropertyListOptionsResultBean
import io.dcloud.uniplugin.bean.PropertyListResultBean
import io.dcloud.uniplugin.bean.RequestHouseList
import io.dcloud.uniplugin.field.activity.FieldOptionBean
import io.dcloud.uniplugin.field.activity.ItemBean
import io.dcloud.uniplugin.field.bean.DeptEmployeeListResultBean
import io.dcloud.uniplugin.field.bean.FieldDetails
import io.dcloud.uniplugin.field.bean.FieldDetailsBean
import io.dcloud.uniplugin.getEmpInfoBean
import io.reactivex.disposables.Disposable

/**
 * 插件的接口请求：地址按 uni-app 传来的环境（正式/测试）拼接，结果交给回调
 */
object HttpSComm {

    /**
     * There are three hosts, each with a test twin; comm, house and personnel make the choice for
     * each request.
     */
    private const val HouseHost = "http://api.agentport.example:8012/"
    private const val CommHost = "http://api.example:8013/"
    private const val PersonnelHost = "http://personnel-server.example:8010/"
    private const val TestHouseHost = "http://test.api.agentport.example:8012/"
    private const val TestCommHost = "http://test.api.example:8013/"
    private const val TestPersonnelHost = "http://test.personnel-server.example:8010/"

    /**
     * Every URL builder below reads this when a request method runs, so setTestEnv must be called
     * before requests are issued; requests already built keep their host.
     */
    private var isTestEnv = false

    /** 朋友圈素材地址（请求拦截时按此判断营销接口） */
    const val getMarketingMatterByPage = "API/Market/GetMarketingMatterByPage"

    fun setTestEnv(isTestEnv: Boolean) {
        this.isTestEnv = isTestEnv
    }

    /** 房源服务地址，H5 页面也在此域名下 */
    fun getBaseUrl(): String = if (isTestEnv) TestHouseHost else HouseHost

    /**
     * Each builder only prefixes the relative path with the chosen host, which already ends with a
     * slash, so the paths here never start with one.
     */
    private fun comm(path: String) = (if (isTestEnv) TestCommHost else CommHost) + path
    private fun house(path: String) = getBaseUrl() + path
    private fun personnel(path: String) = (if (isTestEnv) TestPersonnelHost else PersonnelHost) + path

    /**
     * 登录失效（4001/4002）：提示服务器消息并关闭当前原生页面，回到 uni-app 重新登录
     */
    fun showNetErrorStatus(result: String) {
        // result is the raw response text; if it does not parse or has no Msg, the fixed re-login
        // text is shown.
        val bean = GsonUtils.toBean(result, BaseBean::class.java)
        ToastUtils.showShort(bean?.msg ?: "登录已失效，请重新登录")
        val top = ActivityUtils.getTopActivity()
        // Only the top activity is finished, and not when it is PandoraEntry; native pages below
        // it stay open.
        if (top != null && top !is io.dcloud.PandoraEntry) top.finish()
    }

    private fun toastNotTwo(result: String) {
        val bean = GsonUtils.toBean(result, BaseBean::class.java)
        // Nothing is shown when the body does not parse or Msg is null or blank.
        if (bean?.msg?.isNotBlank() == true) ToastUtils.showShort(bean.msg)
    }

    //---------------- 用户、版本、设备 ----------------

    /**
     * 检查更新：服务器版本号大于本机时弹出更新说明，确认后打开下载地址
     */
    fun checkUpdateApp() {
        // The version name is sent, but the reply is compared against the installed version code.
        val params = mutableMapOf<String, Any>("Type" to "2", "Version" to AppUtils.getAppVersionName())
        OKHttpUpdateHttpService().asyncGet(comm("API/Comm/GetAppUpdateByType"), params,
            object : IUpdateHttpService.Callback {
                override fun onSuccess(result: String) {
                    // 与 AppUpdateParser 同一规则：服务器版本号大于本机版本号才提示，且为强制更新
                    val data = GsonUtils.toBean(result, AppUpdateByTypeResultBean::class.java)?.data ?: return
                    // Example: if toIntNumNull yields 13 and the version code is 12, the dialog
                    // appears; 12 against 12 shows nothing.
                    if (data.version.toIntNumNull() <= AppUtils.getAppVersionCode()) return
                    // With no foreground activity the prompt is simply dropped.
                    val activity = ActivityUtils.getTopActivity() ?: return
                    // The dialog cannot be cancelled and has one action, so the only way out is
                    // the update button.
                    QMUIDialog.MessageDialogBuilder(activity)
                        .setTitle("发现新版本")
                        .setMessage(data.document ?: "")
                        .setCancelable(false)
                        .addAction("更新", QMUIDialogAction.ActionListener { dialog, _ ->
                            dialog.dismiss()
                            // A blank download address only closes the dialog; otherwise
                            // ACTION_VIEW opens it.
                            if (data.packageX.isNotBlank()) {
                                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.packageX)))
                            }
                        })
                        .create().show()
                }

                // Failures of the update check show nothing.
                override fun onError(throwable: Throwable) {
                }
            })
    }

    /**
     * 微信 AppId、小程序 Id、营销地址、品牌 Logo，存入本地供分享使用
     */
    fun httpGetWxAppId(): Disposable {
        return HttpManager.get(comm("api/Comm/GetBrandInfo"))
            .execute(object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) {
                    // If the body does not parse, nothing is written and earlier saved values
                    // stay; otherwise all five keys are overwritten in the default SPUtils store.
                    val bean = GsonUtils.toBean(result, WxShareBean::class.java) ?: return
                    SPUtils.getInstance().put("WxAppId", bean.data.mobileID)
                    SPUtils.getInstance().put("WxAppSecret", bean.data.mobileSecret)
                    SPUtils.getInstance().put("WxMiniProgramId", bean.data.appletID)
                    SPUtils.getInstance().put("WechatMarketUrl", bean.data.wechatMarketUrl)
                    SPUtils.getInstance().put("BrandLogo", bean.data.logo)
                }
            })
    }

    /**
     * 当前员工详情（推广码、小程序码），存入本地供名片页使用
     */
    fun httpGetEmployeeDetail(): Disposable {
        // EmpCode is read from getEmpInfoBean() each time this runs and is sent as a string.
        return HttpManager.post(personnel("API/Employee/GetEmployeeDetail"))
            .params("EmpCode", getEmpInfoBean().empCode.toString())
            .execute(object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) {
                    // The raw JSON, not the bean, is stored, and only once it parses as
                    // EmployeeDetailBean; readers must parse it again.
                    if (GsonUtils.toBean(result, EmployeeDetailBean::class.java) != null)
                        SPUtils.getInstance().put("EmployeeDetailBean", result)
                }
            })
    }

    /**
     * 登记设备号（推送）
     */
    fun httpPostAppDeviceNumber(): Disposable {
        // DeviceNumber falls back to DeviceUtils' unique id when no deviceId is saved, and in that
        // case HttpManager sends no Client-Mac header; the empty BaseCallBack ignores the reply.
        return HttpManager.post(comm("API/Comm/PostAppDeviceNumber"))
            .params("DeviceNumber", SPUtils.getInstance().getString("deviceId").ifBlank { DeviceUtils.getUniqueDeviceId() })
            .params("APPVersion", AppUtils.getAppVersionName())
            .params("PhoneSystem", "Android")
            .params("SystemVersion", DeviceUtils.getSDKVersionName())
            .execute(object : BaseCallBack<String>() {})
    }

    //---------------- 人脸 ----------------

    /** 人脸录入：上传后的照片地址交服务器比对，结果为是否录入成功 */
    fun postCheckEmployeeFacial(url: String, callBack: (Boolean) -> Unit): Disposable {
        // callBack gets true from onSuccessTwo, and false either after toastNotTwo in
        // onSuccessNotTwo or after super.onError on a request error.
        return HttpManager.post(personnel("API/Comm/CheckEmployeeFacial"))
            .params("FacialUrl", url)
            .execute(object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) = callBack(true)
                override fun onSuccessNotTwo(result: String) {
                    toastNotTwo(result)
                    callBack(false)
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    callBack(false)
                }
            })
    }

    /** 人脸登录：成功时回传服务器返回的登录用户 JSON */
    fun postEmployeeFacialLogin(url: String, callBack: (Boolean, String) -> Unit): Disposable {
        // This uses the same device-number fallback as httpPostAppDeviceNumber; failures pass an
        // empty string, so callers should test the Boolean first.
        return HttpManager.post(personnel("API/Comm/EmployeeFacialLogin"))
            .params("FacialUrl", url)
            .params("DeviceNumber", SPUtils.getInstance().getString("deviceId").ifBlank { DeviceUtils.getUniqueDeviceId() })
            .execute(object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) = callBack(true, result)
                override fun onSuccessNotTwo(result: String) {
                    toastNotTwo(result)
                    callBack(false, "")
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    callBack(false, "")
                }
            })
    }

    //---------------- 外勤 ----------------

    /** 外勤列表，回传本页记录和总条数 */
    fun getFieldList(
        pageIndex: Int, fieldState: String, fieldType: String, departCode: Int, empCode: Int,
        callBack: (List<FieldRecord>?, Int) -> Unit
    ): Disposable {
        // Page size is fixed at 10, and numeric arguments go out as decimal strings, e.g.
        // departCode 15 as "15"; callBack gets this page's records and the server total, e.g. 10
        // records and 37.
        return HttpManager.post(house("HouseApi/Goingout/GetGoingoutList"))
            .params("PageIndex", pageIndex.toString())
            .params("PageSize", "10")
            .params("State", fieldState)
            .params("GoingoutType", fieldType)
            .params("DepartCode", departCode.toString())
            .params("EmpCode", empCode.toString())
            .execute(object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) {
                    val bean = GsonUtils.toBean(result, FieldRecordBean::class.java)
                    // An unparsable body gives (null, 0); null entries are dropped, so the list
                    // may hold fewer items than the server sent.
                    callBack(bean?.data?.filterNotNull(), bean?.pM?.totalCount ?: 0)
                }

                // Failure codes only toast; this object never calls callBack in that case, so
                // callers get no signal for it.
                override fun onSuccessNotTwo(result: String) = toastNotTwo(result)
            })
    }

    /** 外勤筛选项（状态、外出事项） */
    fun getGoingoutListOption(callBack: (MutableList<ItemBean>) -> Unit): Disposable {
        return HttpManager.get(house("HouseApi/Goingout/GetGoingoutListOption"))
            .execute(object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) {
                    // callBack runs only when the body parses; otherwise nothing is reported.
                    GsonUtils.toBean(result, FieldOptionBean::class.java)?.let { callBack(it.data) }
                }
            })
    }

    /** 外勤详情 */
    fun getFieldRecordsInfo(recordId: Int, callBack: (FieldDetails) -> Unit): Disposable {
        return HttpManager.get(house("HouseApi/Goingout/GetFieldRecordsInfo"))
            .params("RecordID", recordId.toString())
            .execute(object : BaseCallBack<String>() {
                // As with the option list, callBack runs only on a parsed success, and failure
                // codes just toast.
                override fun onSuccessTwo(result: String) {
                    GsonUtils.toBean(result, FieldDetailsBean::class.java)?.let { callBack(it.data) }
                }

                override fun onSuccessNotTwo(result: String) = toastNotTwo(result)
            })
    }

    /** 新增外勤 */
    fun postAddFieldRecords(
        matters: String, buildingId: String, startTime: String, endTime: String, remark: String,
        callBack: () -> Unit
    ): Disposable {
        // Fields are sent exactly as given, all as strings; successOnly turns success into the
        // no-argument callBack.
        return HttpManager.post(house("HouseApi/Goingout/AddFieldRecords"))
            .params("GoingoutType", matters)
            .params("BuildingID", buildingId)
            .params("StartTime", startTime)
            .params("EndTime", endTime)
            .params("Remark", remark)
            .execute(successOnly(callBack))
    }

    /** 修改外勤 */
    fun getChangeFieldRecords(
        recordID: Int, date: String, matters: String, buildingId: String, startTime: String,
        endTime: String, remark: String, callBack: () -> Unit
    ): Disposable {
        // This sends the same fields as postAddFieldRecords, plus RecordID and Date.
        return HttpManager.post(house("HouseApi/Goingout/ChangeFieldRecords"))
            .params("RecordID", recordID.toString())
            .params("Date", date)
            .params("GoingoutType", matters)
            .params("BuildingID", buildingId)
            .params("StartTime", startTime)
            .params("EndTime", endTime)
            .params("Remark", remark)
            .execute(successOnly(callBack))
    }

    /** 撤销外勤 */
    fun postRevokeFieldRecords(recordID: Int, callBack: () -> Unit): Disposable {
        // Only RecordID is sent; success and failure follow successOnly.
        return HttpManager.post(house("HouseApi/Goingout/RevokeFieldRecords"))
            .params("RecordID", recordID.toString())
            .execute(successOnly(callBack))
    }

    /** 外勤签到（state 1）/签退（state 2） */
    fun postInsertFieldSignInDetail(
        recordID: Int, latLng: LatLng?, state: Int, imageUrl: String, remark: String,
        callBack: () -> Unit
    ): Disposable {
        // A null latLng sends "0.0" for both coordinates instead of leaving them out.
        return HttpManager.post(house("HouseApi/Goingout/InsertFieldSignInDetail"))
            .params("RecordID", recordID.toString())
            .params("Lat", (latLng?.latitude ?: 0.0).toString())
            .params("Lng", (latLng?.longitude ?: 0.0).toString())
            .params("State", state.toString())
            .params("ImageUrl", imageUrl)
            .params("Remark", remark)
            .execute(successOnly(callBack))
    }

    /**
     * Shared by the writes above and the download-limit check: callBack runs only from
     * onSuccessTwo, onSuccessNotTwo toasts the server message, and request errors are left to
     * BaseCallBack's own onError.
     */
    private fun successOnly(callBack: () -> Unit) = object : BaseCallBack<String>() {
        override fun onSuccessTwo(result: String) = callBack()
        override fun onSuccessNotTwo(result: String) = toastNotTwo(result)
    }

    /** 城市下的部门（门店）列表 */
    fun httpGetDeptEmployeeList(cityID: Int, systemTag: String, callBack: (List<BaseOptionBean>?) -> Unit): Disposable {
        // Type is always "1"; callBack gets null for an unparsable body or after a request error,
        // and this object adds nothing for onSuccessNotTwo.
        return HttpManager.get(comm("API/DepartmentAndEmployee/GetDeptEmployeeList"))
            .params("Type", "1")
            .params("CityID", cityID.toString())
            .params("SystemTag", systemTag)
            .execute(object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) {
                    callBack(GsonUtils.toBean(result, DeptEmployeeListResultBean::class.java)?.data)
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    callBack(null)
                }
            })
    }

    /** 按名称搜索楼盘 */
    fun httpGetBuildingByName(callBack: CallBack<String>, buildingName: String, isAddHouse: Int = 0): Disposable {
        // The caller's CallBack receives the raw response; isAddHouse defaults to 0.
        return HttpManager.get(comm("API/BuildingToUplus/GetBuildingByName"))
            .params("BuildingName", buildingName)
            .params("IsAddHouse", isAddHouse.toString())
            .execute(callBack)
    }

    //---------------- 计算器 ----------------

    fun httpGetInterestRateList(callBack: CallBack<String>, cityID: String): Disposable {
        // The calculator requests hand the raw JSON to the caller's CallBack; the POST ones send
        // caller-built HttpParams unchanged.
        return HttpManager.get(comm("API/Calc/GetInterestRateList"))
            .params("CityID", cityID)
            .execute(callBack)
    }

    fun httpInterestDetail(callBack: CallBack<String>, httpParams: HttpParams): Disposable {
        return HttpManager.post(comm("API/Calc/InterestDetail")).params(httpParams).execute(callBack)
    }

    fun httpBusinessCombinationFund(callBack: CallBack<String>, httpParams: HttpParams): Disposable {
        return HttpManager.post(comm("API/Calc/BusinessCombinationFund")).params(httpParams).execute(callBack)
    }

    fun httpEsfTaxes(callBack: CallBack<String>, httpParams: HttpParams): Disposable {
        return HttpManager.post(comm("API/Calc/EsfTaxes")).params(httpParams).execute(callBack)
    }

    //---------------- 营销素材 ----------------

    fun httpGetMarketingMatterByPage(pageIndex: Int, callBack: (GetMarketMatterResultBean) -> Unit): Disposable {
        // The path comes from the public constant; pages hold 10 items, and callBack runs only
        // when the body parses.
        return HttpManager.get(comm(getMarketingMatterByPage))
            .params("PageIndex", pageIndex.toString())
            .params("PageSize", "10")
            .execute(object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) {
                    GsonUtils.toBean(result, GetMarketMatterResultBean::class.java)?.let(callBack)
                }
            })
    }

    //---------------- 地图找房 ----------------

    fun httpMapHouseFind(request: MapFindHouseRequest, callBack: (List<MapFindHouse>) -> Unit): Disposable {
        // request.toMap() becomes form fields through toParams; both map searches share
        // mapCallBack.
        return HttpManager.post(house("HouseApi/PropertyMap/SelectListByLayer"))
            .params(toParams(request.toMap()))
            .execute(mapCallBack(callBack))
    }

    fun httpMapCircleSelectHouse(request: MapFindHouseRequest, callBack: (List<MapFindHouse>) -> Unit): Disposable {
        return HttpManager.post(house("HouseApi/PropertyMap/CircleSelectHouse"))
            .params(toParams(request.toMap()))
            .execute(mapCallBack(callBack))
    }

    /**
     * Copies each entry into a new HttpParams; an empty map gives an empty parameter set.
     */
    private fun toParams(map: Map<String, String>): HttpParams {
        val params = HttpParams()
        map.forEach { (k, v) -> params.put(k, v) }
        return params
    }

    private fun mapCallBack(callBack: (List<MapFindHouse>) -> Unit) = object : BaseCallBack<String>() {
        override fun onSuccessTwo(result: String) {
            // An unparsable body or null data becomes an empty list, so callBack never sees null
            // from here.
            callBack(GsonUtils.toBean(result, MapFindHouseBean::class.java)?.data ?: emptyList())
        }
    }

    /**
     * callBack receives null for an unparsable body and, after the toast, for a failure code.
     */
    fun httpGetPropertyListForMap(request: RequestHouseList, callBack: (List<io.dcloud.uniplugin.bean.AboutBeltListHouseResultBean>?) -> Unit): Disposable {
        return HttpManager.post(house("HouseApi/Property/GetPropertyList"))
            .params(toParams(request.toMap()))
            .execute(object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) {
                    callBack(GsonUtils.toBean(result, PropertyListResultBean::class.java)?.data)
                }

                override fun onSuccessNotTwo(result: String) {
                    toastNotTwo(result)
                    callBack(null)
                }
            })
    }

    fun httpGetPropertyListOptions(callBack: (PropertyListOptionsResultBean.Data?) -> Unit): Disposable {
        return HttpManager.get(house("HouseApi/Property/GetPropertyListOptions"))
            .execute(object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) {
                    // data is null when the body does not parse, and callers must handle that.
                    callBack(GsonUtils.toBean(result, PropertyListOptionsResultBean::class.java)?.data)
                }
            })
    }

    //---------------- 房勘 ----------------

    fun httpFangKangDeatil(callBack: CallBack<String>, explorationCode: Int): Disposable {
        // These exploration requests pass the raw response to the caller's CallBack with no
        // parsing or toast.
        return HttpManager.get(house("HouseApi/PropertyExploration/GetPropertyExplorationDetail"))
            .params("ExplorationCode", explorationCode.toString())
            .execute(callBack)
    }

    fun getPropertyExplorationOrderDetails(callBack: CallBack<String>, explorationCode: Int, propertyCode: Int): Disposable {
        return HttpManager.get(house("HouseApi/PropertyExplorationOrder/GetPropertyExplorationOrderDetails"))
            .params("ExplorationCode", explorationCode.toString())
            .params("PropertyCode", propertyCode.toString())
            .execute(callBack)
    }

    /**
     * The three numbers go out as decimal strings, e.g. trade 2 as "2".
     */
    fun httpGetPropertyExplorationImageTypeList(callBack: CallBack<String>, purpose: Int, trade: Int, propertyCode: Int): Disposable {
        return HttpManager.get(house("HouseApi/PropertyExploration/GetPropertyExplorationImageTypeList"))
            .params("Purpose", purpose.toString())
            .params("Trade", trade.toString())
            .params("PropertyCode", propertyCode.toString())
            .execute(callBack)
    }

    fun httpInsertPropertyExploration(callBack: CallBack<String>, bean: Any): Disposable {
        // The bean is serialised by GsonUtils and sent as a JSON body through upJson, not as form
        // fields.
        return HttpManager.post(house("HouseApi/PropertyExploration/InsertPropertyExploration"))
            .upJson(GsonUtils.toJson(bean))
            .execute(callBack)
    }

    /**
     * This uses the same JSON-body handling as the insert request.
     */
    fun httpAlterPropertyExploration(callBack: CallBack<String>, bean: Any): Disposable {
        return HttpManager.post(house("HouseApi/PropertyExploration/AlterPropertyExploration"))
            .upJson(GsonUtils.toJson(bean))
            .execute(callBack)
    }

    fun httpGetPropertyVrImage(propertyCode: Int, callBack: CallBack<String>): Disposable {
        return HttpManager.get(house("HouseApi/PropertyExploration/GetPropertyVrImage"))
            .params("PropertyCode", propertyCode.toString())
            .execute(callBack)
    }

    fun httpGetBuildingImageList(callBack: CallBack<String>, buildingCode: Int): Disposable {
        return HttpManager.get(house("HouseApi/PropertyExploration/GetBuildingImageList"))
            .params("BuildingCode", buildingCode.toString())
            .execute(callBack)
    }

    /** 下载房勘图片/视频前检查次数限制，允许时执行 callBack */
    fun httpDownloadPropertyExplorationLimit(propertyCode: String, type: String, trade: Int, callBack: () -> Unit): Disposable {
        // The download should start only from callBack, which runs on onSuccessTwo; otherwise the
        // server message is toasted.
        return HttpManager.get(comm("API/Comm/DownloadPropertyExplorationLimit"))
            .params("PropertyCode", propertyCode)
            .params("Type", type)
            .params("Trade", trade.toString())
            .execute(successOnly(callBack))
    }

    /** 下载记录（type 1图片 2视频），不关心结果 */
    fun httpDownloadLog(propertyCode: String, type: String): Disposable {
        // The empty BaseCallBack ignores the reply.
        return HttpManager.post(comm("API/Comm/DownloadPropertyExplorationLog"))
            .params("PropertyCode", propertyCode)
            .params("Type", type)
            .execute(object : BaseCallBack<String>() {})
    }

    //---------------- 云点播、上传签名 ----------------

    fun httpCloudSignature(callBack: CallBack<String>): Disposable {
        // The raw signature response goes straight to the caller's CallBack.
        return HttpManager.get(house("HouseAPI/Comm/CloudSignature")).execute(callBack)
    }

    /**
     * FileId is sent as given, and the raw response goes to the caller.
     */
    fun httpCloudConvertVodFile(callBack: CallBack<String>, fileId: String): Disposable {
        return HttpManager.post(house("HouseAPI/Comm/CloudConvertVodFile"))
            .params("FileId", fileId)
            .execute(callBack)
    }

    /** 云点播视频的播放地址，取不到时回传 null */
    fun httGetCloudConvertVodMediaInfos(fileId: String, callBack: (String?) -> Unit): Disposable {
        // Every failure becomes null: an unparsable body, onSuccessNotTwo, and onError, which here
        // skips super.onError.
        return HttpManager.get(house("HouseAPI/Comm/GetCloudConvertVodMediaInfos"))
            .params("FileId", fileId)
            .execute(object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) {
                    callBack(GsonUtils.toBean(result, BaseDataStringBean::class.java)?.data)
                }

                override fun onSuccessNotTwo(result: String) = callBack(null)
                override fun onError(e: ApiException) = callBack(null)
            })
    }

    /** OSS 上传签名（scene 为上传场景） */
    fun httpGenerateSignature(callBack: CallBack<String>, scene: Int): Disposable {
        // scene is sent as a decimal string, and the raw response goes to the caller.
        return HttpManager.get(comm("API/Comm/GenerateSignature"))
            .params("Scene", scene.toString())
            .execute(callBack)
    }
}
