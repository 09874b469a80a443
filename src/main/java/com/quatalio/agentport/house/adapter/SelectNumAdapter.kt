/*
 * Lists contact entries with name, number and relation, drawing the row at the stored selected
 * position in color_main and every other row in color_font_nine.
 */
package com.quatalio.agentport.house.adapter

import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sproperty.resultbean.ContactWayResultBean

class SelectNumAdapter : BaseQuickAdapter<ContactWayResultBean, BaseViewHolder>(R.layout.select_num_item) {
    /** 缓存的颜色 **/
    var textColor = Utils.getApp().resources.getColor(R.color.color_font_nine)
    /**
     * Like textColor above, it is read once from the application resources when the adapter is
     * created, then reused on every bind.
     */
    var textColorSelect = Utils.getApp().resources.getColor(R.color.color_main)

    /**
     * 记录选中的position
     */
    var position = -1

    override fun convert(helper: BaseViewHolder?, item: ContactWayResultBean?) {
        helper?.setText(R.id.nameTV, item?.name)
        helper?.setText(R.id.tel, item?.tel2)
        helper?.setText(R.id.isme, item?.relationName)

        // position starts at -1, which matches no row, so nothing is highlighted until the host
        // sets it; colours are only applied at bind, so after changing it the old and new rows
        // must be refreshed.
        if (position == helper?.layoutPosition) {
            helper?.setTextColor(R.id.nameTV, textColorSelect)
            helper?.setTextColor(R.id.tel, textColorSelect)
            helper?.setTextColor(R.id.isme, textColorSelect)
        } else {
            helper?.setTextColor(R.id.nameTV, textColor)
            helper?.setTextColor(R.id.tel, textColor)
            helper?.setTextColor(R.id.isme, textColor)
        }

    }

}
