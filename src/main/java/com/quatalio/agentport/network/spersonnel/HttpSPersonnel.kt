/*
 * Wraps the personnel-related HTTP endpoints as one-call helpers over HttpManager, each building a
 * GET or POST to a SPersonnelURL address, attaching parameters and executing with a callback. Most
 * helpers take a caller-supplied BaseCallBack or BaseProgressCallBack and hand back the resulting
 * Disposable. Helpers that take a Kotlin lambda instead build their own callback, often with a
 * progress dialog bound to the current top activity, and reduce the reply to a simple value. The
 * facial login helper also writes the reply to SPUtils and triggers follow-up menu and tag
 * requests.
 */
package com.quatalio.agentport.network.spersonnel

import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.base.bean.FacStatusBean
import com.quatalio.agentport.network.presenter.GetEmpNavMenuListPresenter
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.baselibrary.network.HttpManager
import com.quatalio.baselibrary.utils.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.zhouyou.http.model.HttpParams
import io.reactivex.disposables.Disposable

/**
 * Stateless singleton; the generic bound T : String? on the helpers ties every caller-supplied
 * callback to a string-typed result.
 */
object HttpSPersonnel {
    //我的
    fun <T : String?> httpLoginForMobile(
        appCallBack: BaseProgressCallBack<T>,
        params: HttpParams
    ): Disposable {
        // The caller builds the whole login parameter set; returning the Disposable lets the
        // caller dispose the request, for example when its screen goes away.
        return HttpManager.post(SPersonnelURL.LoginForMobile)
            .params(params)
            .execute(appCallBack)
    }

    //注册
    fun httpPostRegister(smsCode: String, callBack: (String) -> Unit) {
        // The Disposable from execute is discarded here, so the caller cannot cancel registration;
        // the dialog's activity is whatever ActivityUtils reports as top at call time.
        HttpManager.post(SPersonnelURL.PostRegister)
            .params("SmsCode", smsCode)
            .execute(object :
                BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                // Only this override reaches callBack, so the lambda receives the raw result
                // string and is never invoked on any other outcome.
                override fun onSuccessTwo(result: String) {
                    callBack(result)
                }
            })
    }

    fun <T : String?> httpAddDeviceApply(
        appCallBack: BaseProgressCallBack<T>,
        params: HttpParams
    ): Disposable {
        return HttpManager.post(SPersonnelURL.AddDeviceApply)
            .params(params)
            .execute(appCallBack)
    }

    fun <T : String?> httpGetEmpMobileForEmpNo(
        appCallBack: BaseProgressCallBack<T>,
        EmpNo: String
    ): Disposable {
        return HttpManager.post(SPersonnelURL.GetEmpMobileForEmpNo)
            .params("EmpNo", EmpNo)
            .execute(appCallBack)
    }

    /**
     * The mobile number comes first here, unlike the sibling helpers that take the callback first.
     */
    fun <T : String?> httpPostEmpNoForMobile(mobile: String, appCallBack: BaseProgressCallBack<T>): Disposable {
        return HttpManager.post(SPersonnelURL.GetEmpNoForMobile)
            .params("Mobile", mobile)
            .execute(appCallBack)
    }

    fun <T : String?> httpEditEmpPwd(
        appCallBack: BaseProgressCallBack<T>,
        params: HttpParams
    ): Disposable {
        return HttpManager.post(SPersonnelURL.EditEmpPwd)
            .params(params)
            .execute(appCallBack)
    }


    /**
     * PC端扫码
     */
    fun <T : String?> httpScanQR(
        appCallBack: BaseProgressCallBack<T>,
        LoginCodeNo: String
    ): Disposable {
        return HttpManager.post(SPersonnelURL.ScanQR)
            .params("LoginCodeNo", LoginCodeNo)
            .execute(appCallBack)
    }


    fun <T : String?> httpGetConfig(appCallBack: BaseProgressCallBack<T>): Disposable {
        return HttpManager.get(SPersonnelURL.GetConfig)
            .execute(appCallBack)
    }

    /**
     * 切换区域
     */
    fun <T : String?> httpSwitchToCity(appCallBack: BaseProgressCallBack<T>, OCityID: String): Disposable {
        // OCityID is sent as-is; the switch outcome is left entirely to the supplied callback.
        return HttpManager.post(SPersonnelURL.SwitchToCity)
            .params("OCityID", OCityID)
            .execute(appCallBack)
    }

    fun <T : String?> httpGetEmpNavMenuList(appCallBack: BaseProgressCallBack<T>): Disposable {
        // platForm is fixed to "1", the same value httpGetSystemTagConfig sends.
        return HttpManager.get(SPersonnelURL.GetEmpNavMenuList)
            .params("platForm", "1")
            .execute(appCallBack)
    }

    fun <T : String?> httpGetSystemTagConfig(appCallBack: BaseProgressCallBack<T>): Disposable {
        return HttpManager.get(SPersonnelURL.GetSystemTagConfig)
            .params("platForm", "1")
            .execute(appCallBack)
    }
    fun <T : String?> httpGetUserNoticeListByPage(
        appCallBack: BaseCallBack<T>,
        pageIndex: Int,
        noticeType: String = ""
    ): Disposable {
        // pageSize is fixed at 10 and pageIndex is stringified, so pageIndex 3 sends "3" with
        // "10". NoticeType is attached on every call, including when the default is used.
        return HttpManager.get(SPersonnelURL.GetUserNoticeListByPage)
            .params("pageIndex", pageIndex.toString())
            .params("pageSize", "10")
            .params("NoticeType", noticeType)
            .execute(appCallBack)
    }

    fun <T : String?> httpGetNoticeTypeOptions( appCallBack: BaseCallBack<T>,): Disposable {
        return HttpManager.get(SPersonnelURL.GetNoticeTypeOptions)
            .execute(appCallBack)
    }

    /**
     * The return type is nullable, yet the value is simply whatever execute returns.
     */
    fun <T : String?> HttpGetEmployeeDetail(baseCallBack: BaseCallBack<T>, empCode: Int): Disposable? {

        return HttpManager.post(SPersonnelURL.GetEmployeeDetail)
            .params("EmpCode", empCode.toString())
            .execute(baseCallBack)
    }

    fun <T : String?> UpdateEmpWechaImgByAPP(
        baseCallBack: BaseCallBack<T>,
        map: Map<String, String>
    ): Disposable {

        // Every map entry becomes a request parameter, so the caller decides the keys; nothing is
        // added or checked here.
        return HttpManager.post(SPersonnelURL.UpdateEmpWechaImgByAPP)
            .params(map)
            .execute(baseCallBack)
    }

    fun <T : String?> UpdateEmpMobileByAPP(
        baseCallBack: BaseProgressCallBack<T>,
        map: Map<String, String>
    ): Disposable {
        // Same map pass-through as the WeChat image update, but this one takes a progress
        // callback, so the dialog handling comes from the caller.
        return HttpManager.post(SPersonnelURL.UpdateEmpMobileByAPP)
            .params(map)
            .execute(baseCallBack)
    }


    //一键已读
    fun <T : String?> UpdateNoticeOneClickRead(baseCallBack: BaseCallBack<T>): Disposable {
        // No parameters are sent; the request carries only what HttpManager adds itself.
        return HttpManager.post(SPersonnelURL.UpdateNoticeOneClickRead)
            .execute(baseCallBack)
    }

    fun <T : String?> getEmployeeJJMoneyNow(baseCallBack: BaseCallBack<T>, empCode: Int): Disposable {
        return HttpManager.get(SPersonnelURL.GetEmployeeJJMoneyNow)
            .params("EmpCode", empCode.toString())
            .execute(baseCallBack)
    }

    fun <T : String?> getEmployeeHonorImg(
        baseCallBack: BaseCallBack<T>,
        empCode: Int,
        top: Int = 5
    ): Disposable {
        // top defaults to 5, so a call without it sends EmpCode plus Top "5".
        return HttpManager.get(SPersonnelURL.GetEmployeeHonorImg)
            .params("EmpCode", empCode.toString())
            .params("Top", top.toString())
            .execute(baseCallBack)
    }


    //            获取人脸识别开关
    fun getFaceStatus(callBack: (Boolean, Boolean) -> Unit) {
        HttpManager.post(SPersonnelURL.GetEmployeeFacialConfig)
            .execute(object : BaseCallBack<String>() {
                override fun onSuccessTwo(result: String) {
                    // A null data block or null flag falls back to false, so a reply without data
                    // yields callBack(false, false).
                    val bean = GsonUtils.toBean(result, FacStatusBean::class.java)
                    val isOpen = bean.data?.facialIsOpen ?: false
                    val haveUrl = bean.data?.isHaveUrl ?: false
                    callBack(isOpen, haveUrl)
                }
            })
    }

    //            校验人脸图片
    fun postCheckEmployeeFacial(facialUrl: String, callBack: (Boolean) -> Unit) {
        // IsAdd is always sent as "1"; callBack gets true from onSuccessTwo and false from
        // onSuccessNotTwo, and no other path reaches this lambda.
        HttpManager.post(SPersonnelURL.CheckEmployeeFacial)
            .params("FacialUrl", facialUrl)
            .params("IsAdd", "1")
            .execute(object :
                BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                override fun onSuccessTwo(result: String) {
                    callBack(true)
                }

                override fun onSuccessNotTwo(result: String) {
                    callBack(false)
                }
            })
    }

    fun postEmployeeFacialLogin(facialUrl: String, callBack: (Boolean) -> Unit) {
        HttpManager.post(SPersonnelURL.EmployeeFacialLogin)
            .params("FacialUrl", facialUrl)
            .execute(object :
                BaseProgressCallBack<String>(BaseIProgressDialog(ActivityUtils.getTopActivity())) {
                override fun onSuccessTwo(result: String) {
                    // The raw reply is cached under this key first, then two fresh presenters
                    // issue the tag-config and nav-menu requests, login status is saved, and only
                    // after that does callBack receive true.
                    SPUtils.getInstance().put("cache_consts_login_emp_info_bean", result)
                    GetEmpNavMenuListPresenter().httpGetSystemTagConfig()
                    GetEmpNavMenuListPresenter().httpGetEmpNavMenuList()
                    AndCommonUtils.saveLoginStatus()
                    callBack(true)
                }

                override fun onSuccessNotTwo(result: String) {
                    // A non-success reply returns false without touching the cached login info or
                    // the saved login status.
                    callBack(false)
                }
            })
    }




}
