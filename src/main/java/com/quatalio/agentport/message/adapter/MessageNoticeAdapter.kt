/*
 * Binds each user notice to an item_message_notice row with its release date, type name, title,
 * brief and a cover image loaded through GlideUtils, with message_notice_default as the
 * placeholder image. The type label is a QMUIRoundButton whose background drawable is recoloured
 * from the read state, and layoutButtonOut is registered for child clicks.
 */
package com.quatalio.agentport.message.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.network.spersonnel.resultbean.GetUserNoticeListByPageResultBean
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

class MessageNoticeAdapter :
    BaseQuickAdapter<GetUserNoticeListByPageResultBean.Data, BaseViewHolder>(R.layout.item_message_notice) {

    override fun convert(helper: BaseViewHolder?, item: GetUserNoticeListByPageResultBean.Data?) {
        helper?.setText(2131299026,item?.releaseDateStr)
        helper?.setText(2131299068,item?.noticeTypeName)
        helper?.setText(R.id.textTitle,item?.title)
        helper?.setText(2131298796,item?.brief)
        var imageView: ImageView? = helper?.getView<ImageView>(2131297185)
        // This uses the same numeric id as the type-name text set above, so the label text and
        // this button are one view.
        var button: QMUIRoundButton? = helper?.getView(2131299068)
        //按已读状态切换类型标签的背景色
        var select: QMUIRoundButtonDrawable = button?.background as QMUIRoundButtonDrawable
        // isRead 1 gives tips_gray; every other value gives item_house_bg_g.
        if(item?.isRead == 1){
            select.setBgData(mContext.resources.getColorStateList(R.color.tips_gray))
        }else{
            select.setBgData(mContext.resources.getColorStateList(R.color.item_house_bg_g))
        }


        GlideUtils.showNormalCenterCropImage(item?.imageUrl, imageView, R.mipmap.message_notice_default)


        helper?.addOnClickListener(R.id.layoutButtonOut)
    }
}
