/*
 * Binds a house media tile in one of three layouts chosen by subType, then overlays a check-status
 * badge. Subtype 12 and unknown subtypes show a thumbnail built from imageUrl by
 * getNetVideoBitmap, while subtype 11 shows a gyroscope panorama with compass views. Each branch
 * sets the visibility of every view, so recycled tiles switch cleanly between layouts.
 */
package com.quatalio.agentport.fangkan.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fangkan.bean.HouseImageAndStatusBean
import com.quatalio.agentport.utils.getNetVideoBitmap
import com.quatalio.agentport.utils.vrAnimationBottom
import com.quatalio.agentport.utils.vrAnimationTop
import com.quatalio.agentport.view.GyroscopeImageView
import com.quatalio.agentport.view.GyroscopeTransFormation
import com.squareup.picasso.Picasso

class HouseImageAndStatusAdapter : BaseQuickAdapter<HouseImageAndStatusBean,BaseViewHolder>(R.layout.house_statu_layout) {

    override fun convert(helper: BaseViewHolder?, item: HouseImageAndStatusBean?) {
        val btn_a_state = helper?.getView<ImageView>(R.id.btn_a_state)
        val image = helper?.getView<GyroscopeImageView>(R.id.gyroImage)
        val vedioImag = helper?.getView<ImageView>(R.id.imageView)
        when(item?.subType){
            // Video tile with the play button shown and the tag hidden; the else branch uses the
            // same layout without the play button.
            12->{
                vedioImag?.visibility = View.VISIBLE
                image?.visibility = View.GONE
                btn_a_state?.visibility = View.VISIBLE
                helper?.setGone(R.id.tvTagName, false)
                item?.imageUrl?.let { url -> helper?.getView<ImageView>(R.id.imageView)?.getNetVideoBitmap(url) }
            }
            11->{
                vedioImag?.visibility = View.GONE
                image?.visibility = View.VISIBLE
                btn_a_state?.visibility = View.GONE
                helper?.setGone(R.id.tvTagName, true)
                helper?.getView<ImageView>(R.id.ivVRCompassTop)?.vrAnimationTop()
                helper?.getView<ImageView>(R.id.ivVRCompassBottom)?.vrAnimationBottom()

                // item cannot be null here, because a null subType falls to the else branch. The
                // panorama URL is read from videoId and scaled by GyroscopeTransFormation to the
                // x750 by y600 dimensions.
                if(item!!.videoId.length>0){
                    Picasso.get()
                        .load(item?.videoId)
                        .placeholder(R.mipmap.defaltimg)
                        .error(R.mipmap.defaltimg)
                        .transform(GyroscopeTransFormation(mContext.resources.getDimensionPixelSize(R.dimen.x750),mContext.resources.getDimensionPixelSize(R.dimen.y600)))
                        .into(image)
                }else{
                    // Cancelling first stops a load started for an earlier item on this recycled
                    // view from finishing later and replacing the default image.
                    image?.let { Picasso.get().cancelRequest(it); it.setImageResource(R.mipmap.defaltimg) }
                }

            }
            else->{
                vedioImag?.visibility = View.VISIBLE
                image?.visibility = View.GONE
                btn_a_state?.visibility = View.GONE
                helper?.setGone(R.id.tvTagName, false)
                item?.imageUrl?.let { url -> helper?.getView<ImageView>(R.id.imageView)?.getNetVideoBitmap(url) }
            }
        }
        // checkStatus 0, 1 and 2 show the not-checked, compliant and non-compliant badges. Any
        // other value, or a null item, hides the badge.
        when(item?.checkStatus){
            0->{
                helper?.setGone(R.id.fangkanStatu, true)
                helper?.setImageResource(R.id.fangkanStatu, R.mipmap.icon_not_check)
            }
            1->{
                helper?.setGone(R.id.fangkanStatu, true)
                helper?.setImageResource(R.id.fangkanStatu, R.mipmap.icon_compliance)
            }
            2->{
                helper?.setGone(R.id.fangkanStatu, true)
                helper?.setImageResource(R.id.fangkanStatu, R.mipmap.icon_not_compliance)
            }
            else->{
                helper?.setGone(R.id.fangkanStatu, false)
            }
        }

    }
}
