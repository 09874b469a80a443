/*
 * Parses a request's response into a BaseBean and shows its msg as a centered toast on both the
 * onSuccessTwo and onSuccessNotTwo paths. It takes no callback, so the caller learns the outcome
 * only through that toast.
 */
package com.quatalio.agentport.network.sproperty

import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.subsciber.IProgressDialog

class HttpSPropertyAddPropertyEmptyUploadImageCallBack(
    dialog: BaseIProgressDialog
) : BaseProgressCallBack<String>(dialog as IProgressDialog) {
    override fun onSuccessTwo(result: String) {
        GsonUtils.toBean(result, BaseBean::class.java).let {
            it.msg.toastCenter()
        }
    }

    override fun onSuccessNotTwo(result: String) {
        GsonUtils.toBean(result, BaseBean::class.java).let {
            it.msg.toastCenter()
        }
    }
}
