/*
 * Binds each ItemBean to a single text row coloured by selection: mainBlue when isSelect is true,
 * mainback otherwise. Callers change isSelect and then notify the adapter to redraw.
 */
package io.dcloud.uniplugin.field.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import uni.dcloud.io.uniplugin_module.R

class LeftAdapter : BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_field_screen_text) {
    override fun convert(helper: BaseViewHolder, item: ItemBean) {
        helper.setText(R.id.tvFieldScreenTittle, item.text)
        helper.setTextColor(R.id.tvFieldScreenTittle, mContext.resources.getColor(
            if(item.isSelect) R.color.mainBlue
            else R.color.mainback
        ))
    }
}
