/*
 * Lists BaseOptionBean texts, colouring the one row chosen by position in maincolor and the rest
 * in mainback.
 */
package com.quatalio.agentport.fangkan.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean

class FangKanStoreAdapter : BaseQuickAdapter<BaseOptionBean ,BaseViewHolder>(R.layout.item_fangkan_child_options){
    /**
     * Index of the highlighted row, with -1 meaning none. convert reads it, so a change shows only
     * after rows are bound again.
     */
    var position = -1
    override fun convert(helper:BaseViewHolder, item: BaseOptionBean) {
       helper.setText(R.id.textTV,item.text)
        if(position == helper.layoutPosition){
            helper.getView<TextView>(R.id.textTV).setTextColor(mContext.resources.getColor(R.color.maincolor))
        }else{
            helper.getView<TextView>(R.id.textTV).setTextColor(mContext.resources.getColor(R.color.mainback))
        }
    }
}
