/*
 * Wraps one AddFlowApplyResultBean.Data value in a read-only SearchData property.
 */
package com.quatalio.agentport.house.bean

import com.quatalio.agentport.network.sproperty.resultbean.AddFlowApplyResultBean

data class SearchDataBean(val SearchData: AddFlowApplyResultBean.Data)
