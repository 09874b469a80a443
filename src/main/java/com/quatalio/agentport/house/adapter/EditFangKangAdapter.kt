/*
 * Renders one section per FangKangBean: a title with uploaded and required picture counts, a
 * minimum-upload hint, and a nested three-column grid of its images drawn by FKItemImageAdapter.
 * Grid taps are forwarded to an ItemAdapterListener with a section index and an image index, so
 * the listener must be attached through withItemAdapterListener before the user taps. Add-button
 * cells ask for an upload, other cells ask for a preview, and child clicks (the delete icon) ask
 * for deletion.
 */
package com.quatalio.agentport.house.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.house.bean.FangKanImageBean
import com.quatalio.agentport.house.bean.FangKangBean

class EditFangKangAdapter : BaseQuickAdapter<FangKangBean, BaseViewHolder>(R.layout.item_edit_fangkang) {
    /**
     * Must be set through withItemAdapterListener before any image is tapped, or reading it
     * throws.
     */
    lateinit var itemAdapterListener: ItemAdapterListener
    var appealType: Int = 0

    override fun convert(helper: BaseViewHolder?, item: FangKangBean) {
        val tvFKType: TextView? = helper?.getView(R.id.tvFKType)
        val tvLimitInfo: TextView? = helper?.getView(R.id.tvLimitInfo)
        val rlImage: RecyclerView? = helper?.getView(R.id.rlImage)

        val strFk = StringBuffer()
        // With a positive minimum the title shows uploaded over required, e.g. picNum 2 and
        // miniMun 5 give （2/5）, and the hint is shown. Otherwise the title shows only （2） and the
        // hint is hidden.
        if (item.miniMun > 0) {
            tvLimitInfo?.visibility = View.VISIBLE
            strFk.append(item.subTypeName)
            strFk.append("（")
            strFk.append(item.picNum.toString())
            strFk.append("/")
            strFk.append(item.miniMun.toString())
            strFk.append("）")

        } else {
            tvLimitInfo?.visibility = View.GONE
            strFk.append(item.subTypeName)
            strFk.append("（")
            strFk.append(item.picNum.toString())
            strFk.append("）")
        }
        tvFKType?.text = strFk.toString()

        val stringBuffer = StringBuffer()
        // The hint reads "upload at least N photos". isCover 1 adds that the cover must be of this
        // sub-type. The text is set even when the hint is hidden.
        if (item.isCover == 1) {
            stringBuffer.append(item.subTypeName)
            stringBuffer.append("照片至少上传")
            stringBuffer.append(item.miniMun.toString())
            stringBuffer.append("张（封面必须为")
            stringBuffer.append(item.subTypeName)
            stringBuffer.append("）")
        } else {
            stringBuffer.append(item.subTypeName)
            stringBuffer.append("照片至少上传")
            stringBuffer.append(item.miniMun.toString())
            stringBuffer.append("张")
        }
        tvLimitInfo?.text = stringBuffer.toString()

        // A fresh grid adapter and layout manager are made on every bind, so the listeners below
        // capture this row's helper and image list.
        val itemImageAdapter: FKItemImageAdapter = FKItemImageAdapter()
        rlImage?.layoutManager = GridLayoutManager(mContext, 3)
        rlImage?.adapter = itemImageAdapter
        itemImageAdapter.setNewData(item.fangKangImages)

        itemImageAdapter.setOnItemClickListener { adapter, view, p1 ->
            val itemData: FangKanImageBean = itemImageAdapter.data[p1]
            if (itemData.isAddButton) {
                helper?.let {
                    // layoutPosition minus one turns the outer row position into a section index,
                    // e.g. row 3 reports section 2. This offsets one row placed ahead of the data.
                    itemAdapterListener.updataImage(it.layoutPosition - 1, p1)
                }
            } else {
                helper?.let { itemAdapterListener.previewImage(it.layoutPosition - 1, p1) }
            }
        }

        itemImageAdapter.setOnItemChildClickListener { adapter, view, position ->
            helper?.let {
                // Passes the nested adapter along with both indices.
                itemAdapterListener.deletePic(it.layoutPosition - 1, position,itemImageAdapter)
            }
        }
    }

    /**
     * Returns this so the call can be chained when the adapter is built.
     */
    fun withItemAdapterListener(itemAdapterListene: ItemAdapterListener): EditFangKangAdapter {
        itemAdapterListener = itemAdapterListene
        return this
    }

    fun setAppeal(appealType: Int){
        this@EditFangKangAdapter.appealType = appealType
    }
}
