/*
 * Binds one contact row per ContactWayResultBean: call counts, name with relation, last update,
 * and either mobile or tel depending on showMobile. Taps on imageSee, imageCall and imageDelete go
 * to the adapter's child-click listener for the host to handle. isValid chooses which action icons
 * appear.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sproperty.resultbean.ContactWayResultBean

class HouseCallMobileAdapter : BaseQuickAdapter<ContactWayResultBean, BaseViewHolder>(R.layout.item_house_call_mobile) {


    override fun convert(helper: BaseViewHolder?, item: ContactWayResultBean?) {
        helper?.setText(R.id.tvCallStatistics, "接通${item?.callingCount}次，拨打${item?.calledCount}次")
        helper?.setText(R.id.tvUsername, "${item?.name}(${item?.relationName})")
        // An empty modifyDate shows nothing; otherwise the date is followed by "更新".
        helper?.setText(R.id.updateTime, "${if (item?.modifyDate.toString().isEmpty()) "" else item?.modifyDate + "更新"}")
       if (item?.isContact==1){
           helper?.setVisible(R.id.buttomContact,true)
       }else{
           helper?.setVisible(R.id.buttomContact,false)
       }
        helper?.addOnClickListener(R.id.imageSee, R.id.imageCall, R.id.imageDelete)
        //显示手机号
        if (item?.showMobile!!) {
            helper?.setText(R.id.tvMobilePhone, item.mobile)
           helper?.setImageResource(R.id.imageSee,R.mipmap.house_address_hidden)
        } else {
            helper?.setText(R.id.tvMobilePhone, item.tel)
            helper?.setImageResource(R.id.imageSee,R.mipmap.house_address_show)
        }
        // Only isValid 1 shows the call button and hides the exception icon; any other value does
        // the reverse and swaps the delete icon.
        if (item.isValid == 1) {
            //有效
            helper?.setGone(R.id.imageException,false)

            helper?.setGone(R.id.imageCall,true)
            helper?.setImageResource(R.id.imageDelete, R.mipmap.house_mobile_valid_old)

        } else {
            //无效
            helper?.setGone(R.id.imageException,true)
            helper?.setGone(R.id.imageCall,false)

            helper?.setImageResource(R.id.imageDelete, R.mipmap.icon_customer_mobile_mark)
        }


    }


}
