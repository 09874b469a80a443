/*
 * Parses a raw JSON response into BaseBean; on code 2000 it shows the message in a tip dialog and
 * reloads the detail.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils

/**
 * 楼盘详情页请求结果回调，成功时提示并刷新详情
 * 从 HouseDetailActivity.onActivityResult() 抽取
 */
class HouseDetailTipResultAction(private val activity: HouseDetailActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        val baseBean = GsonUtils.toBean(it, BaseBean::class.java)
        // A failed parse, which gives null, or any other code is ignored silently.
        if (baseBean != null && baseBean.code == 2000) {
            AndTipDialogUtils.showTipDialogHandler(
                activity,
                baseBean.msg, 2, false, 2000L
            )
            activity.getDetail()
        }
    }
}
