/*
 * Lists unit names and colours each one by its isSelect flag: the main colour for a selected unit
 * and black_three otherwise.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.scomm.resultbean.RidgepoleAndUnitResultBean

class UnitAdapter : BaseQuickAdapter<RidgepoleAndUnitResultBean.Data.Unit, BaseViewHolder>(R.layout.item_unit_num) {
    override fun convert(helper: BaseViewHolder?, item: RidgepoleAndUnitResultBean.Data.Unit?) {
        helper?.setText(R.id.tvUnit,item?.ridgepoleUnitName)

        // A null item falls to the else branch and is drawn unselected. Both branches set a
        // colour, so a recycled row never keeps a stale highlight.
        if(item!=null&&item.isSelect){
            helper?.setTextColor(R.id.tvUnit,mContext.resources.getColor(R.color.maincolor))
        }else{
            helper?.setTextColor(R.id.tvUnit,mContext.resources.getColor(R.color.black_three))
        }
    }


}
