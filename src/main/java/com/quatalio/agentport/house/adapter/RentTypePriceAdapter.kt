/*
 * Renders rent price unit choices as chips whose text colour and background both follow each
 * option's isSelecte flag.
 */
package com.quatalio.agentport.house.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.AddHouseOptionsBean

class RentTypePriceAdapter : BaseQuickAdapter<AddHouseOptionsBean.Data.SubParam, BaseViewHolder>(R.layout.item_price_unit) {
    override fun convert(helper: BaseViewHolder, item: AddHouseOptionsBean.Data.SubParam) {
        helper.setText(R.id.unitTV, item.text)

        // A selected option gets maincolor text on the tv_r4_defff4 background, others get
        // textColor on cicle_rect_f2f2f2; both branches set both values, so recycled rows keep
        // nothing of their previous state.
        if (item.isSelecte) {
            helper.getView<TextView>(R.id.unitTV).setTextColor(mContext.resources.getColor(R.color.maincolor))
            helper.getView<TextView>(R.id.unitTV).background = mContext.resources.getDrawable(R.drawable.tv_r4_defff4)
        } else {
            helper.getView<TextView>(R.id.unitTV).setTextColor(mContext.resources.getColor(R.color.textColor))
            helper.getView<TextView>(R.id.unitTV).background = mContext.resources.getDrawable(R.drawable.cicle_rect_f2f2f2)
        }

    }
}
