/*
 * Lists search options with the current keyword highlighted in each name by KeywordUtil. The row
 * whose layout position equals position is colored with the main color.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.utils.KeywordUtil

/**
 * 新房写字楼搜索的弹窗
 */
class HouseSearchBuildAndHouseAdapter : BaseQuickAdapter<BaseOptionBean, BaseViewHolder>(R.layout.house_search_item) {
    var type = 0
    var position = -1
    private var keyWord: String = ""
    /**
     * Set this before refreshing the list so rebound rows highlight the new keyword; the default
     * empty keyword is passed as is.
     */
    fun setkeyWord(keyWord: String){
        this.keyWord = keyWord
    }

    override fun convert(helper: BaseViewHolder?, item: BaseOptionBean?) {
        //名称，关键字高亮
        helper?.setText(R.id.tv_est_name, KeywordUtil.matcherSearchTitle(mContext.resources.getColor(R.color.color_main),item?.text, keyWord))
        //根据是否被选中，更换颜色
        if (helper?.layoutPosition == position) {
            // The chosen row gets the main color and every other row the normal font color, so a
            // recycled row never keeps an old highlight.
            helper.setTextColor(R.id.tv_est_name, mContext.resources.getColor(R.color.color_main))
        } else {
            helper?.setTextColor(R.id.tv_est_name, mContext.resources.getColor(R.color.color_font_three))
        }
    }
}
