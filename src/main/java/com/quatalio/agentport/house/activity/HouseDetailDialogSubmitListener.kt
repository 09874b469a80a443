/*
 * Submit handler for a DeptEmployeeListFragment dialog that edits one role row of the house
 * detail. It copies the role fields of the row at position, adds the picked option and its first
 * sub-option, and builds an EditPropertyRolePersonRequestBean for the property. It then sends the
 * request through HttpSProperty with a HouseDetailRolePersonProgressCallBack, which toasts the
 * reply and reloads detail and roles on one success path.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.requestbean.EditPropertyRolePersonRequestBean
import com.quatalio.agentport.network.sproperty.resultbean.PropertyRoleResultBean
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.utils.fragment.DeptEmployeeListFragment

//修改角色
internal class HouseDetailDialogSubmitListener(
    private val activity: HouseDetailActivity,
    private val position: Int
) : DeptEmployeeListFragment.DialogSubmitListener {
    override fun onSubmit(baseOptionBean: BaseOptionBean) {//修改
        // Each read casts activity.houseDetailRoleAdapter.data[position], so it throws if position
        // is out of range or the row is not PropertyRoleResultBean.Data.
        val roleTypeCode =
            (activity.houseDetailRoleAdapter.data[position] as PropertyRoleResultBean.Data).roleTypeCode
        val roleCode =
            (activity.houseDetailRoleAdapter.data[position] as PropertyRoleResultBean.Data).roleCode
        val roleDepartCode =
            (activity.houseDetailRoleAdapter.data[position] as PropertyRoleResultBean.Data).roleDepartCode
        val name: String =
            (activity.houseDetailRoleAdapter.data[position] as PropertyRoleResultBean.Data).name
        val departName: String =
            (activity.houseDetailRoleAdapter.data[position] as PropertyRoleResultBean.Data).departName
        //所选子项
        val param1 = baseOptionBean.subParam[0].value
        val param2 = baseOptionBean.value
        val param3Name = baseOptionBean.subParam[0].text
        val param4Name = baseOptionBean.text

        // The constructor arguments are positional, so this order must match the bean's parameter
        // order.
        val requestBean = EditPropertyRolePersonRequestBean(
            roleTypeCode,
            roleCode,
            roleDepartCode,
            name,
            departName,
            param1,
            param2,
            param3Name,
            param4Name,
            activity.propertyDetailBean.data.propertyCode
        )

        val controlDialog = BaseIProgressDialog(activity as Activity)

        HttpSProperty.httpEditPropertyRolePerson(
            HouseDetailRolePersonProgressCallBack(
                activity,
                controlDialog
            ), requestBean.toHttpParams()
        )
    }

}
