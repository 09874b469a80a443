/*
 * Binds a house card for an owner's properties from AboutBeltListHouseResultBean: building name,
 * purpose label, price, average price, cover image and video badge. The average-price view is
 * hidden only when trade is 3 and purpose is neither plant nor office building. Taps on the
 * content view are reported as child clicks.
 */
package com.quatalio.agentport.house.adapter

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import com.quatalio.agentport.utils.AndNewUtils
import com.quatalio.agentport.utils.constants.ConfigConsts

class HouseOwnerPropertyAdapter : BaseQuickAdapter<AboutBeltListHouseResultBean, BaseViewHolder>(
    R.layout.item_customer_about_see_item) {

    override fun convert(helper: BaseViewHolder, item: AboutBeltListHouseResultBean?) {

        // setGone with true means visible, so a null item or any trade other than 3 keeps the
        // average price shown.
        if(item != null && item.trade==3){
            if(item.purpose==ConfigConsts.HousePurpose.Plant.type||item.purpose==ConfigConsts.HousePurpose.OfficeBuilding.type){
                helper.setGone(R.id.textSalingAveragePrice,true)

            }else{
                helper.setGone(R.id.textSalingAveragePrice,false)
            }
        }else{
            helper.setGone(R.id.textSalingAveragePrice,true)
        }



        helper.setText(R.id.textSalingName,item?.buildingName)

        helper.setText(R.id.labelOfPirce, AndNewUtils.getPurposeContent(item!!))

        helper.setText(R.id.textSalingPrice,item.price)
        helper.setText(R.id.textSalingPriceUnit,item.priceUnit)
        helper.setText(R.id.textSalingAveragePrice,"${item.priceAverage}${item.priceAverageUnit}")
        helper.setText(R.id.textSalingName,item.buildingName)

        // The placeholder depends on isVideo: the video default image when isVideo is 1, otherwise
        // defaltimg.
        GlideUtils.showNormalCenterCropImage(item.titleImgUrl, helper.getView(R.id.contentImage),if (item.isVideo==1)R.mipmap.house_list_video_default else R.mipmap.defaltimg)
        // The badge needs both isVideo 1 and a non-empty titleImgUrl, so a video listing without a
        // cover shows the video placeholder but no badge.
        if ((item.isVideo==1) && !StringUtils.isEmpty(item.titleImgUrl)) {
            helper.setGone(R.id.imageVideoLogo, true)
        }else{
            helper.setGone(R.id.imageVideoLogo, false)
        }



        // Taps on content reach the host through the item-child click callback.
        helper.addOnClickListener(R.id.content)
    }
}
