/*
 * Binds each BasicHouseInfoBean to one house_detail_info_item row, writing its type into keyTv and
 * its value into valueTv.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.BasicHouseInfoBean

class BasicHouseInfoAdapter : BaseQuickAdapter<BasicHouseInfoBean, BaseViewHolder>(R.layout.house_detail_info_item) {

    override fun convert(helper: BaseViewHolder, item: BasicHouseInfoBean) {
        helper.setText(R.id.keyTv,item.type)
        helper.setText(R.id.valueTv,item.value)
    }

}
