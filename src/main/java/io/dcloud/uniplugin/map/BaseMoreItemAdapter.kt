/*
 * Binds each BaseOptionBean into a house_more_child_item row. The item's text is shown, and its
 * flag picks either the main text color on the house background or the grey text and background
 * pair. The shared showTop field sets the layoutTop view for every row, so set it before binding
 * or refresh the rows after changing it.
 */
package io.dcloud.uniplugin.map

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

import io.dcloud.uniplugin.bean.BaseOptionBean

import uni.dcloud.io.uniplugin_module.R

class BaseMoreItemAdapter :
    BaseQuickAdapter<BaseOptionBean, BaseViewHolder>(R.layout.house_more_child_item) {

    /**
     * Read on every bind, so a change only shows on rows bound afterwards.
     */
    var showTop = false

    override fun convert(helper: BaseViewHolder?, item: BaseOptionBean?) {

        helper?.setText(R.id.textNameChild, item?.text)

        val bg = (helper?.getView<QMUIRoundLinearLayout>(R.id.layoutBack)
            ?.background) as QMUIRoundButtonDrawable

        if (item?.flag == true) {
            helper?.setTextColor(R.id.textNameChild, mContext.resources.getColor(R.color.color_main))
            bg.setBgData(mContext.resources.getColorStateList(R.color.color_house_bg))
        } else {
            helper?.setTextColor(
                R.id.textNameChild,
                mContext.resources.getColor(R.color.color_font_six)
            )
            bg.setBgData(mContext.resources.getColorStateList(R.color.color_gray))
        }

        if (showTop) {
            helper?.setGone(R.id.layoutTop, true)
        } else {
            helper?.setGone(R.id.layoutTop, false)
        }
        if (helper != null) {
            // Positions 3, 7, 11 and so on, the last of each run of four, get the other rightView
            // state from the rest.
            if (helper.layoutPosition % 4 == 3) {
                helper.setGone(R.id.rightView,true)
            }else{
                helper.setGone(R.id.rightView,false)
            }
        }
    }
}
