/*
 * Handles the property report check response: on the success path the base handler runs first and
 * then the caller's listener, while the other result path only toasts the server msg and never
 * calls the listener.
 */
package com.quatalio.agentport.network.presenter

import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * 房源报告检查接口
 */
class GetPropertyListPresenterPostPropertyReportCheckCallBack(
    private val onlistener: () -> Unit
) : BaseCallBack<String?>() {
    override fun onSuccessTwo(result: String) {
        super.onSuccessTwo(result)
        onlistener()
    }

    override fun onSuccessNotTwo(result: String) {
        val baseBean = GsonUtils.toBean(result, BaseBean::class.java)
        ToastUtils.showShort(baseBean.msg)
    }
}
