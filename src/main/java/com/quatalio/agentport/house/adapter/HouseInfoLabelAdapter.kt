/*
 * Binds one key/value row whose value may be a wrapping strip of labels. convert always sets the
 * key text. When transLabelList has entries, it attaches a fresh row-direction, wrapping
 * FlexboxLayoutManager and a new HouseDetailInfoLabeAdapter over that list; otherwise it hides the
 * label RecyclerView. The constructor's layoutRes picks the mode: with house_info_labe_item the
 * plain value text is shown and label taps do nothing, while with any other layout a tap toggles
 * isSelecte on the tapped label.
 */
package com.quatalio.agentport.house.adapter

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.HouseInfoLabeBean

@Suppress("DEPRECATION")
class HouseInfoLabelAdapter(@LayoutRes private val layoutRes: Int) :
    BaseQuickAdapter<HouseInfoLabeBean, BaseViewHolder>(layoutRes) {

    override fun convert(helper: BaseViewHolder, item: HouseInfoLabeBean) {
        val labeRV = helper.getView<RecyclerView>(R.id.labeRV)
        // An empty label list takes the else branch, which hides the strip, so no layout manager
        // or inner adapter is attached for that row.
        if (item.transLabelList.size > 0) {
            labeRV.visibility = View.VISIBLE
            // A new manager and adapter are made on every bind because holders are recycled and
            // the strip must show only the current item's labels.
            val flexboxLayoutManager = FlexboxLayoutManager(mContext)
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            labeRV.layoutManager = flexboxLayoutManager
            var labelBaseAdapter = HouseDetailInfoLabeAdapter(R.layout.item_labe2)
            if (layoutRes == R.layout.house_info_labe_item) {
                helper.setVisible(R.id.valueTv, true)
                helper.setText(R.id.valueTv, item.valueText)
            } else {
                labelBaseAdapter = HouseDetailInfoLabeAdapter(R.layout.item_labe2)
            }
            labelBaseAdapter.also { labeRV.adapter = it }
            labelBaseAdapter.setNewData(item.transLabelList)
            labelBaseAdapter.setOnItemClickListener { _, _, i ->
                if (layoutRes != R.layout.house_info_labe_item) {
                    // The flag is flipped on the bean inside item.transLabelList itself, and
                    // notifyDataSetChanged redraws the inner list so the tapped label reflects its
                    // new state.
                    item.transLabelList[i].isSelecte = !item.transLabelList[i].isSelecte
                    labelBaseAdapter.notifyDataSetChanged()
                }
            }
        } else {
            // Even without labels, the info-item layout still shows valueText; the other layouts
            // show only the key.
            if (layoutRes == R.layout.house_info_labe_item) {
                helper.setVisible(R.id.valueTv, true)
                helper.setText(R.id.valueTv, item.valueText)
            }
            labeRV.visibility = View.GONE
        }
        helper.setText(R.id.keyTv, item.keyText)
    }
}
