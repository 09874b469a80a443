/*
 * Binds each honor image entry to a list row by loading its URL, center-cropped, into the row's
 * image view, with a default honor drawable also passed to the loader.
 */
package com.quatalio.agentport.personal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.personal.bean.EmployeeHonorImgBean

class HonorImageAdapter : BaseQuickAdapter<EmployeeHonorImgBean.Data, BaseViewHolder>(R.layout.honor_imag_item) {

    override fun convert(helper: BaseViewHolder?, item: EmployeeHonorImgBean.Data?) {
        // Both the holder and the item may be null here; the safe calls then hand null to the
        // loader instead of failing.
        GlideUtils.showNormalCenterCropImage(item?.honorImageUrl,helper?.getView(R.id.honorImg),R.mipmap.default_honor)
    }
}
