/*
 * Opens the unit floor dialog in mode 2 only when the floor-number response has at least one
 * entry. Unlike UnitFloorDialogCallBack, it never falls back to the unit's floor range.
 */
package com.quatalio.agentport.house.activity

import com.caojing.cameralibrary.util.showGraToast
import com.quatalio.agentport.customer.bean.HouseNumBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.baselibrary.utils.GsonUtils

class UnitFloorNumCallBack constructor(
    private val activity: AddHouseActivity
) : BaseCallBack<String>() {
    override fun onSuccessNew(result: String) {
        if (GsonUtils.toBean(result, HouseNumBean::class.java).data.size > 0) {
            activity.showUnitFloorNumDialog(2)
        } else {
            showGraToast(activity, "楼盘信息不完善，请在PC端进行报备")
        }
    }

}
