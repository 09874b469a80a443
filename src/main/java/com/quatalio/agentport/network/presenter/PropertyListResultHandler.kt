package com.quatalio.agentport.network.presenter

import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import com.quatalio.agentport.network.sproperty.requestbean.PropertyListRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyListResultBean
import com.quatalio.agentport.utils.toastCenter

/**
 * Resolves the result of property list interface and properly notify the data result ot the method caller.
 */
internal class PropertyListResultHandler(
        private val onlistener: (result: MutableList<AboutBeltListHouseResultBean>?, totalDataCount: Int) -> Unit,
        private val isList: Boolean,
        private val requestBean: PropertyListRequestBean)
    : (PropertyListResultBean?) -> Unit {
    /**
     * A null result means the request failed, and the listener gets (null, -1). Null data gives an
     * empty list with -1, so callers can tell a failure from an empty result.
     */
    override fun invoke(result: PropertyListResultBean?) {
        if (result == null) {
            //means request failed
            onlistener.invoke(null, -1)
        } else if (result.data == null) {
            //means server returned an empty data as result
            onlistener.invoke(mutableListOf(), -1)
        } else {
            //means requested list data succeed.
            onlistener.invoke(result.data.toMutableList(), result.pM.totalCount)
            //When first time list query happened, give prompt the data count
            if (isList && requestBean.PageIndex == 1) {
                // The count toast appears only for list queries on page 1, so later pages load
                // silently.
                toastCenter("共找到" + result.pM.totalCount + "条房源")
            }
        }
    }
}
