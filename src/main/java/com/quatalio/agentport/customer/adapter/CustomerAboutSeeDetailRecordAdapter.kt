/*
 * Binds each follow-up record of an appointment to a row of item_about_see_operating. The date and
 * content are always set, along with the creator's department and name joined by a hyphen. The
 * record's type code then picks the action label, the prompt shown before the remark, and the tag
 * icon.
 */
package com.quatalio.agentport.customer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sinquiry.resultbean.AboutToSeeInfoResultBean

class CustomerAboutSeeDetailRecordAdapter : BaseQuickAdapter<AboutToSeeInfoResultBean.Data.Record, BaseViewHolder>(R.layout.item_about_see_operating) {
    override fun convert(helper: BaseViewHolder?, item: AboutToSeeInfoResultBean.Data.Record?) {

        helper?.setText(R.id.tv_operating_in_date, item?.createDate)
        helper?.setText(R.id.tv_storeName, item?.creatorDepartName + "-" + item?.creatorName)
        helper?.setText(R.id.tv_remark, item?.content)

        // Type codes 1 to 4 each set the label, remark prompt and icon together. A null or other
        // code sets none of them, so a recycled row keeps what its previous item set.
        when (item?.type) {
            1 -> {
                helper?.setText(R.id.tv_typeName, "录入约看")
                helper?.setText(R.id.textview_remark, "跟进内容:")
                helper?.setImageResource(R.id.iv_tag, R.mipmap.icon_aboutsee_in)

            }
            2 -> {
                helper?.setText(R.id.tv_typeName, "预约改期")
                helper?.setText(R.id.textview_remark, "改期说明:")
                helper?.setImageResource(R.id.iv_tag, R.mipmap.icon_aboutsee_advance)

            }
            3 -> {
                helper?.setText(R.id.tv_typeName, "取消约看")
                helper?.setText(R.id.textview_remark, "取消说明:")
                helper?.setImageResource(R.id.iv_tag, R.mipmap.icon_aboutsee_cancel)
            }
            4 -> {
                helper?.setText(R.id.tv_typeName, "确认带看")
                helper?.setText(R.id.textview_remark, "带看说明:")
                helper?.setImageResource(R.id.iv_tag, R.mipmap.icon_aboutsee_confirm)
            }
        }
    }
}
