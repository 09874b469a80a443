/*
 * Calls the caller's no-argument lambda on the onSuccessTwo path. On onSuccessNotTwo it parses the
 * reply as BaseBean and shows its msg through toastCenter rather than an Activity dialog.
 */
package com.quatalio.agentport.network.presenter

import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * 定义回调接口
 * @property callback Function0<Unit>
 * @constructor
 */
class ApplyCheckRobRoomCallBack : BaseProgressCallBack<String> {
    private var callback: () -> Unit

    constructor(onlistener: () -> Unit, mProgressDialog: BaseIProgressDialog) : super(mProgressDialog) {
        callback = onlistener
    }


    /**
     * The reply text is not read here; only the fact that this path ran reaches the caller.
     */
    override fun onSuccessTwo(result: String) {
        callback()
    }

    override fun onSuccessNotTwo(result: String) {
        val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
        toastCenter(baseBean.msg)
    }
}
