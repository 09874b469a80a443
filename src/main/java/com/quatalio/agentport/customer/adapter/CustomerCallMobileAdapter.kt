/*
 * Binds a customer's contact entries to item_customer_call_mobile rows: call counts, name,
 * relation, a decision-maker tag, a WeChat line and a number that switches between two fields. The
 * telBtnShowStatus property, read on each bind, decides whether the show and dial buttons appear,
 * and the entry's validity can override the dial button. Clicks on imageMark, imageShow and
 * imageCall are reported as child clicks.
 */
package com.quatalio.agentport.customer.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sinquiry.resultbean.CustomerDetailBean

class CustomerCallMobileAdapter : BaseQuickAdapter<CustomerDetailBean.DataBean.ContactWayListBean, BaseViewHolder>(R.layout.item_customer_call_mobile) {

    /**
     * 拨号按钮状态
     * 0：隐藏，1：显示
     */
    var telBtnShowStatus: Int = 0

    override fun convert(helper: BaseViewHolder?, item: CustomerDetailBean.DataBean.ContactWayListBean?) {

        helper?.setText(R.id.tvCallStatistics, "接通" + item?.callingCount + "次，拨打" + item?.calledCount + "次")

        //显示号码按钮
        if (telBtnShowStatus == 1) {
            helper?.setVisible(R.id.imageShow, true)
        } else {
            helper?.setVisible(R.id.imageShow, false)
        }


        //拨号按钮
        if (telBtnShowStatus == 1) {
            helper?.setGone(R.id.imageCall, true)
        } else {
            helper?.setGone(R.id.imageCall, false)
        }


        //失效号码
        if (item?.isValid == 1) {
            helper?.setGone(R.id.layout_detail, false)
            helper?.setGone(R.id.imageCall, telBtnShowStatus == 1)

            helper?.setImageResource(R.id.imageMark, R.mipmap.house_mobile_valid_old)

        } else {
            helper?.setGone(R.id.layout_detail, true)
            helper?.setGone(R.id.imageCall, false)
            helper?.setImageResource(R.id.imageMark, R.mipmap.icon_customer_mobile_mark)
        }

        helper?.setText(R.id.textView10, item?.name)


        helper?.setText(R.id.textRelation, item?.relationName)

        //0-没有决策权限, 1-有决策权限
        if (item?.isPolicymaker == 1) {
            helper?.setGone(R.id.textPolicymakerText, true)
            helper?.setText(R.id.textPolicymakerText, item?.isPolicymakerText)
        } else {
            helper?.setGone(R.id.textPolicymakerText, false)
        }

        //微信
        val textWxNum: TextView? = helper?.getView(R.id.textWxNum)
        // A null weChatCode makes the comparison false, so the WeChat view stays visible.
        if (item?.weChatCode?.isBlank() == true) {
            textWxNum?.visibility = View.GONE
        } else
            textWxNum?.visibility = View.VISIBLE


        //电话号码隐藏，显示
        if (item?.isShowMobile()!!) {
            helper?.setImageResource(R.id.imageShow, R.mipmap.house_address_hidden)
            helper?.setText(R.id.textView8, item?.mobile)
            helper?.setText(R.id.textWxNum, item?.weChatCode)
        } else {
            helper?.setImageResource(R.id.imageShow, R.mipmap.house_address_show)
            helper?.setText(R.id.textView8, item?.tel)
            helper?.setText(R.id.textWxNum, item?.encryptWeChatCode)
        }

        helper?.addOnClickListener(R.id.imageMark, R.id.imageShow, R.id.imageCall)

    }


}
