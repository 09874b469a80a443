/*
 * Fills an item_house_role row for each role change with the subject's name, the role text and the
 * employee names before and after the change, and makes the name view clickable as a child.
 */
package com.quatalio.agentport.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.scomm.resultbean.GetRoleChangeResultBean

class HouseRoleAdapter : BaseQuickAdapter<GetRoleChangeResultBean.Data, BaseViewHolder>(R.layout.item_house_role) {

    override fun convert(helper: BaseViewHolder, item: GetRoleChangeResultBean.Data) {
        // The same view shows buildingName when businessType is 1 and inquiryName for every other
        // value.
        when(item.businessType){
            1->helper.setText(2131298833,item.buildingName)
            else->helper.setText(2131298833,item.inquiryName)
        }
        helper.setText(R.id.textRole,item.roleTypeText)
        helper.setText(R.id.textBefore,item.oldEmpName)
        helper.setText(R.id.textAfter,item.empName)
        helper.addOnClickListener(2131298833)

    }
}
