/*
 * Holds a mobile user's login result as a Gson-mapped data class. Each property's SerializedName
 * gives the PascalCase JSON key it is read from and written to. Every constructor parameter has a
 * default, so a key that is absent leaves zero, an empty string or an empty list rather than null.
 * The generated equals, hashCode and copy cover all twenty-one fields.
 */
package io.dcloud.uniplugin.bean

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, which Gson
 * can use before setting fields reflectively, so a missing key keeps its default. Only mobile is a
 * var and can be reassigned after parsing. brandLogo is the only property whose name differs from
 * its key, Logo, beyond letter case.
 */
data class LoginForMobileBean(@SerializedName("CityInfo")
                         val cityInfo: List<BaseOptionBean> = emptyList(),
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
                         @SerializedName("OSystemTag")
                         val oSystemTag: Int = 0,
                         @SerializedName("BusinessType")
                         val businessType: Int = 0,
                         @SerializedName("ID")
                         val ID: String = "",
                         @SerializedName("AuditRemark")
                         val auditRemark: String = "",
                         @SerializedName("IsFirstPwd")
                         val isFirstPwd: Int = 0,
                         @SerializedName("DepartBrandName")
                         val departBrandName: String = "",
                         @SerializedName("Logo")
                         val brandLogo: String = "",
                         @SerializedName("IsHaveFacialUrl")
                         val isHaveFacialUrl: Int = 0,
                         @SerializedName("PromoCode")
                         val promoCode: Int = 0
)
