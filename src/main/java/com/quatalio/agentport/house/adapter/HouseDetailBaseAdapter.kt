/*
 * Binds caption and value pairs for a house detail list. The value is drawn in the main colour
 * when lightStatus is set.
 */
package com.quatalio.agentport.house.adapter

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.HouseDetailBaseBean

class HouseDetailBaseAdapter : BaseQuickAdapter<HouseDetailBaseBean, BaseViewHolder>(R.layout.item_house_detail_bean) {
    override fun convert(helper: BaseViewHolder, item: HouseDetailBaseBean) {
        helper.setText(R.id.textTips,item.textTips)
        helper.setText(R.id.text,item.text)
        if(item.lightStatus){
            helper.setTextColor(R.id.text,mContext.resources.getColor(R.color.color_main))
        }else{
            helper.setTextColor(R.id.text,mContext.resources.getColor(R.color.color_font_three))
        }
        // This check runs after the colour is chosen. An empty or null value is therefore shown as
        // "-" in whichever colour was picked.
        if(StringUtils.isEmpty(item.text)){
            helper.setText(R.id.text,"-")
        }
    }
}
