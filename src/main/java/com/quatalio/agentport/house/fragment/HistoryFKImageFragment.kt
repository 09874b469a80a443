/*
 * Shows the image part of a history record as a three-column grid of image rows grouped under
 * header rows, and opens a full preview when an image is tapped. initVariables reads the image
 * groups from the hosting HistoryFangKanActivity and drops the first group whose subType is 0. It
 * then builds the header-plus-item section list for the adapter, and flattens the same groups into
 * fangKanImages (every image in order) and fangKanDetail (one folder per group). The click handler
 * maps the tapped row back to an index in fangKanImages by image name, so both lists are filled
 * before any tap can arrive.
 */
package com.quatalio.agentport.house.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.quatalio.agentport.R
import com.quatalio.agentport.fangkan.activity.jumpFangKanPreViewImage
import com.quatalio.agentport.house.activity.HistoryFangKanActivity
import com.quatalio.agentport.house.adapter.HistoryFKImageAdapter
import com.quatalio.agentport.house.bean.FangKanImageBean
import com.quatalio.agentport.house.bean.FangKangBean
import com.quatalio.agentport.house.bean.HistoryFangKanBean
import com.quatalio.agentport.house.bean.HistorySection
import com.quatalio.baselibrary.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_history_fk_image.*

class HistoryFKImageFragment() : BaseFragment() {
    // Keeps the code in the arguments Bundle rather than a field, so it survives when the system
    // recreates the fragment through the no-argument constructor.
    constructor(propertyCode: String) : this() {
        arguments = Bundle().apply { putString("PropertyCode", propertyCode) }
    }
    // Read back from arguments on each access; requireArguments throws if no Bundle was set, and a
    // missing key yields an empty string.
    val propertyCode: String get() = requireArguments().getString("PropertyCode", "")

    override fun getLayoutId(): Int {
        return R.layout.fragment_history_fk_image
    }

    // Every image of every remaining group, in group order; filled by transitionData and indexed
    // by the preview jump.
    var fangKanImages = mutableListOf<FangKanImageBean>()
    // One FangKangBean per remaining group, each holding its own images; passed to the preview
    // together with fangKanImages.
    var fangKanDetail = mutableListOf<FangKangBean>()
    // Holds the image groups taken from the host activity in initVariables; each group has a name,
    // counts and a classifyList of images.
    var imageList = mutableListOf<HistoryFangKanBean.Data.HistoryView.Video>()

    override fun initVariables(view: View?, savedInstanceState: Bundle?) {
        // The host must be HistoryFangKanActivity; the cast throws otherwise.
        val mData = lifecycleActivity as HistoryFangKanActivity
        imageList = mData.historyFangKanBean.data.historyView.imageList

        // 移除第一个 subType 为 0 的分组
        for (i in 0 until imageList.size) {
            // Only the first matching group is removed, and the break also stops the loop from
            // indexing past the shortened list. Example: subTypes [0, 2, 0] become [2, 0].
            if (imageList[i].subType == 0) {
                imageList.removeAt(i)
                break
            }
        }

        rvHistoryFKImage.layoutManager =
            GridLayoutManager(lifecycleActivity, 3)
        val adapter = HistoryFKImageAdapter(
            R.layout.item_history_fk_image,
            R.layout.item_history_fk_head,
            getHistoryList(imageList)
        )
        rvHistoryFKImage.adapter = adapter

        // Tests the group count, not the image count, so groups that are present but all empty
        // leave the grid blank without this view.
        if (imageList.size == 0) {
            val emptyView =
                LayoutInflater.from(lifecycleActivity).inflate(R.layout.empty_image_layout, null)
            emptyView.findViewById<TextView>(R.id.textVideo).visibility = View.GONE
            emptyView.findViewById<TextView>(R.id.text).text = "暂无数据"
            adapter.emptyView = emptyView
        }

        // Built from the same trimmed list as the adapter, so the order of fangKanImages follows
        // the grid's image rows with headers left out.
        transitionData()

        adapter.setOnItemClickListener { _, _, position ->
            // 找到点击的图片在全部图片中的位置
            var clickPos = 0
            for (i in 0 until fangKanImages.size) {
                if (fangKanImages[i].imageName == adapter.getItem(position)?.t?.imageName) {
                    clickPos = i
                    break
                }
            }
            // Header taps stop here, after the search, so no preview opens for them.
            if (adapter.getItem(position)?.isHeader!!) {
                return@setOnItemClickListener
            }
            // The preview gets the flat list, the per-group folders and the start index together.
            jumpFangKanPreViewImage(lifecycleActivity as HistoryFangKanActivity, fangKanImages, fangKanDetail, clickPos, propertyCode)
        }

    }

    // Builds the adapter rows: for each group a header carrying its name, number and subType, then
    // one row per image. A group with no images adds nothing, not even its header. Example: groups
    // with 2, 0 and 1 images give 5 rows: header, 2 images, header, 1 image.
    private fun getHistoryList(imageList: MutableList<HistoryFangKanBean.Data.HistoryView.Video>): MutableList<HistorySection> {
        val arr = mutableListOf<HistorySection>()
        for (i in 0 until imageList.size) {
            val section = HistorySection(true, imageList[i].subTypeName)
            section.number = imageList[i].number
            section.subType = imageList[i].subType
            if (imageList[i].classifyList.isNotEmpty()){
                arr.add(section)
            }
            for (j in 0 until imageList[i].classifyList.size) {
                arr.add(HistorySection(imageList[i].classifyList[j]))
            }
        }
        return arr
    }

    // Copies each image into a FangKanImageBean and each group into a FangKangBean. imageUrl is
    // filled from largeImageUrl, so both fields carry the large image. It appends without
    // clearing, so each call adds another copy of every image.
    private fun transitionData() {
        for (i in 0 until imageList.size) {
            val detailImages = mutableListOf<FangKanImageBean>()
            for (j in 0 until imageList[i].classifyList.size) {
                val fangKanImageBean = FangKanImageBean(
                    imageName = imageList[i].classifyList[j].imageName,
                    imageUrl = imageList[i].classifyList[j].largeImageUrl,
                    largeImageUrl = imageList[i].classifyList[j].largeImageUrl,
                    subType = imageList[i].classifyList[j].subType,
                    type = imageList[i].classifyList[j].type,
                    photoDate = imageList[i].classifyList[j].photoDate,
                    photoAddress = imageList[i].classifyList[j].photoAddress,
                    photoDevice = imageList[i].classifyList[j].photoDevice,
                    photographer = imageList[i].classifyList[j].photographer
                )
                fangKanImages.add(fangKanImageBean)
                detailImages.add(fangKanImageBean)
            }
            val folder = FangKangBean(
                subTypeId = imageList[i].subType,
                subTypeName = imageList[i].subTypeName,
                picNum = imageList[i].number,
                miniMun = imageList[i].minimum,
                fangKangImages = detailImages
            )
            fangKanDetail.add(folder)
        }
    }


}
