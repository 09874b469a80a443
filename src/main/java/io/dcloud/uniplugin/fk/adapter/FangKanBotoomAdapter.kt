/*
 * Shows each FangKangBean as a round tab labelled with its sub-type name and image count. The tab
 * is hidden when the count is zero or less, and it gets a translucent background when the item is
 * selected.
 */
package io.dcloud.uniplugin.fk.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import io.dcloud.uniplugin.fk.FangKangBean

import uni.dcloud.io.uniplugin_module.R

class FangKanBotoomAdapter: BaseQuickAdapter<FangKangBean, BaseViewHolder>(R.layout.item_bottom_type) {
    override fun convert(helper: BaseViewHolder?, item: FangKangBean) {
        val btnTypeBack =  helper?.getView<QMUIRoundButton>(R.id.buttonTab)
        btnTypeBack?.apply {
            text = "${item.subTypeName}(${item.fangKangImages.size})"
            // A bean with no images sets its tab to GONE, so it takes no space in the strip.
            if (item.fangKangImages.size <= 0){
                visibility = View.GONE
            }else{
                visibility = View.VISIBLE
            }
            if (item.isSelect){
                setBackgroundColor(mContext.resources.getColor(R.color.translucence666))
            }else{
                setBackgroundColor(mContext.resources.getColor(R.color.transparent))
            }
        }
    }
}
