/*
 * Lists the employee accounts a user can choose from, showing the number, name and department of
 * each and marking the default one with a selected icon.
 */
package com.quatalio.agentport.personal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.personal.bean.EmpNoForMobile

class SelectAccountAdapter :BaseQuickAdapter<EmpNoForMobile.Data.EmpInfo, BaseViewHolder>(
    R.layout.item_account_layout){

    override fun convert(helper: BaseViewHolder?, item: EmpNoForMobile.Data.EmpInfo) {
        helper?.setText(R.id.tvAccountNum,item?.empNo)
        // Builds text such as "(A-Sales)" from the name and the department.
        helper?.setText(R.id.tvAccountName,"(${item.name}-${item?.departName})")
        // The adapter only reads this flag, so changing it and rebinding the row switches the
        // icon.
        if (item.isDefaultSelect){
            helper?.setImageResource(R.id.ivAccountSelect,R.mipmap.account_select)
        }else{
            helper?.setImageResource(R.id.ivAccountSelect,R.mipmap.account_unselect)
        }
    }
}
