/*
 * Predicate that keeps only options whose value is exactly the string "13".
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.base.bean.BaseOptionBean

object FirstThirteenOptionFilter : (BaseOptionBean) -> Boolean {
    override fun invoke(bean: BaseOptionBean): Boolean {
        return bean.value == "13"
    }
}
