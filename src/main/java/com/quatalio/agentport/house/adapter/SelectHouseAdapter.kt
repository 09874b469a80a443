/*
 * Binds house cards for a look-house list in one of three modes fixed by the LookHouseAction
 * passed in: Add shows a check icon, Edit shows a delete icon and a highlights editor, and any
 * other mode shows the highlights read-only. Each card also gets a horizontal label list, picture,
 * name, price and, only for houseType 2, a unit price. Taps on check, delete and highlight views
 * go to the child click listener, while a tap on the card itself opens HouseDetailActivity.
 */
package com.quatalio.agentport.house.adapter

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.house.activity.HouseDetailActivity
import com.quatalio.agentport.house.bean.SelectHouseBean
import com.quatalio.agentport.utils.toFormatStr
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

//LookHouseActivity界面列表
class SelectHouseAdapter(private val type:LookHouseAction) : BaseQuickAdapter<SelectHouseBean, BaseViewHolder>(R.layout.item_slect_house) {


    override fun convert(helper: BaseViewHolder?, item: SelectHouseBean?) {

        // setGone(id, true) makes a view visible and false hides it; every branch sets all four
        // regions so no region is left in a recycled holder's state.
        when (type) {
            LookHouseAction.Add -> {
                helper?.setGone(R.id.ivCheck, true)
                helper?.setGone(R.id.ivDeleteHouse, false)
                helper?.setGone(R.id.llAddLightSpot, false)
                helper?.setGone(R.id.llRecommend, false)
            }
            LookHouseAction.Edit -> {
                helper?.setGone(R.id.ivCheck, false)
                helper?.setGone(R.id.ivDeleteHouse, true)
                helper?.setGone(R.id.llAddLightSpot, true)
                helper?.setGone(R.id.llRecommend, false)
                // With blank or null highlights the link shows "添加房源亮点" with no background and the
                // value hidden; otherwise it shows "修改" underlined and the highlight text below.
                // Each branch sets every attribute, so rows reused between the two cases show no
                // stale values.
                if (item?.houseHighlights.isNullOrBlank()) {
                    helper?.setText(R.id.tvAddLightSpot, "添加房源亮点")
                    helper?.setBackgroundRes(R.id.tvAddLightSpot, 0)
                    helper?.setTextColor(R.id.tvAddLightSpot, mContext.resources.getColor(R.color.store_yellow_text))
                    helper?.setGone(R.id.tvAddLightSpotValue, false)
                } else {
                    helper?.setText(R.id.tvAddLightSpot, "修改")
                    helper?.setTextColor(R.id.tvAddLightSpot, mContext.resources.getColor(R.color.blue_color))
                    helper?.setBackgroundRes(R.id.tvAddLightSpot, R.drawable.text_underline)
                    helper?.setText(R.id.tvAddLightSpotValue, item?.houseHighlights)
                    helper?.setGone(R.id.tvAddLightSpotValue, true)
                }
            }
            else -> {
                helper?.setGone(R.id.ivCheck, false)
                helper?.setGone(R.id.ivDeleteHouse, false)
                helper?.setGone(R.id.llAddLightSpot, false)
                helper?.setGone(R.id.llRecommend, true)
                // Blank or null highlights are shown as "无".
                helper?.setText(R.id.tvRecommend, if (item?.houseHighlights.isNullOrBlank()) "无" else item?.houseHighlights)
            }
        }

        val rvLabel = helper?.getView<RecyclerView>(R.id.rvLabel)
        //设置横向布局管理器
        rvLabel?.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)

        //创建Adapter
        var labelAdapter = HouseLabelAdapter()
        //绑定Adapter
        rvLabel?.adapter = labelAdapter
        // A new label adapter is created on every bind and replaces any previous one on the
        // recycled RecyclerView.
        labelAdapter.setNewData(item?.listLabel)

        // When isCheck is true, an online house gets checkbox_unclick and an offline one
        // checkbox_unselect; when isCheck is false or the item is null, checkbox_select is shown.
        if (item?.isCheck == true) {
            if (item.isOnLine) {
                helper?.setImageResource(R.id.ivCheck, R.mipmap.checkbox_unclick)
            } else {
                helper?.setImageResource(R.id.ivCheck, R.mipmap.checkbox_unselect)
            }
        } else {
            helper?.setImageResource(R.id.ivCheck, R.mipmap.checkbox_select)
        }

        val ivStoreHousePic = helper?.getView<QMUIRadiusImageView>(R.id.ivStoreHousePic)
        GlideUtils.showNormalImage(item?.imageUrl, ivStoreHousePic, R.drawable.defalt_img)
        helper?.setText(R.id.tvStoreHouseName, item?.buildingName)
        helper?.setText(R.id.tvStoreHouseInfo, item?.houseBaseInfo)
        // The price is formatted by toFormatStr and followed directly by priceUnit.
        helper?.setText(R.id.tvStoreHousePrice, item?.price?.toFormatStr() + item?.priceUnit)
        // Only houseType 2 shows a unit price; every other type clears the text, so a recycled row
        // never keeps an earlier unit price.
        if (item?.houseType == 2) helper?.setText(R.id.tvStoreHouseUnitPrice, item?.unitPrice?.toFormatStr() + item?.unitPriceUnit) else helper?.setText(R.id.tvStoreHouseUnitPrice, "")
        // These three views report through the adapter's child click listener, which the host has
        // to handle.
        helper?.addOnClickListener(R.id.ivCheck, R.id.ivDeleteHouse, R.id.llAddLightSpot)
        // The listener captures the item of this bind, so a card always opens the detail screen
        // with its own houseSysCode under the HouseDetailJumpID extra.
        helper?.itemView?.setOnClickListener {
            var intent = Intent(mContext, HouseDetailActivity::class.java)
            intent.putExtra("HouseDetailJumpID", item?.houseSysCode)
            ActivityUtils.startActivity(intent)
        }
    }

}
