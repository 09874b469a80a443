/*
 * Parses a JSON reply as AddProFollowListResultBean and passes its data list to the caller's
 * lambda. Only the onSuccessTwo path is overridden, and no progress dialog is taken because the
 * class extends BaseCallBack rather than BaseProgressCallBack.
 */
package com.quatalio.agentport.network.presenter

import com.quatalio.agentport.base.bean.BaseExpandOptionBean
import com.quatalio.agentport.network.sproperty.resultbean.AddProFollowListResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils

class AddProFollowListOptionsCallBack : BaseCallBack<String> {
    private var onlistener: (addProFollowListOptions: List<BaseExpandOptionBean>) -> Unit

    constructor(onlistener: (addProFollowListOptions: List<BaseExpandOptionBean>) -> Unit) : super() {
        this.onlistener = onlistener
    }


    override fun onSuccessTwo(result: String) {
        super.onSuccessTwo(result)
        val baseBean = GsonUtils.toBean(result, AddProFollowListResultBean::class.java)
        onlistener(baseBean.data)
    }
}
