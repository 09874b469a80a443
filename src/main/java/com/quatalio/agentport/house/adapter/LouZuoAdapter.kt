/*
 * Lists each RidgepoleAndUnitResultBean.Data by its ridgepoleName and colors the entry with the
 * main color when isSelect is true.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.scomm.resultbean.RidgepoleAndUnitResultBean

class LouZuoAdapter() :
    BaseQuickAdapter<RidgepoleAndUnitResultBean.Data, BaseViewHolder>(R.layout.item_unit_num) {
    override fun convert(helper: BaseViewHolder?, item: RidgepoleAndUnitResultBean.Data?) {
        helper?.setText(R.id.tvUnit, item?.ridgepoleName)
        // A null item skips the flag check and gets the dark unselected color.
        if (item!=null&&item?.isSelect!!) {
            helper?.setTextColor(R.id.tvUnit,mContext.resources.getColor(R.color.maincolor))
        } else {
            helper?.setTextColor(R.id.tvUnit,mContext.resources.getColor(R.color.black_three))
        }

    }

}
