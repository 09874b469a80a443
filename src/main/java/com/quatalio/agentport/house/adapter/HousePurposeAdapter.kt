/*
 * Binds each purpose option to a round button that shows its name and fills it with the main color
 * and white text when selected, or white with dark text otherwise. The button's background must be
 * a QMUIRoundButtonDrawable, because the fill is changed through that drawable's setBgData.
 */
package com.quatalio.agentport.house.adapter

import android.content.res.ColorStateList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.HousePurposeBean
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable

/**
 * 房源用途
 */
class HousePurposeAdapter : BaseQuickAdapter<HousePurposeBean, BaseViewHolder>(R.layout.item_house_purpose) {
    override fun convert(helper: BaseViewHolder?, item: HousePurposeBean?) {
        val qmuiBtnPurpose = helper?.getView<QMUIRoundButton>(R.id.qmuiBtnPurpose)
        qmuiBtnPurpose?.text = item?.purposeName
        val background = qmuiBtnPurpose?.background as QMUIRoundButtonDrawable
        // The selected style is also used when item is null, because a null isSelecte result is
        // not equal to false; only an explicit false gives the white style.
        if (item?.isSelecte != false) {
            background.setBgData(ColorStateList.valueOf(mContext.resources.getColor(R.color.color_main)))
            qmuiBtnPurpose.setTextColor(mContext.resources.getColor(R.color.white))
        } else {
            background.setBgData(ColorStateList.valueOf(mContext.resources.getColor(R.color.white)))
            qmuiBtnPurpose.setTextColor(mContext.resources.getColor(R.color.black_six))
        }
    }
}
