/*
 * Wraps department and employee lookups in HttpSComm and HttpSProperty, turning raw string
 * responses into beans through GsonUtils and passing their data to caller lambdas. Some requests
 * use BaseProgressCallBack with a BaseIProgressDialog built on the given Activity or the top
 * activity, and others use a plain BaseCallBack. Most methods override only onSuccessTwo, so on
 * other outcomes their lambda is never invoked. httpGetEditShangQuanDeptEmpList also caches the
 * raw response in SPUtils and reports code 2002 through a separate lambda. The class holds no
 * state.
 */
package com.quatalio.agentport.network.presenter

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.DepEmployee
import com.quatalio.agentport.base.bean.DepEmployeeBean
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.spersonnel.resultbean.DeptEmployeeListResultBean
import com.quatalio.agentport.network.spersonnel.resultbean.EditShangQuanDeptEmpListResultBean
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.resultbean.GetDepartmentViewResultBean
import com.quatalio.agentport.network.sproperty.resultbean.GetEmployeeQueryListResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.model.HttpParams
import io.reactivex.disposables.Disposable

class GetDeptEmployeeListPresenter {
    /**
     * Returns nothing, so the caller cannot cancel this request. The system tag comes from
     * AndCommonUtils.getEmpInfoBean().oSystemTag, and the progress dialog is attached to whichever
     * activity ActivityUtils reports as topmost when the call is made. The callback receives
     * DepEmployeeBean.data, or null when parsing yields null.
     */
    fun httpGetDepartmentViewTree(callBack: (List<DepEmployee>?) -> Unit) {
        HttpSComm.httpGetDepartmentViewTree(systemTag = AndCommonUtils.getEmpInfoBean().oSystemTag, callBack = object : BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
            override fun onSuccessTwo(result: String) {
                callBack.invoke(GsonUtils.toBean(result, DepEmployeeBean::class.java)?.data)
            }

        })
    }

    /**
     * 根据 type 获取数据
     * 例如：不传入 systemTag 请传空 "" 不传null
     * @param type : 数据类型
     * @param SystemTag : 系统标识
     * @param onlistener : 结果回调
     */
    fun httpGetDeptEmployeeList(type: Int, SystemTag: String, pageNum: Int = 0, pageSize: Int = 0, onlistener: (List<BaseOptionBean>?) -> Unit): Disposable {
        return HttpSComm.httpGetDeptEmployeeList(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)

                val responseBean = GsonUtils.toBean(result, DeptEmployeeListResultBean::class.java)
                onlistener.invoke(responseBean?.data)
            }
        }, type, SystemTag, pageNum, pageSize)
    }

    /**
     * 获取录入发布所以数据
     * @param httpParams : 查询参数
     * @param success : 成功回调
     * @param failed : 返回码 2002 时回调错误信息
     */
    fun httpGetEditShangQuanDeptEmpList(activity: Activity, httpParams: HttpParams, success: (EditShangQuanDeptEmpListResultBean.Data) -> Unit, failed: (String) -> Unit): Disposable {
        return HttpSComm.httpGetEditShangQuanDeptEmpList(object : BaseProgressCallBack<String>(BaseIProgressDialog(activity)) {
            override fun onSuccessTwo(result: String) {
                // 做本地缓存
                SPUtils.getInstance().put("ShangQuanDeptEmpList", result)
                super.onSuccessTwo(result)

                val responseBean = GsonUtils.toBean(result, EditShangQuanDeptEmpListResultBean::class.java)
                success.invoke(responseBean.data)
            }

            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                val bean = GsonUtils.toBean(result, BaseBean::class.java)
                if (null != bean) {
                    // For example, code 2002 calls failed with bean.msg, while any other code, or
                    // a null bean, calls neither success nor failed.
                    when (bean.code) {
                        2002 ->
                            failed.invoke(bean.msg)
                    }
                }
            }
        }, httpParams)
    }

    /**
     * 查询组织架构接口，无数据时回调空列表
     * @param activity :
     * @param DepartCode : 部门代码
     * @param CityID : 城市区域编码
     * @param onlistener : 结果回调
     */
    fun httpGetDepartmentView(activity: Activity, DepartCode: String, CityID: String, onlistener: (List<GetDepartmentViewResultBean.Data>) -> Unit) {
        HttpSProperty.httpGetDepartmentView(object : BaseProgressCallBack<String>(BaseIProgressDialog(activity)) {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)

                val responseBean = GsonUtils.toBean(result, GetDepartmentViewResultBean::class.java)
                // When the bean or its data is null, an empty list is sent instead, so the
                // listener always receives a non-null list on onSuccessTwo.
                if (responseBean?.data == null) {
                    onlistener.invoke(arrayListOf())
                } else {
                    onlistener.invoke(responseBean?.data!!)
                }
            }
        }, DepartCode, CityID)
    }

    /**
     * 查询员工列表，无数据时回调空列表
     * @param activity :
     * @param params : 查询参数
     * @param onlistener : 结果回调
     */
    fun httpGetEmployeeQueryList(activity: Activity, params: HttpParams, onlistener: (List<GetEmployeeQueryListResultBean.Data>) -> Unit): Disposable {
        return HttpSProperty.httpGetEmployeeQueryList(object : BaseProgressCallBack<String>(BaseIProgressDialog(activity)) {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)

                val responseBean = GsonUtils.toBean(result, GetEmployeeQueryListResultBean::class.java)
                // As in httpGetDepartmentView, a null bean or null data becomes an empty
                // ArrayList, so onlistener never receives null.
                if (responseBean?.data == null) {
                    onlistener.invoke(ArrayList())
                } else {
                    onlistener.invoke(responseBean.data!!)
                }
            }
        }, params)
    }
}
