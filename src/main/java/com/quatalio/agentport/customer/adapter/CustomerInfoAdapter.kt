/*
 * Binds each customer contact into a swipe-to-delete row showing name, phone, a flexbox of
 * relation tags, a decision-maker badge and an optional WeChat number. A delete tap is reported
 * through swipDeleteClick with the row's layout position, so that listener must be assigned before
 * any delete button is tapped. Edit taps go through the adapter's child-click listener instead.
 */
package com.quatalio.agentport.customer.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.bean.CustomerInfoBean
import com.quatalio.agentport.view.EasySwipeMenuLayout

class CustomerInfoAdapter : BaseQuickAdapter<CustomerInfoBean, BaseViewHolder>(R.layout.item_customer_info) {
    lateinit var swipDeleteClick: SwipDeleteClick
    var isEidt = false
    override fun convert(helper: BaseViewHolder?, item: CustomerInfoBean?) {
        helper?.setText(R.id.tvCustomerName, item?.customerName)
        helper?.setText(R.id.tvCustomerPhoneNum, item?.customerPhoneNum)
        val rlRelationTag: RecyclerView? = helper?.getView(R.id.rlRelationTag)
        rlRelationTag?.layoutManager = FlexboxLayoutManager(mContext)
        val relationTagAdapter = RelationTagAdapter()
        rlRelationTag?.adapter = relationTagAdapter
        relationTagAdapter.setNewData(item?.customerRelation)
        // A null policymaker counts as false, which hides the badge.
        if (item?.policymaker ?: false) {
            helper?.setGone(R.id.qmuiBtnTag, true)
        } else {
            helper?.setGone(R.id.qmuiBtnTag, false)
        }
        // The swipe menu is reset first, and then the row's current layoutPosition is handed to
        // the delete callback.
        helper?.getView<TextView>(R.id.tvDelete)?.setOnClickListener {
            helper.getView<EasySwipeMenuLayout>(R.id.easySwipeMenuLayout).resetStatus()
            swipDeleteClick.DeleteClic(helper.layoutPosition)
        }
        if (item!=null){
            // Rows with a positive contactWayCode can never be swiped; other rows can be swiped
            // only while the list holds more than one contact, so a sole contact offers no delete.
            if (item.contactWayCode >0){
                helper?.getView<EasySwipeMenuLayout>(R.id.easySwipeMenuLayout)!!.setCanLeftSwipe(false)

            }else{
                helper?.getView<EasySwipeMenuLayout>(R.id.easySwipeMenuLayout)!!.setCanLeftSwipe(data.size > 1)

            }
        }
        val tvWeChatNum: TextView? = helper?.getView(R.id.tvWeChatNum)
        if (item?.weChatCode?.isBlank()==true) {
            tvWeChatNum?.visibility=View.GONE
        }else{
            tvWeChatNum?.visibility=View.VISIBLE
            // The encrypted code is preferred, and the plain code is shown only when the encrypted
            // one is blank.
            if (item?.encryptWeChatCode?.isBlank() == true) {
                tvWeChatNum?.setText(item?.weChatCode)
            } else {
                tvWeChatNum?.setText(item?.encryptWeChatCode)
            }
        }
        // This routes taps on the edit button to the adapter's OnItemChildClickListener.
        helper?.addOnClickListener(R.id.tvEditCustomer)
    }
}
