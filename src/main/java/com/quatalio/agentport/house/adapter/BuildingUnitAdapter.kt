/*
 * Lists building and unit results, showing each ridgepoleName in tvUnit with the search keyword
 * highlighted in the main colour.
 */
package com.quatalio.agentport.house.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.scomm.resultbean.RidgepoleAndUnitResultBean
import com.quatalio.agentport.utils.KeywordUtil

class BuildingUnitAdapter : BaseQuickAdapter<RidgepoleAndUnitResultBean.Data, BaseViewHolder>(R.layout.item_unit_num) {
    /**
     * The term highlighted in every bound row. Changing it affects only rows bound afterwards.
     */
    private var keyWord: String = ""

    fun setKeyWord(keyWord: String) {
        this.keyWord = keyWord
    }


    override fun convert(helper: BaseViewHolder?, item: RidgepoleAndUnitResultBean.Data?) {

        // The plain name is set first and then overwritten by the highlighted text from
        // KeywordUtil.
        helper?.setText(R.id.tvUnit, item?.ridgepoleName)
        helper?.getView<TextView>(R.id.tvUnit)?.setText(
                KeywordUtil.matcherSearchTitle(
                        mContext.resources.getColor(R.color.color_main),
                        item?.ridgepoleName,
                        keyWord
                )
        )
    }
}
