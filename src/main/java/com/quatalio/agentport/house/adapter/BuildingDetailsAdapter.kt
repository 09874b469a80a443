/*
 * Displays building detail rows in two layouts chosen by each item's type. Type 1 fills one
 * KVTextView with textOne and valueOne. Type 2 fills two KVTextViews, also using textTwo and
 * valueTwo.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.BuildingDetails
import com.quatalio.agentport.house.view.KVTextView

class BuildingDetailsAdapter(list: MutableList < BuildingDetails >) : BaseMultiItemQuickAdapter<BuildingDetails, BaseViewHolder>(list) {

    /**
     * Registers layouts only for types 1 and 2. An item reporting any other type has no layout
     * registered here.
     */
    init {
        addItemType(1, R.layout.item_building_details_one)
        addItemType(2, R.layout.item_building_details_two)
    }

    override fun convert(helper: BaseViewHolder?, item: BuildingDetails) {

        // The view type decides which fields are used, so type 1 ignores textTwo and valueTwo. A
        // null holder matches no branch and binds nothing.
        when(helper?.itemViewType){
            1->{
                val oneKvTextView = helper.getView<KVTextView>(R.id.kvTextOne)
                oneKvTextView.setData(item.textOne,item.valueOne)
            }
            2->{
                val oneKvTextView = helper.getView<KVTextView>(R.id.kvTextOne)
                val twoKvTextView = helper.getView<KVTextView>(R.id.kvTextTwo)
                oneKvTextView.setData(item.textOne,item.valueOne)
                twoKvTextView.setData(item.textTwo,item.valueTwo)
            }
        }
    }

}
