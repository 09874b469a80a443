/*
 * Lists buildings found by a name search, showing each building name and coloring the row at the
 * chosen position with the main color and the others with the normal font color.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.spersonnel.resultbean.BuildByNameResultBean

/**
 * 新增写字楼搜索的弹窗
 */
class HouseSearchBuildAdapter : BaseQuickAdapter<BuildByNameResultBean.Data, BaseViewHolder>(R.layout.house_search_item) {
    /**
     * Row index to highlight; the caller sets it and refreshes the list. The default is -1.
     */
    var position = -1

    override fun convert(helper: BaseViewHolder?, item: BuildByNameResultBean.Data?) {
        //楼盘名
        helper?.setText(R.id.tv_est_name, item?.buildingName)

        //根据是否被选中，更换颜色
        if (helper?.layoutPosition == position) {
            helper.setTextColor(R.id.tv_est_name, mContext.resources.getColor(R.color.color_main))
        } else {
            helper?.setTextColor(R.id.tv_est_name, mContext.resources.getColor(R.color.color_font_three))
        }
    }
}
