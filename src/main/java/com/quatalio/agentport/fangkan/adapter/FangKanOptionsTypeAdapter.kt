/*
 * Binds one option-type row, putting the name into textTV and marking the selected entry with
 * lineColor against a white background.
 */
package com.quatalio.agentport.fangkan.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fangkan.bean.OptionsTypeBean

class FangKanOptionsTypeAdapter :BaseQuickAdapter<OptionsTypeBean,BaseViewHolder>(R.layout.item_fangkan_options_type){
    override fun convert(helper: BaseViewHolder, item: OptionsTypeBean) {
        helper.setText(R.id.textTV,item.nameText)

        // Both branches set a colour, so a recycled row never keeps the previous item's highlight.
        if(item.isSelecte){

            helper.getView<TextView>(R.id.textTV).setBackgroundColor(mContext.resources.getColor(R.color.lineColor))
        }else{
            helper.getView<TextView>(R.id.textTV).setBackgroundColor(mContext.resources.getColor(R.color.color_white))
        }
    }
}
