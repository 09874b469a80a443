/*
 * Lists building search results by name and marks the chosen one. The row whose layout position
 * matches position gets the main colour, and all other rows use the third font colour.
 */
package io.dcloud.uniplugin.field.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.dcloud.uniplugin.field.bean.BuildByNameResultBean
import uni.dcloud.io.uniplugin_module.R

class HouseSearchBuildAdapter  : BaseQuickAdapter<BuildByNameResultBean.Data, BaseViewHolder>(R.layout.house_search_item) {
    /**
     * -1 means nothing is chosen. The caller must set this and redraw the list for the mark to
     * move.
     */
    var position = -1

    override fun convert(helper: BaseViewHolder?, item: BuildByNameResultBean.Data?) {
        helper?.setText(R.id.tv_est_name, item?.buildingName)

        helper?.let {
            if (it.layoutPosition == position) {
                helper.setTextColor(R.id.tv_est_name, mContext.resources.getColor(R.color.color_main))
            } else {
                helper.setTextColor(R.id.tv_est_name, mContext.resources.getColor(R.color.color_font_three))
            }
        }

    }
}
