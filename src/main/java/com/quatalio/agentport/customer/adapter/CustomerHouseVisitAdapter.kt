/*
 * Binds browsing-footprint entries into house rows, choosing the layout from the adapter-wide type
 * field: 2 (rent) and 3 (sale) show price and browse count, and 4 (new house) shows an average
 * price, a flexbox tag list and a city-area-district label. Every row then gets a title, a cover
 * image with a video badge, a summary line joined with "·", and collect and status markers. The
 * caller must set type before binding, because convert reads it on each call and the default 0
 * skips both branches. A row hides its browse-time header when the previous entry in data has the
 * same lastBrowseTime, so consecutive entries share one time.
 */
package com.quatalio.agentport.customer.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.bean.FootPrintRecordListByTradeBean
import io.dcloud.uniplugin.GlideUtils
import com.quatalio.agentport.house.adapter.HouseListTagAdapter

class CustomerHouseVisitAdapter : BaseQuickAdapter<FootPrintRecordListByTradeBean.Data, BaseViewHolder>(R.layout.custoerm_visit) {
    //房屋类型 2.租房 3二手房 4新房
    var type = 0
    override fun convert(helper: BaseViewHolder, item: FootPrintRecordListByTradeBean.Data) {
        // Each branch sets visibility explicitly because row views are reused and would otherwise
        // keep the previous row's state.
        if (type == 2 || type == 3) {//租售去掉楼盘标签
            helper.setGone(R.id.tagshow, false)
            helper.setGone(R.id.layoutTag, false)
            helper.setText(R.id.textPrice1, item?.price.toString() + item?.priceStr)
            if (type == 2) {//出租
                helper.setText(R.id.textUnitPrice, item?.priceUnit.toString() + item?.unitName)
            } else {//出售
                helper.setGone(R.id.textUnitPrice, false)
                helper.setText(R.id.textPrice1, item?.price.toString() + item?.priceStr)
            }
            // A count of 0 gives an empty string, so no zero-view text appears; a count of 5 gives
            // "浏览5次".
            var brownseCount = if (item?.browseCount == 0) {
                ""
            } else {
                "浏览" + item?.browseCount + "次"
            }
            helper.setText(R.id.browseCount1, brownseCount)

        } else if (type == 4) {//新房
            helper.setText(R.id.textPrice1, "均价" + item?.newHouseAvgPrice)
            helper.setGone(R.id.tagshow, true)//新房 tagshow可见
            helper.setGone(R.id.layoutTag, true)
            helper.setGone(R.id.textUnitPrice, false)//新房隐藏
            helper.setGone(R.id.tv_basicInfo, false)//新房户型隐藏
            //展示标签
            val tagshow: RecyclerView = helper.getView(R.id.tagshow) as RecyclerView
            //创建布局管理
            tagshow.setLayoutManager(FlexboxLayoutManager(mContext))
            //优化性能
            tagshow.setHasFixedSize(true)
            // A fresh tag adapter and flexbox manager are attached on every bind, so the tags
            // always come from the current item's newHouseTagName.
            var mHouseTagAdapter = HouseListTagAdapter()
            mHouseTagAdapter.textColor = R.color.color_font_nine
            mHouseTagAdapter.bgColor = R.color.color_f_four
            tagshow.setAdapter(mHouseTagAdapter)
            mHouseTagAdapter.setNewData(item?.newHouseTagName)
            var textHouseLabel = "${item?.cityName}" + "-" + "${item?.areaName}" + "-" + "${item?.shangQuanName}"
            helper.setText(R.id.textHouseLabel, textHouseLabel)
        }
        helper.setText(R.id.browseCount1, if (item?.browseCount != 0) "浏览" + item?.browseCount.toString() + "次" else "")
        helper.setText(R.id.textHouseName, item?.title)
        val img = helper.getView<ImageView>(R.id.imageHouse)
        val video = helper.getView<ImageView>(R.id.videologo)
        //根据视频类型确定图片
        var url = item?.imageUrl
        var imagesrc: Int
        // The placeholder depends on the item: video entries fall back to the video default image,
        // and all others use the generic one.
        if (item?.isVideo == 1) {
            imagesrc = R.mipmap.house_list_video_default
        } else {
            imagesrc = R.mipmap.defaltimg
        }
        //显示图片
        GlideUtils.showNormalImage(url, img, imagesrc)
        //判断是否有视频
        if (!StringUtils.isEmpty(url) && item?.isVideo == 1) {
            video.visibility = View.VISIBLE
        } else {
            video.visibility = View.GONE//隐藏
        }
        // For propertyTypeName "住宅", countF 3 and countT 2, the summary starts "住宅·3室2厅·" and then
        // continues with the area and ㎡ when producingArea is positive.
        var sb = StringBuilder()
        sb.append(item?.propertyTypeName)
        if (item?.propertyTypeName!!.isNotEmpty()) {
            sb.append("·")
        }
        if (item?.countF != 0 || item?.countT != 0) {
            sb.append(("${ item?.countF}室${item?.countT}厅"))
            sb.append("·")
        }
        if (item.producingArea > 0) {
            sb.append(("${item.producingArea}㎡"))
        }
        if (item.decorateTypeName.isNotEmpty()) {
            sb.append("·").append(item.decorateTypeName)
        }
        if (item.orientationName.isNotEmpty()) {
            sb.append("·").append(item.orientationName)
        }
        if (item.currentSituationName.length > 0) {
            sb.append("·")
        }
        sb.append(item.currentSituationName)
        if (item.officeFeatureName.length > 0) {
            sb.append("·")
        }
        sb.append(item.officeFeatureName)
        helper.setGone(R.id.timeIntoLeave, true)
        helper.setText(R.id.timeIntoLeave, item.lastBrowseTime)
        // The first row always shows its time; a later row hides it when the previous item has the
        // same lastBrowseTime, so two entries browsed at the same time share one header.
        if ((helper.layoutPosition > 0)) {
            if (item.lastBrowseTime == data[helper.layoutPosition - 1].lastBrowseTime) {
                helper.setGone(R.id.timeIntoLeave, false)
            }
        }
        helper.setText(R.id.tv_basicInfo, sb.toString())
        //收藏是否可见
        helper.setGone(R.id.imageCollect, if (item.isFollow == 1) true else false)
        //未经纪委经纪公司logo示意图层
        if (item.statusLabelName.length > 0){
            helper.setGone(R.id.layoutUnJJW,true)
            helper.setText(R.id.housesStatus,item.statusLabelName)
        }else{
            helper.setGone(R.id.layoutUnJJW,false)
        }
    }
}
