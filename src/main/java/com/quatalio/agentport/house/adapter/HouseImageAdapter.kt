/*
 * Shows a gallery of media items, with each item's parentValue choosing the kind. "0" is a VR
 * cover with animated icons, "1" is a video frame loaded from the item's text, and "2" is a plain
 * image. Each kind then shows an overlay icon through showStatu, taken from its own status field.
 * Setting vrStatus, videoStatus or imageStatus and refreshing therefore changes every row of that
 * kind at once. Any other parentValue binds with no view changes.
 */
package com.quatalio.agentport.house.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.utils.getNetVideoBitmap
import com.quatalio.agentport.utils.vrAnimationBottom
import com.quatalio.agentport.utils.vrAnimationTop
import com.quatalio.agentport.view.GyroscopeTransFormation
import com.squareup.picasso.Picasso

class HouseImageAdapter(data: MutableList<BaseOptionBean>? = null) : BaseQuickAdapter<BaseOptionBean, BaseViewHolder>(R.layout.image_view, data) {

    /**
     * Status codes read by showStatu: 0, 1 and 2 each pick an icon, while the default 3 or null
     * hides it.
     */
    var vrStatus: Int? = 3
    var videoStatus: Int? = 3
    var imageStatus: Int? = 3

    override fun convert(helper: BaseViewHolder?, item: BaseOptionBean?) {
        val circleImageView = helper?.getView<ImageView?>(R.id.img)
        val imageView = helper?.getView<ImageView?>(R.id.imageView)
        val resource = helper?.getView<View?>(R.id.playView)
        when (item?.parentValue) {

            //vr 隐藏图片 封面图 播放按钮
            "0" -> {
                // VR rows hide the plain imageView and show the playView container. The cover goes
                // into the img view instead.
                imageView?.visibility = View.GONE
                resource?.visibility = View.VISIBLE
                helper?.getView<ImageView?>(R.id.imageViewAnimationIcon)?.apply {
                    vrAnimationTop()
                }
                helper?.getView<ImageView?>(R.id.imageViewAnimationIcon1)?.apply {
                    vrAnimationBottom()
                }
                //加载封面
                if (item.value.isNotEmpty()) {

                    // Only a non-empty value URL is loaded. The transformation receives the x750
                    // and y600 dimension sizes, and defaltimg serves as both the placeholder and
                    // the error image.
                    Picasso.get().load(item.value).placeholder(R.mipmap.defaltimg).error(R.mipmap.defaltimg).transform(
                        GyroscopeTransFormation(mContext.resources.getDimensionPixelSize(R.dimen.x750), mContext.resources.getDimensionPixelSize(R.dimen.y600))
                    ).into(circleImageView)
                }

                showStatu(vrStatus, helper)
            }

            //video 显示图片 封面图 播放按钮
            "1" -> {
                // Video and image rows do the reverse of VR rows: imageView is shown and playView
                // is hidden.
                imageView?.visibility = View.VISIBLE
                resource?.visibility = View.GONE
                helper?.getView<ImageView?>(R.id.imageView)?.apply {
                    getNetVideoBitmap(item.text)
                }
                showStatu(videoStatus, helper)

            }

            //img 显示图片 封面图 播放按钮
            "2" -> {
                imageView?.visibility = View.VISIBLE
                resource?.visibility = View.GONE
                // Loads a centre-cropped image from the item's text through GlideUtils. VR covers
                // instead use Picasso with the value field.
                GlideUtils.showNormalCenterCropImage(item?.text, helper?.getView(R.id.imageView), R.mipmap.defaltimg)
                showStatu(imageStatus, helper)
            }

        }


    }

    /**
     * 房看状态
     */
    fun showStatu(statu: Int?, helper: BaseViewHolder?) {
        // setGone(true) makes the status view visible before its image is set. For example, statu
        // 1 shows icon_compliance, while 3 or null hides the view.
        when (statu) {
            0 -> {
                helper?.setGone(R.id.fangkanStatu, true)
                helper?.setImageResource(R.id.fangkanStatu, R.mipmap.icon_not_check)

            }

            1 -> {
                helper?.setGone(R.id.fangkanStatu, true)
                helper?.setImageResource(R.id.fangkanStatu, R.mipmap.icon_compliance)

            }

            2 -> {
                helper?.setGone(R.id.fangkanStatu, true)
                helper?.setImageResource(R.id.fangkanStatu, R.mipmap.icon_not_compliance)

            }
            else -> {
                helper?.setGone(R.id.fangkanStatu, false)
            }
        }

    }
}
