/*
 * Fetches an employee's permitted menus, system tag settings, in-app configuration text and app
 * update data, and switches the employee's city. Each method passes a callback subclass to a
 * static HTTP helper and reports the outcome to a caller lambda. Successful raw responses are
 * cached in SPUtils under fixed keys. The menu call also records subsystem site URLs in companion
 * fields that are shared by every instance. A city switch runs three requests in order: the switch
 * itself, then the tag config, then the menu list, and caches and broadcasts only when all three
 * succeed.
 */
package com.quatalio.agentport.network.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.scomm.resultbean.AppUpdateByTypeResultBean
import com.quatalio.agentport.network.spersonnel.HttpSPersonnel
import com.quatalio.agentport.network.spersonnel.resultbean.EmpNavMenuListRequestBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.exception.ApiException

/**
 * 获取职员当前权限下有权展示的业务菜单
 */
class GetEmpNavMenuListPresenter {

    /**
     * These fields are shared by all instances, so the new presenters created during a city switch
     * still update the same URLs. They hold an empty string until a menu response contains a
     * matching code, and a later response without that code leaves the old value in place.
     */
    companion object {
        // 启动页鉴权回来的各个子系统的站点URL
        private var qyUrl: String = ""
        private var htUrl: String = ""
        private var yxUrl: String = ""
        /**
         * 营销域子系统url
         */
        var YXURL: String
            get() = yxUrl
            set(value) {
                yxUrl = value
            }

        /**
         * 权益域子系统url
         */
        var QYURL: String
            get() = qyUrl
            set(value) {
                qyUrl = value
            }

        /**
         * 合同域子系统url
         */
        var HTURL: String
            get() = htUrl
            set(value) {
                htUrl = value
            }
    }

    /**
     * Uses the current empCode and caches the raw response string before passing it on. Only
     * onSuccessTwo is overridden, so the listener runs on that path alone, and any other outcome
     * is left to BaseCallBack.
     */
    fun HttpGetEmployeeDetail(onlistener: (result: String) -> Unit) {
        HttpSPersonnel.HttpGetEmployeeDetail(object : BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                SPUtils.getInstance().put("cache_consts_personal_info", result)

                onlistener(result)
            }
        }, AndCommonUtils.getEmpInfoBean().empCode)
    }

    /**
     * 调用服务获取职员当前权限下有权展示的业务菜单
     */
    fun httpGetEmpNavMenuList(activity: Activity? = null, onlistener: (Boolean) -> Unit = {}) {
        // 获取职员详情
        HttpGetEmployeeDetail {}

        // The employee detail request above is started with an empty listener and is not awaited.
        // The two requests therefore run concurrently, and this method's result never depends on
        // the detail call.
        HttpSPersonnel.httpGetEmpNavMenuList(object : BaseProgressCallBack<String>(BaseIProgressDialog(activity)) {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)

                val empNavMenuListRequestBean = GsonUtils.toBean(result, EmpNavMenuListRequestBean::class.java)

                // 记录全部权限码。用于后续职员权限判断，整个应用的交互及功能方式，
                // 后续判断职员权限，直接读取会话缓存，直接判断该全局集合即可
                val list = ArrayList<String>()
                if (empNavMenuListRequestBean.data.funX.size > 0) {
                    // Every entry's code is added to the permission list, and three specific codes
                    // also set a subsystem URL. For example, an entry with code "qy" and url U
                    // makes QYURL equal U. If a code appears twice, the later entry's url wins.
                    empNavMenuListRequestBean.data.funX.forEachIndexed { index, _ ->
                        list.add(empNavMenuListRequestBean.data.funX[index].code)
                        when (empNavMenuListRequestBean.data.funX[index].code) {
                            "sy-market" -> {
                                // 营销ERP
                                YXURL = empNavMenuListRequestBean.data.funX[index].url
                            }
                            "qy" -> {
                                // 权益ERP
                                QYURL = empNavMenuListRequestBean.data.funX[index].url
                            }
                            "fy-pro-hetong" -> {
                                // 合同ERP
                                HTURL = empNavMenuListRequestBean.data.funX[index].url
                            }
                        }
                    }
                }
                // The whole permission list is replaced, stored as a JSON array string. An empty
                // funX writes an empty array, so permissions cached from an earlier account or
                // city do not survive.
                SPUtils.getInstance().remove("cache_consts_login_emp_permission")
                SPUtils.getInstance().put("cache_consts_login_emp_permission", GsonUtils.toJson(list))

                // An empty menu list counts as having no login right. The listener gets false
                // before the toast is shown.
                if (empNavMenuListRequestBean.data.funX.isEmpty()) {
                    onlistener(false)
                    ToastUtils.showShort("抱歉，当前账号无登录权限，请联系管理员授权")
                } else {
                    onlistener(true)
                }
            }

            // On this path the response is parsed only as BaseBean, and its msg is shown as a
            // toast.
            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                ToastUtils.showShort(GsonUtils.toBean(result, BaseBean::class.java).msg)
                onlistener(false)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                onlistener(false)
            }
        })
    }

    /**
     * 获取职员登录账号、所属城市等相关标签
     */
    fun httpGetSystemTagConfig(activity: Activity? = null, onlistener: (Boolean) -> Unit = {}) {
        HttpSPersonnel.httpGetSystemTagConfig(object : BaseProgressCallBack<String>(BaseIProgressDialog(activity)) {
            // This overrides onSuccess rather than onSuccessTwo, so it checks for code 2000
            // itself. The raw response is cached only when that check passes, and the listener
            // receives false for any other code.
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
                if (baseBean != null && baseBean.code == 2000) {
                    // 缓存职员登录账号、所属城市等相关标签信息
                    SPUtils.getInstance().put("cache_consts_login_systen_tag_config", result)

                    onlistener(true)
                } else {
                    onlistener(false)
                }
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                onlistener(false)
            }
        })
    }


    /**
     * 对接SComm服务，获取app升级更新信息
     */
    fun httpGetAppUpdateByType(activity: Activity?, onlistener: (AppUpdateByTypeResultBean.Data?) -> Unit) {
        // The listener receives the parsed data on success. A null argument stands both for absent
        // data and for every other path, so callers cannot tell "nothing returned" from a failure.
        HttpSComm.httpGetAppUpdateByType(object : BaseProgressCallBack<String>(BaseIProgressDialog(activity)) {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)

                val appUpdateByTypeResultBean = GsonUtils.toBean(result, AppUpdateByTypeResultBean::class.java)
                if (appUpdateByTypeResultBean != null) {
                    onlistener(appUpdateByTypeResultBean.data)
                } else {
                    onlistener(null)
                }
            }

            // Unlike the other methods, these three overrides do not call super, so base-class
            // handling for these outcomes is skipped here.
            override fun onSuccessFive(result: String) {
                onlistener(null)
            }

            override fun onSuccessNotTwo(result: String) {
                onlistener(null)
            }

            override fun onError(e: ApiException) {
                onlistener(null)
            }
        })
    }

    /**
     * 对接EMP服务，获取应用内配置文字信息
     */
    fun httpGetConfig(activity: Activity, onlistener: (Boolean) -> Unit) {
        HttpSPersonnel.httpGetConfig(object : BaseProgressCallBack<String>(BaseIProgressDialog(activity)) {
            // This follows the same 2000-code check as httpGetSystemTagConfig, but caches its
            // result under cache_consts_login_config.
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
                if (baseBean != null && baseBean.code == 2000) {
                    // 缓存应用内配置文字信息
                    SPUtils.getInstance().put("cache_consts_login_config", result)

                    onlistener(true)
                } else {
                    onlistener(false)
                }
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                onlistener(false)
            }
        })
    }


    /**
     * 多城市职员切换城市
     */
    fun httpSwitchToCity(activity: Activity, OCityID: String, onlistener: (Boolean) -> Unit) {
        HttpSPersonnel.httpSwitchToCity(object : BaseProgressCallBack<String>(BaseIProgressDialog(activity)) {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val httpSwitchToCityResultBean = GsonUtils.toBean(result, BaseBean::class.java)

                // 切换成功后，调用emp服务获取相关公共配置信息
                GetEmpNavMenuListPresenter().httpGetSystemTagConfig(activity) {
                    if (it) {
                        // 获取当前职员详情及菜单权限
                        GetEmpNavMenuListPresenter().httpGetEmpNavMenuList(activity) {
                            if (it) {
                                // The switch response is stored as the employee info bean only
                                // once both follow-up requests have succeeded. On any failure the
                                // previously cached bean stays unchanged.
                                SPUtils.getInstance().put("cache_consts_login_emp_info_bean", result)

                                // 相关数据缓存完成后
                                // 发送广播 刷新壳子人员信息
                                val intent = Intent()
                                // The broadcast is sent after every cache write above, so
                                // receivers that refresh employee information read the new data.
                                intent.action = "com.quatalio.BROADCAST_ACTION_DISC"
                                activity.sendBroadcast(intent)

                                // The message shown is the switch response's msg. toStr is applied
                                // to the nullable value, so a failed parse still yields a string
                                // to display.
                                AndTipDialogUtils.showTipDialogHandler(
                                    activity,
                                    httpSwitchToCityResultBean?.msg.toStr(), 2, false, 2000L
                                )

                                onlistener(true)
                            } else {
                                onlistener(false)
                            }
                        }
                    } else {
                        onlistener(false)
                    }
                }
            }

            override fun onSuccessNotTwo(result: String) {
                super.onSuccessNotTwo(result)
                // A failed switch shows the server's msg in a tip dialog. Caching and the
                // follow-up requests do not run on this path.
                val httpSwitchToCityResultBean = GsonUtils.toBean(result, BaseBean::class.java)
                AndTipDialogUtils.showTipDialogHandler(
                    (activity as Context),
                    httpSwitchToCityResultBean?.msg.toStr(), 3, false, 2000L
                )
            }
        }, OCityID)
    }

}
