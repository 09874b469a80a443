/*
 * Binds cooperation rows. It colours the status text by status code, toggles the remark and
 * receive-time rows by whether those strings are non-empty, and shows the share split, where the
 * initiator gets 100 minus receiveRate percent and the receiver gets receiveRate percent.
 */
package com.quatalio.agentport.customer.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sinquiry.resultbean.GetInquiryReferList

class CustomerCooperationAdapter :
    BaseQuickAdapter<GetInquiryReferList.Data, BaseViewHolder>(R.layout.customer_cooperation_item) {
    override fun convert(holder: BaseViewHolder?, item: GetInquiryReferList.Data?) {
        // A status other than 0, 1 or 2 sets no colour, so a recycled view keeps whatever colour
        // its previous row had.
        when (item?.status) {
            0 -> holder?.setTextColor(R.id.accept_status, ColorUtils.getColor(R.color.FF793E))
            1 -> holder?.setTextColor(R.id.accept_status, ColorUtils.getColor(R.color.color_main))
            2 -> holder?.setTextColor(R.id.accept_status, ColorUtils.getColor(R.color.color_font_nine))
        }
        // Each row is passed true only when its text has at least one character.
        holder?.setGone(R.id.ll4, (item?.remark?.length!! > 0))
        holder?.setGone(R.id.timeTwo, (item?.reciveDate?.length!! > 0))

        holder?.setText(R.id.oldName, "${item?.creatorDeptName}-${item?.creatorName}")
        // With receiveRate 30, the initiator line ends in "(70%)" and the receiver line in
        // "(30%)".
        holder?.setText(R.id.initiatorNameOne, "${item?.wHDeptName}-${item?.wHEmpName}(${100 - item?.receiveRate!!}%)")
        holder?.setText(R.id.timeOne, item?.createDate)
        holder?.setText(R.id.initiatorNameTwo, "${item?.receiveEmpDeptName}-${item?.receiveEmpName}(${item?.receiveRate!!}%)")
        holder?.setText(R.id.timeTwo, item?.reciveDate)
        holder?.setText(R.id.accept_status, item?.statusName)
        holder?.setText(R.id.remarksText, item?.remark)
    }
}
