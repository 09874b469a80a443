/*
 * Binds one shooting-order row: the booker, status, building, shooting date and time span, and a
 * summary of the requested image, video and VR types. It then works out which action buttons the
 * row shows, in stages that each overwrite the last: all actions shown by default, then order
 * status, then permission flags, then the upload flag.
 */
package com.quatalio.agentport.fangkan.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fangkan.bean.OrderPropertyExplorationListResultBean
import com.quatalio.agentport.utils.constants.PermissionConsts

class FangKanOrderListAdapter :
    BaseQuickAdapter<OrderPropertyExplorationListResultBean.Data, BaseViewHolder>(R.layout.item_fangkan_order_list) {
    override fun convert(helper: BaseViewHolder, item: OrderPropertyExplorationListResultBean.Data) {
        helper.setText(R.id.textOrderPerson, "预约人：${item.creatorDepartName}-${item.creatorName}")

        helper.setText(R.id.textOrderState, item.orderStatusName)
        helper.setText(R.id.textOrderName, item.buildingName)
        var videoType = ""
        var videoVRType = ""
        var orderTime = ""


        orderTime = item.shootDate.toString()

        var starttime = item.shootStartDate.toString()
        var endTime = item.shootEndDate.toString()

        helper.setText(R.id.textOrderTime, "预约拍摄时间：$orderTime  $starttime~$endTime")

        // Taps on the content area and on the three buttons go to the adapter's item-child click
        // listener, even for buttons hidden further down.
        helper.addOnClickListener(
            R.id.layoutContent,
            R.id.qmuiCancel,
            R.id.qmuiForceCancel,
            R.id.qmuiUpload
        )

        var typeImage = ""
        var tsofts = "  "
        // separator placed after the image part whenever an image type is set
        var imageSeparator = ""

        // The summary has up to three parts. imageSeparator follows the image part and tsofts
        // follows the video part, each only when that part exists. For example, image plus VR
        // without video gives 图片（a）  VR（c）, while image alone leaves two trailing spaces.
        if (item.imageType != 0) {
            typeImage = "图片（${item.imageTypeName}）"
            imageSeparator = "  "
        }

        if (item.videoType != 0) {
            videoType = "视频（${item.videoTypeName}）"
        } else {
            tsofts = ""
        }

        if (item.vRType != 0) {
            videoVRType = "VR（${item.vRTypeName}）"
        }

        helper.setText(
            R.id.textImage,
            "$typeImage$imageSeparator$videoType$tsofts$videoVRType"
        )


        // In BaseViewHolder, setGone(id, true) shows the view and false hides it, so this resets a
        // recycled row with every action shown.
        helper.setGone(R.id.layoutCAOZUO, true)
        helper.setGone(R.id.qmuiForceCancel, true)
        helper.setGone(R.id.qmuiCancel, true)
        helper.setGone(R.id.qmuiUpload, true)

        // Statuses 2 and 5 hide the whole action layout, and 3 and 4 keep the layout but hide
        // cancel. Status 1 and any other value keep the defaults.
        when (item.orderStatus) {
            1 -> {
                helper.setGone(R.id.layoutCAOZUO, true)
                helper.setGone(R.id.qmuiCancel, true)
            }
            2 -> {
                helper.setGone(R.id.layoutCAOZUO, false)
            }
            3 -> {
                helper.setGone(R.id.layoutCAOZUO, true)
                helper.setGone(R.id.qmuiCancel, false)
            }
            4 -> {
                helper.setGone(R.id.layoutCAOZUO, true)
                helper.setGone(R.id.qmuiCancel, false)
            }
            5 -> {
                helper.setGone(R.id.layoutCAOZUO, false)
            }
        }

        if (!PermissionConsts.isFlag("fy-exploro-cancelorder")) {
            helper.setGone(R.id.qmuiCancel, false)
        }

        if (!PermissionConsts.isFlag("fy-exploro-forcedcancel")) {
            helper.setGone(R.id.qmuiForceCancel, false)
        }

        if (!PermissionConsts.isFlag("fy-exploro-upload")) {
            helper.setGone(R.id.qmuiUpload, false)
        } else {
            // Upload stays visible only when at least one of the image, video or VR types is
            // neither 0 nor 3. If all three are 0 or 3, it is hidden.
            if (item.imageType == 0 || item.imageType == 3) {
                if (item.videoType == 0 || item.videoType == 3) {
                    if (item.vRType == 0 || item.vRType == 3) {
                        helper.setGone(R.id.qmuiUpload, false)
                    } else {
                        //显示
                        helper.setGone(R.id.qmuiUpload, true)
                    }
                } else {
                    //显示
                    helper.setGone(R.id.qmuiUpload, true)
                }
            } else {
                //显示
                helper.setGone(R.id.qmuiUpload, true)
            }
        }

        // This runs last, so any value other than 1 hides cancel and upload whatever the earlier
        // stages decided. Force cancel is not touched here.
        if(item.whetherToUpload != 1){
            helper.setGone(R.id.qmuiCancel, false)
            helper.setGone(R.id.qmuiUpload, false)
        }
    }
}
