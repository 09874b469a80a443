/*
 * Draws one certificate file per grid cell. A PDF loads through GlideUtils with the pdf
 * placeholder and shows its accessoryName. Other files load as images with the default placeholder
 * and hide the name.
 */
package com.quatalio.agentport.house.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.network.sproperty.resultbean.CertificatesResultBean

/**
 *图片和pdf adapter
 */
class CertificatesImgAdapter : BaseQuickAdapter<CertificatesResultBean.Data.Img, BaseViewHolder>(R.layout.item_certificates_img) {
    override fun convert(helper: BaseViewHolder, item: CertificatesResultBean.Data.Img) {
        //判断图片
        val iamge:ImageView= helper.getView(R.id.imageIV)
        var filetype=""
        // Uses the same three-character suffix test as the click handler in CertificatesAdapter,
        // so a cell drawn as a PDF is also opened as one.
        if (item.accessoryUrl.isNotEmpty()){
            filetype = item.accessoryUrl.substring(item.accessoryUrl.length - 3)
        }
        if ("pdf" == filetype || "PDF" == filetype){
            GlideUtils.showNormalImage(item.accessoryUrl,iamge, R.mipmap.pdf)
            helper.setGone(R.id.filename, true)
            helper.setText(R.id.filename,item.accessoryName)
        } else {
            GlideUtils.showNormalImage(item.accessoryUrl,iamge, R.mipmap.defaltimg)
            helper.setGone(R.id.filename, false)

        }

    }

}
