/*
 * Data holder pairing an id and name with a ParameterBean, all defaulted.
 */
package com.quatalio.agentport.customer.activity

import com.quatalio.agentport.customer.bean.ParameterBean

data class WHRSelecteBean(
    var id: Int = 0,
    var name: String = "",
    var parameterBean: ParameterBean = ParameterBean()
)
