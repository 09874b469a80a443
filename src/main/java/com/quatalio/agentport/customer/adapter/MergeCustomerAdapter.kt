/*
 * Binds inquiry list items as rows in a customer merge list. Each row joins a price range, an area
 * range and countFText into one summary line and sets trade, status, grade, source, owner and date
 * labels. The select icon reflects isSelect, and taps on it reach the host through the adapter's
 * child click listener, which is expected to flip the flag and rebind.
 */
package com.quatalio.agentport.customer.adapter

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sinquiry.resultbean.InquiryListResultBean
import com.quatalio.agentport.utils.AndUtils

class MergeCustomerAdapter : BaseQuickAdapter<InquiryListResultBean.Data, BaseViewHolder>(R.layout.item_customer_merge_list) {
    override fun convert(helper: BaseViewHolder?, item: InquiryListResultBean.Data?) {
        helper?.setText(R.id.textName, item?.name)
        // Trade 2 gets the sale background; every other value gets the default one.
        if (item?.trade == 2) {
            helper?.setBackgroundRes(R.id.labelTrade, R.drawable.customer_trade_sale)
        } else {
            helper?.setBackgroundRes(R.id.labelTrade, R.drawable.customer_trade_bg)
        }
        helper?.setText(R.id.labelTrade, "${item?.tradeName}${item?.purposeName}")
        val builder = StringBuilder()
        // The price part is added only when either bound is non-empty. The area part and
        // countFText are each prefixed with " · ", so a row without a price starts with the
        // separator.
        if (!item?.psychoMinPrice.isNullOrEmpty() || !item?.psychoMaxPrice.isNullOrEmpty()) {
            builder.append(AndUtils.getTwoFieldCompare(item?.psychoMinPrice, item?.psychoMaxPrice, item?.priceUnit))
        }
        if (AndUtils.getTwoFieldCompare(item?.minMJ, item?.maxMJ, item?.mJUnit).isNotEmpty()) {
            builder.append(" · ")
            builder.append(AndUtils.getTwoFieldCompare(item?.minMJ, item?.maxMJ, item?.mJUnit))
        }
        if (!StringUtils.isEmpty(item?.countFText)) {
            builder.append(" · ")
            builder.append(item?.countFText)
        }
        helper?.setText(R.id.textKBM, builder.toString())
        helper?.setText(R.id.textSmsName, item?.statusName)
        helper?.setText(R.id.textFlagPrivateName, item?.flagPrivateName)
        helper?.setText(R.id.textLevel, item?.gradeName)
        if (item?.isPsychoNewHouse == 1) {
            helper?.setGone(R.id.labelNewHouse, true)
        } else {
            helper?.setGone(R.id.labelNewHouse, false)
        }
        helper?.setText(R.id.labelNewHouse, item?.isPsychoNewHouseText)
        // The last-browse label is hidden when its text is null or blank.
        if (item?.lastBrowseTimeStr.isNullOrBlank()) {
            helper?.setGone(R.id.textPartner, false)
        } else {
            helper?.setGone(R.id.textPartner, true)
        }
        helper?.setText(R.id.textPartner, item?.lastBrowseTimeStr)
        helper?.setText(R.id.textSourceName, "来源：${item?.sourceName}")
        helper?.setText(R.id.textCreateDate, item?.trustDate)
        helper?.setText(R.id.tvBelonger, "归属人：${item?.wHDepartName}-${item?.wHEmpName}")
        // A null item or a false isSelect both show the not-selected icon.
        if (item?.isSelect == true) {
            helper?.setImageResource(R.id.ivMergeSelect, R.mipmap.house_mobile_iscontact)
        } else {
            helper?.setImageResource(R.id.ivMergeSelect, R.mipmap.house_mobile_notcontact)
        }
        helper?.addOnClickListener(R.id.ivMergeSelect)
    }

}
