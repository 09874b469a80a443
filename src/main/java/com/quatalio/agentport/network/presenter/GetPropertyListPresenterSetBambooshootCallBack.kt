/*
 * Passes the raw response string straight to the listener after the base success handling, with no
 * parsing or code check.
 */
package com.quatalio.agentport.network.presenter

import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack

class GetPropertyListPresenterSetBambooshootCallBack(
    private val onlistener: (result: String) -> Unit,
    dialog: BaseIProgressDialog
) : BaseProgressCallBack<String>(dialog) {
    override fun onSuccess(result: String) {
        super.onSuccess(result)
        onlistener(result)
    }
}
