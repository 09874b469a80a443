/*
 * Stores property permissions in shared static fields of GetPropertyListPresenter, then signals
 * the caller through a no-argument callback.
 */
package com.quatalio.agentport.network.presenter

import com.quatalio.agentport.house.bean.PropertyPermissionBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils

//获取房源权限 msg为-1时记录状态-1
class HttpGetPermissionCallback(private val callback: (() -> Unit)) : BaseCallBack<String>() {
    override fun onSuccess(result: String) {
        super.onSuccess(result)
        val bean = GsonUtils.toBean(result, PropertyPermissionBean::class.java)
        // msgState is only set to -1 here and is never reset in this class.
        if(bean?.msg == "-1"){
            GetPropertyListPresenter.msgState = -1
        }
        // Missing data becomes an empty list. The callback runs only after both fields are
        // updated, so it reads the new values.
        GetPropertyListPresenter.permissionList = (bean?.data ?: arrayListOf()).toMutableList()
        callback.invoke()
    }
}
