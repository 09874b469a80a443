/*
 * Checks the floor-number response before opening the unit floor dialog in mode 1.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.customer.bean.HouseNumBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.baselibrary.utils.GsonUtils

//是否有楼盘信息
class UnitFloorDialogCallBack constructor(
    private val activity: AddHouseActivity
) : BaseCallBack<String>() {
    override fun onSuccessNew(result: String) {
        val floorNumBean =
            GsonUtils.toBean(result, HouseNumBean::class.java)
        // An empty list blocks the dialog only when the unit's start or end floor is 0. With
        // floors 1 to 18 set, the dialog still opens.
        if (floorNumBean.data.size <= 0) {
            if (activity.unitBean.startFloor == 0 || activity.unitBean.endFloor == 0) {
                "楼盘信息不完善，请在PC端进行报备".toastCenter()
                return
            }
        }
        activity.showUnitFloorNumDialog(1)
    }

}
