/*
 * Predicate that keeps only options whose value is exactly the string "5".
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.base.bean.BaseOptionBean

object FirstFiveOptionFilter : (BaseOptionBean) -> Boolean {
    override fun invoke(bean: BaseOptionBean): Boolean {
        return bean.value == "5"
    }
}
