/*
 * Binds each string into the item_default row, whose root view is cast to TextView and has its
 * text set to the item.
 */
package io.dcloud.uniplugin.fk

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import uni.dcloud.io.uniplugin_module.R

class StringListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_default) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        (helper?.itemView as TextView).text = item
    }
}
