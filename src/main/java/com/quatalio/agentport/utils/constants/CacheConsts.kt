/*
 * Defines string constants for login, employee, cookie, task-ID and house-parameter entries.
 * Nearly all values begin with cache_consts_. CookieSaveTime is the exception and is stored as the
 * bare name itself.
 */
package com.quatalio.agentport.utils.constants

/**
 * Each member is a const String, so its value is inlined wherever it is used. Values must stay
 * distinct from one another.
 */
object CacheConsts {

    //登录cookie
    const val LoginCookie = "cache_consts_login_cookie"

    //登录配置信息
    const val LoginConfig = "cache_consts_login_config"

    //登录员工号
    const val LoginEmpNo = "cache_consts_login_emp_no"

    //首次登录
    const val LoginFirstLaunch = "cache_consts_login_first_launch"

    //登录员工详细信息
    const val LoginEmpInfoBean = "cache_consts_login_emp_info_bean"

    //登录密码
    const val LoginPassword = "cache_consts_login_password"

    //登录状态
    const val LoginStatus = "cache_consts_login_status"

    //登录标签配置数组
    const val LoginSystemTagConfig = "cache_consts_login_systen_tag_config"

    //登录员工详细权限
    const val LoginEmpPermission = "cache_consts_login_emp_permission"

    //员工头像
    const val CameraHead = "cache_consts_CameraHead"

    //个人信息
    const val PersonalInfo = "cache_consts_personal_info"

    //利率区间
    const val InterestRateRange = "cache_consts_InterestRateRange"

    //cookie保存时间
    const val CookieSaveTime = "CookieSaveTime"

    //委托单号信息
    const val UpdateTaskID = "cache_consts_update_task_id"

    //委托单号信息版本
    const val UpdateTaskIDVersion = "cache_consts_update_task_id_version"

    //房源新增录就参数信息
    const val HouseAddParams = "cache_consts_house_add_params"

}
