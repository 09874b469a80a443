/*
 * Renders a mixed list of house rows and a selected-houses panel, choosing each item's layout from
 * its viewType. Type 0 is a house row, 1 a selected-house chip, 2 the panel header with the
 * selected count, and 3 the footer expand toggle. Five public fields are read only inside convert
 * and control the house rows and the footer, so a change shows only once the affected rows are
 * rebound. Taps on every clickable part go through the adapter's item-child click listener.
 */
package com.quatalio.agentport.customer.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.quatalio.agentport.R
import io.dcloud.uniplugin.GlideUtils
import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import com.quatalio.agentport.utils.AndNewUtils
import com.quatalio.agentport.view.EasySwipeMenuLayout

class CustomerAboutHouseAdapter :
    BaseItemDraggableAdapter<AboutBeltListHouseResultBean, BaseViewHolder>(null) {

    //显示楼层和维护人
    var showFloorAndWH: Int = 1
    var canSelect: Boolean = false
    var canSort: Boolean = false
    var canLeftSwipe: Boolean = false
    var expand: Int = 1

    init {
        // The constructor gets null as its layout because layouts come from this delegate. Only
        // viewType 0 to 3 has a registered layout.
        this.multiTypeDelegate = object : MultiTypeDelegate<AboutBeltListHouseResultBean>() {
            override fun getItemType(t: AboutBeltListHouseResultBean): Int {
                return t.viewType
            }
        }

        this.multiTypeDelegate
            .registerItemType(0, R.layout.item_customer_about_house)
            .registerItemType(1, R.layout.house_select_item)
            .registerItemType(2, R.layout.house_select_head)
            .registerItemType(3, R.layout.house_select_foot)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: AboutBeltListHouseResultBean
    ) {
        when (item.viewType) {
            0 -> {
                helper.setText(R.id.textTag, item?.buildingName)
                helper.setText(R.id.textPrice, item.price)
                helper.setText(R.id.priceUnitTV, item.priceUnit)

                // When showFloorAndWH is 1, getBeltContent gets true and the maintainer line reads
                // department-name. If the department is empty the line is just the name, e.g.
                // "Name". Any other value passes false and blanks the maintainer line.
                if (showFloorAndWH == 1) {
                    helper.setText(
                        R.id.textDes,
                        AndNewUtils.getBeltContent(item, showFloorAndWH == 1)
                    )
                    helper.setText(
                        R.id.textEmp,
                        (if (StringUtils.isEmpty(item.wHEmpDepartName)) "" else "${item.wHEmpDepartName}-") + "${item.wHEmpName}"
                    )
                } else {
                    helper.setText(
                        R.id.textDes,
                        AndNewUtils.getBeltContent(item, showFloorAndWH == 1)
                    )
                    helper.setText(R.id.textEmp, "")
                }

                // Video houses get a video placeholder image. The video logo appears only when the
                // house is a video and its title image URL is not empty.
                val defImg = if (item.isVideo == 1) {
                    R.mipmap.house_list_video_default
                } else {
                    R.mipmap.defaltimg
                }
                GlideUtils.showNormalCenterCropImage(
                    item.titleImgUrl,
                    helper.getView<ImageView>(R.id.imageView),
                    defImg
                )
                if(item.isVideo == 1 && !StringUtils.isEmpty(item?.titleImgUrl)){
                    helper.setGone(R.id.imageVideoLogo, true)
                }else{
                    helper.setGone(R.id.imageVideoLogo, false)
                }
                if (item.isVR == 1) {
                    helper.setGone(R.id.vrLayout, true)
                } else {
                    helper.setGone(R.id.vrLayout, false)
                }

                if (item.select == 1) {
                    helper.setImageResource(R.id.imageSelect, R.mipmap.house_select)
                } else {
                    helper.setImageResource(R.id.imageSelect, R.mipmap.house_unselect)
                }

                var swipeMenuLayout = helper.getView<EasySwipeMenuLayout>(R.id.easySwipeMenuLayout)
                // Sort mode takes precedence over select mode and shows the image column and the
                // drag handle. Otherwise, canSelect shows or hides the image column together with
                // the select mark.
                if (canSort) {
                    helper.setGone(R.id.layoutImage, true)
                    helper.setGone(R.id.imageSort, true)
                } else {
                    helper.setGone(R.id.imageSort, false)
                    if (canSelect) {
                        helper.setGone(R.id.layoutImage, true)
                        helper.setGone(R.id.imageSelect, true)
                    } else {
                        helper.setGone(R.id.layoutImage, false)
                        helper.setGone(R.id.imageSelect, false)
                    }
                }

                swipeMenuLayout?.setCanLeftSwipe(canLeftSwipe)
                helper.addOnClickListener(R.id.content)
                helper.addOnClickListener(R.id.rightRemove)
            }

            // Chip rows show only the building name and report taps on the delete icon.
            1 -> {
                helper.setText(R.id.textTag, item?.buildingName)
                helper.addOnClickListener(R.id.imageDelete)
            }

            2 -> {
                helper.setText(R.id.textNum, "已选房源（${item.selectNum}）")
            }

            3 -> {
                // An expand value of 1 shows the downward arrow; any other value shows the upward
                // one.
                if(expand==1){
                    helper.setImageResource(R.id.imageExpand,R.mipmap.house_select_bottom)
                }else{
                    helper.setImageResource(R.id.imageExpand,R.mipmap.house_select_up)
                }

                helper.addOnClickListener(R.id.imageExpand)
            }
        }
    }
}
