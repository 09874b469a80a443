/*
 * Shows historical images in sections. Header rows carry a name and a count in full-width
 * parentheses. Item rows show the image with a badge for its check status.
 */
package com.quatalio.agentport.house.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.HistorySection
import com.quatalio.agentport.utils.setImageUrl

class HistoryFKImageAdapter(
    layoutResId: Int,
    sectionHeadResId: Int,
    data: MutableList<HistorySection>?
) : BaseSectionQuickAdapter<HistorySection, BaseViewHolder>(
    layoutResId,
    sectionHeadResId,
    data
) {

    override fun convertHead(helper: BaseViewHolder?, item: HistorySection?) {
        helper?.setText(R.id.tvHistoryHeadName, item?.header)
        // A null item puts the text null inside the parentheses, since string templates print
        // null.
        helper?.setText(R.id.tvHistoryHeadNum, "（${item?.number}）")
    }

    override fun convert(helper: BaseViewHolder?, item: HistorySection) {
        val ivHistoryImage = helper?.getView<ImageView>(R.id.ivHistoryImage)
        ivHistoryImage?.setImageUrl(item.t.imageUrl, R.mipmap.defalt_img)
        // Status 0, 1 and 2 map to the not-checked, compliant and not-compliant icons. Any other
        // value sets no icon, so a recycled row keeps its previous badge.
        when (item.t.checkStatus) {
            0 -> helper?.setImageResource(R.id.ivHistoryImageState, R.mipmap.icon_not_check)
            1 -> helper?.setImageResource(R.id.ivHistoryImageState, R.mipmap.icon_compliance)
            2 -> helper?.setImageResource(R.id.ivHistoryImageState, R.mipmap.icon_not_compliance)
        }

    }

}
