/*
 * Reads follow-up settings from a reply parsed as PropertyTrendsResultBean while the progress
 * dialog is handled by BaseProgressCallBack. The callback gets a show flag and the wHFollow list
 * from data. Error replies show a tip dialog with the server message instead, and the callback is
 * not called then.
 */
package com.quatalio.agentport.network.presenter

import android.app.Activity

import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.base.bean.BaseCVBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyTrendsResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.AndTipDialogUtils
import com.quatalio.baselibrary.utils.GsonUtils

internal class WHFollowUpdateModelCallBack(
        private val callback: (showFlag: Boolean, data: MutableList<BaseCVBean>?) -> Unit,
        private val activity: Activity,
        dialog: BaseIProgressDialog
) : BaseProgressCallBack<String>(dialog) {
    override fun onSuccessTwo(result: String) {
        super.onSuccessTwo(result)
        val bean = GsonUtils.toBean(result, PropertyTrendsResultBean::class.java)
        // The flag is true only when isOpen equals 1. Example: isOpen 0 or 2 gives false, and the
        // list is still passed whatever the flag.
        bean.data.run { callback(bean.data.isOpen == 1, this.wHFollow) }
    }

    override fun onSuccessNotTwo(result: String) {
        super.onSuccessNotTwo(result)
        val base = GsonUtils.toBean(result, BaseBean::class.java)
        AndTipDialogUtils.showTipDialogHandler(activity, base.msg, 3, false, 2000)
    }
}
