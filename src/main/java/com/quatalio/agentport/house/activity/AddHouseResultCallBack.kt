/*
 * Handles the add-house response through the progress callback, which chooses between the two
 * methods below. On the success branch the JSON is parsed into AddHouseSuccess, enriched from the
 * activity and handed to the success screen. On the other branch only the response message is
 * shown as a toast.
 */
package com.quatalio.agentport.house.activity

import com.caojing.cameralibrary.util.showGraToast
import com.quatalio.agentport.base.bean.BaseBean
import com.quatalio.agentport.network.sproperty.resultbean.AddHouseSuccess
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils

class AddHouseResultCallBack constructor(
    private val activity: AddHouseActivity,
    dialog: BaseIProgressDialog
) : BaseProgressCallBack<String>(
    dialog
) {
    override fun onSuccessTwo(result: String) {
        val addHouseSuccess = GsonUtils.toBean(result, AddHouseSuccess::class.java)
        // Trade, purpose and building name are overwritten with the values from the request the
        // activity sent, whatever the parsed response held for them.
        addHouseSuccess.data.trade = activity.addHouseRequestBean.trade
        addHouseSuccess.data.purpose = activity.addHouseRequestBean.purpose
        addHouseSuccess.data.buildingName = activity.addHouseRequestBean.buildingName
        jumpAddSuccessActivity(activity, addHouseSuccess)
    }

    override fun onSuccessNotTwo(result: String) {
        showGraToast(activity, GsonUtils.toBean(result, BaseBean::class.java).msg)
    }
}
