/*
 * Renders a browse ranking of at most six rows. The first positions show medal images and later
 * ones show their number, and each row shows a building name or an underlined title together with
 * the browse count and last browse time.
 */
package com.quatalio.agentport.customer.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.bean.FootPrintBrowseRankBean

class FootprintRankingAdapter :
        BaseQuickAdapter<FootPrintBrowseRankBean.Data.RankBean, BaseViewHolder>(R.layout.adapter_footprint_ranking) {
    //1 显示楼盘名，其他显示带下划线的标题
    var adapterType = 1
    /**
     * The count is one more than the data size, capped at 6: 3 items give 4 rows and 10 items give
     * 6.
     */
    override fun getItemCount(): Int {
        return if (data.size > 5)
            6
        else
            data.size + 1
    }

    override fun convert(helper: BaseViewHolder, item: FootPrintBrowseRankBean.Data.RankBean) {
        // Positions 0 to 3 show the image and hide the number; positions 1, 2 and 3 get top1, top2
        // and top3, and position 0 gets no image set here.
        if (helper.getLayoutPosition() < 4) {
            helper.setGone(R.id.topIv, true)
            helper.setGone(R.id.topTv, false)

            when (helper.getLayoutPosition()) {
                1 -> helper.setImageResource(R.id.topIv, R.mipmap.top1)
                2 -> helper.setImageResource(R.id.topIv, R.mipmap.top2)
                3 -> helper.setImageResource(R.id.topIv, R.mipmap.top3)
            }
        } else {
            helper.setGone(R.id.topIv, false)
            helper.setGone(R.id.topTv, true)
        }

        // The number text is the raw layout position, so row 4 shows "4".
        helper.setText(R.id.topTv, "${helper.getLayoutPosition()}")

        helper.getView<TextView>(R.id.community_name_tv)
        if(adapterType == 1){
            helper.setText(R.id.community_name_tv, item.buildingName)
        }else{
            // The underline spans the whole title.
            val spannableString_integral = SpannableString(item.title)
            spannableString_integral.setSpan(UnderlineSpan(), 0, spannableString_integral.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            helper.setText(R.id.community_name_tv, spannableString_integral)
        }


        helper.setText(R.id.footprintNumTv, "${item.browseCount}")
        helper.setText(R.id.footprinTimeTv, item.lastBrowseTime)
    }
}
