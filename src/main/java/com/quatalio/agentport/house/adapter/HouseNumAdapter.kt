/*
 * Lists unit numbers from HouseNumBean.Data, drawing the selected entry in maincolor and the
 * others in black_three.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.bean.HouseNumBean

class HouseNumAdapter : BaseQuickAdapter<HouseNumBean.Data, BaseViewHolder>(
        R.layout.item_unit_num
) {
    override fun convert(helper: BaseViewHolder?, item: HouseNumBean.Data?) {

        helper?.setText(R.id.tvUnit,item?.houseNum)
        // Comparing with true sends a null item or a null isSelect to the unselected color. A
        // change to isSelect appears only after the adapter is notified.
        if (item?.isSelect == true){
            helper?.setTextColor(R.id.tvUnit,mContext.resources.getColor(R.color.maincolor))
        }else{
            helper?.setTextColor(R.id.tvUnit,mContext.resources.getColor(R.color.black_three))
        }


    }

}
