/*
 * Binds one visit record per row: the visitor's department and name, the sign-in start and end
 * times, remarks, and the two sign-in photos. Taps on those photos are forwarded to the adapter's
 * child-click listener.
 */
package com.quatalio.agentport.house.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.house.bean.VisitRecord
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class VisitRecordAdapter : BaseQuickAdapter<VisitRecord, BaseViewHolder>(R.layout.item_visit_record) {
    override fun convert(helper: BaseViewHolder?, item: VisitRecord?) {
        // With a null item or field, Kotlin string concatenation renders each missing part as the
        // text null.
        helper?.setText(R.id.tvVisitName, "面  访  人：" + item?.departName + " - " + item?.name)
        helper?.setText(R.id.tvVisitTime, "面访时间：" + item?.signStartTime + " - " + item?.signEndTime)
        // The template likewise turns a null signRemarks into the literal text null, never an
        // empty label.
        helper?.setText(R.id.tvVisitRemark, "${item?.signRemarks}")

        val startPic = helper?.getView<QMUIRadiusImageView>(R.id.ivStartSignInPic)
        val endPic = helper?.getView<QMUIRadiusImageView>(R.id.ivEndSignInPic)

        GlideUtils.showNormalCenterCropImage(item?.signStartUrl, startPic, R.mipmap.defalt_img)
        GlideUtils.showNormalCenterCropImage(item?.signEndUrl, endPic, R.mipmap.defalt_img)

        // Registering both photo ids lets the hosting screen's child-click handler tell by view id
        // which photo was tapped.
        helper?.addOnClickListener(R.id.ivStartSignInPic,R.id.ivEndSignInPic)

    }


}
