/*
 * Binds visited customers: avatar, name, last visit date and visit count. The customer-type tag is
 * recolored by changing the QMUIRoundButtonDrawable behind the round button. Separate tags show
 * phone authorization and entry state. Each flag is checked against 0, so any other value, or a
 * null item, takes the else branch.
 */
package com.quatalio.agentport.onlinestore.adapter

import android.content.res.ColorStateList
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.onlinestore.bean.VisitedCustomerBean
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

class VisitedCustomerAdapter : BaseQuickAdapter<VisitedCustomerBean, BaseViewHolder>(R.layout.item_visited_customer) {
    override fun convert(helper: BaseViewHolder?, item: VisitedCustomerBean?) {
        var ivImg = helper?.getView<ImageView>(R.id.ivAgentHeadPic)
        GlideUtils.showNormalCircleImage(item?.headPicUrl, ivImg, R.mipmap.empty_head_pic)
        helper?.setText(R.id.tvVisitorName, item?.name)
        helper?.setText(R.id.tvLastVisitorDate, item?.visitedDate)
        helper?.setText(R.id.tvVisitorCount, "${item?.visitedCount}次访问")
        var qmuiRoundButton = helper?.getView<QMUIRoundButton>(R.id.tagCustomerType)
        // The cast throws if the tag's background is not a QMUIRoundButtonDrawable. The drawable
        // is changed in place, so both branches below must set a color, or a recycled row would
        // keep the old one.
        var qmuiRoundButtonDrawable = qmuiRoundButton?.background as QMUIRoundButtonDrawable
        // shareSource 0 shows a yellow "营销客" tag. Every other value, including null, shows a
        // main-color "访客" tag.
        if (item?.shareSource==0){
            qmuiRoundButtonDrawable.setBgData(ColorStateList.valueOf(mContext.resources.getColor(R.color.store_yellow_text)))
            helper?.setText(R.id.tagCustomerType, "营销客")

        }else{
            qmuiRoundButtonDrawable.setBgData(ColorStateList.valueOf(mContext.resources.getColor(R.color.mainColor)))
            helper?.setText(R.id.tagCustomerType, "访客")
        }
        // The call tag is hidden when isAuthMobile is 0 and shown otherwise.
        if (item?.isAuthMobile==0){
            helper?.setGone(R.id.tagCallType,false)
        }else{
            helper?.setGone(R.id.tagCallType,true)
        }
        // When isEntry is 0 the text is set but the tag is made GONE, so only the "已录入" state is
        // ever visible.
        if (item?.isEntry==0){
            helper?.setText(R.id.tagInputType,"未录入")
            helper?.setGone(R.id.tagInputType,false)
        }else{
            helper?.setText(R.id.tagInputType,"已录入")
            helper?.setGone(R.id.tagInputType,true)
        }
    }
}
