/*
 * Gson bean for the employee detail response: a status code, a message and a Data block with
 * identity, department, image, grade, promo-code and business-type fields. Data starts out as an
 * empty instance, and most strings default to "". Only customEmpNo, integralString and virtualTel
 * are declared nullable.
 */
package com.quatalio.agentport.personal.bean

import com.google.gson.annotations.SerializedName

/**
 * 员工详情（GetEmployeeDetail 接口，缓存在 cache_consts_personal_info）
 */
data class EmployeeDetailBean(
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Data")
    val data: Data = Data(),
    @SerializedName("Msg")
    val msg: String = ""
) {
    /**
     * ID, inside the class body, is a computed getter over id with no backing field. Gson
     * therefore never reads or writes it, and it always returns the same value as id.
     */
    data class Data(
        @SerializedName("ID")
        val id: String = "",
        @SerializedName("EmpCode")
        val empCode: Int = 0,
        @SerializedName("EmpNo")
        val empNo: String = "",
        @SerializedName("CustomEmpNo")
        val customEmpNo: String? = null,
        @SerializedName("Name")
        val name: String = "",
        @SerializedName("Mobile")
        val mobile: String = "",
        @SerializedName("DepartCode")
        val departCode: Int = 0,
        @SerializedName("DepartName")
        val departName: String = "",
        @SerializedName("HeadImg")
        val headImg: String = "",
        @SerializedName("WechatImg")
        val wechatImg: String = "",
        @SerializedName("GradeName")
        val gradeName: String = "",
        @SerializedName("IntegralString")
        val integralString: String? = null,
        @SerializedName("PromoCode")
        val promoCode: String = "",
        @SerializedName("QuickResponseUrl")
        val quickResponseUrl: String = "",
        // 业务类型：3 为租赁业务，房源列表默认打开出租页（house/fragment/HouseFragment）
        @SerializedName("BusinessType")
        val businessType: Int = 0,
        @SerializedName("BusinessTypeName")
        val businessTypeName: String = "",
        @SerializedName("VirtualTel")
        val virtualTel: String? = null
    ) {
        /** 同一个 ID，部分调用方按接口字段名读取 */
        val ID: String
            get() = id
    }
}
