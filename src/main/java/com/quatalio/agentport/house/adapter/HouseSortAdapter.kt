/*
 * Binds sort options as rows with a label and two round buttons that stand for the first two
 * sub-options of each option. The adapter holds the current sort type and value, and each bind
 * compares them with the item to decide which button is filled with the main color. Taps on the
 * buttons go to the adapter's child click listener; the caller is expected to call setTypeAndValue
 * and then refresh the list.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

class HouseSortAdapter : BaseQuickAdapter<BaseOptionBean, BaseViewHolder>(R.layout.item_house_sort) {
    /**
     * Both fields start at "0" and can change only through setTypeAndValue.
     */
    var type: String = "0"
        private set
    var value: String = "0"
        private set

    /**
     * 设置选中的排序类型及其取值
     */
    fun setTypeAndValue(type: String, value: String) {
        // This only stores the values; rows keep their old colors until the list is rebound.
        this.type = type
        this.value = value
    }

    override fun convert(helper: BaseViewHolder?, item: BaseOptionBean?) {
        helper?.setText(R.id.textNAME, item?.text)
        val textLeft = helper?.getView<QMUIRoundButton>(R.id.textLeft)
        val textRight = helper?.getView<QMUIRoundButton>(R.id.textRight)
        val textLeftBackground = textLeft?.background as QMUIRoundButtonDrawable
        val textRightBackground = textRight?.background as QMUIRoundButtonDrawable
        // The two-button layout needs at least two sub-options; with none or one, both buttons
        // stay grey and get no click listeners.
        if ((item?.subParam?.size ?: 0) > 1) {
            helper?.setText(R.id.textLeft, item?.subParam?.get(0)?.text)
            helper?.setText(R.id.textRight, item?.subParam?.get(1)?.text)
            // Example: item value "2" with sub-options valued "1" and "2". If type is "2" and
            // value is "1", the left button is filled; if value is "2" or anything else, the right
            // one is filled. If type differs, both stay grey.
            if (type == item?.value) {
                if (value == item.subParam!![0].value) {
                    textLeftBackground.setBgData(mContext.resources.getColorStateList(R.color.color_main))
                    helper?.setTextColor(R.id.textLeft, mContext.resources.getColor(R.color.color_white))
                    textRightBackground.setBgData(mContext.resources.getColorStateList(R.color.color_house_bg_none))
                    helper?.setTextColor(R.id.textRight, mContext.resources.getColor(R.color.color_font_six))
                } else {
                    textLeftBackground.setBgData(mContext.resources.getColorStateList(R.color.color_house_bg_none))
                    helper?.setTextColor(R.id.textLeft, mContext.resources.getColor(R.color.color_font_six))
                    textRightBackground.setBgData(mContext.resources.getColorStateList(R.color.color_main))
                    helper?.setTextColor(R.id.textRight, mContext.resources.getColor(R.color.color_white))
                }
            } else {
                // Options other than the chosen type are drawn fully grey, so a recycled row drops
                // an old highlight.
                textLeftBackground.setBgData(mContext.resources.getColorStateList(R.color.color_house_bg_none))
                helper?.setTextColor(R.id.textLeft, mContext.resources.getColor(R.color.color_font_six))
                textRightBackground.setBgData(mContext.resources.getColorStateList(R.color.color_house_bg_none))
                helper?.setTextColor(R.id.textRight, mContext.resources.getColor(R.color.color_font_six))
            }
            // Clicks are registered only for rows that have two sub-options.
            helper?.addOnClickListener(R.id.textLeft)
            helper?.addOnClickListener(R.id.textRight)
        } else {
            // Rows without two sub-options reset both buttons to grey.
            textLeftBackground.setBgData(mContext.resources.getColorStateList(R.color.color_house_bg_none))
            helper?.setTextColor(R.id.textLeft, mContext.resources.getColor(R.color.color_font_six))
            textRightBackground.setBgData(mContext.resources.getColorStateList(R.color.color_house_bg_none))
            helper?.setTextColor(R.id.textRight, mContext.resources.getColor(R.color.color_font_six))
        }
    }
}
