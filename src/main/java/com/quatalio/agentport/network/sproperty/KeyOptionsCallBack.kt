/*
 * Binds a request to a progress dialog through BaseProgressCallBack; its onSuccessTwo override
 * does nothing with the response string.
 */
package com.quatalio.agentport.network.sproperty

import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack

class KeyOptionsCallBack(dialog: BaseIProgressDialog) :
    BaseProgressCallBack<String>(dialog) {
    override fun onSuccessTwo(result: String) {
    }
}
