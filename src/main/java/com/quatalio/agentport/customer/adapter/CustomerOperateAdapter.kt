/*
 * Reuses the follow-record row layout to list inquiry operation logs: the phone icon is hidden,
 * and the creator, log subtype, creation date and content fill the text views, with the subtype
 * and date placed behind fixed Chinese labels.
 */
package com.quatalio.agentport.customer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sinquiry.resultbean.InquiryLogListResultBean

class CustomerOperateAdapter : BaseQuickAdapter<InquiryLogListResultBean.Data, BaseViewHolder>(R.layout.follow_record_item) {

    override fun convert(helper: BaseViewHolder?, item: InquiryLogListResultBean.Data?) {

        helper?.setGone(R.id.imageTel, false)
        helper?.setText(R.id.textMy, item?.createName)
        helper?.setText(R.id.textType, "日志类型: " + item?.logSubTypeName)
        helper?.setText(R.id.contentTime, "操作时间: " + item?.createDate)
        helper?.setText(R.id.tv_basicInfo,item?.logContent)
    }
}
