/*
 * Passes the raw response string straight to the listener after the base onSuccess runs, with no
 * parsing.
 */
package com.quatalio.agentport.network.presenter

import com.quatalio.agentport.network.utils.BaseCallBack

class HttpGetBuildingOrPropertyListCallback(private val onlistener : ((boo: String) -> Unit)
                                ) : BaseCallBack<String>() {
    override fun onSuccess(result: String) {
        super.onSuccess(result)
        onlistener.invoke(result)
    }

}
