/*
 * Binds one row per house type: a title plus a four-column grid of its images, served by a new
 * ItemHouseTypeAdapter. Tapping an image turns all of that type's images into EditFangKanBean
 * entries and opens the large-image screen at the tapped one.
 */
package io.dcloud.uniplugin.fk

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.dcloud.uniplugin.modifierNetFileName
import uni.dcloud.io.uniplugin_module.R

class HouseTypeImageAdapter() :
    BaseQuickAdapter<HouseTypeImageBean.Data, BaseViewHolder>(R.layout.house_type_image) {
    override fun convert(helper: BaseViewHolder?, item: HouseTypeImageBean.Data) {
        helper?.setText(R.id.tvTittle, item.houseTypeName)
        var rlImage = helper?.getView<RecyclerView>(R.id.rlImages)
        // A new layout manager and inner adapter are made on every bind. Ticks survive rebinding
        // because they are stored on the Image items, not in the adapter.
        rlImage?.layoutManager = GridLayoutManager(mContext, 4)
        var itemHouseTypeAdapter = ItemHouseTypeAdapter()
        rlImage?.adapter = itemHouseTypeAdapter
        itemHouseTypeAdapter.setNewData(item.imageList)
        if (item.imageList.isEmpty()) {
            // setGone with false hides the title, so a house type with no images shows neither a
            // title nor grid cells.
            helper?.setGone(R.id.tvTittle, false)
        } else {
            helper?.setGone(R.id.tvTittle, true)
        }
        itemHouseTypeAdapter.setOnItemClickListener { adapter, view, position ->

            val listImage = ArrayList<EditFangKanBean>()
            for (it in item.imageList) {
                listImage.add(
                    EditFangKanBean(
                        imageUrl = it.enlargeImageUrl,
                        imageName = modifierNetFileName(it.OriginalImageUrl)
                    )
                )
            }
            var activity = ActivityUtils.getTopActivity()
            // listImage keeps the order of imageList, so position points to the tapped image in
            // both lists.
            jumpFangKangBigTittleActivity(
                activity,
                view,
                listImage,
                listImage[position],
                true
            )
        }

    }
}
