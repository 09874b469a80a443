/*
 * Shows a list of option labels and highlights at most one row: the row whose layout position
 * equals position gets a highlight colour, and every other row gets the mainback colour.
 * isFieldRecord chooses which highlight colour is used.
 */
package io.dcloud.uniplugin.field.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.dcloud.uniplugin.bean.BaseOptionBean
import uni.dcloud.io.uniplugin_module.R

class FangKanStoreAdapter : BaseQuickAdapter<BaseOptionBean, BaseViewHolder>(R.layout.item_fangkan_child_options) {

    /**
     * A value of -1 highlights no row, because layout positions are never negative. convert only
     * reads this when a row is bound, so after changing it the caller must refresh the list to
     * repaint.
     */
    var position = -1
    var isFieldRecord = false
    override fun convert(helper: BaseViewHolder, item: BaseOptionBean) {
        helper.setText(R.id.textTV, item.text)
        if (position == helper.layoutPosition) {
            helper.getView<TextView>(R.id.textTV).setTextColor(
                mContext.resources.getColor(
                    if (isFieldRecord) R.color.mainBlue else R.color.mainColor
                )
            )
        } else {
            helper.getView<TextView>(R.id.textTV)
                .setTextColor(mContext.resources.getColor(R.color.mainback))
        }
    }
}
