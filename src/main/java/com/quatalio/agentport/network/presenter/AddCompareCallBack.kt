/*
 * Parses each JSON reply as BaseBean and hands its msg to the caller's lambda on both the
 * onSuccessTwo and onSuccessNotTwo paths, so the caller gets the text either way and must tell the
 * outcomes apart itself.
 */
package com.quatalio.agentport.network.presenter

import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils

class AddCompareCallBack : BaseProgressCallBack<String> {
    private var callback: (compareMsg: String) -> Unit

    constructor(onlistener: (compareMsg: String) -> Unit, mProgressDialog: BaseIProgressDialog) : super(mProgressDialog) {
        callback = onlistener
    }

    /**
     * Neither override calls super, so whatever the base class does in these hooks is not run for
     * this callback.
     */
    override fun onSuccessTwo(result: String) {
        val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
        callback(baseBean.msg)
    }

    override fun onSuccessNotTwo(result: String) {
        val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
        callback(baseBean.msg)
    }
}
