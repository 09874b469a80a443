/*
 * Binds a house listing card from an AboutBeltListHouseResultBean. It fills in the name, price,
 * average price, cover image, VR or video badge, the isTaoBao label, purpose text, the listing
 * employee's department and name, the trust date, and a wrapping tag strip. The average-price text
 * is filled only when trade is 2 or purpose is plant or office building. Every convert builds a
 * new HouseListTagAdapter for the nested tag RecyclerView and feeds it item.listLabel, so the tags
 * match the currently bound item.
 */
package com.quatalio.agentport.house.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.quatalio.agentport.R
import com.quatalio.agentport.base.bean.BasePartViewHolder
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import com.quatalio.agentport.utils.AndNewUtils
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.vrAnimationBottom
import com.quatalio.agentport.utils.vrAnimationTop

class HouseListAdapter : BaseQuickAdapter<AboutBeltListHouseResultBean, BasePartViewHolder>(
    R.layout.message_recommend_item
) {

    override fun convert(helper: BasePartViewHolder, item: AboutBeltListHouseResultBean?) {

        helper.setText(R.id.textAllowTime, item?.followDays)
        helper.setText(R.id.textBuildName, item?.buildingName)
        helper.setText(R.id.textPrice, item?.price)
        helper.setText(R.id.textPriceUnit, item?.priceUnit)
        // The two fields are joined with no separator, e.g. priceAverage "120" and
        // priceAverageUnit "/m²" give "120/m²".
        if (item?.trade == 2) {
            helper.setText(R.id.textPriceWan, "${item?.priceAverage}${item?.priceAverageUnit}")
        }else if(item?.purpose==ConfigConsts.HousePurpose.Plant.type||item?.purpose==ConfigConsts.HousePurpose.OfficeBuilding.type){
            helper.setText(R.id.textPriceWan, "${item?.priceAverage}${item?.priceAverageUnit}")
        }
        else {
            // Cleared explicitly because a recycled holder may still show the average price of a
            // card bound earlier.
            helper.setText(R.id.textPriceWan, "")
        }
        val contentImage: ImageView = helper.getView(R.id.contentImage)
        GlideUtils.showNormalCenterCropImage(item?.titleImgUrl, contentImage, R.mipmap.defaltimg)
        // VR takes precedence over video: with isVR 1 the VR overlay shows and the video badge is
        // hidden even if isVideo is also 1. The animation extensions are then started on the two
        // VR images.
        if (item?.isVR == 1) {
            helper.setGone(R.id.vrLayout, true)
            helper.setGone(R.id.imageVideoLogo, false)

            helper.getView<ImageView?>(R.id.img_bottom)?.vrAnimationTop()
            helper.getView<ImageView?>(R.id.img_top)?.vrAnimationBottom()
        } else {
            helper.setGone(R.id.vrLayout, false)
            if (item?.isVideo == 1) {
                helper.setGone(R.id.imageVideoLogo, true)
            }
            else{
                helper.setGone(R.id.imageVideoLogo, false)
            }
        }
        // setGone with true makes the view visible, so btnSjcLabel is shown only when isTaoBao is
        // 1.
        helper.setGone(R.id.btnSjcLabel,if(item?.isTaoBao == 1) true else false)
        item?.run {
            helper.setText(R.id.textPurpose,AndNewUtils.getPurposeContent(this, true))
        }

        // Both empty gives blank text, one empty shows just the other, and both present are joined
        // as "department - name", e.g. "A" and "B" give "A - B".
        if((StringUtils.isEmpty(item?.wHEmpName)&&StringUtils.isEmpty(item?.wHEmpDepartName))){
            helper.setText(R.id.textDeptAndEmpName, "")
        }else if(StringUtils.isEmpty(item?.wHEmpName)){
            helper.setText(R.id.textDeptAndEmpName, item?.wHEmpDepartName)
        }
        else if(StringUtils.isEmpty(item?.wHEmpDepartName)){
            helper.setText(R.id.textDeptAndEmpName, item?.wHEmpName)
        }
        else{
            helper.setText(R.id.textDeptAndEmpName, item?.wHEmpDepartName+" - "+item?.wHEmpName)
        }

        helper.setText(R.id.textTrustDate, item?.trustDate)

        val recycleViewTag = helper.getView<RecyclerView>(R.id.recycleViewTag)
        recycleViewTag?.setHasFixedSize(true)
        //设置布局管理器
        recycleViewTag?.setLayoutManager(FlexboxLayoutManager(mContext))
        //设置adapter

        // 创建自定义适配器
        val gAdapter = HouseListTagAdapter()
        // These are color resource ids, not color values; HouseListTagAdapter resolves them at
        // bind time, replacing its color_divder and black_six defaults.
        gAdapter.textColor = R.color.color_main
        gAdapter.bgColor = R.color.item_house_bg_a

        recycleViewTag?.setAdapter(gAdapter)
        gAdapter.setNewData(item?.listLabel)
    }
}
