/*
 * Binds a draggable list of EditFangKanBean rows in layouts picked by each bean's viewType:
 * section titles, image thumbnails, separator lines and video tiles. Title rows build their
 * heading and limit text from subTypeName, picNum and miniMun, and the row at adapter position 1
 * also carries the cover-image requirement. Image and video rows switch between an add-button tile
 * and a loaded preview. Delete and upload views are registered as child click targets, so the
 * hosting screen handles those taps through the adapter's child-click listener.
 */
package com.quatalio.agentport.fangkan.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.EditFangKanBean
import com.quatalio.agentport.utils.getNetVideoBitmap
import com.quatalio.agentport.utils.setImageUrl

/**
 * When isVideo is true, title rows show only the subtype name, without the picture counts.
 */
class DragEditFangKanAdapter(private var isVideo: Boolean = false) :
    BaseItemDraggableAdapter<EditFangKanBean, BaseViewHolder>(null) {

    /**
     * 通过调用setMultiTypeDelegate使用，
     * 此方法可以根据不同的输入类型，返回当前的布局表示。
     */
    init {
        // The row layout is keyed by entity.viewType, which has to equal one of the types
        // registered just below.
        multiTypeDelegate = object : MultiTypeDelegate<EditFangKanBean>() {
            override fun getItemType(entity: EditFangKanBean): Int {
                return entity.viewType
            }
        }


//绑定 layout 。 通过type  获取到对应的layout的id。
        multiTypeDelegate
            .registerItemType(ItemTittleView, R.layout.item_drag_tittle)
            .registerItemType(ItemImageView, R.layout.item_drag_image)
            .registerItemType(ItemLineView, R.layout.item_drag_line)
            .registerItemType(ItemVideoView, R.layout.item_video_image)

    }

    override fun convert(helper: BaseViewHolder?, item: EditFangKanBean) {

        // A null holder matches no branch, so the row is left unbound.
        when (helper?.itemViewType) {
            ItemTittleView -> {
                val tvLimitInfo = helper!!.getView<TextView>(R.id.tvLimitInfo)
                val tvFKType = helper.getView<TextView>(R.id.tvFKType)

                // A non-empty videoTips replaces the computed heading and limit text with the
                // subtype name and the tips as given.
                if (item.videoTips.length > 0) {
                    tvFKType.text = item.subTypeName
                    tvLimitInfo.text = item.videoTips
                    tvLimitInfo?.setVisibility(View.VISIBLE)
                } else {
                    var tittleBuilder = StringBuffer()
                    var subTittleBuilder = StringBuffer()

                    // With a minimum, the heading shows progress against it: picNum 1 and miniMun
                    // 3 give "name（1/3）".
                    if (item.miniMun > 0) {
                        tvLimitInfo?.setVisibility(View.VISIBLE)

                        tittleBuilder.append(item.subTypeName)
                        tittleBuilder.append("（")
                        tittleBuilder.append(item.picNum.toString())
                        tittleBuilder.append("/")
                        tittleBuilder.append(item.miniMun.toString())
                        tittleBuilder.append("）")
                    } else {
                        // Without a minimum, only the row at adapter position 1 keeps its limit
                        // line, which then starts with the cover-image requirement.
                        if (helper.adapterPosition == 1) {
                            subTittleBuilder.append("必须设置一张封面图")
                            tvLimitInfo?.setVisibility(View.VISIBLE)
                        } else {
                            tvLimitInfo?.setVisibility(View.GONE)
                        }

                        tittleBuilder.append(item.subTypeName)
                        tittleBuilder.append("（")
                        tittleBuilder.append(item.picNum.toString())
                        tittleBuilder.append("）")
                    }

                    if (isVideo) {
                        tvFKType.text = item.subTypeName
                    } else {
                        tvFKType.text = tittleBuilder.toString()
                    }

                    // At position 1 the "at least N photos" text is added only if the cover note
                    // was not already set, that is, when miniMun is above zero; on other positions
                    // it is always built, even when the view was hidden.
                    if (helper.adapterPosition == 1) {
                        if (subTittleBuilder.length == 0) {
                            subTittleBuilder.append(item.subTypeName)
                            subTittleBuilder.append("照片至少上传")
                            subTittleBuilder.append(item.miniMun.toString())
                            subTittleBuilder.append("张（必须设置一张封面图）")


                        }
                    } else {
                        subTittleBuilder.append(item.subTypeName)
                        subTittleBuilder.append("照片至少上传")
                        subTittleBuilder.append(item.miniMun.toString())
                        subTittleBuilder.append("张")
                    }

                    tvLimitInfo?.text = subTittleBuilder.toString()

                }
            }
            ItemImageView -> {

                val ivImagePic = helper!!.getView<ImageView>(R.id.ivImagePic)

                // setGone shows the delete icon only on real images and hides it on the add tile.
                helper.setGone(R.id.ivDelete, false == item.isAddButton)

                if (item.isAddButton) {
                    ivImagePic?.setImageResource(R.mipmap.add_img)
                } else {
                    var imageurl: String = ""
                    // Uses largeImageUrl when present, falling back to imageUrl when it is empty.
                    imageurl = if (item.largeImageUrl.length == 0) item.imageUrl else item.largeImageUrl
                    ivImagePic?.let {
                        it.setImageUrl(imageurl, R.mipmap.defaltimg)
                    }
                }
                // Status badge: 1 shows the compliance icon, 2 the non-compliance icon, and 0 or
                // any other value hides it.
                when (item.checkStatus) {
                    0 -> {
                        helper.setGone(R.id.ivState, false)
                    }
                    1 -> {
                        helper.setGone(R.id.ivState, true)
                        helper.setImageResource(R.id.ivState, R.mipmap.icon_compliance)
                    }
                    2 -> {
                        helper.setGone(R.id.ivState, true)
                        helper.setImageResource(R.id.ivState, R.mipmap.icon_not_compliance)
                    }
                    else -> {
                        helper.setGone(R.id.ivState, false)
                    }
                }
                helper.addOnClickListener(R.id.ivDelete)
                // This title view comes from the base library's R class and is shown only when
                // isTitle equals 1.
                helper.setGone(com.quatalio.baselibrary.R.id.tvTitle, item.isTitle == 1)
                // The upload-failed overlay is visible exactly when isUpdateFailed is true.
                helper.setGone(R.id.llUpdateFailed, item.isUpdateFailed)
            }

            ItemLineView -> {

            }

            ItemVideoView -> {
                val ivUpload = helper!!.getView<ImageView>(R.id.ivUpload)
                val imageUrl = helper.getView<ImageView>(R.id.imageUrl)
                val ivDelete = helper.getView<ImageView>(R.id.ivDelete)
                val tvDuration = helper.getView<TextView>(R.id.tvDuration)

                // Holders are recycled, so the duration is cleared first; otherwise a remote video
                // tile could keep a previous local video's duration.
                tvDuration.text = ""
                if (item.isAddButton) {
                    imageUrl?.setImageResource(R.mipmap.video_add)
                    ivDelete.setVisibility(View.GONE)

                    ivUpload?.setVisibility(View.GONE)
                } else {
                    ivDelete.setVisibility(View.VISIBLE)
                    ivUpload?.setVisibility(View.VISIBLE)
                    // Local videos load their preview from the file path and show the duration;
                    // remote videos take a frame from imageUrl, and their duration stays blank.
                    if (item.isLocation) {
                        imageUrl?.let {
                            it.setImageUrl(item.videoPath,R.mipmap.defaltimg)
                        }

                        tvDuration.text = item.duration

                    } else {
                        imageUrl?.let {
                            it.getNetVideoBitmap(item.imageUrl)
                        }
                    }
                }
                // The upload icon is registered as a click target on every video row, including
                // add tiles where it is hidden.
                helper.addOnClickListener(R.id.ivUpload)
            }


        }
    }

}

 /**
  * View-type values compared with EditFangKanBean.viewType; 1 to 4 are the ones registered with
  * the delegate above.
  */
 const val ItemTittleView = 1;

 const val ItemImageView = 2;

 const val ItemLineView = 3;

 const val ItemVideoView = 4;

 const val ItemAddNewTypeView = 5;

 const val ItemCustomizeTitleView = 6;
