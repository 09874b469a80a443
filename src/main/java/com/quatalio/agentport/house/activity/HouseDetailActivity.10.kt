package com.quatalio.agentport.house.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.house.adapter.HouseDetailBaseAdapter
import com.quatalio.agentport.house.adapter.HouseImageAdapter
import com.quatalio.agentport.house.adapter.HouseListTagAdapter
import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import com.quatalio.agentport.utils.AndNewUtils
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.constants.PermissionConsts
import kotlinx.android.synthetic.main.activity_house_detail.*

class HouseDetailActivity : BaseAndActivity() {

    private lateinit var houseListTagAdapter: HouseListTagAdapter

    internal lateinit var houseDetailBaseAdapter: HouseDetailBaseAdapter

    private lateinit var houseImageAdapter: HouseImageAdapter
    internal lateinit var headerAddress: View
    internal lateinit var headerPrice: View
    internal lateinit var headerTrade: View
    private val listImage: MutableList<BaseOptionBean> = ArrayList()
    fun setPreviewData(bean: AboutBeltListHouseResultBean) {
        llAddFollow.visibility = View.VISIBLE
        llAttention.visibility = View.VISIBLE
        llMarket.visibility = View.VISIBLE
        llAddPropertySurvey.visibility = View.VISIBLE

        imagePropertyMore.setImageResource(R.mipmap.house_more)
        addHousePic.setImageResource(R.mipmap.house_add_room)
        textServey.text = "录房勘"
        textPropertyMore.text = "更多"
        // The null check comes first, and the icon shows only when the pool flag is 1 and the
        // "fy-pro-taoroom" permission is granted.
        if (bean.isTaoBaoPool() != null && bean.isTaoBaoPool() == 1) {
            if (PermissionConsts.isFlag("fy-pro-taoroom")) imageTaoRoom.visibility =
                View.VISIBLE else imageTaoRoom.visibility = View.GONE
        } else {
            imageTaoRoom.visibility = View.GONE
        }

        //是否是锁定房源
        if (bean.isLock() > 0) {
            headerPrice.findViewById<ImageView>(R.id.viewLock).visibility = View.VISIBLE
        } else {
            headerPrice.findViewById<ImageView>(R.id.viewLock).visibility = View.GONE
        }

        headerAddress.findViewById<TextView>(R.id.textHouseNum).text = bean.getPropertyNo()
        textDetailBar.text = bean.getTitle()
        headerPrice.findViewById<TextView>(R.id.textPrice).text = bean.getPrice()
        headerPrice.findViewById<TextView>(R.id.textPriceUnit).text = bean.getPriceUnit()

        // For trade 3 the calculator always hides, and the average price shows only for plant or
        // office building purposes. Other trades show both.
        if (bean.getTrade() == 3) {
            headerPrice.findViewById<ImageView>(R.id.imageCaculator).visibility = View.GONE
            if (bean.getPurpose() == ConfigConsts.HousePurpose.Plant.type ||
                bean.getPurpose() == ConfigConsts.HousePurpose.OfficeBuilding.type
            ) {
                headerPrice.findViewById<TextView>(R.id.textAveragePrice).visibility = View.VISIBLE
            } else {
                headerPrice.findViewById<TextView>(R.id.textAveragePrice).visibility = View.GONE
            }
        } else {
            headerPrice.findViewById<ImageView>(R.id.imageCaculator).visibility = View.VISIBLE
            headerPrice.findViewById<TextView>(R.id.textAveragePrice).visibility = View.VISIBLE
        }

        // The text is set even when the view is hidden, so it is ready if a later call shows it.
        headerPrice.findViewById<TextView>(R.id.textAveragePrice).text = bean.getPriceAverage() + bean.getPriceAverageUnit()

        val listTag: MutableList<String> = mutableListOf()
        listTag.add(bean.getStatusName())
        listTag.add(bean.getPrivateName())
        houseListTagAdapter.setNewData(listTag)


        //vr 视频 图片的默认显示,第几张判断
        val vrSize = if (bean.isVR() == 1) {
            1
        } else {
            0
        }
        val videoSize = if (bean.isVideo() == 1) {
            1
        } else {
            0
        }
        val imageSize = if (bean.getPhotoNum() > 0) {
            1
        } else {
            0
        }


        // The three 0/1 flags add up to the number of media kinds present, from 0 to 3. With 3,
        // all buttons show. With 2, buttons 1 and 3 show and the middle one hides. With 0 or 1
        // there is nothing to switch between, so all buttons hide.
        val totalSize = vrSize + videoSize + imageSize
        if (totalSize == 3) {
            qmuiButton1.visibility = View.VISIBLE
            qmuiButton2.visibility = View.VISIBLE
            qmuiButton3.visibility = View.VISIBLE
            qmuiButton1.text = getString(R.string.vr_string)
            qmuiButton2.text = "视频"
            qmuiButton3.text = "图片"
        } else if (totalSize == 2) {
            qmuiButton1.visibility = View.VISIBLE
            qmuiButton2.visibility = View.GONE
            qmuiButton3.visibility = View.VISIBLE
            // The two visible buttons keep the fixed VR, video, image order, skipping whichever
            // kind is absent.
            if (vrSize == 0) {
                qmuiButton1.text = "视频"
                qmuiButton3.text = "图片"
            } else if (videoSize == 0) {
                qmuiButton1.text = getString(R.string.vr_string)
                qmuiButton3.text = "图片"
            } else if (imageSize == 0) {
                qmuiButton1.text = getString(R.string.vr_string)
                qmuiButton3.text = "视频"
            }
        } else {
            qmuiButton1.visibility = View.GONE
            qmuiButton2.visibility = View.GONE
            qmuiButton3.visibility = View.GONE
        }


        // The list is cleared first so calling this again for another bean does not append to the
        // previous entries.
        listImage.clear()
        // The parent value tags each entry's kind ("0" VR, "1" video, "2" image), added in the
        // same order as the buttons.
        if (vrSize == 1) {
            val baseOptionBean = BaseOptionBean(itemValue = "")
            baseOptionBean.setParentValue("0")
            listImage.add(baseOptionBean)
        }
        if (videoSize == 1) {
            val baseOptionBean = BaseOptionBean(itemValue = "")
            baseOptionBean.setParentValue("1")
            listImage.add(baseOptionBean)
        }
        // The image entry depends on a non-empty title image URL, not on the photo count used for
        // imageSize.
        if (!StringUtils.isEmpty(bean.getTitleImgUrl())) {
            val baseOptionBean = BaseOptionBean()
            baseOptionBean.itemValue = bean.getTitleImgUrl()
            baseOptionBean.setParentValue("2")
            listImage.add(baseOptionBean)
        }

        when (totalSize) {
            0 -> {
                recycleViewImage.visibility = View.GONE
                textImageNum.visibility = View.GONE
            }
            else -> {
                recycleViewImage.visibility = View.VISIBLE
                textImageNum.visibility = View.VISIBLE
                // The counter starts at the first item against the photo count, e.g. 8 photos
                // gives "1/8".
                textImageNum.text = "1/" + bean.getPhotoNum()

                houseImageAdapter.setNewData(listImage)

                // On a page change, the button status is recomputed from the three flags captured
                // for this bean.
                recycleViewImage.addOnItemChangedListener { _, _ ->
                    setImageStatus(vrSize, videoSize, imageSize)
                }
            }
        }
        //降价，升价
        when (bean.getChangePriceType()) {
            0 -> {
                headerPrice.findViewById<ImageView>(R.id.imagePrice).visibility = View.GONE
            }
            1 -> {
                headerPrice.findViewById<ImageView>(R.id.imagePrice).visibility = View.VISIBLE
                headerPrice.findViewById<ImageView>(R.id.imagePrice).setImageResource(R.mipmap.house_price_up)
            }
            2 -> {
                headerPrice.findViewById<ImageView>(R.id.imagePrice).visibility = View.VISIBLE
                headerPrice.findViewById<ImageView>(R.id.imagePrice).setImageResource(R.mipmap.house_price_down)
            }
        }
        houseDetailBaseAdapter.setNewData(AndNewUtils.setHouseDetailDataPreview(bean, headerTrade))
    }
}
