/*
 * Wraps the property endpoints of HttpSProperty so that screens get typed Kotlin results and not
 * raw JSON. Each method builds a callback, either a BaseCallBack or a BaseProgressCallBack holding
 * a BaseIProgressDialog for a given activity or the top one, and passes it with the request
 * arguments. On success the response string is parsed with Gson, either whole into a result bean
 * or by taking its "Data" member as a list through a TypeToken, and the result goes to the
 * caller's lambda. In the callbacks written inline here, a failure shows the error text as a
 * toast, and only httpGetWHFollowUpdateModel also tells its lambda. The companion holds shared
 * state: permissionList is filled by httpGetPermission, so it only reflects the server's answer
 * after that call's callback has run.
 */
package com.quatalio.agentport.network.presenter

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.base.bean.BaseCVBean
import com.quatalio.agentport.base.bean.BaseExpandOptionBean
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.BaseResultBean
import com.quatalio.agentport.house.bean.NeedOptionBean
import com.quatalio.agentport.house.bean.RequestHouseList
import com.quatalio.agentport.house.bean.SelectHouseBean
import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.requestbean.PropertyListRequestBean
import com.quatalio.agentport.network.sproperty.requestbean.UpdatePropertyRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.AddFlowApplyResultBean
import com.quatalio.agentport.network.sproperty.resultbean.ApplyPrivateOptionsResultBean
import com.quatalio.agentport.network.sproperty.resultbean.CertificatesResultBean
import com.quatalio.agentport.network.sproperty.resultbean.ContactWayResultBean
import com.quatalio.agentport.network.sproperty.resultbean.DataPropertyForApplyResultBean
import com.quatalio.agentport.network.sproperty.resultbean.EditPropertyOptionsResultBean
import com.quatalio.agentport.network.sproperty.resultbean.EditPropertyResultBean
import com.quatalio.agentport.network.sproperty.resultbean.EmpCircleHouseCountResultBean
import com.quatalio.agentport.network.sproperty.resultbean.LookPropertyDetailAddress
import com.quatalio.agentport.network.sproperty.resultbean.ProBeltWatchResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyListOptionsResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyListResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyPermissionResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyRoleResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyTimeAxisResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyTrendsResultBean
import com.quatalio.agentport.network.sproperty.resultbean.UpdatePropertyResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.zhouyou.http.model.HttpParams
import io.reactivex.disposables.Disposable

/**
 * Holds no per-instance state: every method only starts a request and wires its callback, so one
 * instance can serve many calls, and the companion is the only shared data.
 */
class GetPropertyListPresenter {

    /**
     * Lives for the whole process, so msgState and permissionList are seen by every presenter
     * instance and every screen that reads them.
     */
    companion object {
        /**
         * Without these JvmName renames, the property's Java getter would be getMsgState(), which
         * clashes on the JVM with the explicit getMsgState() below. Java therefore sees
         * msgStateValue() and updateMsgState(int), while Kotlin code still reads and writes
         * msgState.
         */
        @get:JvmName("msgStateValue") @set:JvmName("updateMsgState")
        var msgState = 0 //房源状态原因码 0 正常

        /**
         * Gives Java callers a getMsgState() that returns the same value as msgStateValue().
         */
        fun getMsgState(): Int = msgState

        /**
         * Holds the codes of permissions the server marked as not granted. httpGetPermission only
         * appends to it and this class never removes entries, so the list grows across calls
         * unless other code clears it.
         */
        var permissionList: MutableList<String> = ArrayList()
    }

    //获取权限列表
    fun httpGetPermission(code: Int, privateCode: Int, trade: Int, callback: () -> Unit) {
        // Fills permissionList from the permission response, then runs callback. On failure the
        // callback is never run, so a caller waiting on it to continue gets no signal beyond the
        // toast.
        HttpSProperty.httpGetPermission(
            object : BaseCallBack<String?>() {
                override fun onSuccessTwo(result: String) {
                    // If the parse yields null, or data or permissions is missing, the loop is
                    // skipped, but callback below still runs.
                    val t: PropertyPermissionResultBean? = GsonUtils.fromJson(result, PropertyPermissionResultBean::class.java)
                    //列表的权限添加到内存中
                    t?.data?.permissions?.forEach {
                        // Only entries with a non-null code and isPermit exactly false are kept; a
                        // null isPermit counts as neither granted nor denied. For example,
                        // [{A,false},{B,true},{null,false},{C,null}] appends only "A".
                        if (it?.code != null && it.isPermit == false) {
                            permissionList.add(it.code!!)
                        }
                    }
                    // Runs after the loop, so by the time callback runs permissionList already
                    // holds this response's denied codes.
                    callback.invoke()
                }

                // Only the toast is shown here: callback is skipped and permissionList keeps
                // whatever it held before.
                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            }, code, privateCode, trade
        )
    }

    /**
     * Hands the response's data string to the lambda unparsed, leaving its structure to the
     * caller. No Disposable is returned, so this request cannot be cancelled from here.
     */
    fun httpGetBuildingOrPropertyList(httpParams: HttpParams, onlistener: (String) -> Unit) {
        HttpSProperty.httpGetBuildingOrPropertyList(
            object : BaseCallBack<String?>() {
                override fun onSuccessTwo(result: String) {
                    val t: BaseResultBean? = GsonUtils.fromJson(result, BaseResultBean::class.java)
                    // A missing body or null data means the lambda is silently never called, and
                    // the caller cannot tell this apart from a pending request.
                    if (t?.data != null)
                        onlistener.invoke(t.data!!)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            }, httpParams
        )
    }


    fun httpGetPropertyListOptions(onlistener: (PropertyListOptionsResultBean.Data) -> Unit) {
        // PropertyListOptionsCallBack may pass null data; that case is dropped here, so onlistener
        // only ever receives a non-null Data.
        HttpSProperty.httpGetPropertyListOptions(PropertyListOptionsCallBack { data ->
            if (data != null) onlistener.invoke(data)
        })
    }

    fun httpPropertyListOptions(callBack: (PropertyListOptionsResultBean.Data?) -> Unit) {
        // Unlike httpGetPropertyListOptions, this variant forwards a null Data to the caller and
        // ties a progress dialog to whatever activity is on top when the call is made.
        HttpSProperty.httpGetPropertyListOptions(
            GetPropertyListPresenterPropertyListOptionsCallBack(callBack, BaseIProgressDialog(ActivityUtils.getTopActivity()))
        )
    }

    /**
     * 获取房源列表
     */
    fun httpGetPropertyList(
        bean: PropertyListRequestBean, isList: Boolean = false,
        onlistener: (MutableList<AboutBeltListHouseResultBean>?, Int) -> Unit
    ): Disposable {
        // The handler passes (null, -1) on failure, the list with the total on success, and with
        // isList toasts the total for page 1.
        return httpGetPropertyListMax(bean, PropertyListResultHandler(onlistener, isList, bean))
    }

    /**
     * The returned list is the bare "Data" array, with no paging or total fields.
     */
    fun httpGetPropertyListForMap(
        request: RequestHouseList,
        callBack: (List<AboutBeltListHouseResultBean>) -> Unit
    ) {
        HttpSProperty.httpGetPropertyListForMap(
            request,
            object : BaseCallBack<String?>() {
                override fun onSuccessTwo(result: String) {
                    // The body must be a JSON object, or asJsonObject throws. If "Data" is absent,
                    // Gson's fromJson on a null element gives null and callBack is skipped.
                    val t: ArrayList<AboutBeltListHouseResultBean>? = GsonUtils.getGson().fromJson<ArrayList<AboutBeltListHouseResultBean>>(JsonParser.parseString(result).asJsonObject.get("Data"), object : TypeToken<ArrayList<AboutBeltListHouseResultBean>>() {}.type)
                    if (t != null) callBack.invoke(t)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            }
        )
    }

    /**
     * 获取房源列表 【极简版】 只有房源的数据
     */
    fun httpGetPropertyListMax(
        bean: PropertyListRequestBean,
        onlistener: (PropertyListResultBean?) -> Unit
    ): Disposable {
        // The whole parsed response is passed, paging fields included; an error gives null.
        return HttpSProperty.httpGetPropertyList(PropertyListMaxCallBack(onlistener), bean)
    }

    /**
     * 看房单 获取房源列表（不需要任何查询条件）
     * @param trade
     * @param keyword
     * @param pageIndex
     */
    fun httpGetPropertyListLookHouse(
        trade: Int,
        keyword: String, pageIndex: Int,
        callback: (List<SelectHouseBean>) -> Unit
    ): Disposable {
        // Every value is sent as a string. For example, trade 2, keyword "abc" and pageIndex 3
        // send Trade=2, Keyword=abc, PageIndex=3, with a fixed PageSize of 10.
        val params = HttpParams()
        params.put("Trade", trade.toString())
        params.put("Keyword", keyword)
        // SortMethod and IsTotal are fixed, so callers cannot change the sort order or the total
        // flag through this method.
        params.put("SortMethod", "1")//增加排序规则
        params.put("IsTotal", "1")
        params.put("PageIndex", pageIndex.toString())
        // With the page size fixed at 10, page n covers results 10(n-1)+1 to 10n; a caller that
        // pages on by checking for a short page must compare against 10.
        params.put("PageSize", "10")
        // The Disposable is returned so the caller can dispose of the request, for example when
        // the list screen closes.
        return HttpSProperty.httpGetPropertyListLookHouse(
            object : BaseCallBack<String?>() {
                override fun onSuccessTwo(result: String) {
                    val t: ArrayList<SelectHouseBean>? = GsonUtils.getGson().fromJson<ArrayList<SelectHouseBean>>(JsonParser.parseString(result).asJsonObject.get("Data"), object : TypeToken<ArrayList<SelectHouseBean>>() {}.type)
                    if (t != null) callback.invoke(t)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            }, params
        )
    }

    /**
     * 根据手机号获取资产列表
     * @param MobileList 手机号
     */
    fun httpGetOwnerPropertyList(
        MobileList: String,
        index: Int,
        onlistener: (PropertyListResultBean) -> Unit
    ): Disposable {
        // Passes MobileList and index through unchanged and delivers the whole parsed bean, paging
        // fields included, as the lambda's argument.
        return HttpSProperty.httpGetOwnerPropertyList(
            object : BaseCallBack<String?>() {
                override fun onSuccessTwo(result: String) {
                    val t: PropertyListResultBean? = GsonUtils.fromJson(result, PropertyListResultBean::class.java)
                    if (t != null) onlistener.invoke(t)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            },
            MobileList,
            index
        )
    }

    /**
     * 获取指定房源详情资料
     */
    fun httpGetPropertyDetail(
        code: Int,
        privateCode: Int,
        propertyID: String? = "",
        isSharePool: Int = 0,
        reqResult: (PropertyDetailResultBean?) -> Unit
    ): Disposable {
        // StringUtils.isEmpty treats both null and "" as empty, so the default propertyID takes
        // the code-based path. Any non-empty propertyID takes the lookup by ID, which ignores
        // code, privateCode and isSharePool.
        if (StringUtils.isEmpty(propertyID)) {
            // A privateCode of -1 selects the request overload without a private code. For
            // example, code 100 with privateCode -1 sends (100, isSharePool), while privateCode 5
            // sends (100, 5, isSharePool).
            if (privateCode == -1) {
                return HttpSProperty.httpGetPropertyDetail(
                    HttpGetPropertyDetailCallback(reqResult),
                    code, isSharePool
                )
            } else {
                return HttpSProperty.httpGetPropertyDetail(
                    HttpGetPropertyDetailWithPrivateCallback(reqResult),
                    code, privateCode, isSharePool
                )
            }
        } else
            return HttpSProperty.httpGetPropertyDetailByID(
                PropertyDetailCallBack(reqResult), propertyID
            )
    }

    /**
     * 查询房源证件
     * @param propertyCode
     * @param systemTag
     */
    fun httpGetPropertyAccessoryList(
        propertyCode: Int, systemTag: String,
        onlistener: (CertificatesResultBean) -> Unit
    ): Disposable {
        // propertyCode and systemTag are passed through in that order, and the listener gets the
        // whole CertificatesResultBean.
        return HttpSProperty.httpGetPropertyAccessoryList(
            object : BaseCallBack<String?>() {
                override fun onSuccessTwo(result: String) {
                    val t: CertificatesResultBean? = GsonUtils.fromJson(result, CertificatesResultBean::class.java)
                    if (t != null) onlistener.invoke(t)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            },
            propertyCode, systemTag
        )
    }

    //获取房源动态
    fun httpGetPropertyTrends(code: Int, onlistener: (PropertyTrendsResultBean) -> Unit): Disposable {
        // Same pattern as the other single-bean reads: parse the whole body, deliver only when it
        // is non-null, toast on failure.
        return HttpSProperty.httpGetPropertyTrends(
            object : BaseCallBack<String?>() {
                override fun onSuccessTwo(result: String) {
                    val t: PropertyTrendsResultBean? = GsonUtils.fromJson(result, PropertyTrendsResultBean::class.java)
                    if (t != null) onlistener.invoke(t)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            },
            code
        )
    }

    /**
     * 获取房源角色列表
     */
    fun httpGetPropertyRoleList(code: Int, onlistener: (PropertyRoleResultBean) -> Unit): Disposable {
        // The listener gets the whole role bean; a body that parses to null is dropped without
        // notice.
        return HttpSProperty.httpGetPropertyRoleList(
            object : BaseCallBack<String?>() {
                override fun onSuccessTwo(result: String) {
                    val t: PropertyRoleResultBean? = GsonUtils.fromJson(result, PropertyRoleResultBean::class.java)
                    if (t != null) onlistener.invoke(t)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            }, code
        )
    }

    /**
     * 查看房源地址
     */
    fun httpLookPropertyAddress(
        activity: Activity, httpParams: HttpParams,
        onlistener: (LookPropertyDetailAddress) -> Unit
    ) {
        // The progress dialog is built for the activity passed in, but the result is delivered
        // without checking whether that activity is finishing.
        HttpSProperty.httpLookPropertyAddress(
            object : BaseProgressCallBack<String?>(BaseIProgressDialog(activity)) {
                override fun onSuccessTwo(result: String) {
                    val t: LookPropertyDetailAddress? = GsonUtils.fromJson(result, LookPropertyDetailAddress::class.java)
                    if (t != null) onlistener.invoke(t)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            },
            httpParams
        )
    }

    /**
     * 收藏房源 （或者取消收藏）
     * @param code 房源编号
     * @param attention
     */
    fun httpSetPropertyAttention(
        activity: Activity, code: Int, attention: Int,
        onlistener: (Boolean) -> Unit
    ) {
        // The attention value is passed as is; this method does not check which of the two actions
        // it requests.
        HttpSProperty.httpSetPropertyAttention(
            object : BaseProgressCallBack<String?>(BaseIProgressDialog(activity)) {
                override fun onSuccessTwo(result: String) {
                    val t: BaseResultBean? = GsonUtils.fromJson(result, BaseResultBean::class.java)
                    // The value passed is always true, whatever the parsed body says. A failure
                    // only toasts, so the listener never receives false, and it is skipped
                    // entirely once the activity is finishing.
                    if (!activity.isFinishing) onlistener.invoke(true)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            },
            code, attention
        )
    }

    /**
     * 添加房源跟进 选项
     */
    fun httpAddProFollowListOptions(onlistener: (List<BaseExpandOptionBean>) -> Unit) {
        HttpSProperty.httpAddProFollowListOptions(
            object : BaseCallBack<String?>() {
                override fun onSuccessTwo(result: String) {
                    // Returns the options as the bare "Data" array. A missing "Data" member gives
                    // null, which is dropped.
                    val t: ArrayList<BaseExpandOptionBean>? = GsonUtils.getGson().fromJson<ArrayList<BaseExpandOptionBean>>(JsonParser.parseString(result).asJsonObject.get("Data"), object : TypeToken<ArrayList<BaseExpandOptionBean>>() {}.type)
                    if (t != null) onlistener.invoke(t)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            }
        )
    }

    /**
     * 房源跟进
     * @param activity
     * @param httpParams
     */
    fun httpAddPropertyFollow(activity: Activity, httpParams: String) {
        // httpParams here is a ready-made string body, unlike the HttpParams used by most other
        // write calls.
        HttpSProperty.httpAddPropertyFollow(
            object : BaseProgressCallBack<String?>(BaseIProgressDialog(activity)) {
                override fun onSuccessTwo(result: String) {
                    val t: BaseResultBean? = GsonUtils.fromJson(result, BaseResultBean::class.java)
                    // Success closes the calling activity directly, whatever the body holds, so
                    // the caller needs no listener. On failure the activity stays open with a
                    // toast.
                    activity.finish()
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            },
            httpParams
        )
    }

    /**
     * 时间轴
     */
    fun httpGetTimeAxisList(propertyCode: Int, onlistener: (PropertyTimeAxisResultBean) -> Unit): Disposable {
        // The whole time-axis bean is delivered, and a response that parses to null never reaches
        // the listener.
        return HttpSProperty.httpGetTimeAxisList(
            object : BaseCallBack<String?>() {
                override fun onSuccessTwo(result: String) {
                    val t: PropertyTimeAxisResultBean? = GsonUtils.fromJson(result, PropertyTimeAxisResultBean::class.java)
                    if (t != null) onlistener.invoke(t)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            }, propertyCode
        )
    }

    /**
     * 获取房源联系方式数据
     */
    fun httpGetContactWayList(propertyCode: String, onlistener: (List<ContactWayResultBean>) -> Unit): Disposable {
        return HttpSProperty.httpGetContactWayList(
            object : BaseCallBack<String?>() {
                override fun onSuccessTwo(result: String) {
                    // Uses the same "Data" extraction as the other list calls, so a body that is
                    // not a JSON object throws before the callback can react.
                    val t: ArrayList<ContactWayResultBean>? = GsonUtils.getGson().fromJson<ArrayList<ContactWayResultBean>>(JsonParser.parseString(result).asJsonObject.get("Data"), object : TypeToken<ArrayList<ContactWayResultBean>>() {}.type)
                    if (t != null) onlistener.invoke(t)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            }, propertyCode
        )
    }

    /**
     * 更新房源获取选项
     */
    fun httpGetEditPropertyOptions(
        editBranchType: Int,
        onlistener: (EditPropertyOptionsResultBean) -> Unit
    ): Disposable {
        // editBranchType is the only request argument; its values are not checked here.
        return HttpSProperty.httpGetEditPropertyOptions(
            object : BaseCallBack<String?>() {
                override fun onSuccessTwo(result: String) {
                    val t: EditPropertyOptionsResultBean? = GsonUtils.fromJson(result, EditPropertyOptionsResultBean::class.java)
                    if (t != null) onlistener.invoke(t)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            }, editBranchType
        )
    }

    /**
     * 更新房源获取交易类型
     */
    fun httpGetHouseTradeOptions(onlistener: (NeedOptionBean) -> Unit): Disposable {
        // Takes no arguments and returns the parsed NeedOptionBean as a whole.
        return HttpSProperty.httpGetHouseTradeOptions(
            object : BaseCallBack<String?>() {
                override fun onSuccessTwo(result: String) {
                    val t: NeedOptionBean? = GsonUtils.fromJson(result, NeedOptionBean::class.java)
                    if (t != null) onlistener.invoke(t)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            }
        )
    }

    /**
     * 更新房源 提交
     */
    fun httpPostUpdateProperty(
        activity: Activity,
        updatePropertyRequestBean: UpdatePropertyRequestBean,
        onlistener: (UpdatePropertyResultBean) -> Unit
    ): Disposable {
        // This callback has no progress dialog, yet the activity is still needed for the
        // isFinishing check below.
        return HttpSProperty.httpPostUpdateProperty(
            object : BaseCallBack<String?>() {
                override fun onSuccessTwo(result: String) {
                    val t: UpdatePropertyResultBean? = GsonUtils.fromJson(result, UpdatePropertyResultBean::class.java)
                    // Both conditions must hold, so a finished screen never receives the update
                    // result even when the request succeeded.
                    if (t != null && !activity.isFinishing) onlistener.invoke(t)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            },
            updatePropertyRequestBean
        )
    }

    /**
     * 获取房源联动数据
     */
    fun httpGetProBeltWatchList(
        propertyCode: Int,
        onlistener: (ProBeltWatchResultBean) -> Unit
    ): Disposable {
        // propertyCode is passed through, and the listener only fires when the whole body parses
        // to a non-null bean.
        return HttpSProperty.httpGetProBeltWatchList(
            object : BaseCallBack<String?>() {
                override fun onSuccessTwo(result: String) {
                    val t: ProBeltWatchResultBean? = GsonUtils.fromJson(result, ProBeltWatchResultBean::class.java)
                    if (t != null) onlistener.invoke(t)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            }, propertyCode
        )
    }

    /**
     * 变更维护人---第一步
     * @param code 房源代码
     */
    fun httpVerifyChangeMaintainer(activity: Activity, code: String, onlistener: (Boolean) -> Unit) {
        // First of two steps: the listener only ever gets true, on success, and
        // httpApplyChangeMaintainer is the second step.
        HttpSProperty.httpVerifyChangeMaintainer(
            object : BaseProgressCallBack<String?>(BaseIProgressDialog(activity)) {
                override fun onSuccessTwo(result: String) {
                    val t: BaseResultBean? = GsonUtils.fromJson(result, BaseResultBean::class.java)
                    // The body is parsed, but the callback value does not depend on it; reaching
                    // success is the only signal passed on.
                    if (!activity.isFinishing) onlistener.invoke(true)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            }, code
        )
    }

    /**
     * 验证房源在资产池中是否申诉
     * @param code 房源代码
     */
    fun httpVerifyTransformDataAppeal(activity: Activity, code: String, onlistener: (Boolean) -> Unit) {
        // Follows the same true-only pattern as httpVerifyChangeMaintainer: failure toasts and the
        // listener stays silent.
        HttpSProperty.httpVerifyTransformDataAppeal(
            object : BaseProgressCallBack<String?>(BaseIProgressDialog(activity)) {
                override fun onSuccessTwo(result: String) {
                    val t: BaseResultBean? = GsonUtils.fromJson(result, BaseResultBean::class.java)
                    if (!activity.isFinishing) onlistener.invoke(true)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            }, code
        )
    }

    /**
     * 获取资产池当前房源详情
     * @param code 房源代码
     */
    fun httpGetToDataPropertyForApply(
        activity: Activity,
        code: String,
        onlistener: (DataPropertyForApplyResultBean) -> Unit
    ): Disposable {
        // Returns a Disposable while also holding a progress dialog tied to the given activity.
        return HttpSProperty.httpGetToDataPropertyForApply(
            object : BaseProgressCallBack<String?>(BaseIProgressDialog(activity)) {
                override fun onSuccessTwo(result: String) {
                    val t: DataPropertyForApplyResultBean? = GsonUtils.fromJson(result, DataPropertyForApplyResultBean::class.java)
                    // The result is skipped both when the body parses to null and when the
                    // activity is finishing.
                    if (t != null && !activity.isFinishing) onlistener.invoke(t)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            }, code
        )
    }

    /**
     * 快速修改房源-----修改手机|微信
     * @param activity
     * @param httpParams
     */
    fun httpQuickUpdateProperty(activity: Activity, httpParams: HttpParams, onlistener: (Boolean) -> Unit): Disposable {
        // Returns the Disposable so the request can be disposed of before it finishes.
        return HttpSProperty.httpQuickUpdateProperty(
            object : BaseProgressCallBack<String?>(BaseIProgressDialog(activity)) {
                override fun onSuccessTwo(result: String) {
                    val t: BaseResultBean? = GsonUtils.fromJson(result, BaseResultBean::class.java)
                    // Unlike most write calls here, there is no isFinishing check, so the listener
                    // can run after the screen has started to close.
                    onlistener.invoke(true)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            }, httpParams
        )
    }

    /**
     * 获取编辑房源时的数据
     */
    fun httpGetEditPropertyData(propertyCode: Int, onlistener: (EditPropertyResultBean) -> Unit): Disposable {
        // Loads the data for the edit screen as one bean keyed by propertyCode.
        return HttpSProperty.httpGetEditPropertyData(
            object : BaseCallBack<String?>() {
                override fun onSuccessTwo(result: String) {
                    val t: EditPropertyResultBean? = GsonUtils.fromJson(result, EditPropertyResultBean::class.java)
                    if (t != null) onlistener.invoke(t)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            }, propertyCode
        )
    }

    /**
     * 获取申请私有选项
     */
    fun httpGetApplyPrivateOptions(
        activity: Activity, Private: String, trade: Int, code: Int,
        onlistener: (ApplyPrivateOptionsResultBean.Data) -> Unit
    ) {
        // The arguments are forwarded in the order Private, trade, code, after the callback.
        HttpSProperty.httpGetApplyPrivateOptions(
            object : BaseProgressCallBack<String?>(BaseIProgressDialog(activity)) {
                override fun onSuccessTwo(result: String) {
                    val t: ApplyPrivateOptionsResultBean? = GsonUtils.fromJson(result, ApplyPrivateOptionsResultBean::class.java)
                    // Only the inner Data object is delivered, and only when it is non-null.
                    if (t?.data != null) onlistener.invoke(t.data!!)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            },
            Private, trade, code
        )
    }

    /**
     * 内网竹笋参数
     */
    fun httpSetBambooshoot(activity: Activity, httpParams: HttpParams, onlistener: (String?) -> Unit) {
        // The data field goes to the listener as is, possibly null, so the caller must handle a
        // null string on success.
        HttpSProperty.httpSetBambooshoot(
            object : BaseProgressCallBack<String?>(BaseIProgressDialog(activity)) {
                override fun onSuccessTwo(result: String) {
                    val t: BaseResultBean? = GsonUtils.fromJson(result, BaseResultBean::class.java)
                    // There is no null check on t: a body that parses to null still reaches the
                    // listener, with null.
                    onlistener.invoke(t?.data)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            }, httpParams
        )
    }

    /**
     * 申请进入资产池
     * @param activity
     * @param httpParams 房源ID
     */
    fun httpApplyTransformData(
        activity: Activity,
        httpParams: HttpParams,
        onlistener: (AddFlowApplyResultBean?) -> Unit
    ) {
        // The listener may receive null when the body does not parse, but it is skipped once the
        // activity is finishing.
        HttpSProperty.httpApplyTransformData(
            object : BaseProgressCallBack<String?>(BaseIProgressDialog(activity)) {
                override fun onSuccessTwo(result: String) {
                    val t: AddFlowApplyResultBean? = GsonUtils.fromJson(result, AddFlowApplyResultBean::class.java)
                    if (!activity.isFinishing) onlistener.invoke(t)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            }, httpParams
        )
    }

    /**
     * Same contract as httpApplyTransformData: a nullable result on success, skipped once the
     * activity is finishing, and a toast only on failure.
     */
    fun httpApplyTransformDataAppeal(
        activity: Activity,
        httpParams: HttpParams,
        onlistener: (AddFlowApplyResultBean?) -> Unit
    ) {
        // Posts the appeal with the HttpParams the caller built and leaves their contents
        // unchecked.
        HttpSProperty.httpApplyTransformDataAppeal(
            object : BaseProgressCallBack<String?>(BaseIProgressDialog(activity)) {
                override fun onSuccessTwo(result: String) {
                    val t: AddFlowApplyResultBean? = GsonUtils.fromJson(result, AddFlowApplyResultBean::class.java)
                    if (!activity.isFinishing) onlistener.invoke(t)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            }, httpParams
        )
    }

    /**
     * 验证房源抢夺快速申请
     */
    fun httpApplyCheckRobRoom(comment: String, callback: () -> Unit) {
        // The comment argument comes before the callback here, unlike most other HttpSProperty
        // calls, which take the callback first.
        HttpSProperty.httpApplyCheckRobRoom(
            comment,
            object : BaseProgressCallBack<String?>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                override fun onSuccessTwo(result: String) {
                    val t: BaseResultBean? = GsonUtils.fromJson(result, BaseResultBean::class.java)
                    // callback has no result argument and runs on any success; a failure only
                    // toasts, so the caller must not wait on it.
                    callback.invoke()
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            }
        )
    }

    /**
     * 房源抢夺申请
     */
    fun httpApplyRobRoom(
        activity: Activity,
        httpParams: HttpParams,
        onlistener: (AddFlowApplyResultBean) -> Unit
    ) {
        // The listener gets a non-null AddFlowApplyResultBean only when the activity is still
        // open.
        HttpSProperty.httpApplyRobRoom(
            object : BaseProgressCallBack<String?>(BaseIProgressDialog(activity)) {
                override fun onSuccessTwo(result: String) {
                    val t: AddFlowApplyResultBean? = GsonUtils.fromJson(result, AddFlowApplyResultBean::class.java)
                    if (t != null && !activity.isFinishing) onlistener.invoke(t)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            },
            httpParams
        )
    }

    /**
     * 淘房申请
     */
    fun httpApplyTaoRoom(
        activity: Activity,
        httpParams: HttpParams,
        onlistener: (AddFlowApplyResultBean) -> Unit
    ) {
        // Same shape as httpApplyRobRoom but calls httpApplyTaoRoom; the listener receives the
        // parsed apply result.
        HttpSProperty.httpApplyTaoRoom(
            object : BaseProgressCallBack<String?>(BaseIProgressDialog(activity)) {
                override fun onSuccessTwo(result: String) {
                    val t: AddFlowApplyResultBean? = GsonUtils.fromJson(result, AddFlowApplyResultBean::class.java)
                    if (t != null && !activity.isFinishing) onlistener.invoke(t)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            },
            httpParams
        )
    }

    /**
     * 申请变更维护人---第二步
     */
    fun httpApplyChangeMaintainer(
        activity: Activity,
        httpParams: HttpParams,
        onlistener: (AddFlowApplyResultBean) -> Unit
    ) {
        // Second step after httpVerifyChangeMaintainer; this method does not check that the first
        // step succeeded.
        HttpSProperty.httpApplyChangeMaintainer(
            object : BaseProgressCallBack<String?>(BaseIProgressDialog(activity)) {
                override fun onSuccessTwo(result: String) {
                    val t: AddFlowApplyResultBean? = GsonUtils.fromJson(result, AddFlowApplyResultBean::class.java)
                    if (t != null && !activity.isFinishing) onlistener.invoke(t)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            },
            httpParams
        )
    }

    /**
     * 申请房源转私有
     */
    fun httpApplyPrivate(
        activity: Activity,
        httpParams: HttpParams,
        onlistener: (AddFlowApplyResultBean) -> Unit
    ) {
        // A null parse result or a finishing activity drops the result without any message to the
        // caller.
        HttpSProperty.httpApplyPrivate(
            object : BaseProgressCallBack<String?>(BaseIProgressDialog(activity)) {
                override fun onSuccessTwo(result: String) {
                    val t: AddFlowApplyResultBean? = GsonUtils.fromJson(result, AddFlowApplyResultBean::class.java)
                    if (t != null && !activity.isFinishing) onlistener.invoke(t)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            },
            httpParams
        )
    }

    /**
     * 获取微海跟进 修改的model
     */
    fun httpGetWHFollowUpdateModel(
        activity: Activity, trade: Int, WHFollowJson: String, SystemTag: String,
        callback: (Boolean, List<BaseCVBean>?) -> Unit
    ) {
        // The lambda's Boolean reports whether the request succeeded, so this is the one method
        // here whose caller learns of failure through its lambda.
        HttpSProperty.httpGetWHFollowUpdateModel(
            object : BaseProgressCallBack<String?>(BaseIProgressDialog(activity)) {
                override fun onSuccessTwo(result: String) {
                    // On success the list may still be null if "Data" is missing, so the caller
                    // can receive (true, null).
                    val t: ArrayList<BaseCVBean>? = GsonUtils.getGson().fromJson<ArrayList<BaseCVBean>>(JsonParser.parseString(result).asJsonObject.get("Data"), object : TypeToken<ArrayList<BaseCVBean>>() {}.type)
                    // The finishing check guards only the success path; the error path below calls
                    // back even after the activity has closed.
                    if (!activity.isFinishing) callback.invoke(true, t)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                    // The error text is shown as a toast first, then the caller gets (false, null)
                    // so it can reset its own state.
                    callback.invoke(false, null)
                }
            }, trade, WHFollowJson, SystemTag
        )
    }

    /**
     * 房源关注微海跟进更新
     */
    fun httpUpdateWHPropertyFollow(activity: Activity, httpParams: HttpParams, onlistener: (Boolean) -> Unit) {
        // Success gives true only while the activity is open; failure only shows the toast.
        HttpSProperty.httpUpdateWHPropertyFollow(
            object : BaseProgressCallBack<String?>(BaseIProgressDialog(activity)) {
                override fun onSuccessTwo(result: String) {
                    val t: BaseResultBean? = GsonUtils.fromJson(result, BaseResultBean::class.java)
                    if (!activity.isFinishing) onlistener.invoke(true)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            }, httpParams
        )
    }

    /**
     * 录入业主联系方式
     */
    fun httpAddContactWay(activity: Activity, httpParams: HttpParams, onlistener: (Boolean) -> Unit) {
        // Same true-only contract as the other write calls that return a Boolean: the body's
        // content does not change the value.
        HttpSProperty.httpAddContactWay(
            object : BaseProgressCallBack<String?>(BaseIProgressDialog(activity)) {
                override fun onSuccessTwo(result: String) {
                    val t: BaseResultBean? = GsonUtils.fromJson(result, BaseResultBean::class.java)
                    if (!activity.isFinishing) onlistener.invoke(true)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            }, httpParams
        )
    }

    /**
     * 房源圈 获取圈子房源数
     */
    fun httpGetEmpCircleHouseCount(onlistener: (EmpCircleHouseCountResultBean) -> Unit): Disposable {
        // Takes no parameters and returns the Disposable along with the parsed count bean.
        return HttpSProperty.httpGetEmpCircleHouseCount(
            object : BaseCallBack<String?>() {
                override fun onSuccessTwo(result: String) {
                    val t: EmpCircleHouseCountResultBean? = GsonUtils.fromJson(result, EmpCircleHouseCountResultBean::class.java)
                    if (t != null) onlistener.invoke(t)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            }
        )
    }

    /**
     * 获取房源修改状态
     */
    fun httpGetChangeStatusOptions(activity: Activity, type: Int, onlistener: (List<BaseOptionBean>) -> Unit) {
        // 按类型取出对应的选项组
        HttpSProperty.httpGetChangeStatusOptions(HttpGetChangeStatusOptionsCallback(type, onlistener, BaseIProgressDialog(activity)))
    }

    /**
     * 修改成交状态
     */
    fun httpChangeStatus(activity: Activity, code: Int, status: String, onlistener: (Boolean) -> Unit) {
        // status is sent as a string with the property code, and its values are not checked here.
        HttpSProperty.httpChangeStatus(
            object : BaseProgressCallBack<String?>(BaseIProgressDialog(activity)) {
                override fun onSuccessTwo(result: String) {
                    val t: BaseResultBean? = GsonUtils.fromJson(result, BaseResultBean::class.java)
                    // true is passed without an isFinishing check, so the listener can run on a
                    // closing screen.
                    onlistener.invoke(true)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            },
            code, status
        )
    }

    /**
     * 房源列表, 用来判断是否可以做举报
     */
    fun postPropertyReportCheck(propertyCodeStr: String, onlistener: () -> Unit) {
        // The listener takes no arguments: it fires only when the response carries non-null data,
        // and otherwise the caller hears nothing.
        HttpSProperty.postPropertyReportCheck(
            object : BaseCallBack<String?>() {
                override fun onSuccessTwo(result: String) {
                    val t: BaseResultBean? = GsonUtils.fromJson(result, BaseResultBean::class.java)
                    // Only the presence of data is tested; its value is never read or passed on.
                    if (t?.data != null) onlistener.invoke()
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            }, propertyCodeStr
        )
    }

    /**
     * 参与比房
     */
    fun httpAddCompare(trade: Int, propertyCode: String, callback: (String) -> Unit) {
        // The progress dialog is tied to the top activity at call time, so the call needs no
        // Activity parameter.
        HttpSProperty.postAddCompare(
            object : BaseProgressCallBack<String?>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                override fun onSuccessTwo(result: String) {
                    val t: BaseResultBean? = GsonUtils.fromJson(result, BaseResultBean::class.java)
                    // Hands over the data string only when it is non-null; a success without data
                    // is silent.
                    if (t?.data != null) callback.invoke(t.data!!)
                }

                override fun onError(result: String?, isNetWorkError: Boolean) {
                    ToastUtils.showShort(result)
                }
            },
            trade,
            propertyCode
        )
    }
}
