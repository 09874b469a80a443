/*
 * Holds the server endpoint addresses as compile-time string constants, each built by joining one
 * base address with an API path. Request code takes these addresses from here, so every endpoint
 * lives in one place. Path casing differs between entries (some use "Api/", most "API/") and is
 * sent exactly as written.
 */
package com.quatalio.agentport.network.spersonnel

/**
 * Holds only const vals, which Kotlin inlines into each call site at compile time, so a changed
 * address takes effect only in code recompiled against it.
 */
object SPersonnelURL {

    /**
     * Ends with a slash because every path below starts without one, so each joined address has
     * exactly one separator.
     */
    private const val BaseURL = "http://personnel-server.example:8010/"

    private const val SPersonnelURL = "SPersonnel/"

    // 登录
    const val LoginForMobile = BaseURL + "API/Comm/LoginForMobile"

    // 注册
    const val PostRegister = BaseURL + "API/Comm/Register"

    // 组织机构成员树
    const val GetDepartmentViewTree = BaseURL + "API/Department/GetDepartmentView"

    // 切换城市数据接口
    const val SwitchToCity = BaseURL + "API/Comm/SwitchToCity"

    // 根据员工号获取手机号
    const val GetEmpMobileForEmpNo = BaseURL + "API/Comm/GetEmpMobileForEmpNo"

    // 扫码功能
    const val ScanQR = BaseURL + "API/Comm/ScanQR"

    // 人脸识别登录
    const val EmployeeFacialLogin = BaseURL + "API/Comm/EmployeeFacialLogin"

    // 人脸识别登录配置
    const val GetEmployeeFacialConfig = BaseURL + "API/Comm/GetEmployeeFacialConfig"

    // 根据手机号获取员工号
    const val GetEmpNoForMobile = BaseURL + "Api/Comm/GetEmpNoForMobile"

    // 人脸识别验证
    const val CheckEmployeeFacial = BaseURL + "API/Comm/CheckEmployeeFacial"

    // 获取人员详细信息
    const val GetEmployeeDetail = BaseURL + "API/Employee/GetEmployeeDetail"

    // 编辑人员头像
    const val UpdateEmpWechaImgByAPP = BaseURL + "API/Employee/UpdateEmpWechaImgByAPP"

    // 编辑绑定手机
    const val UpdateEmpMobileByAPP = BaseURL + "API/Employee/UpdateEmpMobileByAPP"

    // 编辑密码
    const val EditEmpPwd = BaseURL + "API/Comm/EditEmpPwd"

    // 获取系统账号tag
    const val GetSystemTagConfig = BaseURL + "API/Comm/GetSystemTagConfig"

    // 获取系统配置
    const val GetConfig = BaseURL + "API/Comm/GetConfig"

    // 获取导航列表
    const val GetEmpNavMenuList = BaseURL + "API/Comm/GetEmpNavMenuList"

    // 通知类型选项
    const val GetNoticeTypeOptions = BaseURL + "Api/Notice/GetNoticeTypeOptions"

    // 设备申请
    const val AddDeviceApply = BaseURL + "API/Approval/AddDeviceApply"

    // 分页获取用户通知列表
    const val GetUserNoticeListByPage = BaseURL + "API/Notice/GetUserNoticeListByPage"

    // 员工荣誉图片
    const val GetEmployeeHonorImg = BaseURL + "API/EmployeeHonor/GetEmployeeHonorImg"

    // 员工当前JJ币
    const val GetEmployeeJJMoneyNow = BaseURL + "API/EmployeeJJMoneyRecord/GetEmployeeJJMoneyNow"

    // 一键已读
    const val UpdateNoticeOneClickRead = BaseURL + "API/Notice/UpdateNoticeOneClickRead"
}
