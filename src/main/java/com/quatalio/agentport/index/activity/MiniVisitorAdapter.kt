/*
 * Binds each MiniVisitor to an online_recent_visit_item row. It loads the visitor avatar and the
 * content image through GlideUtils and fills the name, source, scene, time and entrance texts. It
 * also registers child clicks that MiniVisitorActivity handles.
 */
package com.quatalio.agentport.index.activity

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.index.bean.MiniVisitor

class MiniVisitorAdapter :
    BaseQuickAdapter<MiniVisitor, BaseViewHolder>(R.layout.online_recent_visit_item) {

    override fun convert(helper: BaseViewHolder?, item: MiniVisitor?) {
        val imageHead: ImageView? = helper?.getView(R.id.imageHeadPic)
        val imageContent: ImageView? = helper?.getView(R.id.imageContent)
        val headPic = item?.avatarUrl
        val headImage = helper!!.getView<View>(R.id.image_visit_lish_head) as ImageView
        GlideUtils.showNormalCircleImage(headPic, headImage, R.mipmap.empty_head_pic)
        val formToStr = formToStr(item)
        helper.setText(R.id.textVisitName, formToStr)
        // The source badge uses the visit_corner background only when shareSourceStr equals "营销客"
        // exactly; every other value, including null, gets the green background.
        if (item?.shareSourceStr.equals("营销客")) {
            helper.setBackgroundRes(R.id.textVisitFrom, R.drawable.visit_corner)
        } else {
            helper.setBackgroundRes(R.id.textVisitFrom, R.drawable.visit_corner_green)
        }
        helper.setText(R.id.textVisitFrom, item?.shareSourceStr)
        helper.setText(R.id.textSceneName, item?.sceneStr)
        // For browsType 2 the picture goes into the circular imageHead and the rectangular
        // imageContent is hidden, and any other type does the reverse. INVISIBLE keeps the layout
        // space the same in both cases.
        if (item?.browsType == 2) {
            imageHead?.visibility = View.VISIBLE
            imageContent?.visibility = View.INVISIBLE
            GlideUtils.showNormalCircleImage(item.houseImage, imageHead, R.mipmap.agent_default_icon)
            helper.setText(R.id.textContentTitle, item.houseTitle)
        } else {
            imageHead?.visibility = View.INVISIBLE
            imageContent?.visibility = View.VISIBLE
            GlideUtils.showNormalImage(item?.houseImage, imageContent, R.mipmap.defaltimg)
            helper.setText(R.id.textContentTitle, item?.houseTitle)
        }

        // These three views report clicks to the activity's child-click listener, which separates
        // the visitor area from the content area by view id.
        helper.addOnClickListener(R.id.layoutContent)
        helper.addOnClickListener(R.id.image_visit_lish_head)
        helper.addOnClickListener(R.id.layoutVisitInfo)

        helper.setText(R.id.textVisitTime, item?.createTimeStr)
        helper.setText(R.id.tvVisitorFrom, item?.entranceStr)

    }

    /**
     * Builds the display name. A non-blank forwarderName "A" gives "由A转发"; otherwise remarkName is
     * used when not blank, else nickName.
     */
    private fun formToStr(item: MiniVisitor?): String {
        val forwardBy: String? = item?.forwarderName
        val fromStrBuilder = StringBuilder()
        if (!forwardBy.isNullOrBlank()) {
            fromStrBuilder.append("由")
            fromStrBuilder.append(forwardBy)
            fromStrBuilder.append("转发")
        } else {
            if (item!!.remarkName.isBlank()) {
                fromStrBuilder.append(item.nickName)
            } else {
                fromStrBuilder.append(item.remarkName)
            }
        }
        return fromStrBuilder.toString()
    }
}
