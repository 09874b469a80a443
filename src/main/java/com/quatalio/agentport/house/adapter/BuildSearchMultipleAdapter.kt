/*
 * Lists building options for a multi-select search. Each row gets a checkbox icon and the building
 * name, with the current keyword highlighted in the main colour through KeywordUtil.
 */
package com.quatalio.agentport.house.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.utils.KeywordUtil

class BuildSearchMultipleAdapter : BaseQuickAdapter<BaseOptionBean, BaseViewHolder>(R.layout.item_build_search_multiple) {

    /**
     * The term to highlight starts empty. Rows bound before setKeyWord is called, and not re-bound
     * afterwards, keep their old highlighting.
     */
    private var keyWord = ""

    fun setKeyWord(keyWord: String) {
        this.keyWord = keyWord
    }

    override fun convert(helper: BaseViewHolder?, item: BaseOptionBean) {
        val ivSelected = helper?.getView<ImageView>(R.id.ivBuildingName)
        val tvBuildingName = helper?.getView<TextView>(R.id.tvBuildingName)
        // A true flag draws the unselected checkbox and false draws the selected one, as the
        // inline notes say. Here flag means the item is not chosen.
        if (item.flag) {
            //没有选中
            ivSelected?.setImageResource(R.mipmap.checkbox_unselect)
        } else {
            //选中了
            ivSelected?.setImageResource(R.mipmap.checkbox_select)
        }
        tvBuildingName?.setText(
                KeywordUtil.matcherSearchTitle(
                        mContext.resources.getColor(R.color.color_main),
                        item.text,
                        keyWord
                )
        )
    }
}
