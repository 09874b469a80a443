/*
 * Handles a network response shown under a progress dialog by parsing the String body as
 * WxShareBean JSON with Gson and passing its data to callBack.
 */
package com.quatalio.agentport.utils

import com.quatalio.agentport.base.bean.WxShare
import com.quatalio.agentport.base.bean.WxShareBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils

class ShareInfoCallBack(
    private val callBack: (wxShare: WxShare) -> Unit,
    dialog: BaseIProgressDialog
) : BaseProgressCallBack<String>(dialog) {
    /**
     * Only the parsed data reaches the caller; the rest of the bean is dropped.
     */
    override fun onSuccessTwo(result: String) {
        val gson = GsonUtils.toBean(result, WxShareBean::class.java)
        callBack(gson.data)
    }
}
