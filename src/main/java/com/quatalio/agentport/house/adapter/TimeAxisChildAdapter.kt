/*
 * Binds the child nodes of one timeline entry. Only the first child shows the status label, and
 * every row shows its creation time, employee name and, when present, a contract number. Tapping
 * the number copies it to the clipboard and shows a short toast.
 */
package com.quatalio.agentport.house.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sproperty.resultbean.PropertyTimeAxisResultBean

class TimeAxisChildAdapter : BaseQuickAdapter<PropertyTimeAxisResultBean.Data, BaseViewHolder>(R.layout.item_time_axis_chile) {
    override fun convert(helper: BaseViewHolder, item: PropertyTimeAxisResultBean.Data) {
        // Later rows get placeholder text, but setVisible(false) makes the label invisible while
        // it still takes up space, so the status appears once per group with the columns kept
        // aligned.
        if (helper.layoutPosition == 0) {
            helper.setVisible(R.id.tiemTv, true)
            helper.setText(R.id.tiemTv, item.statusStr + "  ")
        } else {
            helper.setText(R.id.tiemTv, "录入" + "  ")
            helper.setVisible(R.id.tiemTv, false)
        }
        helper.setText(R.id.tiemTvTime, item.createDate)
        helper.setText(R.id.nameTv, item.empName)

        // With this BaseViewHolder, setGone(id, false) sets GONE. An empty contract number
        // therefore removes the number row entirely, and any non-empty value shows it.
        if (item.no.length == 0) {
            helper.setGone(R.id.layoutNumTv, false)
        } else {
            helper.setGone(R.id.layoutNumTv, true)
        }
        helper.setText(R.id.typeNumTV, item.no)
        // The listener captures this item's no and is replaced on each bind, so a recycled row
        // copies the number it currently shows.
        helper.getView<TextView>(R.id.typeNumTV).setOnClickListener {
            val clipboard = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("simple text", item.no)
            clipboard.primaryClip = clip
            ToastUtils.showShort("已复制合同编号，请到PC端查看合同详情")
        }
    }
}
