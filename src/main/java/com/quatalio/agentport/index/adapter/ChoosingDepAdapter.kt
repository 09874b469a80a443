/*
 * Binds each department row: its name, an end arrow, and a select icon that reflects isCheck. Taps
 * on the icon reach the adapter's child-click listener.
 */
package com.quatalio.agentport.index.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.DepEmployee
import com.quatalio.agentport.ldt.toMInt

/**
 * 部门人员
 *
 */

class ChoosingDepAdapter :
        BaseQuickAdapter<DepEmployee, BaseViewHolder>(R.layout.item_choosing_dep) {
    override fun convert(helper: BaseViewHolder?, item: DepEmployee?) {
        helper?.setText(R.id.tvDepName, item?.departName)
        // setGone(true) shows the arrow, so it appears only when departmentList's size, converted
        // by toMInt, is above zero.
        if (item?.departmentList?.size.toMInt() > 0) {
            helper?.setGone(R.id.ivEndArrow, true)
        } else {
            helper?.setGone(R.id.ivEndArrow, false)
        }
        helper?.addOnClickListener(R.id.ivSelectDep)
        helper?.setImageResource(
            R.id.ivSelectDep,
            if (item?.isCheck == true) R.mipmap.house_mobile_iscontact else R.mipmap.house_mobile_notcontact
        )
    }
}
