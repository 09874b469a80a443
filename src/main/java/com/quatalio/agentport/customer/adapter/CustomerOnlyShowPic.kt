/*
 * Shows each follow-up file as a single image, passing its imageUrl, the row's imageView and the
 * default placeholder to GlideUtils.showNormalImage; a null item passes a null URL.
 */
package com.quatalio.agentport.customer.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.bean.InqueryFollowFileBean
import io.dcloud.uniplugin.GlideUtils

class CustomerOnlyShowPic:BaseQuickAdapter<InqueryFollowFileBean.Data,BaseViewHolder>(R.layout.base_image) {
    override fun convert(helper: BaseViewHolder?, item: InqueryFollowFileBean.Data?) {
        GlideUtils.showNormalImage(item?.imageUrl, helper?.getView<ImageView>(R.id.imageView), R.mipmap.defaltimg)
    }
}
