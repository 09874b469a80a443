/*
 * Binds each ItemBean to a row showing its text: a selected item gets mainBlue text with
 * ivRightIcon shown, and an unselected one gets mainback text with the icon gone.
 */
package io.dcloud.uniplugin.field.activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import uni.dcloud.io.uniplugin_module.R

class RightAdapter : BaseQuickAdapter<ItemBean, BaseViewHolder>(
    R.layout.item_field_screen_right) {

    override fun convert(helper: BaseViewHolder, item: ItemBean) {
        helper.setText(R.id.tvRightText, item.text)
            .setTextColor(R.id.tvRightText, mContext.resources.getColor(if (item.isSelect) R.color.mainBlue else R.color.mainback))
            .setGone(R.id.ivRightIcon, item.isSelect)
    }
}
