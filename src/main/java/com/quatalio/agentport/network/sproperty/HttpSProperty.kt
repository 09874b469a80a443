/*
 * Wraps one backend's property, key, follow-up, flow, exploration and visit-sign endpoints as
 * stateless functions on a singleton object. Each function builds a GET or POST through
 * HttpManager, adding query or form fields or a Gson JSON body, and nothing is sent until execute
 * runs. Most functions are pass-throughs: they hand the raw response text to a BaseCallBack or
 * BaseProgressCallBack that the caller supplies, and usually return the Disposable so the caller
 * can cancel. The others wrap a Kotlin lambda in their own callback, often a BaseProgressCallBack
 * on a BaseIProgressDialog. That callback parses the text with GsonUtils in onSuccessTwo and
 * passes on only data, msg or code. Most of their onSuccessNotTwo overrides show msg as a tip
 * dialog or centred toast instead of calling the lambda.
 */
package com.quatalio.agentport.network.sproperty

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.bean.BaseDataStringBean
import com.quatalio.agentport.fangkan.bean.PropertyExplorationListRequestBean
import com.quatalio.agentport.house.bean.AddKeyRequest
import com.quatalio.agentport.house.bean.AddKeyResponse
import com.quatalio.agentport.house.bean.AddKeyResponseBean
import com.quatalio.agentport.house.bean.FangKanPicBean
import com.quatalio.agentport.house.bean.FocusInstruction
import com.quatalio.agentport.house.bean.FocusInstructionBean
import com.quatalio.agentport.house.bean.HistoryFocus
import com.quatalio.agentport.house.bean.HistoryFocusBean
import com.quatalio.agentport.house.bean.HistoryTurnover
import com.quatalio.agentport.house.bean.HistoryTurnoverBean
import com.quatalio.agentport.house.bean.HousesBean
import com.quatalio.agentport.house.bean.KeyDetails
import com.quatalio.agentport.house.bean.KeyDetailsBean
import com.quatalio.agentport.house.bean.KeyLendRequest
import com.quatalio.agentport.house.bean.KeyNo
import com.quatalio.agentport.house.bean.KeyNoBean
import com.quatalio.agentport.house.bean.MapFindHouse
import com.quatalio.agentport.house.bean.MapFindHouseBean
import com.quatalio.agentport.house.bean.MapFindHouseRequest
import com.quatalio.agentport.house.bean.OwnerVisitInfo
import com.quatalio.agentport.house.bean.OwnerVisitInfoBean
import com.quatalio.agentport.house.bean.RequestHouseList
import com.quatalio.agentport.house.bean.UntiFloorResultBean
import com.quatalio.agentport.house.bean.VisitRecord
import com.quatalio.agentport.house.bean.VisitRecordBean
import com.quatalio.agentport.network.scomm.resultbean.RidgepoleAndUnitResultBean
import com.quatalio.agentport.network.sproperty.requestbean.ActivePropertyRequestBean
import com.quatalio.agentport.network.sproperty.requestbean.AddHouseRequestBean
import com.quatalio.agentport.network.sproperty.requestbean.AddPropertyLogByOperationTypeBen
import com.quatalio.agentport.network.sproperty.requestbean.AddPropertyReport
import com.quatalio.agentport.network.sproperty.requestbean.HouseTittleRequest
import com.quatalio.agentport.network.sproperty.requestbean.ModificationFKRequestBean
import com.quatalio.agentport.network.sproperty.requestbean.PropertyListRequestBean
import com.quatalio.agentport.network.sproperty.requestbean.SubmitFKRequestBean
import com.quatalio.agentport.network.sproperty.requestbean.UpdatePropertyRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.AddFlowApplyResultBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.ObjectToMapUtil
import com.quatalio.agentport.utils.showTipDialog
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.baselibrary.network.HttpManager
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.EasyHttp
import com.zhouyou.http.callback.CallBack
import com.zhouyou.http.exception.ApiException
import com.zhouyou.http.model.HttpParams
import com.zhouyou.http.request.PostRequest
import io.reactivex.disposables.Disposable

object HttpSProperty {
    /**
     * 获取钥匙详情
     * @param keyCode Int
     * @param callBack Function1<KeyDetails, Unit>
     * @return Unit
     */
    fun httpGetPropertyKeyDetail(
        keyCode: Int, isEdit: Int = 1,
        callBack: (KeyDetails) -> Unit
    ) {
        // Builds a GET with the key code, a fixed IsShowReceipt of "1", and isEdit sent under the
        // name IsEndit. isEdit defaults to 1, so for keyCode 37 with no isEdit the query holds
        // KeyCode=37, IsShowReceipt=1, IsEndit=1.
        val httpParams = HttpManager.get("http://house.example:8012/HouseApi/PropertyKey/GetPropertyKeyDetail")
            .params("KeyCode", keyCode.toString())
            .params("IsShowReceipt", "1")
            .params("IsEndit", isEdit.toString())
        // The dialog is bound to whichever Activity is on top when this function is called, not
        // when the response arrives.
        val iProgressDialog = BaseIProgressDialog(ActivityUtils.getTopActivity())
        val callBackUpdate = object : BaseProgressCallBack<String>(iProgressDialog) {
            // Only onSuccessTwo is overridden, so the lambda runs on that branch alone. Any other
            // outcome is left to BaseProgressCallBack's own handling and never reaches callBack.
            override fun onSuccessTwo(result: String) {
                // The body is parsed as a whole KeyDetailsBean, and only its data field is handed
                // on.
                val keyDetailsBean = GsonUtils.toBean(result, KeyDetailsBean::class.java)
                callBack.invoke(keyDetailsBean.data)
            }
        }
        // The Disposable from execute is dropped, so the caller has no handle to cancel this
        // lookup.
        httpParams.execute(callBackUpdate)
    }

    /**
     * 保存借用钥匙
     * @param keyLendRequest KeyLendRequest
     * @param callBack Function1<String, Unit>
     * @return Unit
     */
    fun httpSaveKeyOperate(keyLendRequest: KeyLendRequest, callBack: (String) -> Unit) {

        // Serializes the whole KeyLendRequest with Gson and posts it as the JSON body rather than
        // as form fields. The bean's JSON field names are therefore what the endpoint receives.
        val httpParams = HttpManager.post("http://house.example:8012/HouseApi/PropertyKey/SaveKeyOperate")
            .upJson(GsonUtils.toJson(keyLendRequest))
        val iProgressDialog = BaseIProgressDialog(ActivityUtils.getTopActivity())
        val callBackUpdate = object : BaseProgressCallBack<String>(iProgressDialog) {
            // The success branch gives the caller BaseBean's msg text, not a data payload, so
            // callBack works as a confirmation hook that carries the server's message.
            override fun onSuccessTwo(result: String) {
                val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
                callBack.invoke(baseBean.msg)
            }

            // On the other branch the message goes to a tip dialog and callBack is not invoked.
            override fun onSuccessNotTwo(result: String) {
                val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
                baseBean.msg.showTipDialog()
            }
        }
        httpParams.execute(callBackUpdate)
    }

    /**
     * 查看钥匙密码
     * @param keyCode Int
     * @param decrypt String
     * @param keyEmpCode String
     * @param keyDepartCode String
     * @param callBack Function1<String, Unit>
     * @return Disposable
     */
    fun httpLookPropertyKeySecret(
        keyCode: Int,
        decrypt: String,
        keyEmpCode: String,
        keyDepartCode: String,
        callBack: (String) -> Unit
    ): Disposable {
        // Posts the key code, the decrypt value and the key holder's employee and department codes
        // as form fields. keyEmpCode and keyDepartCode are sent with lower-case names, while
        // KeyCode and Decrypt are capitalised.
        val httpParams = HttpManager.post("http://house.example:8012/HouseApi/PropertyKey/LookPropertyKeySecret")
            .params("KeyCode", keyCode.toString())
            .params("Decrypt", decrypt)
            .params("keyEmpCode", keyEmpCode)
            .params("keyDepartCode", keyDepartCode)
        val iProgressDialog = BaseIProgressDialog(ActivityUtils.getTopActivity())
        val callBackUpdate = object : BaseProgressCallBack<String>(iProgressDialog) {
            override fun onSuccessTwo(result: String) {
                // The secret comes back as a plain string in data, so BaseDataStringBean is enough
                // to parse it, and the lambda receives that string.
                val dataStringBean = GsonUtils.toBean(result, BaseDataStringBean::class.java)
                callBack.invoke(dataStringBean.data)
            }

            override fun onSuccessNotTwo(result: String) {
                val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
                baseBean.msg.showTipDialog()
            }
        }
        // Unlike the key-detail and save calls, this one returns the Disposable, so the caller can
        // cancel the lookup.
        return httpParams.execute(callBackUpdate)
    }

    /**
     * 获取钥匙选项
     */
    fun httpGetPropertyKeyOptions() {
        val httpParams = HttpManager.get("http://house.example:8012/HouseApi/PropertyKey/GetPorpertyKeyOptions")
        val iProgressDialog = BaseIProgressDialog(ActivityUtils.getTopActivity())
        val callBackUpdate = object : BaseProgressCallBack<String>(iProgressDialog) {}
        httpParams.execute(callBackUpdate)
    }

    /**
     * 添加钥匙
     * @param addKeyRequest AddKeyRequest
     * @param callBack Function1<List<AddKeyResponse>, Unit>
     * @param flowApplyCallBack Function1<AddFlowApplyResultBean, Unit>
     * @return Unit
     */
    fun httpAddKeyRequest(
        addKeyRequest: AddKeyRequest, callBack: (List<AddKeyResponse>) -> Unit,
        flowApplyCallBack: (AddFlowApplyResultBean) -> Unit
    ) {
        // Posts the AddKeyRequest as Gson JSON. The two overrides below send the two reply
        // branches to two different lambdas.
        val httpParams = HttpManager.post("http://house.example:8012/HouseApi/PropertyKey/AddPropertyKey")
            .upJson(GsonUtils.toJson(addKeyRequest))
        val iProgressDialog = BaseIProgressDialog(ActivityUtils.getTopActivity())
        val callBackUpdate = object : BaseProgressCallBack<String>(iProgressDialog) {
            override fun onSuccessTwo(result: String) {
                // On the success branch, the data list of AddKeyResponse entries goes to callBack.
                val addKeyResponseBean = GsonUtils.toBean(result, AddKeyResponseBean::class.java)
                callBack.invoke(addKeyResponseBean.data)
            }

            // On the other branch, the same body is parsed as AddFlowApplyResultBean and handed to
            // flowApplyCallBack. A non-success reply is therefore a payload the caller must act
            // on, not a message to display, unlike httpEditPropertyKey.
            override fun onSuccessNotTwo(result: String) {
                val flowApplyResultBean = GsonUtils.toBean(result, AddFlowApplyResultBean::class.java)
                flowApplyCallBack.invoke(flowApplyResultBean)
            }
        }
        httpParams.execute(callBackUpdate)
    }

    /**
     * 编辑钥匙
     * @param addKeyRequest AddKeyRequest
     * @param callBack Function1<List<AddKeyResponse>, Unit>
     * @return Unit
     */
    fun httpEditPropertyKey(
        addKeyRequest: AddKeyRequest, callBack: (List<AddKeyResponse>) -> Unit
    ) {
        // Uses the same JSON body and success parsing as httpAddKeyRequest. Here, though, a
        // non-success reply only shows msg in a tip dialog; there is no flow-apply branch.
        val httpParams = HttpManager.post("http://house.example:8012/HouseApi/PropertyKey/EditPropertyKey")
            .upJson(GsonUtils.toJson(addKeyRequest))
        val iProgressDialog = BaseIProgressDialog(ActivityUtils.getTopActivity())
        val callBackUpdate = object : BaseProgressCallBack<String>(iProgressDialog) {
            override fun onSuccessTwo(result: String) {
                val addKeyResponseBean = GsonUtils.toBean(result, AddKeyResponseBean::class.java)
                callBack.invoke(addKeyResponseBean.data)
            }

            override fun onSuccessNotTwo(result: String) {
                val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
                baseBean.msg.showTipDialog()
            }
        }
        httpParams.execute(callBackUpdate)
    }

    /**
     * 取消房源维护人
     *
     * @param propertyCode Int
     * @param callBack ()-> Unit
     */
    fun httpCancelPropertyWhEmp(
        propertyCode: Int,
        callBack: () -> Unit
    ) {
        // The property code is the only form field.
        val httpParams = HttpManager.post("http://house.example:8012/HouseApi/Property/CancelPropertyWhEmp")
            .params("PropertyCode", propertyCode.toString())
        val iProgressDialog =
            BaseIProgressDialog(ActivityUtils.getTopActivity())
        val callBackUpdate = object : BaseProgressCallBack<String>(iProgressDialog) {
            // The body is not read on success. callBack takes no arguments and only signals that
            // the cancel went through.
            override fun onSuccessTwo(result: String) {
                callBack.invoke()
            }

            // A refused cancel shows msg as a centred toast rather than a tip dialog, and callBack
            // stays uncalled.
            override fun onSuccessNotTwo(result: String) {
                val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
                baseBean.msg.toastCenter()
            }
        }
        httpParams.execute(callBackUpdate)
    }

    /**
     * Posts the department code, store name and key-number filter as form fields, with a progress
     * dialog on the top Activity. Only the success branch reaches callBack, with the parsed KeyNo
     * list.
     */
    fun httpGetPropertyKeyNoList(
        keyDepartCode: Int,
        keyStoreName: String, keyNo: String, callBack: (List<KeyNo>) -> Unit
    ) {
        val httpParams = HttpManager.post("http://house.example:8012/HouseApi/PropertyKey/GetPropertyKeyNoList")
            .params("KeyDepartCode", keyDepartCode.toString())
            .params("KeyStoreName", keyStoreName)
            .params("KeyNo", keyNo)
        val iProgressDialog = BaseIProgressDialog(ActivityUtils.getTopActivity())
        val callBackUpdate = object : BaseProgressCallBack<String>(iProgressDialog) {
            override fun onSuccessTwo(result: String) {
                val keyNoBean = GsonUtils.toBean(result, KeyNoBean::class.java)
                callBack.invoke(keyNoBean.data)
            }
        }
        httpParams.execute(callBackUpdate)
    }

    /**
     * Pass-through permission check. The building code goes as BuildingCode, the property code as
     * Property, and trade under the lower-case name trade. The caller's callback receives the raw
     * response text, which the T : String? bound enforces.
     */
    fun <T : String?> httpGetPermission(
        callBack: BaseCallBack<T>, propertyCode: Int,
        buildingCode: Int, trade: Int
    ): Disposable {
        val execute = HttpManager.get("http://house.example:8012/HouseApi/OperationBuildin/GetPermission")
            .params("BuildingCode", buildingCode.toString())
            .params("Property", propertyCode.toString())
            .params("trade", trade.toString())
            .execute(callBack)
        return execute
    }

    /**
     * Uses the same permission family as httpGetPermission but without a property code. Here the
     * trade field is sent as Trade with a capital T.
     */
    fun <T : String?> httpCheckPropertyPrivilege(
        callBack: BaseCallBack<T>,
        buildingCode: Int, trade: Int
    ): Disposable {
        val execute = HttpManager.get("http://house.example:8012/HouseApi/OperationBuildin/CheckWhPropertyPrivilege")
            .params("BuildingCode", buildingCode.toString())
            .params("Trade", trade.toString())
            .execute(callBack)
        return execute
    }

    /**
     * Uses a plain BaseCallBack, so no progress dialog, and overrides onSuccess rather than the
     * onSuccessTwo/onSuccessNotTwo split.
     */
    fun httpVerifyPropertyPrivateCount(
        privateId: Int, trade: Int,
        callBack: Function1<Int, Unit>
    ): Disposable {
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/VerifyPropertyPrivateCount")
            .params("Private", privateId.toString())
            .params("Trade", trade.toString())
            .execute(object : BaseCallBack<String>() {
                override fun onSuccess(result: String) {
                    // super.onSuccess runs first so the base class's handling still happens. Only
                    // then is BaseBean's code handed to callBack, whose meaning is left to the
                    // caller.
                    super.onSuccess(result)
                    val response = GsonUtils.toBean(result, BaseBean::class.java)
                    callBack.invoke(response.code)
                }
            })
        return execute
    }

    /**
     * Forwards a caller-built HttpParams unchanged, so the caller owns every query field name.
     */
    fun <T : String?> httpGetBuildingOrPropertyList(
        callBack: BaseCallBack<T>,
        httpParams: HttpParams
    ): Disposable {
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/GetBuildingOrPropertyList")
            .params(httpParams)
            .execute(callBack)
        return execute
    }

    /**
     * Two overloads send the identical GET. Kotlin picks one by the static type of the callback
     * argument, and this one accepts a plain BaseCallBack.
     */
    fun <T : String?> httpGetPropertyListOptions(
        callBack: BaseCallBack<T>): Disposable {
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/GetPropertyListOptions")
            .execute(callBack)
        return execute
    }

    /**
     * Same request as the overload above, but it takes a BaseProgressCallBack.
     */
    fun <T : String?> httpGetPropertyListOptions(
        callBack: BaseProgressCallBack<T>): Disposable {
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/GetPropertyListOptions")
            .execute(callBack)
        return execute
    }

    /**
     * Turns the request bean into a map with toMap and posts it as form fields. It uses a plain
     * BaseCallBack, so no progress dialog is shown, and the returned Disposable lets the caller
     * cancel the query.
     */
    fun httpMapHouseFind(
        request: MapFindHouseRequest,
        callBack: (MutableList<MapFindHouse>) -> Unit
    ): Disposable {
        return HttpManager.post("http://house.example:8012/HouseApi/PropertyMap/SelectListByLayer")
            .params(request.toMap())
            .execute(object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) {
                    val bean = GsonUtils.toBean(result, MapFindHouseBean::class.java)
                    // toMutableList copies data into a new list, so the caller may change what it
                    // receives without touching the parsed bean.
                    callBack.invoke(bean.data.toMutableList())
                }
            })
    }

    /**
     * Same request shape and parsing as httpMapHouseFind, against the circle-select endpoint. The
     * Disposable is not returned, so the caller cannot cancel this query.
     */
    fun httpMapCircleSelectHouse(
        request: MapFindHouseRequest,
        callBack: (MutableList<MapFindHouse>) -> Unit
    ) {
        HttpManager.post("http://house.example:8012/HouseApi/PropertyMap/CircleSelectHouse")
            .params(request.toMap())
            .execute(object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) {
                    val bean = GsonUtils.toBean(result, MapFindHouseBean::class.java)
                    callBack.invoke(bean.data.toMutableList())
                }
            })
    }

    /**
     * httpGetPropertyList and httpGetPropertyListLookHouse hit the same list endpoint. Only the
     * source of the query differs: here it comes from RequestHouseList.toMap.
     */
    fun <T : String?> httpGetPropertyListForMap(
        request: RequestHouseList,
        callBack: BaseCallBack<T>
    ): Disposable {
        return HttpManager.get("http://house.example:8012/HouseApi/Property/GetPropertyList")
            .params(request.toMap())
            .execute(callBack)
    }

    fun <T : String?> httpGetPropertyList(
        callBack: BaseCallBack<T>,
        propertyListRequestBean: PropertyListRequestBean
    ): Disposable {
        // The query comes from PropertyListRequestBean.toHttpParams.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/GetPropertyList")
            .params(propertyListRequestBean.toHttpParams())
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetPropertyListLookHouse(
        callBack: BaseCallBack<T>, httpParams: HttpParams
    ): Disposable {
        // Takes a caller-built HttpParams for the same list endpoint.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/GetPropertyList")
            .params(httpParams)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetPropertyDetail(
        callBack: BaseCallBack<T>,
        propertyCode: Int, privateType: Int, isSharePool: Int = 0
    ): Disposable {
        // Sends Private along with the property code. With callBack, 12, 1, 0 passed explicitly,
        // the query holds PropertyCode=12, Private=1, IsSharePool=0.
        val execute = HttpManager
            .get("http://house.example:8012/HouseApi/Property/GetProDetail")
            .params("PropertyCode", propertyCode.toString())
            .params("Private", privateType.toString())
            .params("IsSharePool", isSharePool.toString())
            .execute(callBack)
        return execute
    }

    /**
     * With three positional arguments, such as callBack, 12, 1, Kotlin prefers this overload
     * because it needs no default value. The third value then becomes IsSharePool, so pass four
     * arguments to reach the Private overload above. This overload leaves Private out of the query
     * entirely rather than sending 0.
     */
    fun <T : String?> httpGetPropertyDetail(
        callBack: BaseCallBack<T>,
        propertyCode: Int, isSharePool: Int=0
    ): Disposable {
        val execute = HttpManager
            .get("http://house.example:8012/HouseApi/Property/GetProDetail")
            .params("PropertyCode", propertyCode.toString())
            .params("IsSharePool", isSharePool.toString())
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetPropertyDetailByID(
        callBack: BaseCallBack<T>,
        propertyId: String?
    ): Disposable {
        val execute = HttpManager
            .get("http://house.example:8012/HouseApi/Property/GetPropertyDetailByID")
            .params("PropertyID", propertyId ?: "")
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetPropertyTrends(
        callBack: BaseCallBack<T>,
        propertyCode: Int
    ): Disposable {
        // The property code is the only query field. The caller's callback parses the trends text.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/GetPropertyTrends")
            .params("PropertyCode", propertyCode.toString())
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetWHFollowUpdateModel(
        callBack: BaseProgressCallBack<T>,
        trade: Int, whFollowJson: String, systemTag: String
    ): Disposable {
        // WHFollowJson must already be a serialized JSON string. It travels inside a single form
        // field next to Trade and SystemTag, not as the request body.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Property/GetWHFollowUpdateModel")
            .params("Trade", trade.toString())
            .params("WHFollowJson", whFollowJson)
            .params("SystemTag", systemTag)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetPropertyRoleList(
        callBack: BaseCallBack<T>,
        propertyCode: Int
    ): Disposable {
        // The property code is the only query field. The caller's callback parses the role list.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/GetPropertyRoleList")
            .params("PropertyCode", propertyCode.toString())
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpLookPropertyAddress(
        callBack: BaseProgressCallBack<T>,
        httpParams: HttpParams
    ): Disposable {
        // Read request sent as GET with caller-built params. The signature requires a
        // BaseProgressCallBack rather than a plain one.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/LookPropertyDetailAddress")
            .params(httpParams)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpSetPropertyAttention(
        callBack: BaseProgressCallBack<T>,
        propertyCode: Int, status: Int
    ): Disposable {
        // Posts PropertyCode and Status as the decimal text of the two Ints.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Property/SetPropertyAttention")
            .params("PropertyCode", propertyCode.toString())
            .params("Status", status.toString())
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpAddProFollowListOptions(
        callBack: BaseCallBack<T>
    ): Disposable {
        // Takes no parameters. It fetches option lists for the follow-up form, and the caller
        // parses the text.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/AddProFollowListOptions")
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpAddPropertyFollow(
        callBack: BaseProgressCallBack<T>,
        httpParams: String
    ): Disposable {
        // The String parameter named httpParams is posted verbatim as the JSON body, so the caller
        // must pass text that is already valid JSON.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Property/AddPropertyFollow")
            .upJson(httpParams)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpDeletePropertyFollow(
        callBack: BaseProgressCallBack<T>,
        followCodeStr: String, deleteRemark: String
    ): Disposable {
        // followCodeStr travels as one form field, so any number of follow codes reach the server
        // in that single value, together with the delete remark.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Property/DeletePropertyFollow")
            .params("FollowCodeStr", followCodeStr)
            .params("DeleteRemark", deleteRemark)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpSetPropertyContactInvalid(
        callBack: BaseProgressCallBack<T>,
        httpParams: HttpParams
    ): Disposable {
        // Caller-built form fields are posted unchanged.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Property/SetPropertyContactInvalid")
            .params(httpParams)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetContactWayList(
        callBack: BaseCallBack<T>,
        propertyCode: String
    ): Disposable {
        // propertyCode is already a String here and is sent as is.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/GetContactWayList")
            .params("PropertyCode", propertyCode)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpUpdateContactWay(
        callBack: BaseProgressCallBack<T>,
        httpParams: HttpParams
    ): Disposable {
        // Caller-built form fields are posted unchanged.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Property/UpdateContactWay")
            .params(httpParams)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetPropertyFollowQueryListOptions(
        callBack: BaseProgressCallBack<T>
    ): Disposable {
        // Takes no parameters and uses a progress-style callback.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/GetPropertyFollowQueryListOptions")
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetPropertyFollowQueryList(
        callBack: BaseCallBack<T>,
        httpParams: HttpParams
    ): Disposable {
        // Caller-built query fields are forwarded unchanged.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/GetPropertyFollowQueryList")
            .params(httpParams)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetPropertyFollowDetail(
        callBack: BaseProgressCallBack<T>,
        followCode: Int
    ): Disposable {
        // The follow code is the only query field.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/GetPropertyFollowDetail")
            .params("FollowCode", followCode.toString())
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetPropertyLogListOptions(
        callBack: BaseProgressCallBack<T>
    ): Disposable {
        // Takes no parameters and uses a progress-style callback.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/GetPropertyLogListOptions")
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetPropertyLogList(
        callBack: BaseCallBack<T>,
        httpParams: HttpParams
    ): Disposable {
        // Caller-built query fields are forwarded unchanged.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/GetPropertyLogList")
            .params(httpParams)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpQuickUpdateProperty(
        callBack: BaseProgressCallBack<T>,
        httpParams: HttpParams
    ): Disposable {
        // Caller-built form fields are posted unchanged.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Property/QuickUpdateProperty")
            .params(httpParams)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetApplyPrivateOptions(
        callBack: BaseProgressCallBack<T>,
        privateType: String, trade: Int, propertyCode: Int
    ): Disposable {
        // privateType is a String here, unlike the Int used by httpGetPropertyDetail, and is sent
        // unchanged as Private beside Trade and PropertyCode.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/GetApplyPrivateOptions")
            .params("Private", privateType)
            .params("Trade", trade.toString())
            .params("PropertyCode", propertyCode.toString())
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpUpdateWHPropertyFollow(
        callBack: BaseProgressCallBack<T>,
        httpParams: HttpParams
    ): Disposable {
        // Caller-built form fields are posted unchanged.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Property/UpdateWHPropertyFollow")
            .params(httpParams)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpCallORLookPropertyTel(
        callBack: BaseProgressCallBack<T>,
        httpParams: HttpParams
    ): Disposable {
        // Sent as GET even though the name describes an action, so every caller-built field
        // travels in the query string.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/CallORLookPropertyTel")
            .params(httpParams)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpAddContactWay(
        callBack: BaseProgressCallBack<T>,
        httpParams: HttpParams
    ): Disposable {
        // Caller-built form fields are posted unchanged.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Property/AddContactWay")
            .params(httpParams)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpEditPropertyRolePerson(
        callBack: BaseProgressCallBack<T>,
        httpParams: HttpParams
    ): Disposable {
        // Caller-built form fields are posted unchanged.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Property/EditPropertyRolePerson")
            .params(httpParams)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetAddPropertyOptions(
        callBack: BaseCallBack<T>
    ): Disposable {
        // Takes no parameters. The caller parses the returned option lists.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/GetAddPropertyOptions")
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetHouseNumByUnitAndFloor(
        callBack: BaseCallBack<T>,
        ridgepoleUnitCode: Int, floor: Int,
        unitBean: RidgepoleAndUnitResultBean.Data.Unit
    ): Disposable {
        // Sends the chosen floor together with the unit's floor range from unitBean. For floor 5
        // of a unit whose startFloor is 1 and endFloor is 18, the query holds Floor=5,
        // StartFloor=1, EndFloor=18 beside RidgepoleUnitCode.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/GetHouseNumByUnitAndFloor")
            .params("RidgepoleUnitCode", ridgepoleUnitCode.toString())
            .params("Floor", floor.toString())
            .params("StartFloor", unitBean.startFloor.toString())
            .params("EndFloor", unitBean.endFloor.toString())
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetHouseNumByHouseNumCode(
        callBack: BaseCallBack<T>,
        unitFloorResultBean: UntiFloorResultBean, trade: Int,
        housesBean: HousesBean,
        entranceType: Int,
        privateType: Int=0
    ): Disposable {
        // Combines two beans. HouseNumCode, UnitCode and HouseNum come from unitFloorResultBean,
        // while IsCustomHouseNum and BuildingCode come from housesBean. privateType defaults to 0
        // and is still sent, as Private=0.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/GetHouseNumByHouseNumCode")
            .params("HouseNumCode", unitFloorResultBean.houseNumId.toString())
            .params("Trade", trade.toString())
            .params("IsCustomHouseNum", housesBean.isCustomHouseNum.toString())
            .params("BuildingCode", housesBean.buildingID.toString())
            .params("UnitCode", unitFloorResultBean.unitId.toString())
            .params("HouseNum", unitFloorResultBean.houseNumName)
            .params("EntranceType", entranceType.toString())
            .params("Private", privateType.toString())
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetPropertyAccessoryList(
        callBack: BaseCallBack<T>,
        propertyCode: Int, systemTag: String
    ): Disposable {
        // systemTag is already a String, so toString here returns the same text.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/GetPropertyAccessoryList")
            .params("PropertyCode", propertyCode.toString())
            .params("SystemTag", systemTag.toString())
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetTimeAxisList(
        callBack: BaseCallBack<T>,
        propertyCode: Int
    ): Disposable {
        // The property code is the only query field.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/GetTimeAxisList")
            .params("PropertyCode", propertyCode.toString())
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetHouseTitle(
        callBack: BaseCallBack<T>, houseTittleRequest: HouseTittleRequest,
    ): Disposable {
        // Query fields come from HouseTittleRequest.toHttpParams.
        return HttpManager.get("http://house.example:8012/HouseApi/Property/GetHouseTitle")
            .params(houseTittleRequest.toHttpParams())
            .execute(callBack)
    }

    fun <T : String?> httpPostAddPropert(
        callBack: BaseProgressCallBack<T>, addHouseRequestBean: AddHouseRequestBean
    ): Disposable {
        // Flattens AddHouseRequestBean into a map through ObjectToMapUtil.setConditionMap and
        // posts it as form fields, not JSON. Which fields appear is decided by that utility.
        return HttpManager.post("http://house.example:8012/HouseApi/Property/AddProperty")
            .params(ObjectToMapUtil.setConditionMap(addHouseRequestBean))
            .execute(callBack)
    }

    fun <T : String?> httpGetEditPropertyOptions(
        callBack: BaseCallBack<T>, editBranchType: Int
    ): Disposable {
        // EditBranchType selects which set of edit options comes back. It is the only query field.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/GetEditPropertyOptions")
            .params("EditBranchType", editBranchType.toString())
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetHouseTradeOptions(
        callBack: BaseCallBack<T>
    ): Disposable {
        // Takes no parameters.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/GetHouseTradeOptions")
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpPostUpdateProperty(
        callBack: BaseCallBack<T>, updatePropertyRequestBean: UpdatePropertyRequestBean
    ): Disposable {
        // Posts form fields from UpdatePropertyRequestBean.toHttpParams. It takes a plain
        // BaseCallBack, whereas httpPostAddPropert requires a progress-style one.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Property/UpdateProperty")
            .params(updatePropertyRequestBean.toHttpParams())
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetPropertyExplorationImageTypeList(
        callBack: BaseProgressCallBack<T>,
        purpose: Int, trade: Int, propertyCode: Int = 0
    ): Disposable {
        // propertyCode defaults to 0 and is still sent. A caller with no property therefore
        // produces PropertyCode=0 next to Purpose and Trade.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/PropertyExploration/GetPropertyExplorationImageTypeList")
            .params("Purpose", purpose.toString())
            .params("Trade", trade.toString())
            .params("PropertyCode", propertyCode.toString())
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetProBeltWatchList(
        callBack: BaseCallBack<T>,
        propertyCode: Int
    ): Disposable {
        // The property code is the only query field.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/GetProBeltWatchList")
            .params("PropertyCode", propertyCode.toString())
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpVerifyChangeMaintainer(
        callBack: BaseProgressCallBack<T>,
        propertyCode: String
    ): Disposable {
        // Posts the property code, as a String, to the flow pre-check for a maintainer change. The
        // caller's callback reads the verdict.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Flow/VerifyChangeMaintainer")
            .params("PropertyCode", propertyCode)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpVerifyTransformDataAppeal(
        callBack: BaseProgressCallBack<T>,
        propertyCode: String
    ): Disposable {
        // Same shape as httpVerifyChangeMaintainer, against the transform-appeal pre-check.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Flow/VerifyTransformDataAppeal")
            .params("PropertyCode", propertyCode)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetToDataPropertyForApply(
        callBack: BaseProgressCallBack<T>,
        propertyCodeList: String
    ): Disposable {
        // PropertyCodeList is one string field, so a list of codes must already be joined by the
        // caller.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Flow/GetToDataPropertyForApply")
            .params("PropertyCodeList", propertyCodeList)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpAddFlowApply(
        callBack: BaseProgressCallBack<T>,
        comment: String, code: Int
    ): Disposable {
        // Posts the comment text and the Int code as form fields.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Flow/AddFlowApply")
            .params("Comment", comment)
            .params("Code", code.toString())
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpSaveFlowApply(
        callBack: BaseProgressCallBack<T>,
        params: HttpParams
    ): Disposable {
        // Caller-built form fields are posted unchanged.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Flow/SaveFlowApply")
            .params(params)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpSetBambooshoot(
        callBack: BaseProgressCallBack<T>,
        httpParams: HttpParams
    ): Disposable {
        // Caller-built form fields are posted unchanged.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Flow/SetBambooshoot")
            .params(httpParams)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpApplyTransformData(
        callBack: BaseProgressCallBack<T>,
        params: HttpParams
    ): Disposable {
        // Caller-built form fields are posted unchanged.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Flow/ApplyTransformData")
            .params(params)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpApplyTransformDataAppeal(
        callBack: BaseProgressCallBack<T>,
        params: HttpParams
    ): Disposable {
        // Caller-built form fields are posted unchanged.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Flow/ApplyTransformDataAppeal")
            .params(params)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpApplyCheckRobRoom(
        comment: String,
        callBack: BaseProgressCallBack<T>
    ): Disposable {
        // The parameter order is reversed here, with comment first and callBack second, unlike the
        // rest of this object.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Flow/ApplyCheckRobRoom")
            .params("Comment", comment)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpApplyRobRoom(
        callBack: BaseProgressCallBack<T>,
        params: HttpParams
    ): Disposable {
        // Caller-built form fields are posted unchanged.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Flow/ApplyRobRoom")
            .params(params)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpApplyTaoRoom(
        callBack: BaseProgressCallBack<T>,
        params: HttpParams
    ): Disposable {
        // Caller-built form fields are posted unchanged.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Flow/ApplyTaoRoom")
            .params(params)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpApplyChangeMaintainer(
        callBack: BaseProgressCallBack<T>,
        params: HttpParams
    ): Disposable {
        // Caller-built form fields are posted unchanged.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Flow/ApplyChangeMaintainer")
            .params(params)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetDepartmentView(
        callBack: BaseProgressCallBack<T>,
        departCode: String, cityId: String
    ): Disposable {
        // A lookup sent as POST, so DepartCode and CityID travel as form fields rather than in the
        // query.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Flow/GetDepartmentView")
            .params("DepartCode", departCode)
            .params("CityID", cityId)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetEmployeeQueryList(
        callBack: BaseProgressCallBack<T>, params: HttpParams
    ): Disposable {
        // A query-style call sent as POST with caller-built form fields.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Flow/GetEmployeeQueryList")
            .params(params)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpApplyPrivate(
        callBack: BaseProgressCallBack<T>,
        params: HttpParams
    ): Disposable {
        // Caller-built form fields are posted unchanged.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Property/ApplyPrivate")
            .params(params)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetEditPropertyData(
        callBack: BaseCallBack<T>, propertyCode: Int
    ): Disposable {
        // The property code is the only query field.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/GetEditPropertyData")
            .params("PropertyCode", propertyCode.toString())
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetChangeStatusOptions(
        callBack: BaseProgressCallBack<T>
    ): Disposable {
        // Takes no parameters.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/GetChangeStatusOptions")
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpChangeStatus(
        callBack: BaseProgressCallBack<T>,
        propertyCode: Int, status: String
    ): Disposable {
        // status is already a String, so its toString call returns the same text.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/Property/ChangeStatus")
            .params("PropertyCode", propertyCode.toString())
            .params("Status", status.toString())
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetBuildingImageList(
        callBack: BaseProgressCallBack<T>, buildingCode: Int
    ): Disposable {
        // The building code is the only query field.
        return HttpManager.get("http://house.example:8012/HouseApi/PropertyExploration/GetBuildingImageList")
            .params("BuildingCode", buildingCode.toString())
            .execute(callBack)
    }

    /**
     * 获取房堪详情
     *
     * @param callBack BaseProgressCallBack<String?>
     * @param explorationCode Int
     * @return Disposable
     */
    fun <T : String?> httpFangKangDeatil(
        callBack: BaseProgressCallBack<T>,
        explorationCode: Int
    ): Disposable {
        // The exploration code is the only query field. The body is returned to the progress-style
        // callback unparsed.
        return HttpManager.get("http://house.example:8012/HouseApi/PropertyExploration/GetPropertyExplorationByCode")
            .params("ExplorationCode", explorationCode.toString())
            .execute(callBack)
    }

    fun <T : String?> httpGetInquiryOption(
        callBack: BaseCallBack<T>
    ): Disposable {
        // This option lookup lives under the PropertyExploration path. httpOrderGetInquiryOption
        // has the same name and hits the PropertyExplorationOrder path instead.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/PropertyExploration/GetInquiryOption")
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetPropertyExplorationList(
        callBack: BaseCallBack<T>,
        propertyExplorationListRequestBean: PropertyExplorationListRequestBean
    ): Disposable {
        // Query fields come from PropertyExplorationListRequestBean.toHttpParams.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/PropertyExploration/GetPropertyExplorationList")
            .params(propertyExplorationListRequestBean.toHttpParams())
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpOrderGetInquiryOption(
        callBack: BaseCallBack<T>
    ): Disposable {
        // Same endpoint name as httpGetInquiryOption, but under the exploration-order path.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/PropertyExplorationOrder/GetInquiryOption")
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetPhotoGrapherList(
        callBack: BaseCallBack<T>
    ): Disposable {
        // Takes no parameters.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/PropertyExplorationOrder/GetPhotoGrapherList")
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetPropertyExplorationOrderList(
        callBack: BaseCallBack<T>,
        params: HttpParams
    ): Disposable {
        // Caller-built query fields are forwarded unchanged.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/PropertyExplorationOrder/GetPropertyExplorationOrderList")
            .params(params)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpInsertPropertyExplorationOrder(
        callBack: BaseProgressCallBack<T>,
        params: HttpParams
    ): Disposable {
        // Caller-built form fields are posted unchanged.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/PropertyExplorationOrder/InsertPropertyExplorationOrder")
            .params(params)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpUpdataPropertyExplorationOrder(
        callBack: BaseProgressCallBack<T>,
        cancelType: Int,
        explorationOrderCode: Int,
        cancelRemark: String,
        propertyCode: Int
    ): Disposable {
        // Posts four form fields for one order: the cancel type, the order code, the cancel remark
        // and the property code.
        val execute = HttpManager.post("http://house.example:8012/HouseApi/PropertyExplorationOrder/UpdataPropertyExplorationOrder")
            .params("CancelType", cancelType.toString())
            .params("ExplorationOrderCode", explorationOrderCode.toString())
            .params("CancelRemark", cancelRemark)
            .params("PropertyCode", propertyCode.toString())
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpGetPropertyExplorationRecord(
        callBack: BaseCallBack<T>,
        explorationCode: Int,
        propertyCode: Int
    ): Disposable {
        // Sends both the exploration code and the property code as query fields.
        return HttpManager.get("http://house.example:8012/HouseApi/PropertyExploration/GetPropertyExplorationRecord")
            .params("ExplorationCode", explorationCode.toString())
            .params("PropertyCode", propertyCode.toString())
            .execute(callBack)
    }

    fun <T : String?> httpInsertPropertyExploration(
        callBack: BaseCallBack<T>,
        submitFKRequestBean: SubmitFKRequestBean
    ): Disposable {
        // Posts the SubmitFKRequestBean as Gson JSON and hands the reply to a generic
        // BaseCallBack.
        return HttpManager.post("http://house.example:8012/HouseApi/PropertyExploration/InsertPropertyExploration")
            .upJson(GsonUtils.toJson(submitFKRequestBean))
            .execute(callBack)
    }

    fun httpInsertPropertyExploration(
        callBack: CallBack<String?>,
        submitFKRequestBean: SubmitFKRequestBean
    ): Disposable {
        // Sends the same request as the overload above. It takes a plain EasyHttp
        // CallBack<String?>, and the overload is chosen by the callback's static type.
        return HttpManager.post("http://house.example:8012/HouseApi/PropertyExploration/InsertPropertyExploration")
            .upJson(GsonUtils.toJson(submitFKRequestBean))
            .execute(callBack)
    }

    fun httpAlterPropertyExploration(
        callBack: CallBack<String?>,
        modificationFKRequestBean: ModificationFKRequestBean
    ) {
        // Posts the ModificationFKRequestBean as JSON. The Disposable is not returned, so the
        // caller cannot cancel this request.
        HttpManager.post("http://house.example:8012/HouseApi/PropertyExploration/AlterPropertyExploration")
            .upJson(GsonUtils.toJson(modificationFKRequestBean))
            .execute(callBack)
    }

    fun <T : String?> httpDeletePropertyExplorationImage(
        callBack: BaseProgressCallBack<T>,
        explorationCode: Int,
        propertyCode: Int,
        explorationImageCode: Int
    ): Disposable {
        // Identifies the image to delete by three codes, all sent as form fields.
        return HttpManager.post("http://house.example:8012/HouseApi/PropertyExploration/DeletePropertyExplorationImage")
            .params("ExplorationCode", explorationCode.toString())
            .params("PropertyCode", propertyCode.toString())
            .params("ExplorationImageCode", explorationImageCode.toString())
            .execute(callBack)
    }

    /**
     * 获取周边房源数量
     * @param callBack BaseCallBack<String?>
     * @return Disposable
     */
    fun <T : String?> httpGetEmpCircleHouseCount(
        callBack: BaseCallBack<T>
    ): Disposable {
        // Takes no parameters. The caller parses the count.
        return HttpManager.get("http://house.example:8012/HouseApi/Property/GetEmpCircleHouseCount")
            .execute(callBack)
    }

    fun <T : String?> httpPostActiveProperty(
        callBack: BaseProgressCallBack<T>, activePropertyRequestBean: ActivePropertyRequestBean
    ): Disposable {
        // Flattens ActivePropertyRequestBean with ObjectToMapUtil.setConditionMap, as
        // httpPostAddPropert does, and posts the fields as a form.
        return HttpManager.post("http://house.example:8012/HouseApi/Property/ActiveProperty")
            .params(ObjectToMapUtil.setConditionMap(activePropertyRequestBean))
            .execute(callBack)
    }

    fun <T : String?> httpGetOwnerPropertyList(
        callBack: BaseCallBack<T>,
        mobileList: String,
        pageIndex:Int
    ): Disposable {
        // Pages through results with a fixed page size of 10. pageIndex 3 therefore asks for the
        // rows after the first 20, assuming pages count from 1. mobileList is one string field.
        return HttpManager.get("http://house.example:8012/HouseApi/Property/GetOwnerPropertyList")
            .params("MobileList", mobileList)
            .params("PageIndex", pageIndex.toString())
            .params("PageSize", "10")
            .execute(callBack)
    }

    fun <T : String?> httpGetCallRecordList(
        callBack: BaseCallBack<T>,
        httpParams: HttpParams
    ): Disposable {
        // Caller-built query fields are forwarded unchanged.
        val execute = HttpManager.get("http://house.example:8012/HouseApi/Property/GetCallRecordList")
            .params(httpParams)
            .execute(callBack)
        return execute
    }

    fun <T : String?> httpAddCallEvaluate(
        callBack: BaseCallBack<T>,
        callRecordCode: Int,
        content: String
    ): Disposable {
        // Sent as GET, so the evaluation content travels in the query string with the call record
        // code.
        return HttpManager.get("http://house.example:8012/HouseApi/Property/AddCallEvaluate")
            .params("CallRecordCode", callRecordCode.toString())
            .params("Content", content)
            .execute(callBack)
    }

    /**
     * 设置房源聚焦
     * @param callBack BaseCallBack<String?>
     * @param propertyCode String
     * @param focusDateTimeStr String
     * @param remark String
     * @return Disposable
     */
    fun <T : String?> httpSetPropertyFocus(
        callBack: BaseCallBack<T>,
        propertyCode: String,
        focusDateTimeStr: String,
        remark: String
    ): Disposable {
        // Posts the property code, the focus time as the string the caller formatted, and the
        // remark as form fields.
        return HttpManager.post("http://house.example:8012/HouseApi/Property/SetPropertyFocus")
            .params("PropertyCode", propertyCode)
            .params("FocusDateTimeStr", focusDateTimeStr)
            .params("Remark", remark)
            .execute(callBack)
    }

    /**
     * 取消房源聚焦
     * @param callBack BaseCallBack<String?>
     * @param propertyCode String
     * @param trade String
     * @param remark String
     * @return Disposable
     */
    fun <T : String?> httpCancelPropertyFocus(
        callBack: BaseCallBack<T>,
        propertyCode: String,
        trade: String,
        remark: String
    ): Disposable {
        // Here trade arrives as a String, unlike the Int used elsewhere, and is posted unchanged
        // beside PropertyCode and Remark.
        return HttpManager.post("http://house.example:8012/HouseApi/Property/CancelPropertyFocus")
            .params("PropertyCode", propertyCode)
            .params("Trade", trade)
            .params("Remark", remark)
            .execute(callBack)
    }

    fun httpUpdateVRImages(houseDetail: PropertyDetailResultBean.Data)
            : PostRequest {
        // Returns an unsent PostRequest built with EasyHttp directly instead of HttpManager, so
        // the caller must add any further fields and call execute itself. pano_id is the property
        // code, and user_id and remark are fixed literals. house_type joins countF, countT and
        // countW with fixed literal separators, so 3, 2 and 1 give "3室2厅1卫". house_area is mJ
        // followed by mJUnit.
        return EasyHttp.post("http://203.0.113.10:51/krpano/panos")
            .params("pano_id", houseDetail.propertyCode.toString())
            .params("user_id", "445")
            .params("house_name", houseDetail.buildingName)
            .params("house_used", houseDetail.purposeName)
            .params("house_type", "${houseDetail.countF}室${houseDetail.countT}厅${houseDetail.countW}卫")
            .params("house_area", (houseDetail.mJ + houseDetail.mJUnit))
            .params("remark", "备注")
    }

    /**
     * 获取房堪详情
     *
     * @param callBack BaseCallBack<String?>
     * @param explorationOrderCode Int
     * @param propertyCode Int
     * @param platForm String
     * @return Disposable
     */
    fun <T : String?> getPropertyExplorationOrderDetails(
        callBack: BaseCallBack<T>,
        explorationOrderCode: Int,
        propertyCode: Int,
        platForm: String="1"
    ): Disposable {
        // platForm defaults to "1" and is always sent next to the order and property codes.
        return HttpManager.get("http://house.example:8012/HouseApi/PropertyExplorationOrder/GetPropertyExplorationOrderDetails")
            .params("ExplorationOrderCode", explorationOrderCode.toString())
            .params("PropertyCode", propertyCode.toString())
            .params("PlatForm", platForm)
            .execute(callBack)
    }

    fun getAccessToken(
        context: Activity,
        success: (Intent) -> Unit
    ) {
        // CityID and EmpCode come from AndCommonUtils.getEmpInfoBean(), which is called once for
        // each field.
        val params = HttpManager.get("http://house.example:8012/HouseApi/PropertyExploration/GetAccessToken")
            .params("CityID", AndCommonUtils.getEmpInfoBean().oCityID.toString())
            .params("EmpCode", AndCommonUtils.getEmpInfoBean().empCode.toString())
        // Unlike most functions here, the dialog uses the Activity passed in rather than the top
        // Activity.
        val progressDialog = BaseIProgressDialog(context)
        val callBack = object : BaseProgressCallBack<String>(progressDialog) {
            override fun onSuccessTwo(result: String) {
                val dataStringBean = GsonUtils.toBean(result, BaseDataStringBean::class.java)
                // The token is placed in a new Intent under the extra key accessToken. The caller
                // receives that Intent, ready to pass on, for example to setResult.
                val intent = Intent()
                intent.putExtra("accessToken", dataStringBean.data)
                success.invoke(intent)
            }

            // A non-success reply only toasts msg, and success is never called.
            override fun onSuccessNotTwo(result: String) {
                val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
                baseBean.msg.toastCenter()
            }
        }
        params.execute(callBack)
    }


    /**
     * 再次邀拍VR
     * @param context Activity
     * @param propertyCode String
     * @param explorationOrderCode String
     */
    fun propertyExplorationVrShootAgain(
        context: Activity,
        propertyCode: String,
        explorationOrderCode: String
    ) {
        // Posts PropertyCode and a lower-case explorationOrderCode field, both as the strings the
        // caller passes.
        val params = HttpManager.post("http://house.example:8012/HouseApi/PropertyExploration/PropertyExplorationVrShootAgain")
            .params("PropertyCode", propertyCode)
            .params("explorationOrderCode", explorationOrderCode)
        val progressDialog = BaseIProgressDialog(context)
        // Takes no lambda. Both branches only toast msg, so the outcome is not reported back to
        // the caller.
        val callBack = object : BaseProgressCallBack<String>(progressDialog) {
            override fun onSuccessTwo(result: String) {
                val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
                baseBean.msg.toastCenter()
            }

            override fun onSuccessNotTwo(result: String) {
                val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
                baseBean.msg.toastCenter()
            }
        }
        params.execute(callBack)
    }

    /**
     * 房堪历史记录查看
     * @param propertyCode String
     * @param callBack BaseCallBack<String>
     */
    fun <T> getPropertyExplorationHistory(
        propertyCode: String,
        callBack: BaseCallBack<T>
    ) {
        // Unlike its neighbours, T has no String? bound here, and the Disposable is not returned.
        HttpManager.get("http://house.example:8012/HouseApi/PropertyExploration/GetPropertyExplorationHistory")
            .params("PropertyCode", propertyCode)
            .execute(callBack)
    }

    /**
     * 添加房源动态日志信息
     *
     * @param callBack BaseCallBack<String?>
     * @param bean AddPropertyLogByOperationTypeBen
     * @return Disposable
     */
    fun <T : String?> postAddPropertyLogByOperationType(
        callBack: BaseCallBack<T>,
        bean: AddPropertyLogByOperationTypeBen
    ): Disposable {
        // Posts the log bean as Gson JSON.
        return HttpManager.post("http://house.example:8012/HouseApi/Property/AddPropertyLogByOperationType")
            .upJson(GsonUtils.toJson(bean))
            .execute(callBack)
    }


    /**
     * 添加房源报告
     * @param callBack BaseProgressCallBack<String?>
     * @param addPropertyReport AddPropertyReport
     * @return Disposable
     */
    fun <T : String?> postAddPropertyReport(
        callBack: BaseProgressCallBack<T>,
        addPropertyReport: AddPropertyReport
    ): Disposable {
        // Posts the report bean as Gson JSON and requires a progress-style callback.
        return HttpManager.post("http://house.example:8012/HouseApi/PropertyCheck/AddPropertyReport")
            .upJson(GsonUtils.toJson(addPropertyReport))
            .execute(callBack)
    }

    /**
     * 房源报告校验
     * @param callBack BaseCallBack<String?>
     * @param propertyCodeStr String
     * @return Disposable
     */
    fun <T : String?> postPropertyReportCheck(
        callBack: BaseCallBack<T>,
        propertyCodeStr: String
    ): Disposable {
        // PropertyCodeStr is a single form field, so several codes must already be joined by the
        // caller.
        return HttpManager.post("http://house.example:8012/HouseApi/PropertyCheck/PropertyReportCheck")
            .params("PropertyCodeStr",propertyCodeStr)
            .execute(callBack)
    }
    /**
     * 房源对比
     * @param callBack BaseProgressCallBack<String?>
     * @param trade Int
     * @param propertyCode String
     */
    fun <T : String?> postAddCompare(
        callBack: BaseProgressCallBack<T>,
        trade: Int,
        propertyCode: String
    ) {
        // The single propertyCode string is sent under the plural name PropertyCodes. The
        // Disposable is not returned.
        HttpManager.post("http://house.example:8012/HouseApi/PropertyCompare/AddCompare")
            .params("Trade", trade.toString())
            .params("PropertyCodes", propertyCode)
            .execute(callBack)
    }

    /**
     * 风险举报类型列表
     * @param callBack BaseCallBack<String?>
     * @return Disposable
     */
    fun <T : String?> postPropertyReportOption(
        callBack: BaseCallBack<T>
    ): Disposable {
        // A POST with no fields at all.
        return HttpManager.post("http://house.example:8012/HouseApi/PropertyCheck/PropertyReportOption")
            .execute(callBack)
    }

    /**
     * 查看钥匙密码
     * @param callBack BaseProgressCallBack<String?>
     * @param keyCode Int
     * @param decrypt String
     * @return Disposable
     */
    fun <T : String?> postLookPropertyKeySecret(
        callBack: BaseProgressCallBack<T>,
        keyCode: Int,
        decrypt: String
    ): Disposable {
        // Hits the same endpoint as httpLookPropertyKeySecret but sends only KeyCode and Decrypt,
        // without the employee and department fields. The reply goes unparsed to the caller's
        // callback.
        return HttpManager.post("http://house.example:8012/HouseApi/PropertyKey/LookPropertyKeySecret")
            .params("KeyCode", keyCode.toString())
            .params("Decrypt", decrypt)
            .execute(callBack)
    }

    /**
     * 获取房源聚焦说明
     * @param propertyFocusCode Int
     * @param callBack Function1<FocusInstruction, Unit>
     * @return Disposable
     */
    fun getPropertyFocusInstructions(propertyFocusCode: Int,
        callBack: (FocusInstruction) -> Unit
    ): Disposable {

        // The focus code is the only query field.
        val params = HttpManager.get("http://house.example:8012/HouseApi/Property/GetPropertyFocusInstructions")
            .params("PropertyFocusCode", propertyFocusCode.toString())

        val progressDialog = BaseIProgressDialog(ActivityUtils.getTopActivity())
        val callBackUpdate = object : BaseProgressCallBack<String>(progressDialog) {
            // Only the success branch reaches callBack, with FocusInstructionBean's data.
            override fun onSuccessTwo(result: String) {
                val focusInstruction = GsonUtils.toBean(result, FocusInstructionBean::class.java)
                callBack.invoke(focusInstruction.data)
            }
        }
        return params.execute(callBackUpdate)
    }

    /**
     * 获取房源历史聚焦列表
     * @param propertyCode Int
     * @param callBack Function1<MutableList<HistoryFocus>?, Unit>
     * @return Disposable
     */
    fun getHisPropertyFocusList(propertyCode: Int,
        callBack: (MutableList<HistoryFocus>?) -> Unit
    ): Disposable {

        val params = HttpManager.get("http://house.example:8012/HouseApi/Property/GetHisPropertyFocusList")
            .params("PropertyCode", propertyCode.toString())

        val progressDialog = BaseIProgressDialog(ActivityUtils.getTopActivity())
        val callBackUpdate = object : BaseProgressCallBack<String>(progressDialog) {
            // Overrides onSuccess rather than onSuccessTwo, so the result is parsed whenever
            // onSuccess fires. A null data reaches callBack as null, because of the safe call.
            override fun onSuccess(result: String) {
                val historyFocusBean = GsonUtils.toBean(result, HistoryFocusBean::class.java)
                callBack.invoke(historyFocusBean.data?.toMutableList())
            }
        }
        return params.execute(callBackUpdate)
    }

    /**
     * 获取楼栋交易历史
     * @param trade Int
     * @param propertyCode Int
     * @param pageIndex Int
     * @param callBack Function3<MutableList<HistoryTurnover>?, Boolean, Int, Unit>
     * @return Disposable
     */
    fun getGetBuildingTransaction(
        trade: Int, propertyCode: Int, pageIndex: Int,
        callBack: Function3<MutableList<HistoryTurnover>?, Boolean, Int, Unit>
    ): Disposable {

        // The propertyCode argument is sent under the name BuildingCode, with a lower-case trade
        // and a fixed page size of 10.
        val params = HttpManager.get("http://house.example:8012/HouseApi/Property/GetBuildingTransaction")
            .params("trade", trade.toString())
            .params("BuildingCode", propertyCode.toString())
            .params("PageIndex", pageIndex.toString())
            .params("PageSize", "10")

        // Uses a plain BaseCallBack, so no progress dialog is shown. Each outcome calls the lambda
        // exactly once with a list, a success flag and a total.
        val callBackUpdate = object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                val historyTurnoverBean = GsonUtils.toBean(result, HistoryTurnoverBean::class.java)
                // Success passes the list, true, and pM.totalCount. With totalCount 23 and a page
                // size of 10, pages 1 to 3 hold rows, and the caller can stop requesting after
                // page 3.
                callBack.invoke(historyTurnoverBean.data?.toMutableList(), true, historyTurnoverBean.pM.totalCount)
            }

            override fun onSuccessNotTwo(result: String) {
                // The caller is told of failure with null, false and 0 before the body is parsed,
                // so it is notified even if parsing or the tip dialog then throws.
                callBack.invoke(null, false, 0)
                val historyTurnoverBean = GsonUtils.toBean(result, HistoryTurnoverBean::class.java)
                historyTurnoverBean.msg.showTipDialog()
            }

            // Errors delivered through onError also reach the caller as null, false and 0, after
            // super.onError has run the base handling.
            override fun onError(e: ApiException) {
                super.onError(e)
                callBack.invoke(null, false, 0)
            }
        }
        return params.execute(callBackUpdate)
    }

    /**
     * 提交房源上传图片
     * @param fangKanPicBean FangKanPicBean
     * @return Disposable
     */
    fun addPropertyEmptyUploadImage(
        fangKanPicBean: FangKanPicBean
    ): Disposable {
        // Sends uploadKey as a form field, with propertyAccessoryList serialized to a JSON string
        // inside a second form field rather than as the whole body.
        val params = HttpManager.post("http://house.example:8012/HouseApi/Property/AddPropertyEmptyUploadImage")
            .params("UploadKey", fangKanPicBean.uploadKey)
            .params("PropertyAccessoryStr", GsonUtils.toJson(fangKanPicBean.propertyAccessoryList))
        val iProgressDialog = BaseIProgressDialog(ActivityUtils.getTopActivity())
        val callBackUpdate = object : BaseProgressCallBack<String>(iProgressDialog) {
            // Both branches only toast msg, so nothing reaches the caller beyond the returned
            // Disposable.
            override fun onSuccessTwo(result: String) {
                val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
                baseBean.msg.toastCenter()
            }

            override fun onSuccessNotTwo(result: String) {
                val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
                baseBean.msg.toastCenter()
            }
        }
        return params.execute(callBackUpdate)
    }

    /**
     * 添加访谷签到
     * @param propertyCode Int
     * @param address String
     * @param latLng String
     * @param imageUrl String
     * @param callBack Function0<Unit>
     * @return Disposable
     */
    fun addEmployeeInterviewSign(
        propertyCode: Int,
        address: String,
        latLng: String,
        imageUrl: String,
        callBack: () -> Unit
    ): Disposable {
        // The property code travels as ObjectCode. The address, the coordinate string as the
        // caller formats it, and the image URL fill the sign-start fields.
        val params = HttpManager.post("http://house.example:8012/HouseApi/Property/AddEmployeeInterviewSign")
            .params("ObjectCode", propertyCode.toString())
            .params("SignStartAddress", address)
            .params("SignStartCoordinate", latLng)
            .params("SignStartUrl", imageUrl)
        val iProgressDialog = BaseIProgressDialog(ActivityUtils.getTopActivity())
        val callBackUpdate = object : BaseProgressCallBack<String>(iProgressDialog) {
            // The body is not read on success, and callBack only signals completion.
            override fun onSuccessTwo(result: String) {
                callBack.invoke()
            }

            override fun onSuccessNotTwo(result: String) {
                val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
                baseBean.msg.toastCenter()
            }
        }
        return params.execute(callBackUpdate)
    }

    /**
     * 访谷签退接口
     * @param signCode Int
     * @param signEndAddress String
     * @param latLng String
     * @param imageUrl String
     * @param remarks String
     * @param callBack Function0<Unit>
     */
    fun employeeInterviewSignComplete(
        signCode: Int,
        signEndAddress: String,
        latLng: String,
        imageUrl: String,
        remarks: String,
        callBack: () -> Unit
    ) {
        // The sign is identified by signCode, and the end address, coordinate, image URL and
        // remarks fill the sign-end fields. The Disposable is not returned.
        val params = HttpManager.post("http://house.example:8012/HouseApi/Property/EmployeeInterviewSignComplete")
            .params("SignCode", signCode.toString())
            .params("SignEndAddress", signEndAddress)
            .params("SignEndCoordinate", latLng)
            .params("SignEndUrl", imageUrl)
            .params("SignRemarks", remarks)
        val iProgressDialog = BaseIProgressDialog(ActivityUtils.getTopActivity())
        val callBackUpdate = object : BaseProgressCallBack<String>(iProgressDialog) {
            // callBack runs only on the success branch. Other replies only toast msg.
            override fun onSuccessTwo(result: String) {
                callBack.invoke()
            }

            override fun onSuccessNotTwo(result: String) {
                val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
                baseBean.msg.toastCenter()
            }
        }
        params.execute(callBackUpdate)
    }

    /**
     * 获取访谷签到未完成数据
     * @param callBack Function1<OwnerVisitInfo?, Unit>
     * @return Disposable
     */
    fun getEmployeeInterviewSignIncomplete(
        callBack: (OwnerVisitInfo?) -> Unit
    ): Disposable {
        // Takes no query fields. The lambda's parameter is nullable, and OwnerVisitInfoBean's data
        // is passed to it as parsed.
        val params = HttpManager.get("http://house.example:8012/HouseApi/Property/GetEmployeeInterviewSignIncomplete")
        val iProgressDialog = BaseIProgressDialog(ActivityUtils.getTopActivity())
        val callBackUpdate = object : BaseProgressCallBack<String>(iProgressDialog) {
            override fun onSuccessTwo(result: String) {
                val ownerVisitInfoBean = GsonUtils.toBean(result, OwnerVisitInfoBean::class.java)
                callBack.invoke(ownerVisitInfoBean.data)
            }
        }
        return params.execute(callBackUpdate)
    }


    /**
     * 访谷签到取消
     * @param signCode Int
     * @param callBack Function0<Unit>
     */
    fun closeVisitSignIn(
        signCode: Int,
        callBack: () -> Unit
    ) {
        // Takes signCode, as employeeInterviewSignComplete does, and posts it as the only form
        // field.
        val params = HttpManager.post("http://house.example:8012/HouseApi/Property/EmployeeInterviewSignGiveUp")
            .params("SignCode", signCode.toString())
        val iProgressDialog = BaseIProgressDialog(ActivityUtils.getTopActivity())
        val callBackUpdate = object : BaseProgressCallBack<String>(iProgressDialog) {
            override fun onSuccessTwo(result: String) {
                callBack.invoke()
            }

            // A refused give-up only toasts msg, and callBack stays uncalled.
            override fun onSuccessNotTwo(result: String) {
                val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
                baseBean.msg.toastCenter()
            }
        }
        params.execute(callBackUpdate)
    }

    /**
     * 获取访谷记录
     * @param propertyCode Int
     * @param callBack Function1<MutableList<VisitRecord>, Unit>
     */
    fun getVisitRecord(
        propertyCode: Int,
        callBack: (MutableList<VisitRecord>) -> Unit
    ) {
        // The property code again travels as ObjectCode, as in addEmployeeInterviewSign, so
        // records are looked up by the same key the sign-in sent.
        val params = HttpManager.get("http://house.example:8012/HouseApi/Property/GetEmployeeSignForObjectCode")
            .params("ObjectCode", propertyCode.toString())
        val iProgressDialog = BaseIProgressDialog(ActivityUtils.getTopActivity())
        val callBackUpdate = object : BaseProgressCallBack<String>(iProgressDialog) {
            override fun onSuccessTwo(result: String) {
                // data is copied into a new MutableList before it reaches callBack.
                val visitRecordBean = GsonUtils.toBean(result, VisitRecordBean::class.java)
                callBack.invoke(visitRecordBean.data!!.toMutableList())
            }
        }
        params.execute(callBackUpdate)
    }

}
