/*
 * Lists floors by floorname and colors each one by its isSelect flag, so selection is driven
 * entirely by the item data.
 */
package com.quatalio.agentport.customer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.bean.FloorBean

class FloorAdapter: BaseQuickAdapter<FloorBean.Floor, BaseViewHolder>(R.layout.item_unit_num) {
    override fun convert(helper: BaseViewHolder?, item:FloorBean.Floor?) {
        helper?.setText(R.id.tvUnit,item?.floorname.toString())
        // Selected floors use maincolor; unselected floors, and a null item, use black_three.
        if(item!=null&&item.isSelect){
            helper?.setTextColor(R.id.tvUnit,mContext.resources.getColor(R.color.maincolor))
        }else{
            helper?.setTextColor(R.id.tvUnit,mContext.resources.getColor(R.color.black_three))
        }
    }
}
