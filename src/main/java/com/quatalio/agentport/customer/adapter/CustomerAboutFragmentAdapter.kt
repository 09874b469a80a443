/*
 * Binds each viewing-appointment order to one row. The row shows the order name and number, a
 * sales or rent icon chosen by trade, the status text, how many houses are to be viewed, the
 * viewing time, and the viewer and maintainer, each as department - name. Taps on the enter area
 * go through the adapter's item-child click listener. A caller can also register a three-argument
 * lambda, which is stored wrapped as an OnChildItemClick.
 */
package com.quatalio.agentport.customer.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.userinterface.OnChildItemClick
import com.quatalio.agentport.network.sinquiry.resultbean.AboutToSeeListResultBean

/**
 * 约看list
 */
class CustomerAboutFragmentAdapter : BaseQuickAdapter<AboutToSeeListResultBean.Data, BaseViewHolder>(R.layout.item_customer_about_see) {

    private var onChildItemClick: OnChildItemClick? = null

    fun setOnItemClick(onclick: (View, Int, Int) -> Unit) {
        this.onChildItemClick = object : OnChildItemClick {
            override fun onChildClick(view: View, parent: Int, child: Int) {
                onclick(view, parent, child)
            }
        }
    }

    override fun convert(helper: BaseViewHolder?, item: AboutToSeeListResultBean.Data) {
        helper?.setText(R.id.orderNameTv, item.inquiryName)//订单名称
        helper?.setText(R.id.inquiryNoTV, item.strInquiryNo)//编号
        // Trade 2 gets the sales icon; every other trade value, including unknown ones, gets the
        // rent icon.
        if (item.trade == 2) {
            helper?.setImageResource(R.id.iv_status, R.mipmap.icon_customer_item_sales)
        } else {
            helper?.setImageResource(R.id.iv_status, R.mipmap.icon_customer_item_rent)
        }
        helper?.setText(R.id.tv_status, item.strStatus)
        helper?.setText(R.id.textAllTips, "约看房源")
        helper?.setText(R.id.textAllSize, "(${item.aboutToSeeInfo?.size})")
        helper?.setText(R.id.timeTV, "约看时间")
        helper?.setText(R.id.textTimeTV, item.aboutToSeeDate)

        helper?.addOnClickListener(R.id.layoutEnter)
        helper?.setGone(R.id.evaluateLayout, false)

        helper?.setText(R.id.takeLookTitle, "约  看  人")
        helper?.setText(R.id.accompanyTitle, "维  护  人")
        helper?.setText(R.id.takeLookTV, "${item.departName} - ${item.aboutToSeePerson}")
        helper?.setText(R.id.accompanyTV, "${item.wHDepartName} - ${item.wHName}")
    }

}
