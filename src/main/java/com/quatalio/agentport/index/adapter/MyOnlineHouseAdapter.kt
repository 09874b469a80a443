/*
 * Binds each property row of a draggable list. It shows an animated VR badge, a cover image whose
 * placeholder depends on the video flag, a video icon, the name and prices, and a status section.
 * It also builds a "·"-joined summary line and a Flexbox tag list. Taps on the content area and on
 * the right-side menu reach the adapter's child-click listener. The tag list gets a new layout
 * manager and adapter on every bind.
 */
package com.quatalio.agentport.index.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.house.adapter.HouseListTagAdapter
import com.quatalio.agentport.network.scomm.resultbean.GetPropertyListBean
import com.quatalio.agentport.utils.vrAnimationBottom
import com.quatalio.agentport.utils.vrAnimationTop

/**
 * 首页在线房源
 *
 */

class MyOnlineHouseAdapter :
        BaseItemDraggableAdapter<GetPropertyListBean.Data, BaseViewHolder>(
                R.layout.item_myonline_houselist,
                null
        ) {


    override fun convert(helper: BaseViewHolder?, item: GetPropertyListBean.Data?) {
        // Only isVrHouse == 1 shows and animates the VR badge. setVisible hides it in every other
        // case.
        if (item?.isVrHouse == 1) {
            helper?.getView<ImageView>(R.id.ivvr)?.vrAnimationTop()
            helper?.getView<ImageView>(R.id.vr)?.vrAnimationBottom()
            helper?.setVisible(R.id.vrLayout, true)
        } else {
            helper?.setVisible(R.id.vrLayout, false)
        }
        val ivPhoto = helper?.getView<ImageView>(R.id.ivPhoto)
        val videologo = helper?.getView<ImageView>(R.id.videologo)

        // Video houses use the video placeholder and all others the default one. The same imageUrl
        // is loaded either way.
        if (item?.isVideoHouse == 1) {
            GlideUtils.showNormalImage(
                    item.imageUrl,
                    ivPhoto,
                    R.mipmap.house_list_video_default

            )
        } else {
            GlideUtils.showNormalImage(
                    item?.imageUrl,
                    ivPhoto,
                    R.mipmap.defaltimg
            )
        }

        // The play icon needs both a non-empty imageUrl and isVideoHouse == 1.
        if (!StringUtils.isEmpty(item?.imageUrl) && item?.isVideoHouse == 1) {
            videologo?.visibility = View.VISIBLE
        } else {
            videologo?.visibility = View.GONE
        }
        helper?.setText(R.id.tvBuildName, item?.buildingName)
        helper?.setText(R.id.totalPrice, item?.priceStr)
        helper?.setText(R.id.unitPrice, item?.priceUnitStr)
        helper?.addOnClickListener(R.id.content)
        helper?.addOnClickListener(R.id.right_menu_2)
        // isShow == 1 shows both layoutUnJJW and the broker label, and any other value removes
        // them from the layout.
        if (item?.isShow == 1) {
            helper?.setGone(R.id.layoutUnJJW, true)
            helper?.setGone(R.id.tv0_brokerwx_brokeronlinehouse, true)
        } else {
            helper?.setGone(R.id.layoutUnJJW, false)
            helper?.setGone(R.id.tv0_brokerwx_brokeronlinehouse, false)
        }
        // Separators go after propertyTypeName and houseType but before each later field, and only
        // when a field is non-empty. Example: type "A", empty houseType, mJStr "90㎡", decorateName
        // "B" and the rest empty give "A·90㎡·B". From here on, item is asserted non-null.
        val tip = StringBuilder()
        tip.append(item?.propertyTypeName)
        if (item!!.propertyTypeName.length > 0) {
            tip.append("·")
        }
        if (item.houseType.length > 0) {
            tip.append(item.houseType)
            tip.append("·")
        }
        tip.append("${item.mJStr}")
        if (item.decorateName.length > 0) {
            tip.append("·")
        }
        tip.append("${item.decorateName}")
        if (item.orientationName.length > 0) {
            tip.append("·")
        }
        tip.append("${item.orientationName}")
        if (item.currentSituationName.length > 0) {
            tip.append("·")
        }
        tip.append(item.currentSituationName)
        if (item.officeFeatureName.length > 0) {
            tip.append("·")
        }
        tip.append(item.officeFeatureName)
        helper?.setText(
                R.id.tvTopContent,
                tip.toString()
        )
        // FlexboxLayoutManager wraps the tags onto as many lines as they need.
        val tagshow = helper?.getView<RecyclerView>(R.id.tagshow)
        tagshow?.layoutManager = FlexboxLayoutManager(mContext)
        tagshow?.setHasFixedSize(true)
        val taglistAdapter = HouseListTagAdapter()
        // Passes color resource ids, not resolved colors, to the tag adapter.
        taglistAdapter.textColor = R.color.color_main
        taglistAdapter.bgColor = R.color.item_house_bg_a
        tagshow?.adapter = taglistAdapter
        // Shows this item's listLabel in a fresh adapter, so tags from a recycled row don't carry
        // over.
        taglistAdapter.setNewData(item.listLabel)
    }
}
