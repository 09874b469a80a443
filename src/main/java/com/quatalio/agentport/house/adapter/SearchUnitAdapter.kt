/*
 * Lists building and unit names from a search, highlighting the typed keyword inside each name.
 */
package com.quatalio.agentport.house.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.scomm.resultbean.RidgepoleAndUnitResultBean
import com.quatalio.agentport.utils.KeywordUtil

/**
 * 栋座号搜索
 */
class SearchUnitAdapter : BaseQuickAdapter<RidgepoleAndUnitResultBean.Data.Unit, BaseViewHolder>(R.layout.item_unit_num) {

    /**
     * Current search text; set it through setKeyWord before refreshing, because only rows bound
     * afterwards use the new highlighting.
     */
    private var keyWord: String = ""

    fun setKeyWord(keyWord: String) {
        this.keyWord = keyWord
    }

    override fun convert(helper: BaseViewHolder?, item: RidgepoleAndUnitResultBean.Data.Unit?) {
        helper?.setText(R.id.tvUnit, item?.ridgepoleUnitName)

        // Replaces the plain text set just above with KeywordUtil's version, with the keyword
        // marked in color_main.
        helper?.getView<TextView>(R.id.tvUnit)?.text = KeywordUtil.matcherSearchTitle(mContext.resources.getColor(R.color.color_main), item?.ridgepoleUnitName, keyWord)
    }

}
