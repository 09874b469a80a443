/*
 * Binds inquiry option beans to rows of text, colouring each row by whether that option is marked
 * as selected.
 */
package com.quatalio.agentport.fangkan.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fangkan.bean.OrderGetInquiryOptionResultBean

class OrderFangKanChildOptionsAdapter : BaseQuickAdapter<OrderGetInquiryOptionResultBean.Data.OptionBean, BaseViewHolder>(R.layout.item_fangkan_child_options){
    override fun convert(helper: BaseViewHolder, item: OrderGetInquiryOptionResultBean.Data.OptionBean) {
        helper.setText(R.id.textTV, item.text)
        // The colour is set in both branches because recycled rows keep the colour of the option
        // they last showed.
        if(item.isSelecte){
            helper.getView<TextView>(R.id.textTV).setTextColor(mContext.resources.getColor(R.color.maincolor))
        }else{
            helper.getView<TextView>(R.id.textTV).setTextColor(mContext.resources.getColor(R.color.mainback))
        }
    }
}
