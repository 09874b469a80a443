/*
 * Binds each message record of one category to a house_dynamic_item row. It sets the title, time
 * and body text, then toggles the PC tip and the detail section from isShowDetail and picks the
 * title colour and icon from isRead. Only layoutContent is registered as a child click, so the
 * hosting screen's item-child-click listener receives taps on it.
 */
package com.quatalio.agentport.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.scomm.resultbean.GetMsgRecordListByTypeResultBean

//房源
class HouseDynamicAdapter : BaseQuickAdapter<GetMsgRecordListByTypeResultBean.Data, BaseViewHolder>(R.layout.house_dynamic_item) {

    override fun convert(helper: BaseViewHolder?, item: GetMsgRecordListByTypeResultBean.Data?) {
        helper?.setText(R.id.textTitleName,item?.sceneName)
        helper?.setText(R.id.textTitleTime,item?.createDate)
        helper?.setText(2131298796,item?.content)
        // The PC tip shows only when isShowDetail is 1; any other value hides it.
        if (item?.isShowDetail == 1){
            helper?.setGone(R.id.textPCTips,true)
        }else{
            helper?.setGone(R.id.textPCTips,false)
        }
        //2只有查看2详情 1需求3两者都有
        if ((item?.isShowDetail == 2)||(item?.isShowDetail == 3)){
            helper?.setGone(R.id.layoutDetail,true)
        }else{
            helper?.setGone(R.id.layoutDetail,false)
        }
        //阅读状态 1已读
        if (item?.isRead == 1){
            helper?.setTextColor(R.id.textTitleName,mContext.resources.getColor(R.color.item_house_bg_c))
            helper?.setImageResource(R.id.imagePic,R.mipmap.message_pic_two)

        }else{
            helper?.setTextColor(R.id.textTitleName,mContext.resources.getColor(R.color.color_font_three))
            helper?.setImageResource(R.id.imagePic,R.mipmap.online_pic)
        }



        helper?.addOnClickListener(R.id.layoutContent)
    }
}
