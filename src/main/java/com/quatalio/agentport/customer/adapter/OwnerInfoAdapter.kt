/*
 * Binds a customer's contact entries into swipeable rows with name, phone, relation and a
 * decision-maker badge. Edit taps go through the adapter's child click listener; delete taps close
 * the swipe menu and report the row's layout position to swipDeleteClick.
 */
package com.quatalio.agentport.customer.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.bean.OwnerInfoBean
import com.quatalio.agentport.view.EasySwipeMenuLayout

class OwnerInfoAdapter : BaseQuickAdapter<OwnerInfoBean, BaseViewHolder>(R.layout.item_owner_info) {
    var isEidt = false
    /**
     * Must be assigned before any delete tap, or the lateinit access throws.
     */
    lateinit var swipDeleteClick: SwipDeleteClick
    override fun convert(helper: BaseViewHolder?, item: OwnerInfoBean?) {
        helper?.setText(R.id.tvCustomerName, item?.customerName)
        helper?.setText(R.id.tvCustomerPhoneNum, item?.customerPhoneNum)
        helper?.setText(R.id.qmuiBtnMe, item?.customerRelation?.text)
        if (item != null) {
            helper?.setGone(R.id.qmuiBtnCustomer, item.policymaker)
        }
        helper?.addOnClickListener(R.id.tvEditCustomer)
        helper?.getView<TextView>(R.id.tvDelete)?.setOnClickListener {
            val layout = helper!!.getView<EasySwipeMenuLayout>(R.id.easySwipeMenuLayout)
            layout.resetStatus()
            swipDeleteClick.DeleteClic(helper.getLayoutPosition())
        }
        if (item != null) {
            // Entries with a contactWayCode above 0 cannot be swiped; others can only while the
            // list holds more than one entry, so the last one cannot be deleted.
            if (item.contactWayCode > 0) {
                helper?.getView<EasySwipeMenuLayout>(R.id.easySwipeMenuLayout)!!.setCanLeftSwipe(false)
            } else {
                helper?.getView<EasySwipeMenuLayout>(R.id.easySwipeMenuLayout)!!.setCanLeftSwipe(data.size > 1)
            }
        }
    }

}
