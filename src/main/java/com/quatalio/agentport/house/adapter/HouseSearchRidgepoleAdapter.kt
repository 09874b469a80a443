/*
 * Lists building blocks for a search dialog, showing each block name and coloring the row at
 * position with the main color.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.scomm.resultbean.RidgepoleAndUnitResultBean

/**
 * 新增写字楼搜索的弹窗
 */
class HouseSearchRidgepoleAdapter : BaseQuickAdapter<RidgepoleAndUnitResultBean.Data, BaseViewHolder>(R.layout.house_search_item) {
    /**
     * Index of the chosen block row, set by the caller before a refresh. The default is -1.
     */
    var position = -1

    override fun convert(helper: BaseViewHolder?, item: RidgepoleAndUnitResultBean.Data?) {
        //栋座名
        helper?.setText(R.id.tv_est_name, item?.ridgepoleName)

        //根据是否被选中，更换颜色
        if (helper?.layoutPosition == position) {
            helper.setTextColor(R.id.tv_est_name, mContext.resources.getColor(R.color.color_main))
        } else {
            helper?.setTextColor(R.id.tv_est_name, mContext.resources.getColor(R.color.color_font_three))
        }
    }
}
