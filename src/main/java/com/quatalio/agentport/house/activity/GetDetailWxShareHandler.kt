/*
 * Saves the WeChat share payload on the activity; for a property with VR images it prefixes the
 * title with "VR看房 | " and swaps in vrImageShareUrl as the image.
 */
package com.quatalio.agentport.house.activity

import com.quatalio.agentport.base.bean.WxShare

class GetDetailWxShareHandler(private val activity: HouseDetailActivity):(WxShare) -> Unit{

    override fun invoke(share: WxShare) {

        activity.wxShare = share

        // Reads propertyDetailBean, so the property detail must already be loaded.
        if (activity.propertyDetailBean.data.vrImageList.isNotEmpty()){
            activity.wxShare?.apply {
                activity.wxShare?.title = "VR看房 | "+share.title

                activity.wxShare?.titleImg = activity.propertyDetailBean.data.vrImageShareUrl
            }
        }

    }
}
