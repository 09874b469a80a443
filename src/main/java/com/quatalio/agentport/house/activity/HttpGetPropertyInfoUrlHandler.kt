/*
 * Acts on a property info response according to the share platform chosen at construction. For
 * "IM客户" it builds an IMHouseBean and opens MessageIMListActivity with it. That bean mixes fields
 * from the response with fields from the activity's already loaded propertyDetailBean. For WeChat
 * friends it shares activity.wxShare along with a callback that records the share. For WeChat
 * Moments it opens the URL share screen with the response's title, share text, a cover image and
 * the QR link. Any other platform value does nothing.
 */
package com.quatalio.agentport.house.activity

import android.content.Intent
import android.os.Bundle
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.message.activity.MessageIMListActivity
import com.quatalio.agentport.network.scomm.resultbean.HouseDetailResultBean
import com.quatalio.agentport.utils.AndNewUtils
import com.quatalio.agentport.utils.shareLinkToWeChat
import com.quatalio.baselibrary.entity.IMHouseBean

class HttpGetPropertyInfoUrlHandler(private val activity: HouseDetailActivity,
                                    private val platform:String,
                                    private val channel: String,
                                    private val isVR:Boolean) : (HouseDetailResultBean) -> Unit{

    override fun invoke(it: HouseDetailResultBean) {

        // The VR flag later decides whether this URL is used as is or with "/1016" appended.
        var qrUrl: String? = it.data?.qrUrl
        // When titleImgUrl is empty, the cover falls back to the bundled house_bg bitmap, so the
        // value is either a Bitmap or a String, hence Any; only the Moments branch uses it.
        val getTitleImgUrl: Any =
            if (StringUtils.isEmpty(activity.propertyDetailBean.data.titleImgUrl))
                ImageUtils.getBitmap(R.mipmap.house_bg)
            else activity.propertyDetailBean.data.titleImgUrl

        when (platform) {
            "IM客户"-> {

                val mIMHouseBean = IMHouseBean()
                mIMHouseBean.setBuildingname(it.data?.title)
                mIMHouseBean.setHouseid(it.data?.propertyID)
                mIMHouseBean.housetype = it.data?.trade!!
                mIMHouseBean.imgurl = activity.propertyDetailBean.data.titleImgUrl
                // Builds a layout label such as "3房2厅" from countF 3 and countT 2.
                mIMHouseBean.layout = activity.propertyDetailBean.data.countF.toString() + "房" + activity.propertyDetailBean.data.countT.toString() + "厅"

                // Price and unit are joined with no separator, as are area and average price
                // below.
                mIMHouseBean.price = activity.propertyDetailBean.data.price + activity.propertyDetailBean.data.priceUnit
                mIMHouseBean.setSiteurl(it.data.qrUrl)
                mIMHouseBean.square = it.data.mJ + it.data.mJUnit
                mIMHouseBean.setSyscode(it.data.propertyID)
                mIMHouseBean.orientation = activity.propertyDetailBean.data.orientationName
                mIMHouseBean.renovation = activity.propertyDetailBean.data.decorateName
                mIMHouseBean.avgprice = activity.propertyDetailBean.data.unitPrice + activity.propertyDetailBean.data.unitPriceUnit
                mIMHouseBean.housepurpose = it.data.purpose!!
                mIMHouseBean.areaname = it.data.areaName
                mIMHouseBean.shangquanname = it.data.shangQuanName

                val intent = Intent(activity.mContext, MessageIMListActivity::class.java)
                // flagEnter and MarketType are fixed values, while the bundle carries the property
                // ID, number, channel and trade so the message screen can tie the conversation to
                // this house.
                intent.putExtra("flagEnter", 1)
                val bundle = Bundle()
                bundle.putSerializable("imHouseBean", mIMHouseBean)
                bundle.putString("PropertyID",activity.propertyDetailBean.data.propertyID)
                bundle.putString("PropertyNO",activity.propertyDetailBean.data.propertyNo)
                bundle.putString("MarketType","2")
                bundle.putString("Channel",channel)
                bundle.putInt("TradeInt",activity.propertyDetailBean.data.trade)
                intent.putExtras(bundle)
                activity.JumpActivity(intent)
            }
            // The callback resets the house market time and then records the share through
            // httpAddSharedHouse with type 2.
            Wechat.NAME->{ //微信好友

                shareLinkToWeChat(activity.wxShare, HttpGetPropertyInfoUrlWeChatShare(activity,channel))

            }

            // Uses the response's own title and share text, but the cover comes from the loaded
            // detail.
            WechatMoments.NAME->{

                activity.JumpToURLShareActivity(1,
                    it.data?.title!!,
                    AndNewUtils.getShareContent(it.data),
                    getTitleImgUrl,
                    if (isVR) qrUrl!! else qrUrl+"/1016"
                )
            }
        }
    }
}
