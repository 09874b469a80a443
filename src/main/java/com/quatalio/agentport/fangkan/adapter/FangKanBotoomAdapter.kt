/*
 * Renders one tab button per FangKangBean, labelled with the subtype name and its image count.
 * Tabs whose image list is empty are hidden, and the selected tab gets a translucent background.
 */
package com.quatalio.agentport.fangkan.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.FangKangBean
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class FangKanBotoomAdapter :
    BaseQuickAdapter<FangKangBean, BaseViewHolder>(R.layout.item_bottom_type) {

    override fun convert(helper: BaseViewHolder?, item: FangKangBean) {

        val btn:QMUIRoundButton? = helper?.getView<QMUIRoundButton>(R.id.buttonTab)


        btn?.let {
            // For example, a subtype with three images reads "name(3)".
            btn.setText(item.subTypeName + "(" + item.fangKangImages.size + ")")
            // Hidden with GONE rather than INVISIBLE, so empty subtypes take up no space in the
            // strip.
            if (item.fangKangImages.size<=0){
                btn.visibility = View.GONE
            }else{
                btn.visibility = View.VISIBLE
            }

            if (item.isSelect) {
                btn.setBackgroundColor(mContext.resources.getColor(R.color.translucence666))
            } else {
                btn.setBackgroundColor(mContext.resources.getColor(R.color.transparent))
            }
        }

    }

}
