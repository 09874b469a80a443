/*
 * Binds AboutBeltListHouseResultBean items into message_recommend_item rows of a house list. Each
 * bind fills the texts and cover image and uses the item's numeric flags to choose which price, VR
 * and video markers show. It also builds the department and employee line, and sets up a fresh
 * HouseListTagAdapter in a flexbox layout for the item's labels.
 */
package io.dcloud.uniplugin.map

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager

import io.dcloud.uniplugin.bean.AboutBeltListHouseResultBean
import io.dcloud.uniplugin.GlideUtils
import io.dcloud.uniplugin.getPurposeContent
import io.dcloud.uniplugin.vrAnimationBottom
import io.dcloud.uniplugin.vrAnimationTop

import uni.dcloud.io.uniplugin_module.R

class HouseListAdapter :
    BaseQuickAdapter<AboutBeltListHouseResultBean, BaseViewHolder>(R.layout.message_recommend_item) {
    override fun convert(helper: BaseViewHolder, item: AboutBeltListHouseResultBean?) {
        helper.setText(R.id.textAllowTime, item?.followDays)
        helper.setText(R.id.textEstateName, item?.buildingName)
        helper.setText(R.id.textPrice, item?.price)
        helper.setText(R.id.textUnit, item?.priceUnit)

        // The average price with its unit is shown when trade is 2 or purpose is 4 or 7. Any other
        // item gets an empty text, so a recycled row keeps no old value.
        if (item?.trade == 2) {
            helper.setText(R.id.textPriceUnit, "${item?.priceAverage}${item?.priceAverageUnit}")
        } else if (item?.purpose == 7 || item?.purpose == 4) {
            helper.setText(R.id.textPriceUnit, "${item?.priceAverage}${item?.priceAverageUnit}")
        } else {
            helper.setText(R.id.textPriceUnit, "")
        }

        //图片
        val imageHouse = helper.getView<ImageView>(R.id.imageHouse)
        GlideUtils.showNormalCenterCropImage(
            item?.titleImgUrl,
            imageHouse,
            R.drawable.defaltimg
        )

        // VR wins over video: a VR item hides the video logo even when isVideo is 1, and it starts
        // both VR animations.
        if (item?.isVR == 1) {
            helper.setGone(R.id.vrLayout, true)
            helper.setGone(R.id.imageVideoLogo, false)

            val ivVrTop = helper.getView<ImageView>(R.id.ivVrTop)
            ivVrTop?.let {
                vrAnimationTop(it)
            }
            val ivVrBottom = helper.getView<ImageView>(R.id.ivVrBottom)
            ivVrBottom?.let { vrAnimationBottom(it) }
        } else {
            // Every branch sets both views, so a recycled row never keeps another item's state.
            helper.setGone(R.id.vrLayout, false)

            if (item?.isVideo == 1) {
                helper.setGone(R.id.imageVideoLogo, true)
            } else {
                helper.setGone(R.id.imageVideoLogo, false)
            }
        }

        //淘宝标准线上合规标识
        helper.setGone(R.id.btnSjcLabel, item?.isTaoBao == 1)
        // With a null item the content text is left as it was.
        if (item != null) {
            helper.setText(
                R.id.textContent,
                item.getPurposeContent(true)
            )
        }

        // Empty name and department give "". When only one is set it is shown as is, and when both
        // are set the text reads "department - name", for example "A - B".
        if (StringUtils.isEmpty(item?.wHEmpName) && StringUtils.isEmpty(item?.wHEmpDepartName)) {
            helper.setText(R.id.textDeptAndEmpName, "")
        } else {
            if (StringUtils.isEmpty(item?.wHEmpName)) {
                helper.setText(R.id.textDeptAndEmpName, item?.wHEmpDepartName)
            } else if (StringUtils.isEmpty(item?.wHEmpDepartName)) {
                helper.setText(R.id.textDeptAndEmpName, item?.wHEmpName)
            } else {
                helper.setText(
                    R.id.textDeptAndEmpName, "${
                        item?.wHEmpDepartName
                    } - ${
                        item?.wHEmpName
                    }"
                )
            }
        }

        helper.setText(R.id.textTime, item?.trustDate)

        //标签布局
        val recycleViewTag = helper.getView<RecyclerView>(R.id.recycleViewTag)
        recycleViewTag?.setHasFixedSize(true)
        recycleViewTag?.layoutManager = FlexboxLayoutManager(mContext)
        // A new adapter and layout manager are made on each bind. The colors are set before
        // setNewData so the tags already use them when first bound.
        val adapter = HouseListTagAdapter()
        adapter.textColor = R.color.color_main
        adapter.bgColor = R.color.item_house_bg_a
        recycleViewTag?.adapter = adapter
        adapter.setNewData(item?.listLabel)

    }
}
