/*
 * Progress callback for the role-person edit request. Both reply paths call super first, then
 * parse the String as BaseBean and toast its msg.
 */
package com.quatalio.agentport.house.activity

import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils

class HouseDetailRolePersonProgressCallBack(
    private val activity: HouseDetailActivity,
    lifecycleDestroyDialog: BaseIProgressDialog
) :
    BaseProgressCallBack<String>(lifecycleDestroyDialog) {
    override fun onSuccessTwo(result: String) {
        super.onSuccessTwo(result)
        val base = GsonUtils.toBean(result, BaseBean::class.java)
        ToastUtils.showShort(base.msg)

        // Only onSuccessTwo reloads, with getDetail followed by getRole, so the detail and role
        // list are fetched again after the edit.
        activity.getDetail()
        activity.getRole()
    }

    override fun onSuccessNotTwo(result: String) {
        super.onSuccessNotTwo(result)
        val base = GsonUtils.toBean(result, BaseBean::class.java)
        ToastUtils.showShort(base.msg)
    }
}
