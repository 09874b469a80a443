/*
 * Binds each inquiry record into a customer list row: a trade badge, the name, progress and
 * follow-up text, a basic-info line of price range, area range and room count, then region,
 * status, privacy, grade, partner browse time, intention labels and a new-house badge. Optional
 * labels are hidden when their text is empty. Visibility is set both ways on every bind because
 * rows are reused.
 */
package com.quatalio.agentport.customer.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sinquiry.resultbean.InquiryListResultBean
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.baselibrary.view.tagflowlayout.FlowLayout
import com.quatalio.baselibrary.view.tagflowlayout.TagAdapter
import com.quatalio.baselibrary.view.tagflowlayout.TagFlowLayout

/**
 * 我的客户列表
 */
class CustomerListAdapter : BaseQuickAdapter<InquiryListResultBean.Data, BaseViewHolder>(R.layout.item_customer_list) {
    override fun convert(helper: BaseViewHolder?, item: InquiryListResultBean.Data?) {
        // Trade 2 uses the sale background, and any other value, including null, uses the default
        // one.
        if (item?.trade == 2) {
            helper?.setBackgroundRes(R.id.tvTrade, R.drawable.customer_trade_sale)
        } else {
            helper?.setBackgroundRes(R.id.tvTrade, R.drawable.customer_trade_bg)

        }
        //客户姓名
        helper?.setText(R.id.textMy, item?.name)
        //交易信息
        helper?.setText(R.id.tvTrade, "${item?.tradeName}${item?.purposeName}")
        //跟进进展
        helper?.setText(R.id.textProgress, item?.inquiryScheduleText)
        //跟进时间带
        helper?.setText(R.id.textDayBelt, item?.lastFollowText)
        //客户其它信息
        val basicInfo = StringBuilder()
        // The price range is added only if at least one bound is non-empty; its text comes from
        // AndUtils.getTwoFieldCompare together with the price unit.
        if (item?.psychoMinPrice?.length!! > 0 || item.psychoMaxPrice.length > 0) {
            basicInfo.append(AndUtils.getTwoFieldCompare(item?.psychoMinPrice, item.psychoMaxPrice, item.priceUnit))
        }
        val area = AndUtils.getTwoFieldCompare(item?.minMJ, item?.maxMJ, item?.mJUnit)
        // The area and room-count segments are each added after a " · " separator, and only when
        // they have text.
        if (area.length > 0) {
            basicInfo.append(" · ").append(AndUtils.getTwoFieldCompare(item?.minMJ, item?.maxMJ, item?.mJUnit))
        }
        if (!StringUtils.isEmpty(item?.countFText)) {
            basicInfo.append(" · ").append(item?.countFText)
        }

        helper?.setText(R.id.tv_basicInfo, basicInfo.toString())
        //区域
        helper?.setText(R.id.textLocationContent, item?.areaText)
        //客户状态
        helper?.setText(R.id.textStatus, item?.statusName)
        //隐私
        helper?.setText(R.id.textUnpublish, item?.flagPrivateName)
        //等级
        helper?.setText(R.id.textlabel1, item?.gradeName)
        // The grade label is hidden when gradeName is null or empty.
        if (StringUtils.isEmpty(item?.gradeName)) {
            helper?.setGone(R.id.textlabel1, false)
        } else {
            helper?.setGone(R.id.textlabel1, true)
        }
        //伙伴浏览
        if (item?.lastBrowseTimeStr.isNullOrBlank()) {
            helper?.setGone(R.id.textPartner, false)
        } else {
            helper?.setGone(R.id.textPartner, true)
        }
        helper?.setText(R.id.textPartner, item?.lastBrowseTimeStr)
        //意向标签
        val tfl: TagFlowLayout? = helper?.getView(R.id.tfl)
        // A new TagAdapter over labelNameArray is built on each bind; each label inflates
        // item_label with tfl as its parent but unattached, and then receives its text.
        tfl!!.adapter = object : TagAdapter<String>(item?.labelNameArray) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                val view: TextView = LayoutInflater.from(mContext).inflate(R.layout.item_label, tfl, false) as TextView
                view.text = t
                return view
            }
        }
        //新增类型
        if (item?.isPsychoNewHouse == 1) {
            helper?.setGone(R.id.textNewType, true)
        } else {
            helper?.setGone(R.id.textNewType, false)
        }
        helper?.setText(R.id.textNewType, item?.isPsychoNewHouseText)
    }
}
