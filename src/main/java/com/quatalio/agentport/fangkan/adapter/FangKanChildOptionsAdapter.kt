/*
 * Shows each inquiry option's text, drawn in the main color when isSelecte is true and in the
 * default dark color otherwise. Selection lives in the bean, so a caller changes isSelecte and
 * refreshes the item to update the color.
 */
package com.quatalio.agentport.fangkan.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fangkan.bean.InquiryOptionResultBean

class FangKanChildOptionsAdapter :
    BaseQuickAdapter<InquiryOptionResultBean.Data.OptionBean, BaseViewHolder>(R.layout.item_fangkan_child_options) {

    override fun convert(helper: BaseViewHolder, item: InquiryOptionResultBean.Data.OptionBean) {

        helper.setText(R.id.textTV, item.text)

        if (item.isSelecte){
            helper.getView<TextView>(R.id.textTV).setTextColor(mContext.resources.getColor(R.color.maincolor))
        }else{
            helper.getView<TextView>(R.id.textTV).setTextColor(mContext.resources.getColor(R.color.mainback))

        }
    }


}
