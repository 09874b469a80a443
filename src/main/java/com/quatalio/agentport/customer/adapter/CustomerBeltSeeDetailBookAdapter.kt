/*
 * Shows the images of BeltWatchInfoBookResultBean items. The delete icon is visible only after
 * setCanDelete(true), and clicks on the image are reported as child clicks.
 */
package com.quatalio.agentport.customer.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import io.dcloud.uniplugin.GlideUtils
import com.quatalio.agentport.network.sinquiry.resultbean.BeltWatchInfoBookResultBean

class CustomerBeltSeeDetailBookAdapter : BaseQuickAdapter<BeltWatchInfoBookResultBean, BaseViewHolder>(R.layout.item_customer_belt_detail_image) {

    /**
     * 是否能编辑：true：能；false：不能
     */
    private var canDelete: Boolean = false

    fun setCanDelete(canDelete: Boolean) {
        this.canDelete = canDelete
    }

    override fun convert(helper: BaseViewHolder?, item: BeltWatchInfoBookResultBean?) {
        // A non-empty imagePath is preferred over imageUrl, and defaltimg is the placeholder for
        // both.
        if (StringUtils.isEmpty(item?.imagePath)) {
            GlideUtils.showNormalImage(item?.imageUrl, helper?.getView(R.id.image), R.mipmap.defaltimg)
        } else {
            GlideUtils.showNormalImage(item?.imagePath, helper?.getView(R.id.image), R.mipmap.defaltimg)
        }
        // Subtracting headerLayoutCount turns the row position into a data index: with one header,
        // the row at layout position 3 removes item 2.
        helper?.getView<ImageView>(R.id.imageDelete)?.setOnClickListener { remove(helper.layoutPosition - headerLayoutCount) }

        if (canDelete) {
            helper?.setVisible(R.id.imageDelete, true)
        } else {
            helper?.setVisible(R.id.imageDelete, false)
        }
        helper?.addOnClickListener(R.id.image)
    }
}
