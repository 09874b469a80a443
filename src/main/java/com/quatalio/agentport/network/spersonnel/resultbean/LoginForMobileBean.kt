/*
 * Models the mobile login response that Gson parses, with a Code and Msg envelope around a nested
 * Data record describing the signed-in employee. Because every constructor parameter has a
 * default, Kotlin generates a no-argument constructor, so any field missing from the JSON keeps
 * its default. Both classes implement Serializable, and Data must too, since the outer object
 * holds it.
 */
package com.quatalio.agentport.network.spersonnel.resultbean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.base.bean.BaseOptionBean
import java.io.Serializable

/**
 * 登录接口
 */
data class LoginForMobileBean(
    @SerializedName("Data")
    val data: Data = Data(),
    @SerializedName("Code")
    val code: Int = 0,
    @SerializedName("Msg")
    val msg: String = ""
) : Serializable {
    data class Data(
        @SerializedName("CityInfo")
        val cityInfo: List<BaseOptionBean> = listOf(),
        @SerializedName("DepartCode")
        val departCode: Int = 0,
        @SerializedName("DepartName")
        val departName: String = "",
        @SerializedName("EmpCode")
        val empCode: Int = 0,
        @SerializedName("HeadImg")
        val headImg: String = "",
        @SerializedName("IsLogic")
        val isLogic: Int = 0,
        @SerializedName("Mobile")
        var mobile: String = "",
        @SerializedName("Name")
        val name: String = "",
        @SerializedName("OCityID")
        val oCityID: Int = 0,
        @SerializedName("PositionCode")
        val positionCode: Int = 0,
        @SerializedName("PositionName")
        val positionName: String = "",
        @SerializedName("StrEmpNo")
        val strEmpNo: String = "",
        /** 0管理系统 1经纪人小程序 2财智云 3大数据工作台 */
        @SerializedName("OSystemTag")
        val oSystemTag: Int = 0,
        /** 业务类型，20代表组  10代表店  管理系统登录会返回店，普通经纪人不返回 */
        @SerializedName("BusinessType")
        val businessType: Int = 0,
        /**  入职申请单编号 */
        @SerializedName("ID")
        val ID: String = "",
        @SerializedName("AuditRemark")
        val auditRemark: String = "",
        /**
         0,本接口登录成功后返回主动给出的一条初始密码，后续调本接口已设过一次密码，后续都是不会返回初始密码了，也不影响登录
         1，无初始密码，即正式密码登录，后续都是1，有密码就是1
         */
        @SerializedName("IsFirstPwd")
        val isFirstPwd: Int = 0,
        /** 品牌组名称 */
        @SerializedName("DepartBrandName")
        val departBrandName: String = "",
        @SerializedName("Logo")
        val brandLogo: String = "",
        /** 是否有人脸采集视频链接，1画面监控 2抓拍  0无 */
        @SerializedName("IsHaveFacialUrl")
        val isHaveFacialUrl: Int = 0
    ) : Serializable
}
