/*
 * Shows grouped options: each outer row holds a group title and a four-column grid of that group's
 * sub options. Taps in an inner grid are forwarded through OnOrientationItemClickListener as the
 * outer row position plus the inner position, so the host can locate the tapped sub option.
 */
package com.quatalio.agentport.house.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.AddHouseOptionsBean

class OrientationAdapter : BaseQuickAdapter<AddHouseOptionsBean.Data, BaseViewHolder>(R.layout.orientation_layout) {
    /**
     * Set by the host; while it is null, taps in the inner grids do nothing.
     */
    var onOrientationItemClickListener: OnOrientationItemClickListener? = null

    override fun convert(helper: BaseViewHolder, item: AddHouseOptionsBean.Data?) {
        helper.setText(R.id.tvTitle, item?.text)
        val rlOrientationItem: RecyclerView? = helper.getView<RecyclerView>(R.id.rlOrientationItem)
        //设置网格布局管理器
        rlOrientationItem?.layoutManager = GridLayoutManager(mContext, 4)

        //创建Adapter
        var itemOrientationAdapter = ItemOrientationAdapter()
        //绑定Adapter
        rlOrientationItem?.adapter = itemOrientationAdapter
        // A fresh inner adapter is built on every bind and replaces whatever a recycled holder
        // showed before.
        itemOrientationAdapter.setNewData(item?.subParam)
        // helper.layoutPosition is read when the tap happens, not at bind time, so it reports the
        // row's current place in the list.
        itemOrientationAdapter.setOnItemClickListener { adapter, view, sunPosition ->
            onOrientationItemClickListener?.onItemClick(helper.layoutPosition, sunPosition)
        }


    }

    interface OnOrientationItemClickListener {
        fun onItemClick(position: Int, sunPosition: Int)
    }

}
