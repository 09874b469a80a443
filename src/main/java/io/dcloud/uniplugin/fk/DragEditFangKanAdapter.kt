/*
 * A draggable RecyclerView adapter that renders a list of EditFangKanBean rows, choosing each
 * row's layout from the bean's viewType. The init block links the title, image, line and video
 * type codes to their layouts, and convert binds each row according to its holder's item view
 * type. Title rows build photo-count and minimum-upload text, image rows show a picture or an add
 * button with a check-status badge, and video rows show a thumbnail or an add-video icon. The
 * delete and close buttons are registered as child click targets, so the adapter's child click
 * listener handles them.
 */
package io.dcloud.uniplugin.fk

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate

import io.dcloud.uniplugin.GlideUtils
import io.dcloud.uniplugin.getNetVideoBitmap
import io.dcloud.uniplugin.setImageUrl

import uni.dcloud.io.uniplugin_module.R

/**
 * Row type codes returned by getItemType. A code needs a registered layout before it can be
 * inflated.
 */
const val ItemTittleView = 1 //标题
const val ItemImageView = 2  //图片
const val ItemLineView = 3   // 分割线
const val ItemVideoView = 4   //视频
const val ItemAddNewTypeView = 5  //添加实景图片类型
const val ItemCustomizeTitleView = 6   //自定义分类实景图片标题

/**
 * isVideo is fixed at construction. It only affects title rows, where it drops the count suffix
 * from the type label.
 */
class DragEditFangKanAdapter(private var isVideo: Boolean = false) : BaseItemDraggableAdapter<EditFangKanBean, BaseViewHolder>(null) {

    init {
        // The layout follows the data: each bean's viewType decides which registered layout its
        // row uses.
        multiTypeDelegate = object : MultiTypeDelegate<EditFangKanBean>() {
            override fun getItemType(t: EditFangKanBean): Int {
                return t.viewType
            }
        }
        multiTypeDelegate.registerItemType(ItemTittleView, R.layout.item_drag_tittle)
            ?.registerItemType(ItemImageView, R.layout.item_drag_image)
            ?.registerItemType(ItemLineView, R.layout.item_drag_line)
            ?.registerItemType(ItemVideoView, R.layout.item_video_image)
    }

    @SuppressLint("SetTextI18n", "SetImageUrl")
    override fun convert(helper: BaseViewHolder?, item: EditFangKanBean) {
        if (helper == null) return
        // Binding switches on the holder's view type, which comes from the same viewType the
        // delegate returned.
        val type = helper.itemViewType
        when (type) {
            ItemTittleView -> {
                helper.apply {
                    val tvLimitInfo = helper.getView<TextView>(R.id.tvLimitInfo)
                    val tvFKType = helper.getView<TextView>(R.id.tvFKType)
                    // A non-empty videoTips skips all count and minimum text, and shows
                    // tvLimitInfo.
                    if (item.videoTips.isNotEmpty()) {
                        tvFKType.text = item.subTypeName
                        tvLimitInfo.text = item.videoTips
                        tvLimitInfo.visibility = View.VISIBLE
                    } else {
                        val formatPicType = StringBuffer()
                        val formatSubTypeTip = StringBuffer()
                        // With a minimum, the label shows progress. For example, picNum 2 and
                        // miniMun 5 give "name（2/5）", and the tip is made visible.
                        if (item.miniMun > 0) {
                            tvLimitInfo?.visibility = View.VISIBLE
                            formatPicType.append(item.subTypeName).append("（").append(item.picNum.toString()).append("/").append(item.miniMun.toString()).append("）")
                        } else {
                            // With no minimum, the tip is shown only at adapter position 1, which
                            // holds the cover-image notice. At other positions it is hidden.
                            if (tvLimitInfo != null) {
                                if (helper.adapterPosition == 1) {
                                    formatSubTypeTip.append("必须设置一张封面图")
                                    tvLimitInfo.visibility = View.VISIBLE
                                } else {
                                    tvLimitInfo.visibility = View.GONE
                                }
                            }
                            formatPicType.append(item.subTypeName).append("（").append(item.picNum.toString()).append("）")
                        }

                        if (isVideo) {
                            tvFKType.text = item.subTypeName
                        } else {
                            tvFKType.text = formatPicType.toString()
                        }

                        // At position 1 with no minimum, the cover notice is already in the buffer
                        // and is kept. With a minimum, the tip combines the minimum and the cover
                        // requirement. Other positions get the plain minimum text, even when that
                        // text is hidden.
                        if (helper.adapterPosition == 1) {
                            if (formatSubTypeTip.isEmpty()) {
                                formatSubTypeTip.append("${item.subTypeName}照片至少上传").append(item.miniMun.toString()).append("张（必须设置一张封面图）")
                            }
                        } else {
                            formatSubTypeTip.append(item.subTypeName).append("照片至少上传").append(item.miniMun.toString()).append("张")
                        }

                        tvLimitInfo?.text = formatSubTypeTip.toString()
                    }
                }
            }
            ItemImageView -> {
                helper.apply {
                    val ivImagePic = helper.getView<ImageView>(R.id.ivImagePic)
                    // The second argument of setGone means visible. The delete icon shows only on
                    // real images, not on the add button.
                    helper.setGone(R.id.ivDelete, !item.isAddButton)
                    if (item.isAddButton) {
                        ivImagePic?.setImageResource(R.drawable.add_img)
                    } else {
                        // Prefers largeImageUrl and falls back to imageUrl when it is empty.
                        val showImageUrl = if (item.largeImageUrl.isEmpty()) item.imageUrl else item.largeImageUrl
                        GlideUtils.showCenterCropNormalImage(showImageUrl, ivImagePic)
                    }
                    // A checkStatus of 1 shows the compliant badge and 2 shows the non-compliant
                    // badge. A value of 0 or any other value hides the badge.
                    when (item.checkStatus) {
                        0 -> {
                            helper.setGone(R.id.ivState, false)
                        }
                        1 -> {
                            helper.setGone(R.id.ivState, true)
                            helper.setImageResource(R.id.ivState, R.drawable.icon_compliance)
                        }
                        2 -> {
                            helper.setGone(R.id.ivState, true)
                            helper.setImageResource(R.id.ivState, R.drawable.icon_not_compliance)
                        }
                        else -> {
                            helper.setGone(R.id.ivState, false)
                        }
                    }
                    // Delete taps reach the adapter's child click listener, not the row click
                    // listener.
                    helper.addOnClickListener(R.id.ivDelete)
                    // The title label shows only when isTitle is 1. The upload-failed overlay
                    // shows only while isUpdateFailed is true.
                    helper.setGone(R.id.tvTitle, item.isTitle == 1)
                    helper.setGone(R.id.llUpdateFailed, item.isUpdateFailed)
                }
            }
            ItemLineView -> {
                helper.apply {

                }
            }
            ItemVideoView -> {
                helper.apply {
                    val ivVideo = helper.getView<ImageView>(R.id.ivVideo)
                    val ivClose = helper.getView<ImageView>(R.id.ivClose)
                    val ivPlayVideo = helper.getView<ImageView>(R.id.ivPlayVideo)
                    val tvDuration = helper.getView<TextView>(R.id.tvDuration)
                    // Holders are recycled, so the duration is cleared first. Otherwise add and
                    // remote rows would keep a previous row's duration.
                    tvDuration.text = ""
                    if (item.isAddButton) {  //添加视频
                        ivVideo?.setImageResource(R.drawable.video_add)
                        ivClose?.visibility = View.GONE
                        ivPlayVideo.visibility = View.GONE
                    } else {
                        ivPlayVideo.visibility = View.VISIBLE
                        ivClose?.visibility = View.VISIBLE //是否显示删除图标
                        // A local video gets its thumbnail from the file path and shows its
                        // duration. A remote one loads a frame from imageUrl and leaves tvDuration
                        // blank.
                        if (item.isLocation) {
                            ivVideo?.setImageUrl(item.videoPath, R.drawable.defaltimg)
                            tvDuration.text = item.duration
                        } else {
                            ivVideo?.getNetVideoBitmap(item.imageUrl)
                        }
                    }
                    // The close tap is registered on every video row, including the add row where
                    // the icon is gone.
                    helper.addOnClickListener(R.id.ivClose)
                }
            }
            else -> {
            }
        }
    }

}
