/*
 * Fills a title/value row from each FangKangInfoBean, tolerating a null holder or item through
 * safe calls.
 */
package com.quatalio.agentport.fangkan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fangkan.bean.FangKangInfoBean

class FangKanInfoAdapter :
    BaseQuickAdapter<FangKangInfoBean, BaseViewHolder>(R.layout.item_fangkang_state) {

    override fun convert(helper: BaseViewHolder?, item: FangKangInfoBean?) {

        helper?.setText(R.id.tvTitle, item?.tittle)
        helper?.setText(R.id.tvValue, item?.value)

    }
}
