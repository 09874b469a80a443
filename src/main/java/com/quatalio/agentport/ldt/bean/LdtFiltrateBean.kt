/*
 * Describes the filter-condition response by its JSON field names, wrapping the option lists in
 * LdtFiltrate alongside message and status code. It also adds an extension that turns any
 * BaseOptionBean list into AddHouseOptionsBean SubParam entries, so these options can be used
 * where SubParam lists are expected.
 */
package com.quatalio.agentport.ldt.bean

import com.google.gson.annotations.SerializedName
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.house.bean.AddHouseOptionsBean
import com.quatalio.agentport.utils.toIntNum

//筛选条件
data class LdtFiltrateBean(
    @SerializedName("Data") var data: LdtFiltrate = LdtFiltrate(),
    @SerializedName("Message") var message: String = "",
    @SerializedName("PM") var pM: Any? = Any(),
    @SerializedName("StatusCode") var statusCode: Int = 0
) {
    /**
     * Each list holds the choices for one filter and starts as an empty list when no value is
     * given.
     */
    data class LdtFiltrate(
        @SerializedName("BusinessTypeList")
        var businessTypeList: List<BaseOptionBean> = arrayListOf(),
        @SerializedName("CallPlat")
        var callPlat: List<BaseOptionBean> = arrayListOf(),
        @SerializedName("CallStatusList")
        var callStatusList: List<BaseOptionBean> = arrayListOf(),
        @SerializedName("CallTypeList")
        var callTypeList: List<BaseOptionBean> = arrayListOf(),
        @SerializedName("InquiryStateList")
        var inquiryStateList: List<BaseOptionBean> = arrayListOf(),
        @SerializedName("IntentionList")
        var intentionList: List<BaseOptionBean> = arrayListOf(),
        @SerializedName("NewLayoutList")
        var newLayoutList: List<BaseOptionBean> = arrayListOf(),
        @SerializedName("OpenState")
        var openState: List<BaseOptionBean> = arrayListOf(),
        @SerializedName("RelationFromList")
        var relationFromList: List<BaseOptionBean> = arrayListOf(),
        @SerializedName("WuBaEntryList")
        var wuBaEntryList: List<BaseOptionBean> = arrayListOf(),
        @SerializedName("BusinessRuleList")
        var businessRuleList: List<BaseOptionBean> = arrayListOf(),
        @SerializedName("OverDaysList")
        var overDaysList: List<BaseOptionBean> = arrayListOf()
    )
}

/**
 * 将BaseOptionBean LIst 转SubParam类型List
 */
fun List<BaseOptionBean>.getSubParamList():List<AddHouseOptionsBean.Data.SubParam>{
    // Builds a new list in the receiver's order without changing the receiver; an empty receiver
    // yields an empty list.
    val list = mutableListOf<AddHouseOptionsBean.Data.SubParam>()
    this.forEach {
        val param = AddHouseOptionsBean.Data.SubParam()
        param.text = it.text
        // The text is copied unchanged, while the value goes through toIntNum so that SubParam
        // gets a numeric value.
        param.value = it.value.toIntNum()
        list.add(param)
    }
    return list
}
