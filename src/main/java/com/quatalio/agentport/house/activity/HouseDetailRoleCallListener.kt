/*
 * Dials the mobile of the houseDetailRoleAdapter row at position when OnNextBase reports true.
 */
package com.quatalio.agentport.house.activity

import com.blankj.utilcode.util.PhoneUtils
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.network.sproperty.resultbean.PropertyRoleResultBean

//拨打电话
internal class HouseDetailRoleCallListener(
    private val activity: HouseDetailActivity,
    private val position: Int
) : BaseAndActivity.OnNextBase {
    override fun OnNextBase(aBoolean: Boolean) {
        // The row is read when the callback fires; on false nothing is dialled.
        if (aBoolean)
            PhoneUtils.call((activity.houseDetailRoleAdapter.data[position] as PropertyRoleResultBean.Data).mobile)
    }

}
