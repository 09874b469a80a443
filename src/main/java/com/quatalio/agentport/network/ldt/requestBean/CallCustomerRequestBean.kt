/*
 * Holds the filter and paging values of a customer-call list query and flattens them into
 * HttpParams for a request, each value keyed by its own property name.
 */
package com.quatalio.agentport.network.ldt.requestBean

import com.blankj.utilcode.util.TimeUtils
import com.quatalio.agentport.utils.getStartDate
import com.zhouyou.http.model.HttpParams

/**
 * Default arguments are evaluated each time an instance is built, so EndDate is today's date as
 * yyyy-MM-dd when the object is created, not when the request is sent.
 */
data class CallCustomerRequestBean(
    var IsEntry: Int = 0,
    var EmpCode: Int = 0,
    var DepartCode: Int = 0,
    var StartDate: String = getStartDate(),
    var EndDate: String = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")),
    var RelationFrom: Int = 0,
    var Intention: Int = 0,
    var State: Int = -1,
    var BudgetMin: String = "0",
    var BudgetMax: String = "0",
    var AreaMin: String = "0",
    var AreaMax: String = "0",
    var NewLayout: Int = 0,
    var BusinessRuleType: Int = 0,
    var OverDays: Int = 0,
    var PageIndex: Int = 1,
    var PageSize: Int = 30
){

    /**
     * Numbers go through toString, so State's default of -1 is sent as "-1". The Budget and Area
     * bounds are already strings and pass through unchanged, defaulting to "0".
     */
    fun toHttpParams(): HttpParams{
        val params = HttpParams()
        params.put("IsEntry",IsEntry.toString())
        params.put("EmpCode",EmpCode.toString())
        params.put("DepartCode",DepartCode.toString())
        params.put("StartDate",StartDate)
        params.put("EndDate",EndDate)
        params.put("RelationFrom",RelationFrom.toString())
        params.put("Intention",Intention.toString())
        params.put("BudgetMin",BudgetMin)
        params.put("BudgetMax",BudgetMax)
        params.put("AreaMin",AreaMin)
        params.put("AreaMax",AreaMax)
        params.put("NewLayout",NewLayout.toString())
        params.put("State",State.toString())
        params.put("BusinessRuleType",BusinessRuleType.toString())
        params.put("OverDays",OverDays.toString())
        params.put("PageIndex",PageIndex.toString())
        params.put("PageSize",PageSize.toString())
        return params
    }
}
