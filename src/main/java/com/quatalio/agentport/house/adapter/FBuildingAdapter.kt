/*
 * Fills one history row per ApplyPrivate entry with its property number, creation date, validity
 * period and remark.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sproperty.resultbean.ApplyPrivateOptionsResultBean

class FBuildingAdapter : BaseQuickAdapter<ApplyPrivateOptionsResultBean.Data.ApplyPrivate, BaseViewHolder>
    (R.layout.fbuiding_history) {

    override fun convert(helper: BaseViewHolder?, item: ApplyPrivateOptionsResultBean.Data.ApplyPrivate?) {
        // Validity is joined as start~end, e.g. 2 and 5 give 2~5. The !! throws on a null item.
        val s = item!!.validStart + "~" + item.validEnd
        helper?.setText(R.id.propertyNo, item.propertyNo)
        helper?.setText(R.id.timevalue, item.createDate)
        helper?.setText(R.id.cyclevalue, s)
        helper?.setText(R.id.causevalue, item.remark)
    }

}
