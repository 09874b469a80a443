/*
 * Shows label text in a layout the caller chooses. Only the item_labe2 layout also styles each
 * label by its isSelecte flag, swapping both the text colour and the background drawable.
 */
package com.quatalio.agentport.house.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.HouseInfoLabeBean

class HouseDetailInfoLabeAdapter(layout: Int) : BaseQuickAdapter<HouseInfoLabeBean.Label, BaseViewHolder>(layout) {
    /**
     * Kept so convert can tell which layout this instance uses. Other layouts get the text only
     * and keep the colours their layout defines.
     */
    private var layoutRes: Int = layout
    override fun convert(helper: BaseViewHolder, item: HouseInfoLabeBean.Label) {
        helper.setText(R.id.labelTv,item.labelText)
        if(layoutRes == R.layout.item_labe2){
            if(item.isSelecte){
                helper.setTextColor(R.id.labelTv,mContext.resources.getColor(R.color.white))
                helper.getView<TextView>(R.id.labelTv).background = mContext.resources.getDrawable(R.drawable.tv_bg_dcfff4)
            }else{
                helper.setTextColor(R.id.labelTv,mContext.resources.getColor(R.color.textColor))
                helper.getView<TextView>(R.id.labelTv).background = mContext.resources.getDrawable(R.drawable.cicle_rect_f2f2f2)
            }
        }
    }
}
