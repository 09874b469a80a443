/*
 * Opens the owner-property screen after two checks, the fy-pro-owerassets flag and an
 * ownerProperty privilege value of 1, passing all contacts' encrypted phones joined by commas; a
 * failed check shows a toast instead.
 */
package com.quatalio.agentport.house.activity

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.customer.activity.newCustomerPropertyInstance
import com.quatalio.agentport.utils.constants.PermissionConsts

class HouseDetailActivityOwnerPropertyClick(private val activity: HouseDetailActivity) : Function1<View, Unit> {

    override fun invoke(v: View) {
        if (runCatching { activity.propertyDetailBean }.isSuccess) {
            if (PermissionConsts.isFlag("fy-pro-owerassets")) {
                if (activity.propertyDetailBean.data.privilege.ownerProperty.value == 1) {
                    // comma-separated encrypted phone numbers of all contacts
                    var tels = ""
                    val size = activity.propertyDetailBean.data.contactWayList.size
                    var i = 0
                    // A do-while runs its body before testing, so without this check an empty list
                    // would index element 0; tels then stays empty.
                    if (size > 0)
                        do {
                            // Only the last entry omits the comma, so tels A, B, C become "A,B,C".
                            tels += if (i == activity.propertyDetailBean.data.contactWayList.size - 1) {
                                activity.propertyDetailBean.data.contactWayList[i].encryptTel
                            } else {
                                activity.propertyDetailBean.data.contactWayList[i].encryptTel + ","
                            }
                            i++
                        } while (i < size)
                    // FromCoerce falls back to false when the intent lacks that extra.
                    newCustomerPropertyInstance(activity.mContext, 1, tels, activity.intent.getBooleanExtra("FromCoerce", false))
                } else {
                    ToastUtils.showShort(activity.propertyDetailBean.data.privilege.ownerProperty.text)
                }
            } else {
                ToastUtils.showShort("无权限操作")
            }
        }
    }
}
