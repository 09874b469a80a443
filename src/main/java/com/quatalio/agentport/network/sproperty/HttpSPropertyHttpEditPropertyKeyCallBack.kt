/*
 * Handles a key-editing response. On the onSuccessTwo path it parses an AddKeyResponseBean and
 * passes its list to the callback. On the onSuccessNotTwo path it parses only a BaseBean and shows
 * its msg as a toast, never calling the callback.
 */
package com.quatalio.agentport.network.sproperty

import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.house.bean.AddKeyResponse
import com.quatalio.agentport.house.bean.AddKeyResponseBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.subsciber.IProgressDialog

class HttpSPropertyHttpEditPropertyKeyCallBack(
    private val callBack: (data:List<AddKeyResponse>) -> Unit,
    dialog: BaseIProgressDialog) :
    BaseProgressCallBack<String>(dialog as IProgressDialog) {
    override fun onSuccessTwo(result: String) {
        GsonUtils.toBean(result, AddKeyResponseBean::class.java).let {
            callBack(it.data)
        }
    }
    override fun onSuccessNotTwo(result: String) {
        // Only BaseBean is parsed here, since just msg is read on failure.
        GsonUtils.toBean(result, BaseBean::class.java).let {
            it.msg.toastCenter()
        }
    }

}
