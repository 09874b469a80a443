/*
 * Binds viewed-property entries to draggable rows of item_customer_belt_house, starting with no
 * data. Every item gets its title, a description from AndNewUtils.getBeltContent, the price with
 * its unit, feedback text and intention. The flagStatus field then switches between two layouts of
 * the action buttons. Because convert reads flagStatus on each bind, call setFlagStatus before
 * rows are bound, or refresh the list afterwards. Clicks on textView2, textView5, qmuiButton5,
 * qmuiButton4 and content are registered as child clicks.
 */
package com.quatalio.agentport.customer.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import com.quatalio.agentport.utils.AndNewUtils
import com.qmuiteam.qmui.widget.QMUIProgressBar

class CustomerBeltHouseAdapter : BaseItemDraggableAdapter<AboutBeltListHouseResultBean, BaseViewHolder>(R.layout.item_customer_belt_house, null) {

    /**
     * 0 selects the upload layout and 1 the feedback layout; any other value skips both branches
     * in convert.
     */
    private var flagStatus: Int = 0

    fun setFlagStatus(flagStatus: Int) {
        this.flagStatus = flagStatus
    }

    override fun convert(helper: BaseViewHolder, item: AboutBeltListHouseResultBean) {
        helper.setText(R.id.textTitle, item.buildingName)
        helper.setText(R.id.textBase, AndNewUtils.getBeltContent(item, false))
        helper.setText(R.id.textPrice, item.price.toString() + item.priceUnit)

        val watchFeedBackTv: TextView = helper.getView<TextView>(R.id.watchFeedBackTv)

        watchFeedBackTv.text = item.isBeltWatchName

        // An isBeltWatch of 1 uses the make_sure_btn colour with its background; any other value
        // uses the FA5426 pair.
        if (item.isBeltWatch == 1) {
            watchFeedBackTv.background = ContextCompat.getDrawable(mContext, R.drawable.tv_bg_r2_f2fff8)
            watchFeedBackTv.setTextColor(mContext.resources.getColor(R.color.make_sure_btn))
        } else {
            watchFeedBackTv.background = ContextCompat.getDrawable(mContext, R.drawable.tv_bg_r2_fa5426)
            watchFeedBackTv.setTextColor(mContext.resources.getColor(R.color.FA5426))
        }

        if (item.intention == 1) {
            helper.setText(R.id.textIntention, item.intentionName + "  ·   " + item.intentionPrice + item.intentionPriceUnit)
        } else {
            // When intention is not 1, only the intention name is shown, and a dash replaces it
            // when it is empty.
            helper.setText(R.id.textIntention, if (StringUtils.isEmpty(item.intentionName)) "-" else item.intentionName)
        }

        when (flagStatus) {
            0 -> {
                watchFeedBackTv.visibility = View.GONE
                // Here the video button shows only when both fileID and fileUrl are non-empty,
                // whereas mode 1 shows it when either one is present.
                if (!StringUtils.isEmpty(item.fileID) && !StringUtils.isEmpty(item.fileUrl)) {
                    helper.setGone(R.id.qmuiButton4, true)
                } else {
                    helper.setGone(R.id.qmuiButton4, false)
                }
                // While uploading, qmuiButton5 becomes invisible but keeps its space, and the
                // progress bar shows a fixed text instead of a percentage.
                if (item.isUpload == 1) {
                    helper.setVisible(R.id.qmuiButton5, false)
                    helper.setGone(R.id.imageView, true)
                    helper.getView<QMUIProgressBar>(R.id.imageView).setQMUIProgressBarTextGenerator { progressBar, value, maxValue -> "正在上传..." }
                } else {
                    helper.setVisible(R.id.qmuiButton5, true)
                    helper.setGone(R.id.imageView, false)
                }
            }
            1 -> {
                if (item.isBeltWatchName.isNotEmpty()) {
                    watchFeedBackTv.visibility = View.VISIBLE
                } else {
                    watchFeedBackTv.visibility = View.GONE
                }
                helper.setGone(R.id.textView2, false)
                helper.setGone(R.id.textView5, false)
                helper.setGone(R.id.qmuiButton5, false)
                helper.setText(R.id.qmuiButton5, "写房评")
                helper.setText(R.id.qmuiButton4, "播放视频")
                if (StringUtils.isEmpty(item.fileID) && StringUtils.isEmpty(item.fileUrl)) {
                    helper.setGone(R.id.qmuiButton4, false)
                } else {
                    helper.setGone(R.id.qmuiButton4, true)
                }
            }
        }

        helper.addOnClickListener(R.id.textView2, R.id.textView5, R.id.qmuiButton5, R.id.qmuiButton4, R.id.content)
    }
}
