/*
 * Lists building search results with a check box per row. The name is passed with the current
 * keyword and the main color to KeywordUtil.matcherSearchTitle, so setKeyWord should run before
 * the list refreshes.
 */
package com.quatalio.agentport.customer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.bean.SearchBuildingBean
import com.quatalio.agentport.utils.KeywordUtil

class IntentionBuildAdapter : BaseQuickAdapter<SearchBuildingBean.Data, BaseViewHolder>(R.layout.district_option_item) {
    /**
     * Starts empty until setKeyWord is called.
     */
    private var keyWord: String = ""
    fun setKeyWord(keyWord: String){
        this.keyWord = keyWord
    }
    override fun convert(helper: BaseViewHolder?, item: SearchBuildingBean.Data?) {
        helper?.setText(R.id.tv_option, KeywordUtil.matcherSearchTitle(mContext.resources.getColor(R.color.color_main), item?.buildingName, keyWord))
        helper?.setVisible(R.id.img_select,true)
        // isSelecte picks check_on or check_off; a null item or flag throws.
        if(item?.isSelecte!!)
            helper?.setImageResource(R.id.img_select,R.mipmap.check_on)
        else
            helper?.setImageResource(R.id.img_select,R.mipmap.check_off)

    }
}
