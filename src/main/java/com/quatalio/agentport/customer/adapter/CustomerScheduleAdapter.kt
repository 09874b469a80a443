/*
 * Binds each viewing-schedule row, showing its times text and date, then choosing between a
 * contract-number line and a nested property list that uses CustomerScheduleHouseAdapter. Tapping
 * a property opens its house detail page, and tapping a contract number copies it to the
 * clipboard.
 */
package com.quatalio.agentport.customer.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.activity.newHouseDetailInstance
import com.quatalio.agentport.network.sinquiry.resultbean.InquirySchedResultBean
import com.quatalio.agentport.view.DividerDecoration

class CustomerScheduleAdapter :
        BaseQuickAdapter<InquirySchedResultBean.Data, BaseViewHolder>(R.layout.item_customer_schedule) {
    override fun convert(helper: BaseViewHolder?, item: InquirySchedResultBean.Data?) {
        helper?.setText(R.id.tv_typeName, item?.beltWatchTimesText)
        helper?.setText(R.id.tv_operating_in_date, item?.beltWatchDate)
        // An empty or null date shows the contract line as a dash and hides the property list.
        // setGone(id, true) makes a view visible, and setGone(id, false) makes it gone.
        if(StringUtils.isEmpty(item?.beltWatchDate)) {
            helper?.setGone(R.id.tv_contract_no, true)
            helper?.setGone(R.id.rv_view_schedhouse, false)
            helper?.setText(R.id.tv_contract_no, "-")
            // Holders are recycled, so a copy listener left over from an earlier binding is
            // removed here.
            helper?.getView<TextView>(R.id.tv_contract_no)?.setOnClickListener(null)
        } else {
            val view_schedhouse = helper?.getView<RecyclerView>(R.id.rv_view_schedhouse)
            view_schedhouse?.setHasFixedSize(true)
            view_schedhouse?.layoutManager = LinearLayoutManager(mContext)
            // A recycled RecyclerView keeps its decorations, so the white divider is added only
            // once; without this check, every rebinding would stack another divider.
            if (view_schedhouse?.itemDecorationCount == 0) {
                view_schedhouse.addItemDecoration(
                        DividerDecoration(
                                Color.parseColor("#FFFFFF"),
                                10
                        )
                )
            }
            // A new child adapter is created on every bind and fed this row's propertyList.
            val customerScheduleHouseAdapter = CustomerScheduleHouseAdapter()
            view_schedhouse?.adapter = customerScheduleHouseAdapter
            customerScheduleHouseAdapter.setNewData(item?.propertyList)
            // Opens the detail page from the top activity, using the tapped property's
            // propertyCode and private; the !! calls throw if either is null.
            customerScheduleHouseAdapter.onItemClickListener =
                    BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                        newHouseDetailInstance(
                                ActivityUtils.getTopActivity(),
                                null,
                                customerScheduleHouseAdapter.data[position].propertyCode!!,
                                customerScheduleHouseAdapter.data[position].private!!
                        )
                    }
            // With 4 rows, only position 3 shows tv_frame and hides viewBottom, and positions 0 to
            // 2 do the reverse.
            if (helper?.getLayoutPosition() == data.size - 1) {
                helper?.setGone(R.id.tv_frame, true)
                helper?.setGone(R.id.viewBottom, false)
            } else {
                helper?.setGone(R.id.tv_frame, false)
                helper?.setGone(R.id.viewBottom, true)
            }
            // A beltWatchTimes of 0 replaces the property list with a tappable contract number
            // that is copied as plain text and confirmed by a short toast; any other value shows
            // the property list instead.
            if (item != null && item.beltWatchTimes == 0) {
                helper?.setGone(R.id.tv_contract_no, true)
                helper?.setGone(R.id.rv_view_schedhouse, false)
                helper?.setText(R.id.tv_contract_no, item.contractNo)
                helper?.getView<TextView>(R.id.tv_contract_no)?.setOnClickListener{
                    val cmb = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("QuataLio", item.contractNo)
                    cmb.setPrimaryClip(clip)
                    ToastUtils.showShort("已复制合同编号，请到PC端查看合同详情")
                }
            } else {
                helper?.setGone(R.id.tv_contract_no, false)
                helper?.setGone(R.id.rv_view_schedhouse, true)
            }
        }
    }
}
