/*
 * On a successful ridgepole-and-unit request, it stores the parsed result on the activity and
 * refreshes the property address. When isRefresh is set, it reruns initDataSearch with the held
 * intent. It then gives the address adapter the selected unit's sumFloor, redraws it, and requests
 * department employees for the activity's unitCode.
 */
package com.quatalio.agentport.house.activity

import android.content.Intent
import com.quatalio.agentport.network.scomm.resultbean.RidgepoleAndUnitResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.baselibrary.utils.GsonUtils
import com.zhouyou.http.subsciber.IProgressDialog

class RidgepoleAndUnitCallBack(private val activity: AddHouseActivity, private val intent: Intent, dialog: BaseIProgressDialog) :
    BaseProgressCallBack<String>(
        dialog as IProgressDialog
    ) {

    override fun onSuccessTwo(result: String) {
        activity.ridgepoleAndUnitResultBean = GsonUtils.toBean(result, RidgepoleAndUnitResultBean::class.java)
        activity.updatePropertyAddress()
        if (activity.isRefresh) {
            activity.initDataSearch(intent)
        }
        activity.addressAdapter.sumFloor = activity.unitFloorResultBean.sumFloor
        activity.addressAdapter.notifyDataSetChanged()
        // A custom house number with an empty ridgepole/unit list resets unitCode to 0 before the
        // employee request uses it.
        if (activity.housesBean.isCustomHouseNum == 1 && activity.ridgepoleAndUnitResultBean.data.isEmpty()) {
            activity.unitCode = 0
        }
        activity.requestDeptEmp(activity.unitCode)
    }
}
