/*
 * Binds each BrowsLog entry to an item_tell_customer_details row. The row shows view count, total
 * visit seconds, house image, a two-line title, creation time and a mark label. Tapping the row
 * opens HouseDetailActivity for that house.
 */
package com.quatalio.agentport.index.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.house.activity.HouseDetailActivity
import com.quatalio.agentport.index.bean.BrowsLog
import com.quatalio.agentport.utils.toFormatStr

class TellCustomerDetailsAdapter : BaseQuickAdapter<BrowsLog, BaseViewHolder>(R.layout.item_tell_customer_details) {

    override fun convert(helper: BaseViewHolder?, item: BrowsLog?) {
        // The activity adds a header view, so the first log sits at position 1. Only later rows
        // show the top divider.
        helper?.setVisible(R.id.viewLineTop, helper.adapterPosition > 1)
        helper?.setText(R.id.tvLookCount, "看过${item?.seeCount}次")
        helper?.setText(R.id.tvVisitTime, "总访问时间  ${item?.totalSeeTime}秒")

        GlideUtils.showNormalImage(item?.houseImage, helper?.getView<View>(R.id.imageContent) as ImageView, R.mipmap.house_bg)
        // The title's first line is the building name. The second is price, with unit chosen by
        // houseType (2 gives 万, any other value 元/月), then room counts and area.
        helper.setText(R.id.textContentTitle, "${item?.buildingName}\n${item?.price?.toFormatStr()}${if (item?.houseType == 2) "万    " else "元/月    "}${item?.countF}室${item?.countT}厅${item?.countW}卫    ${item?.producingArea?.toFormatStr()}m²")
        helper.setText(R.id.tvTime, item?.createTimeStr)
        // Cleared when isMark is not 1, so a reused row does not keep an old label.
        helper.setText(R.id.tvMark, if (item?.isMark == 1) "留电" else "")

        // The listener captures this row's item and passes its houseSysCode under
        // HouseDetailJumpID.
        helper.getView<RelativeLayout>(R.id.layoutContent).setOnClickListener {
            val intent = Intent(mContext, HouseDetailActivity::class.java)
            intent.putExtra("HouseDetailJumpID", item?.houseSysCode)
            ActivityUtils.startActivity(intent)
        }
    }
}
