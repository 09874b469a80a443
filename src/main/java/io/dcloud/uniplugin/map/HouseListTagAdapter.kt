/*
 * Binds each label string into an item_relation_tag rounded button, coloring its text and fill
 * from the textColor and bgColor resource ids.
 */
package io.dcloud.uniplugin.map

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

import uni.dcloud.io.uniplugin_module.R

class HouseListTagAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_relation_tag) {

    /**
     * These hold color resource ids, not colors, and are resolved at bind time, so set them before
     * data reaches the adapter.
     */
    var textColor = R.color.black_six
    var bgColor = R.color.color_divder

    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.setText(R.id.qmuiBtnTag, item)
        helper?.setTextColor(R.id.qmuiBtnTag, mContext.resources.getColor(textColor))

        val qmuiBtnTag = helper?.getView<QMUIRoundButton>(R.id.qmuiBtnTag)
        val background = qmuiBtnTag?.background

        // The new color state list replaces the fill of the button's round drawable.
        val qmuiRoundButtonDrawable: QMUIRoundButtonDrawable = background as QMUIRoundButtonDrawable
        qmuiRoundButtonDrawable.setBgData(mContext.resources.getColorStateList(bgColor))

    }
}
