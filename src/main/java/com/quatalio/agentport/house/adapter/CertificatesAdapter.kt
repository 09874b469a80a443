/*
 * Shows certificate groups, each with a type label and a nested three-column grid of its files
 * built by CertificatesImgAdapter. Tapping a PDF opens it in JumpToShowPdfActivity. Tapping any
 * other file opens a picture viewer over every non-PDF large image from all groups, starting at
 * the tapped one. Both paths cast mContext to CertificatesActivity, so the adapter must be hosted
 * there.
 */
package com.quatalio.agentport.house.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.fkcamera.activity.newPicListInstance
import com.quatalio.agentport.house.activity.CertificatesActivity
import com.quatalio.agentport.house.activity.JumpToShowPdfActivity
import com.quatalio.agentport.network.sproperty.resultbean.CertificatesResultBean

class CertificatesAdapter : BaseQuickAdapter<CertificatesResultBean.Data, BaseViewHolder>(R.layout.item_certificates) {
    override fun convert(helper: BaseViewHolder, item: CertificatesResultBean.Data) {
        helper.setText(R.id.typeTV, item.accessorySubTypeStr)
        //创建布局管理and设置adapter
        (helper.getView(R.id.imgRV) as RecyclerView).layoutManager = CertificatesLayoutManager(mContext)
        var imgAdapter = CertificatesImgAdapter()
        (helper.getView(R.id.imgRV) as RecyclerView).adapter = imgAdapter
        imgAdapter.setNewData(item.imgList)
        imgAdapter.setOnItemClickListener { _, _, i ->
            //判断图片还是pdf
            var filetype: String? = ""
            // The file type is the last three characters of accessoryUrl; for example, "x/a.pdf"
            // gives "pdf". An empty URL leaves the type empty, so the file is handled as an image.
            if (imgAdapter.data[i].accessoryUrl.isNotEmpty()) {
                filetype = imgAdapter.data[i].accessoryUrl?.substring(imgAdapter.data[i].accessoryUrl!!.length - 3)
            }
            if ("pdf" == filetype || "PDF" == filetype) {
                JumpToShowPdfActivity(mContext as CertificatesActivity,imgAdapter.data[i].accessoryUrl)
            } else {
                // Flattens the large-image URLs of every group, in order, into one list for the
                // viewer, skipping URLs that end in pdf or PDF.
                var list: ArrayList<String> = ArrayList()
                var imgindex = 0
                if (this.data.size>0){
                    for ((index1, it) in this.data.withIndex()) {
                        if (it.imgList.size>0){
                            for ((index2) in it.imgList.withIndex()) {
                                // helper.layoutPosition is the group row and i is the file index
                                // inside it. The index is recorded before the add, so it equals
                                // that file's slot. Example: group 0 holds [img, pdf] and group 1
                                // holds [img, img]. Tapping group 1, file 1 records 2, and list[2]
                                // is that image.
                                if (helper.layoutPosition == index1 && i == index2) {
                                    imgindex = list.size
                                }
                                if (!it.imgList[index2].bigAccessoryUrl.endsWith("pdf") && !it.imgList[index2].bigAccessoryUrl.endsWith("PDF")) {
                                    list.add(it.imgList[index2].bigAccessoryUrl)
                                }
                            }
                        }
                    }
                }


                newPicListInstance(mContext as CertificatesActivity, list, imgindex)
            }

        }

    }
}
