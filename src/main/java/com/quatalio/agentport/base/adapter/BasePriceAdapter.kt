/*
 * Shows grouped options: each parent BaseOptionBean gets a title and a nested flexbox list of its
 * subParam children, drawn by BaseMoreItemAdapter. A tap on a child leaves at most one child in
 * that group selected, then tells the optional CallBack.
 */
package com.quatalio.agentport.base.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean

class BasePriceAdapter : BaseQuickAdapter<BaseOptionBean, BaseViewHolder>(R.layout.house_more_item) {

    private lateinit var callBack: CallBack

    fun setCallBack(callBack: CallBack) {
        this.callBack = callBack
    }

    override fun convert(helper: BaseViewHolder, item: BaseOptionBean?) {
        helper.setText(R.id.textNameParent, item?.text)

        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerViewItem)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = FlexboxLayoutManager(mContext)
        // A new child adapter is made on every bind, so the selection lives only in the children's
        // flag values.
        val adapter = BaseMoreItemAdapter()
        adapter.showTop = true
        recyclerView.adapter = adapter
        adapter.setNewData(item?.subParam)
        adapter.setOnItemClickListener { _, _, i ->
            val size = adapter.data.size
            if (size > 0)
                // The tapped child is toggled and every other child is cleared; with flags F,T,F,
                // tapping index 1 gives all false and tapping index 2 gives F,F,T.
                for (j in 0 until size) {
                    if (j == i) {
                        adapter.data[j].flag = !adapter.data[j].flag
                    } else {
                        adapter.data[j].flag = false
                    }
                }
            adapter.notifyDataSetChanged()
            // Without setCallBack the tap still updates the flags but no callback runs.
            if (::callBack.isInitialized) {
                callBack.onChoose()
            }
        }

    }

    interface CallBack {
        fun onChoose()
    }

}
