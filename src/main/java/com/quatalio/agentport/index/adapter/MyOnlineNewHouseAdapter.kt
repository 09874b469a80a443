/*
 * Binds one property row of a draggable list: a status icon from projectState, a banner and side
 * menu driven by isDel and isShow, a cover image with a video or VR badge, text fields and a
 * wrapping tag list. Each convert call rebuilds the whole row from the item alone and registers
 * two child views for the adapter's child-click listener.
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

class MyOnlineNewHouseAdapter :
        BaseItemDraggableAdapter<GetPropertyListBean.Data, BaseViewHolder>(R.layout.item_myonline_houselist_nh, null){

    override fun convert(helper: BaseViewHolder?, item: GetPropertyListBean.Data?) {
        //项目状态图标
        when(item?.projectState){
            // Each projectState from 1 to 6 picks its own icon; any other value, or a null item,
            // sets no image on imageStatus.
            1 ->
                helper?.setImageResource(R.id.imageStatus,R.mipmap.icon_newhouse_insold)
            2 ->
                helper?.setImageResource(R.id.imageStatus,R.mipmap.icon_newhouse_soldout)
            3 ->
                helper?.setImageResource(R.id.imageStatus,R.mipmap.icon_newhouse_end)
            4 ->
                helper?.setImageResource(R.id.imageStatus,R.mipmap.icon_newhouse_waitsold)
            5 ->
                helper?.setImageResource(R.id.imageStatus,R.mipmap.icon_newhouse_push)
            6 ->
                helper?.setImageResource(R.id.imageStatus,R.mipmap.icon_newhouse_forsale)
        }

        // Deletion is checked before isShow. In this library setGone(id, true) makes a view
        // visible and false removes it, so the banner and right_menu_2 show only for deleted items
        // or items with isShow 1.
        if (item?.isDel=="1"){//代表已删除
            helper?.setText(R.id.textUnJJW,"已删除")
            helper?.setGone(R.id.layoutUnJJW, true)
            helper?.setGone(R.id.right_menu_2, true)
        }else{
            if (item?.isShow==1){//1未上架
                helper?.setText(R.id.textUnJJW,"未上架")
                helper?.setGone(R.id.layoutUnJJW, true)
                helper?.setGone(R.id.right_menu_2, true)
            }else{
                helper?.setGone(R.id.layoutUnJJW, false)
                helper?.setGone(R.id.right_menu_2, false)
            }
        }

        val imageCover = helper?.getView<ImageView>(R.id.imagelogo)
        val videoLogo = helper?.getView<ImageView>(R.id.videologo)
        // The drawable passed to GlideUtils follows isVideoHouse: 1 gives the video default,
        // anything else the generic one.
        val url = if (item?.isVideoHouse==1){
            R.mipmap.house_list_video_default
        }else{
            R.mipmap.defaltimg
        }
        GlideUtils.showNormalImage(item?.imageUrl,imageCover,url)

        // VR wins over video: vrLeft and vrRight start animating, vrLayout shows and the video
        // badge hides, even for a video house.
        if (item?.isVrHouse==1){
            helper?.getView<ImageView>(R.id.vrLeft)?.vrAnimationTop()
            helper?.getView<ImageView>(R.id.vrRight)?.vrAnimationBottom()
            helper?.setVisible(R.id.vrLayout,true)
            videoLogo?.visibility = View.GONE
        }else{
            // Without VR the video badge needs both a non-empty imageUrl and isVideoHouse 1; a
            // video house with no image shows none.
            if (!StringUtils.isEmpty(item?.imageUrl)&&item?.isVideoHouse==1){//有视频就显示视频标识
                videoLogo?.visibility = View.VISIBLE
            }else{
                videoLogo?.visibility = View.GONE
            }
            helper?.setVisible(R.id.vrLayout,false)
        }

        //楼盘名称
        helper?.setText(R.id.textHouseName, item?.buildingName)
        //价格
        helper?.setText(R.id.textHousePrice, item?.priceStr)
        //户型
        helper?.setText(R.id.textUnitType, item?.unitName)
        //区域、商圈
        helper?.setText(R.id.textDistrict, "${item?.areaName}  ${item?.shangQuanName}")

        // These ids send taps on the side menu and on the row body to the adapter's item-child
        // click listener.
        helper?.addOnClickListener(R.id.right_menu_2)
        helper?.addOnClickListener(R.id.content)

        // A new FlexboxLayoutManager and tag adapter are made on every bind. The colors are set
        // before the adapter is attached and given newHouseTagName, so the tags wrap across lines.
        val tagRcy = helper?.getView<RecyclerView>(R.id.tagshow)
        tagRcy?.layoutManager= FlexboxLayoutManager(mContext)
        tagRcy?.setHasFixedSize(true)
        val tagAdapter = HouseListTagAdapter()
        tagAdapter.textColor = R.color.color_font_nine
        tagAdapter.bgColor = R.color.color_f_four
        tagRcy?.adapter = tagAdapter
        tagAdapter.setNewData(item?.newHouseTagName)
    }

}
