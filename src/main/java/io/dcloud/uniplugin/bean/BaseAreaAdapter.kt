/*
 * Binds BaseOptionBean items to area_item rows, setting each option's text and color. When
 * showImage is true, the check image and the selected color follow each item's value and flag, so
 * many rows can be marked. Otherwise the image is hidden and only the row whose layout position
 * equals position gets the selected color.
 */
package io.dcloud.uniplugin.bean

import android.view.Gravity
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import uni.dcloud.io.uniplugin_module.R

class BaseAreaAdapter : BaseQuickAdapter<BaseOptionBean, BaseViewHolder>(R.layout.area_item) {

    /**
     * Starts at -1, which matches no layout position, so no row is highlighted until a caller sets
     * it.
     */
    var position = -1
    var showImage = false
    var textColor =
        Utils.getApp().resources.getColor(R.color.color_font_nine)
    var textColorSelect = Utils.getApp().resources.getColor(R.color.color_main)
    var textGravity = Gravity.CENTER

    override fun convert(helper: BaseViewHolder?, item: BaseOptionBean?) {
        helper?.setText(R.id.text, item?.text)

        if (showImage) {
            // The AllValue option never shows the check image.
            if (item?.value == AllValue) {
                helper?.setVisible(R.id.imageCheck, false)
            } else {
                helper?.setVisible(R.id.imageCheck, true)
            }
            if (item?.flag == true) {
                helper?.setTextColor(R.id.text, textColorSelect)
            } else {
                helper?.setTextColor(R.id.text, textColor)
            }
        } else {
            helper?.setVisible(R.id.imageCheck, false)
            if (position == helper?.layoutPosition) {
                helper?.setTextColor(R.id.text, textColorSelect)

            } else {
                helper?.setTextColor(R.id.text, textColor)
            }
        }
        helper?.getView<TextView>(R.id.text)?.gravity = textGravity

    }
}

/**
 * 区域分类普通选择
 */
const val AllText = "全部"
const val AllValue = "-1"
