/*
 * Builds the message-category rows from GetMsgRecordListResultBean records. Each row gets its
 * name, time and latest content, an unread-count badge, and an icon chosen from the type code.
 */
package com.quatalio.agentport.message.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.scomm.resultbean.GetMsgRecordListResultBean

class MessageServiceAdapter:BaseQuickAdapter<GetMsgRecordListResultBean.Data,BaseViewHolder>(R.layout.message_head_item) {

    override fun convert(helper: BaseViewHolder?, item: GetMsgRecordListResultBean.Data?) {
        helper?.setText(R.id.textViewTitle,item?.name)
        helper?.setText(R.id.textViewTime,item?.createDate)
        helper?.setText(2131298796,item?.content)
        // The badge is hidden only when num is exactly 0; its text is still set below even while
        // it is hidden.
        if(item?.num == 0){
            helper?.setGone(R.id.tv_count_num,false)
        }else{
            helper?.setGone(R.id.tv_count_num,true)

        }
        // Counts are capped for display: 250 shows "···", 150 shows "99+" and 42 shows "42";
        // exactly 200 still gives "99+".
        if(item?.num!! > 200){
            helper?.setText(R.id.tv_count_num,"···")
        }else if(item?.num!! > 99){
            helper?.setText(R.id.tv_count_num,"99+")
        }else{
            helper?.setText(R.id.tv_count_num,item?.num.toString())
        }
        //消息类型1房源，2客源，4装修，6小贴士
        when(item?.type){
            1->helper?.setImageResource(R.id.imagePic,R.mipmap.message_house)
            2->helper?.setImageResource(R.id.imagePic,R.mipmap.message_customer)
            4->helper?.setImageResource(R.id.imagePic,R.mipmap.message_four)
            6->helper?.setImageResource(R.id.imagePic,R.mipmap.message_mytip)
            else-> helper?.setImageResource(R.id.imagePic,R.mipmap.empty_head_pic)
        }

    }
}
