/*
 * Binds each sub-option's text in a dialog list. The colour comes from the item's own isSelecte
 * flag, so selection state is kept in the data and not in the adapter.
 */
package io.dcloud.uniplugin.field.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.dcloud.uniplugin.field.bean.AddHouseOptionsBean
import uni.dcloud.io.uniplugin_module.R

class MonopolyDialogAdapter : BaseQuickAdapter<AddHouseOptionsBean.Data.SubParam, BaseViewHolder>(R.layout.option_item) {
    override fun convert(helper: BaseViewHolder, item: AddHouseOptionsBean.Data.SubParam) {
        helper.setText(R.id.tv_option, item.text)

        // Selected items use mainColor and all others use color_font_three. Toggling the flag
        // takes effect only after the row is rebound.
        if (item.isSelecte) {
            helper.setTextColor(R.id.tv_option, mContext.resources.getColor(R.color.mainColor))
        } else {
            helper.setTextColor(R.id.tv_option, mContext.resources.getColor(R.color.color_font_three))
        }

    }

}
