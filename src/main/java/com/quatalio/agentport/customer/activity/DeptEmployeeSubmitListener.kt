/*
 * Receives the department and employee picked in DeptEmployeeListFragment and writes them to the
 * activity's maintainer label and its whrData. The label joins the top-level text and the first
 * sub-option's text with a hyphen, so "D1" and "E1" give "D1-E1".
 */
package com.quatalio.agentport.customer.activity

import android.widget.TextView
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.utils.fragment.DeptEmployeeListFragment

class DeptEmployeeSubmitListener(val activity: EditCustomerSourceActivity) :
    DeptEmployeeListFragment.DialogSubmitListener {
    override fun onSubmit(baseOptionBean: BaseOptionBean) {
        //赋值操作
        activity.footRole.findViewById<TextView>(R.id.tvMaintainName).text = StringBuffer().append(baseOptionBean.text).append("-")
            .append(baseOptionBean.subParam.get(0).text).toString()
        activity.whrData.name = baseOptionBean.text
        // Both value strings must parse as integers and subParam must hold at least one entry,
        // otherwise these assignments throw.
        activity.whrData.id = baseOptionBean.value.toInt()
        activity.whrData.parameterBean.text = baseOptionBean.subParam.get(0).text
        activity.whrData.parameterBean.value = baseOptionBean.subParam.get(0).value.toInt()
    }

}
