/*
 * Renders a vertical timeline of PropertyTimeAxisResultBean.Data entries. Each outer row shows the
 * entry's status label and builds a nested list of the entry's childNodes, drawn by
 * TimeAxisChildAdapter. Only the first row hides its top connector line.
 */
package com.quatalio.agentport.house.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sproperty.resultbean.PropertyTimeAxisResultBean

class TimeAxisAdapter : BaseQuickAdapter<PropertyTimeAxisResultBean.Data, BaseViewHolder>(R.layout.item_time_axis) {
    override fun convert(helper: BaseViewHolder, item: PropertyTimeAxisResultBean.Data) {
        // The nested list's id comes from the picture library's R class, so item_time_axis must
        // declare a view with that same id.
        val recyclerView = helper.getView<RecyclerView>(com.luck.picture.lib.R.id.recyclerView)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // A new child adapter is created on every bind, so a recycled row never keeps the previous
        // entry's children.
        val timeAxisChildAdapter = TimeAxisChildAdapter()
        recyclerView.adapter = timeAxisChildAdapter
        timeAxisChildAdapter.setNewData(item.childNodes)
        helper.setText(R.id.tiemTv, item.statusStr + "  ")
        // Position 0 has nothing above it, so its top line is hidden; the else branch restores the
        // line on recycled rows.
        if (helper.layoutPosition == 0) {
            helper.getView<View>(R.id.topLine).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.topLine).visibility = View.VISIBLE
        }
    }
}
