/*
 * Wraps the online-store and marketing endpoints behind one stateless object. Each method builds
 * query parameters, or a JSON body serialized from a HashMap by GsonUtils, and sends it with
 * HttpManager. It parses the string response into a bean and hands the useful part to a Kotlin
 * lambda. Paged lists use a page size of 10 and report a success flag with the list. Mutations
 * reach their callback only when the server confirms, and a few also broadcast Intent actions so
 * other screens can refresh. The three timeline methods pass the caller's own callback straight to
 * execute and do no parsing of their own.
 */
package com.quatalio.agentport.network.maket.requestbaen

import android.content.Intent
import android.graphics.Bitmap
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.base.bean.BaseDataBooleanBean
import com.quatalio.agentport.base.bean.BaseDataStringBean
import com.quatalio.agentport.house.bean.LookHouseInfoResponse
import com.quatalio.agentport.house.bean.MarketLookHouse
import com.quatalio.agentport.house.bean.MarketLookHouseBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.onlinestore.bean.AddOnLineStoreBean
import com.quatalio.agentport.onlinestore.bean.MarketDataHouseBean
import com.quatalio.agentport.onlinestore.bean.MarketDataHouseResponse
import com.quatalio.agentport.onlinestore.bean.MarketTaskBean
import com.quatalio.agentport.onlinestore.bean.MarketTaskResponse
import com.quatalio.agentport.onlinestore.bean.NotificationBean
import com.quatalio.agentport.onlinestore.bean.NotificationResponse
import com.quatalio.agentport.onlinestore.bean.ResultDataBool
import com.quatalio.agentport.onlinestore.bean.ShareWechatMini
import com.quatalio.agentport.onlinestore.bean.StoreAgentBean
import com.quatalio.agentport.onlinestore.bean.StoreAgentInfo
import com.quatalio.agentport.onlinestore.bean.StoreHouseBean
import com.quatalio.agentport.onlinestore.bean.StoreHouseResponse
import com.quatalio.agentport.onlinestore.bean.VisitedCustomerBean
import com.quatalio.agentport.onlinestore.bean.VisitedCustomerResponse
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.agentport.utils.toIntNum
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.agentport.utils.toastLongCenter
import com.quatalio.agentport.utils.wechatMarketUrl
import com.quatalio.baselibrary.network.HttpManager
import com.zhouyou.http.exception.ApiException
import io.reactivex.disposables.Disposable

/**
 * Every request goes to wechatMarketUrl plus a MarketUrl path. Most read the employee code from
 * AndCommonUtils.getEmpInfoBean() at call time, and progress dialogs attach to whatever activity is on
 * top when the call starts. Parameter key casing varies between endpoints (PageIndex/pageIndex,
 * HouseSysCode/houseSysCode, empCode/EmpCode), and each key is sent exactly as written.
 */
object HttpMarket {

    /**
     * 客户端获取店铺信息
     */
    fun httpGetAgentStoreAppletsInfo(hasLoading: Boolean = true, callBack: (StoreAgentInfo) -> Unit): Disposable {
        // With hasLoading false, null is passed instead of a dialog, so the request runs without
        // one. The returned Disposable lets the caller cancel it. No onError override exists here,
        // so on failure callBack is never invoked and only BaseProgressCallBack's own handling
        // runs.
        return HttpManager.get(wechatMarketUrl + MarketUrl.GetAgentStoreAppletsInfo)
            .params("EmpCode", AndCommonUtils.getEmpInfoBean().empCode.toString())
            .execute(object : BaseProgressCallBack<String>(if (hasLoading) BaseIProgressDialog(ActivityUtils.getTopActivity()) else null) {
                override fun onSuccessTwo(result: String) {
                    // Only the data field of StoreAgentBean reaches the caller; the wrapper's
                    // other fields are dropped here.
                    callBack.invoke(GsonUtils.fromJson(result, StoreAgentBean::class.java).data)
                }
            })
    }

    /**
     * Fetches the employee's marketing share list in one request, with no paging and no progress
     * dialog. Nothing overrides onError, so a failed request never calls callBack, and callers
     * waiting on it receive nothing.
     */
    fun httpGetAgentMarketingShareList(callBack: (MutableList<NotificationBean>) -> Unit): Disposable {
        return HttpManager.get(wechatMarketUrl + MarketUrl.GetAgentMarketingShareList)
            .params("EmpCode", AndCommonUtils.getEmpInfoBean().empCode.toString())
            .execute(object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) {
                    val notificationResponse = GsonUtils.fromJson(result, NotificationResponse::class.java)
                    // toMutableList copies data into a new list, so the caller can add or remove
                    // items without touching the parsed response object.
                    callBack.invoke(notificationResponse.data.toMutableList())
                }
            })
    }

    //店铺二手房源列表HouseType 2二手房3租房
    fun httpGetAgentMarketTaskHouseList(pageIndex: Int, houseType: Int = 2, callBack: (Boolean, MutableList<StoreHouseBean>) -> Unit): Disposable {
        // Always asks for pages of 10, and houseType defaults to 2. The Boolean tells a network
        // failure (false, empty list) apart from a received page (true). For example, page 3 of
        // houseType 3 sends PageIndex "3" and HouseType "3" and broadcasts nothing, because only
        // page 1 broadcasts.
        return HttpManager.get(wechatMarketUrl + MarketUrl.GetAgentMarketTaskHouseList)
            .params("EmpCode", AndCommonUtils.getEmpInfoBean().empCode.toString())
            .params("PageIndex", pageIndex.toString())
            .params("PageSize", "10")
            .params("HouseType", houseType.toString())
            .execute(object : BaseCallBack<String>() {
                // super.onError runs first so the base class still does its error handling. Then
                // false with an empty list lets the paging UI stop loading without a null check.
                override fun onError(e: ApiException) {
                    super.onError(e)
                    callBack.invoke(false, mutableListOf())
                }

                override fun onSuccessTwo(result: String) {
                    val storeHouseResponse = GsonUtils.fromJson(result, StoreHouseResponse::class.java)
                    // A null data field becomes an empty list with true, so the caller reads it as
                    // an empty page rather than a failure. The !! is reached only in the else
                    // branch, after the null check.
                    if (storeHouseResponse.data == null) callBack.invoke(true, mutableListOf()) else callBack.invoke(true, storeHouseResponse.data!!.toMutableList())
                    // Only the first page updates the count, because totalCount in pM describes
                    // the whole result set and later pages would only repeat it.
                    if (pageIndex == 1) {
                        // houseType 2 uses the second-hand action. Every other value, including 3
                        // and any unexpected number, falls to the rental action.
                        if (houseType == 2) {
                            val intent = Intent("更新店铺二手房标题").apply {
                                // Count carries pM's totalCount, or null when the response has no
                                // pM.
                                putExtra("Count", storeHouseResponse.pM?.totalCount)
                            }
                            // The broadcast goes out through whatever activity is on top when the
                            // response arrives, which may not be the one that started the request.
                            // Receivers registered for that action string get the count.
                            ActivityUtils.getTopActivity().sendBroadcast(intent)
                        } else {
                            val intent = Intent("更新店铺出租房标题").apply {
                                putExtra("Count", storeHouseResponse.pM?.totalCount)
                            }
                            ActivityUtils.getTopActivity().sendBroadcast(intent)
                        }
                    }
                }
            })
    }

    /**
     * /// 店铺房源 置顶
     */
    fun httpMarketStoreHouseTop(houseSysCode: String, callBack: () -> Unit) {
        // Returns nothing, so the caller cannot cancel the request. The body holds only the house
        // code, under the capitalized key HouseSysCode.
        val map = HashMap<String, Any>().apply {
            put("HouseSysCode", houseSysCode)
        }
        HttpManager.post(wechatMarketUrl + MarketUrl.MarketStoreHouseTop)
            .upJson(GsonUtils.toJson(map))
            .execute(object : BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                override fun onSuccessTwo(result: String) {
                    val addOnLineStoreBean = GsonUtils.fromJson(result, AddOnLineStoreBean::class.java)
                    // data is a Boolean confirmation. When it is true the callback runs. When it
                    // is false, the server's message is shown as a centered toast and the callback
                    // is skipped.
                    if (addOnLineStoreBean.data) {
                        callBack.invoke()
                    } else {
                        toastCenter(addOnLineStoreBean.message)
                    }
                }
            })
    }

    /**
     * 店铺房源 删除
     */
    fun httpMarketStoreHouseRemove(houseSysCode: String, callBack: () -> Unit) {
        // Builds the same one-key body as the pin request but targets the remove endpoint. The
        // success and failure handling is identical to that request.
        val map = HashMap<String, Any>().apply {
            put("HouseSysCode", houseSysCode)
        }
        HttpManager.post(wechatMarketUrl + MarketUrl.MarketStoreHouseRemove)
            .upJson(GsonUtils.toJson(map))
            .execute(object : BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                override fun onSuccessTwo(result: String) {
                    val addOnLineStoreBean = GsonUtils.fromJson(result, AddOnLineStoreBean::class.java)
                    if (addOnLineStoreBean.data) {
                        callBack.invoke()
                    } else {
                        toastCenter(addOnLineStoreBean.message)
                    }
                }
            })
    }

    /***
     * 任务通知（获取公司的任务信息）
     */
    fun httpGetCompanyMarketTaskList(pageIndex: Int, callBack: (Boolean, MutableList<MarketTaskBean>?) -> Unit): Disposable {
        // Asks for the company task list in pages of 10 and sends no pushType. On error the list
        // argument is null, not empty, so callers must handle a nullable list.
        return HttpManager.get(wechatMarketUrl + MarketUrl.GetCompanyMarketTaskList)
            .params("EmpCode", AndCommonUtils.getEmpInfoBean().empCode.toString())
            .params("PageIndex", pageIndex.toString())
            .params("PageSize", "10")
            .execute(object : BaseCallBack<String>() {
                override fun onError(e: ApiException) {
                    super.onError(e)
                    callBack.invoke(false, null)
                }

                override fun onSuccessTwo(result: String) {
                    val marketTaskResponse = GsonUtils.fromJson(result, MarketTaskResponse::class.java)
                    // A missing data field becomes an empty list with true, so only a failed
                    // request produces null.
                    if (marketTaskResponse.data == null) callBack.invoke(true, mutableListOf()) else callBack.invoke(true, marketTaskResponse.data.toMutableList())
                }
            })
    }

    /****
     *任务通知（获取所有任务信息）
     */
    fun httpGetMarketTaskList(pageIndex: Int, pushType: Int = 0, callBack: (Boolean, MutableList<MarketTaskBean>?) -> Unit): Disposable {
        // pushType defaults to 0 and goes out under the lowercase key pushType, next to the
        // capitalized paging keys. The server sees each key exactly as spelled.
        return HttpManager.get(wechatMarketUrl + MarketUrl.GetMarketTaskList)
            .params("EmpCode", AndCommonUtils.getEmpInfoBean().empCode.toString())
            .params("pushType", pushType.toString())
            .params("PageIndex", pageIndex.toString())
            .params("PageSize", "10")
            .execute(object : BaseCallBack<String>() {
                override fun onError(e: ApiException) {
                    super.onError(e)
                    callBack.invoke(false, null)
                }

                override fun onSuccessTwo(result: String) {
                    val marketTaskResponse = GsonUtils.fromJson(result, MarketTaskResponse::class.java)
                    if (marketTaskResponse.data == null) callBack.invoke(true, mutableListOf()) else callBack.invoke(true, marketTaskResponse.data.toMutableList())
                }
            })
    }

    /**
     * 加入房源
     */
    fun httpAddOnlineShopBatch(houseType: Int, houseSysCode: String, propertyCode: String, callBack: () -> Unit) {
        // IsHouseInfo is always the string "1" here, while httpAddOnlineShop sends an Int that
        // defaults to 0. The JSON therefore carries "1" in one request and a number in the other.
        // houseSysCode is lowercase, while the other keys are capitalized.
        val map = HashMap<String, Any>().apply {
            put("houseSysCode", houseSysCode)
            put("PropertyCode", propertyCode)
            put("HouseType", houseType)
            put("IsHouseInfo", "1")
        }
        HttpManager.post(wechatMarketUrl + MarketUrl.AddOnlineShopBatch)
            .upJson(GsonUtils.toJson(map))
            .execute(object : BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                override fun onSuccessTwo(result: String) {
                    val addOnLineStoreBean = GsonUtils.fromJson(result, AddOnLineStoreBean::class.java)
                    // The order is fixed: the caller's callback runs first, then the success
                    // toast, then a broadcast carrying houseType, so listeners can refresh the
                    // matching house list.
                    if (addOnLineStoreBean.data) {
                        callBack.invoke()
                        toastCenter("加入网店成功")
                        val intent = Intent("刷新店铺房源请求").apply {
                            putExtra("houseType", houseType)
                        }
                        // The broadcast is sent through the activity on top when the response
                        // arrives.
                        ActivityUtils.getTopActivity().sendBroadcast(intent)
                    } else {
                        // On rejection, the server message is shown with the long centered toast
                        // extension and the callback is not called.
                        addOnLineStoreBean.message.toastLongCenter()
                    }
                }
            })

    }

    /**
     * 加入网店
     */
    fun httpAddOnlineShop(houseSysCode: String, houseType: Int, propertyCode: Int, isHouseInfo: Int = 0, callBack: () -> Unit) {
        // propertyCode is an Int here but a String in the batch call, so Gson writes a number
        // instead of a quoted value. With isHouseInfo left at its default, the body carries
        // IsHouseInfo 0 alongside houseSysCode, PropertyCode and HouseType.
        val map = HashMap<String, Any>().apply {
            put("houseSysCode", houseSysCode)
            put("PropertyCode", propertyCode)
            put("HouseType", houseType)
            put("IsHouseInfo", isHouseInfo)
        }
        HttpManager.post(wechatMarketUrl + MarketUrl.AddOnlineShop)
            .upJson(GsonUtils.toJson(map))
            .execute(object : BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                override fun onSuccessTwo(result: String) {
                    val addOnLineStoreBean = GsonUtils.fromJson(result, AddOnLineStoreBean::class.java)
                    if (addOnLineStoreBean.data) {
                        callBack.invoke()
                        toastCenter("加入网店成功")
                        val intent = Intent("刷新店铺房源请求").apply {
                            putExtra("houseType", houseType)
                        }
                        ActivityUtils.getTopActivity().sendBroadcast(intent)
                    } else {
                        addOnLineStoreBean.message.toastLongCenter()
                    }
                }
            })
    }

    /**
     * 房源库——可加入任务的房源列表
     */
    fun httpGetMarketTaskDataHouseList(pageIndex: Int, callBack: (Boolean, MutableList<MarketDataHouseBean>?) -> Unit) {
        // Uses lowercase pageIndex and pageSize keys and returns no Disposable. On success,
        // data?.toMutableList() passes null when data is absent, so (true, null) is possible here.
        // Callers must treat that as an empty page.
        HttpManager.get(wechatMarketUrl + MarketUrl.GetMarketTaskDataHouseList)
            .params("EmpCode", AndCommonUtils.getEmpInfoBean().empCode.toString())
            .params("pageIndex", pageIndex.toString())
            .params("pageSize", "10")
            .execute(object : BaseCallBack<String>() {
                override fun onError(e: ApiException) {
                    super.onError(e)
                    callBack.invoke(false, null)
                }

                override fun onSuccessTwo(result: String) {
                    val marketDataHouseResponse = GsonUtils.fromJson(result, MarketDataHouseResponse::class.java)
                    callBack.invoke(true, marketDataHouseResponse.data?.toMutableList())
                }
            })
    }

    /**
     * 用户管理——所有浏览记录
     */
    fun httpGetMarketTaskDataUserList(pageIndex: Int = 1, callBack: (Boolean, MutableList<VisitedCustomerBean>?) -> Unit) {
        // Pages through all browse records 10 at a time for the current employee. Failure reports
        // (false, null).
        HttpManager.get(wechatMarketUrl + MarketUrl.GetMarketTaskDataUserList)
            .params("EmpCode", AndCommonUtils.getEmpInfoBean().empCode.toString())
            .params("pageIndex", pageIndex.toString())
            .params("pageSize", "10")
            .execute(object : BaseCallBack<String>() {
                override fun onError(e: ApiException) {
                    super.onError(e)
                    callBack.invoke(false, null)
                }

                override fun onSuccessTwo(result: String) {
                    val marketDataHouseResponse = GsonUtils.fromJson(result, VisitedCustomerResponse::class.java)
                    // A missing data field becomes an empty list, so here null reaches the caller
                    // only on error.
                    if (marketDataHouseResponse.data == null) {
                        callBack.invoke(true, mutableListOf())
                    } else
                        callBack.invoke(true, marketDataHouseResponse.data.toMutableList())
                }
            })
    }

    /**
     * 用户管理 获取访客记录
     */
    fun httpGetVisitorsList(pageIndex: Int = 1, sortType: Int, sortOrder: Int, callBack: (Boolean, MutableList<VisitedCustomerBean>?) -> Unit) {
        // Sends no EmpCode, only the two sort values and the paging keys. sortType and sortOrder
        // are passed through as numbers turned into strings, and the server decides what they
        // mean.
        HttpManager.get(wechatMarketUrl + MarketUrl.GetVisitorsList)
            .params("SortOrder", sortOrder.toString())
            .params("SortType", sortType.toString())
            .params("pageIndex", pageIndex.toString())
            .params("pageSize", "10")
            .execute(object : BaseCallBack<String>() {
                override fun onError(e: ApiException) {
                    super.onError(e)
                    callBack.invoke(false, null)
                }

                override fun onSuccessTwo(result: String) {
                    val marketDataHouseResponse = GsonUtils.fromJson(result, VisitedCustomerResponse::class.java)
                    if (marketDataHouseResponse.data == null) {
                        callBack.invoke(true, mutableListOf())
                    } else {
                        callBack.invoke(true, marketDataHouseResponse.data.toMutableList())
                    }
                }
            })
    }


    /**
     * 生成url链接，
     * wechatUrl wxa://packageAB/pages/house/pages/dirtreaquene/dirtreaquene?agentSysCode=111111  注意 这里一定要带参数，没有参数时不发请求
     */
    fun httpGenerateUrlLink(wechatUrl: String, callBack: (String) -> Unit) {
        val map = HashMap<String, String>()
        // The part before the first '?' becomes path and the part after it becomes query. For
        // example, "pages/a?x=1" gives path "pages/a" and query "x=1".
        val list = wechatUrl.split("?")
        if (list.size >= 2) {
            map["path"] = list[0]
            map["query"] = list[1]
        } else {
            // A URL without '?' yields a one-element list. The method then returns with no
            // request, no dialog and no callback, so the caller gets no signal at all.
            return
        }

        HttpManager.post(wechatMarketUrl + MarketUrl.GenerateUrlLink)
            .upJson(GsonUtils.toJson(map))
            .execute(object : BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                override fun onSuccessTwo(result: String) {
                    val shareWechatMini = GsonUtils.fromJson(result, ShareWechatMini::class.java)
                    // data is the generated link string, passed on unchanged.
                    callBack.invoke(shareWechatMini.data)
                }
            })
    }

    /**
     * 获取小程序的二维码
     */
    fun httpGetWxaCode(wechatUrl: String, callBack: (Bitmap) -> Unit) {
        // Unlike httpGenerateUrlLink, the whole wechatUrl, including any query part, goes out as
        // path without being split.
        val map = HashMap<String, Any>()
        map["path"] = wechatUrl
        HttpManager.post(wechatMarketUrl + MarketUrl.GetWxaCode)
            .upJson(GsonUtils.toJson(map))
            .execute(object : BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                override fun onSuccessTwo(result: String) {
                    val qr = GsonUtils.fromJson(result, ShareWechatMini::class.java)
                    // data holds a Base64 image. It is decoded to bytes and then to a Bitmap. If
                    // bytes2Bitmap returns null, the let block is skipped and the callback never
                    // runs.
                    ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(qr.data))?.let {
                        callBack.invoke(it)
                    }
                }
            })
    }

    /**
     *获取当前中介下的看房单 用户分页请求
     * pageIndex:当前页码
     * pageSize:每页数量
     */
    fun httpGetLookRoomBillList(pageIndex: Int, callback: (MutableList<MarketLookHouse>?) -> Unit): Disposable =
        HttpManager.get(wechatMarketUrl + MarketUrl.GetLookRoomBillList)
            .params(
                mutableMapOf<String, String>().apply {
                    // Sends no EmpCode. PageIndex is capitalized while pageSize is lowercase, and
                    // the page size is fixed at 10.
                    put("PageIndex", pageIndex.toString())
                    put("pageSize", "10")
                }
            ).execute(object : BaseCallBack<String>() {
                // This overrides onSuccess rather than onSuccessTwo and calls super first. The
                // body is parsed on every onSuccess call, and a missing data field reaches the
                // callback as null.
                override fun onSuccess(result: String) {
                    super.onSuccess(result)
                    val marketLookHouseBean = GsonUtils.fromJson(result, MarketLookHouseBean::class.java)
                    callback.invoke(marketLookHouseBean.data?.toMutableList())
                }

                override fun onError(e: ApiException) {
                    super.onError(e)
                    // A failure also passes null, so callers handle "request failed" and "no data"
                    // through the same null.
                    callback.invoke(null)
                }
            })


    /**
     * 当前中介下的看房单 新增
     * theme:主题
     * propertyJson:【{\"itemID\":\"173422989\",\"ItemName\":\"新增标题\"}】
     *
     */
    fun httpAddLookRoomBill(theme: String, propertyJson: String, trade: Int, callBack: () -> Unit) {
        // trade is sent as a string. propertyJson is already a JSON text, so Gson embeds it as an
        // escaped string value rather than as a nested array.
        val map = HashMap<String, Any>().apply {
            put("Theme", theme)
            put("PropertyJson", propertyJson)
            put("trade", trade.toString())
        }
        HttpManager.post(wechatMarketUrl + MarketUrl.AddLookRoomBill)
            .upJson(GsonUtils.toJson(map))
            .execute(object : BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                override fun onSuccessTwo(result: String) {
                    val resultDataBool = GsonUtils.fromJson(result, ResultDataBool::class.java)
                    // In onSuccessTwo, the server message is shown centered before the callback
                    // runs. In onSuccessNotTwo, only a short toast appears and the callback is
                    // skipped.
                    toastCenter(resultDataBool.message)
                    callBack.invoke()
                }

                override fun onSuccessNotTwo(result: String) {
                    val resultDataBool = GsonUtils.fromJson(result, ResultDataBool::class.java)
                    ToastUtils.showShort(resultDataBool.message)
                }
            })
    }

    /**
     * 当前中介下的看房单 修改
     * theme:主题
     * propertyJson:【{\"itemID\":\"173422989\",\"ItemName\":\"新增标题\"}】
     * 表数据
     *
     */
    fun httpUpdateLookRoomBill(theme: String, propertyJson: String, id: Int, callBack: () -> Unit) {
        val map = HashMap<String, Any>().apply {
            put("Theme", theme)
            put("PropertyJson", propertyJson)
            // ID is serialized as a string here, while the delete request sends it as a JSON
            // number.
            put("ID", id.toString())
        }
        HttpManager.post(wechatMarketUrl + MarketUrl.UpdateLookRoomBill)
            .upJson(GsonUtils.toJson(map))
            .execute(object : BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                override fun onSuccessTwo(result: String) {
                    val resultDataBool = GsonUtils.fromJson(result, ResultDataBool::class.java)
                    toastCenter(resultDataBool.message)
                    callBack.invoke()
                }

                override fun onSuccessNotTwo(result: String) {
                    val resultDataBool = GsonUtils.fromJson(result, ResultDataBool::class.java)
                    ToastUtils.showShort(resultDataBool.message)
                }
            })
    }

    /**
     * 当前中介下的看房单 删除
     * ID:根据ID删除当前针对用户的看房单【ID】表数据
     */
    fun httpDeleteLookRoomBill(id: Int, callBack: () -> Unit) {
        val map = HashMap<String, Any>().apply {
            // The Int goes into the map unconverted, so the body carries ID as a number.
            put("ID", id)
        }
        HttpManager.post(wechatMarketUrl + MarketUrl.DeleteLookRoomBill)
            .upJson(GsonUtils.toJson(map))
            .execute(object : BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                override fun onSuccessTwo(result: String) {
                    val resultDataBool = GsonUtils.fromJson(result, ResultDataBool::class.java)
                    toastCenter(resultDataBool.message)
                    callBack.invoke()
                }

                override fun onSuccessNotTwo(result: String) {
                    val resultDataBool = GsonUtils.fromJson(result, ResultDataBool::class.java)
                    ToastUtils.showShort(resultDataBool.message)
                }
            })
    }

    /**
     * ID 根据看房单【ID】获取当前看房单信息
     */
    fun httpGetLookRoomBillInfo(id: Int, callBack: (LookHouseInfoResponse.LookHouseInfo) -> Unit) {
        // Sends the ID as a query parameter. The callback runs only when data is non-null, so a
        // success without data ends silently.
        HttpManager.get(wechatMarketUrl + MarketUrl.GetLookRoomBillInfo)
            .params("ID", id.toString())
            .execute(object : BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                override fun onSuccessTwo(result: String) {
                    val lookHouseInfo = GsonUtils.fromJson(result, LookHouseInfoResponse::class.java)
                    if (lookHouseInfo.data != null) {
                        callBack.invoke(lookHouseInfo.data)
                    }
                }

                override fun onSuccessNotTwo(result: String) {
                    val lookHouseInfo = GsonUtils.fromJson(result, LookHouseInfoResponse::class.java)
                    // A null or blank server message is replaced with a fixed fallback text before
                    // the tip dialog is shown.
                    showTipDialog(
                        if (lookHouseInfo.message.isNullOrBlank()) "获取看房单信息失败" else lookHouseInfo.message
                    )
                }
            })
    }

    //客户端查看用户浏览房源时间轴
    fun <T : String?> httpGetMiniVisitingRequest(pageIndex: Int, appCallBack: BaseCallBack<T>): Disposable {
        // Only builds the paging map (first page index, size 10) and forwards the caller's
        // BaseCallBack. Parsing, errors and any dialog are all the caller's job. T is bounded by
        // String?.
        val map = mutableMapOf<String, String>().apply {
            put("PageIndex", pageIndex.toString())
            put("pageSize", "10")
        }
        return HttpManager.get(wechatMarketUrl + MarketUrl.GetUserBrowsListNearTime)
            .params(map)
            .execute(appCallBack)
    }

    //房源库查看用户浏览房源时间轴
    fun <T : String?> httpGetUserBrowsTimeAxis(userID: String, appCallBack: BaseProgressCallBack<T>): Disposable {
        val map = mutableMapOf<String, String>().apply {
            // The one userID parameter goes out, and the callback must be a BaseProgressCallBack,
            // so a progress dialog can be attached by the caller.
            put("userID", userID)
        }
        return HttpManager.get(wechatMarketUrl + MarketUrl.GetUserBrowsTimeAxis)
            .params(map)
            .execute(appCallBack)
    }

    //房源库根据客户浏览楼盘查看用户浏览房源时间轴
    fun <T : String?> httpGetJustCodeBrowsTimeAxis(justCode: String, pageSize: Int, appCallBack: BaseProgressCallBack<T>): Disposable {
        val map = mutableMapOf<String, String>().apply {
            put("JustCode", justCode)
            // PageIndex is always "1". Only pageSize controls how many items come back.
            put("PageIndex", "1")
            put("PageSize", pageSize.toString())
        }
        return HttpManager.get(wechatMarketUrl + MarketUrl.GetUserBrowsByJustCodeTimeAxis)
            .params(map)
            .execute(appCallBack)
    }

    //对用户备注、
    fun httpUpdateVisitorsRemark(userID: String, remarkName: String, callBack: () -> Unit) {
        // getEmpInfoBean is read twice: ID goes in as AgentSysCode without conversion, and oCityID
        // is turned into a string for CityID.
        val map = HashMap<String, Any>().apply {
            put("UserID", userID)
            put("AgentSysCode", AndCommonUtils.getEmpInfoBean().ID)
            put("CityID", AndCommonUtils.getEmpInfoBean().oCityID.toString())
            put("RemarkName", remarkName)
        }
        HttpManager.post(wechatMarketUrl + MarketUrl.UpdateVisitorsRemark)
            .upJson(GsonUtils.toJson(map))
            .execute(object : BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                override fun onSuccessTwo(result: String) {
                    // The response is parsed as ShareWechatMini only to read its message. That
                    // message is shown before the callback runs.
                    val shareWechatMini = GsonUtils.fromJson(result, ShareWechatMini::class.java)
                    toastCenter(shareWechatMini.message)
                    callBack.invoke()
                }

                override fun onSuccessNotTwo(result: String) {
                    val shareWechatMini = GsonUtils.fromJson(result, ShareWechatMini::class.java)
                    ToastUtils.showShort(shareWechatMini.message)
                }
            })
    }

    //设置黑名单
    fun httpSetBlackList(userID: String, callBack: () -> Unit): Disposable {
        // Returns a Disposable, unlike the remark update. On the onSuccessNotTwo path only a short
        // toast appears and the callback is skipped.
        val map = HashMap<String, Any>().apply {
            put("UserID", userID)
        }
        return HttpManager.post(wechatMarketUrl + MarketUrl.PostSetBlackList)
            .upJson(GsonUtils.toJson(map))
            .execute(object : BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                override fun onSuccessTwo(result: String) {
                    val shareWechatMini = GsonUtils.fromJson(result, ShareWechatMini::class.java)
                    toastCenter(shareWechatMini.message)
                    callBack.invoke()
                }

                override fun onSuccessNotTwo(result: String) {
                    val shareWechatMini = GsonUtils.fromJson(result, ShareWechatMini::class.java)
                    ToastUtils.showShort(shareWechatMini.message)
                }
            })
    }

    //将用户取消拉黑名单
    fun httpDelBlackList(userID: String, callBack: () -> Unit): Disposable {
        // Mirrors httpSetBlackList against the removal endpoint, with the same one-key body and
        // the same message handling.
        val map = HashMap<String, Any>().apply {
            put("UserID", userID)
        }
        return HttpManager.post(wechatMarketUrl + MarketUrl.PostDelBlackList)
            .upJson(GsonUtils.toJson(map))
            .execute(object : BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                override fun onSuccessTwo(result: String) {
                    val shareWechatMini = GsonUtils.fromJson(result, ShareWechatMini::class.java)
                    toastCenter(shareWechatMini.message)
                    callBack.invoke()
                }

                override fun onSuccessNotTwo(result: String) {
                    val shareWechatMini = GsonUtils.fromJson(result, ShareWechatMini::class.java)
                    ToastUtils.showShort(shareWechatMini.message)
                }
            })
    }

    //分享记录
    fun httpSaveShareRecords(shareType: Int, shareId: String, shareRoad: Int, houseType: Int = 0, houseSysCode: String = "", buildingName: String = "") {
        // Takes no callback and shows no dialog. The defaults (houseType 0 and empty strings)
        // cover shares that are not about a single house. Every key is still sent.
        val map = HashMap<String, Any>().apply {
            put("ShareType", shareType)//分享类型
            put("HouseSysCode", houseSysCode)//房源编码
            put("BuildingName", buildingName)//楼盘
            put("ShareID", shareId)//分享人sysCode
            put("ShareRoad", shareRoad)//分享途径
            put("HouseType", houseType)//房源类型
        }
        HttpManager.post(wechatMarketUrl + MarketUrl.PostSaveShareRecords)
            .upJson(GsonUtils.toJson(map))
            .execute(object : BaseCallBack<String>() {
                // The override has an empty body and does not call super.onSuccess, so whatever
                // BaseCallBack does on success is skipped and the response is discarded.
                override fun onSuccess(result: String) {
                }
            })
    }

    /**
     * 查询当前经纪人是否存在未读信息
     */
    fun httpGetAgentStoreIsRead(callBack: (Boolean) -> Unit) {
        // Uses the lowercase empCode key and shows no dialog. With no onError override, a failure
        // never reaches callBack.
        HttpManager.get(wechatMarketUrl + MarketUrl.GetAgentStoreIsRead)
            .params("empCode", AndCommonUtils.getEmpInfoBean().empCode.toString())
            .execute(object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) {
                    val baseDataBooleanBean = GsonUtils.fromJson(result, BaseDataBooleanBean::class.java)
                    callBack(baseDataBooleanBean.data)
                }
            })
    }

    /**
     * 获取首页红点数量
     */
    fun httpGetAgentStoreRedNum(callBack: (Int) -> Unit) {
        HttpManager.get(wechatMarketUrl + MarketUrl.GetAgentStoreNum)
            .params("empCode", AndCommonUtils.getEmpInfoBean().empCode.toString())
            .execute(object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) {
                    val baseDataStringBean = GsonUtils.fromJson(result, BaseDataStringBean::class.java)
                    // The server returns the count as a string, and toIntNum is called on it with
                    // 0 as its argument before the Int reaches the caller.
                    callBack(baseDataStringBean.data.toIntNum(0))
                }
            })
    }

}
