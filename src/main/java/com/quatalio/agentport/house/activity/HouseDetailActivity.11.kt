package com.quatalio.agentport.house.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.baidu.mapapi.model.LatLng
import com.blankj.utilcode.util.SizeUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.house.adapter.HouseDetailBaseAdapter
import com.quatalio.agentport.house.adapter.HouseDetailRoleAdapter
import com.quatalio.agentport.house.adapter.HouseImageAdapter
import com.quatalio.agentport.house.adapter.HouseListTagAdapter
import com.quatalio.agentport.house.view.MapPerimeterView
import com.quatalio.agentport.ldt.setSpannableText
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.utils.AndNewUtils
import com.quatalio.agentport.utils.toIntNumNull
import com.quatalio.agentport.utils.constants.ConfigConsts
import com.quatalio.agentport.utils.constants.PermissionConsts
import io.dcloud.uniplugin.fk.DiscreteScrollView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

@Suppress("DEPRECATION", "UNUSED_PARAMETER", "UNUSED_ANONYMOUS_PARAMETER")
class HouseDetailActivity : BaseAndActivity() {

    internal lateinit var headerAddress: View
    internal lateinit var headerPrice: View
    internal lateinit var headerTrade: View
    internal lateinit var headerDynamic: View

    private val houseListTagAdapter = HouseListTagAdapter()
    internal val houseDetailBaseAdapter = HouseDetailBaseAdapter()
    internal val houseDetailRoleAdapter = HouseDetailRoleAdapter()
    private val houseImageAdapter = HouseImageAdapter()

    /* 房屋数据 */
    internal lateinit var propertyDetailBean: PropertyDetailResultBean

    /**
     * Rebuilt from scratch on every setData call, so earlier media never carries over.
     */
    private val listImage = mutableListOf<BaseOptionBean>()

    /* 用房屋详情数据填充页面 */
    @SuppressLint("SetTextI18n")
    fun setData(bean: PropertyDetailResultBean.Data, changeAddress: Boolean, isChangeFloor: Boolean) {
        findViewById<LinearLayout>(R.id.llAddFollow).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llAttention).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llMarket).visibility = View.VISIBLE
        showMarketAnimation()
        findViewById<LinearLayout>(R.id.llAddPropertySurvey).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imagePropertyMore).setImageResource(R.mipmap.house_more)
        findViewById<ImageView>(R.id.addHousePic).setImageResource(R.mipmap.house_add_room)
        findViewById<TextView>(R.id.textServey).text = "录房勘"
        findViewById<TextView>(R.id.textPropertyMore).text = "更多"
        // Editing of role persons is offered for any non-zero privilege value.
        houseDetailRoleAdapter.setShowEdit(bean.privilege.editPropertyRolePerson.value != 0)
        houseDetailRoleAdapter.notifyDataSetChanged()

        val view: MapPerimeterView = headerDynamic.findViewById(R.id.mapPerimeterView)
        // LatLng takes latitude first, then longitude.
        val lng = LatLng(bean.latitude, bean.longitude)
        // Reads propertyDetailBean rather than bean. The lateinit field must be assigned before
        // setData, or this throws.
        view.setData(lng, propertyDetailBean.data.buildingName)
        if (bean.isTaoBaoPool == 1) {
            if (PermissionConsts.isFlag("fy-pro-taoroom")) {
                findViewById<ImageView>(R.id.imageTaoRoom).visibility = View.VISIBLE
                // The label identifies this guide to NewbieGuide. The negative padding draws the
                // circle 5dp inside the icon's bounds.
                NewbieGuide.with(this).setLabel("imageTaoRoom")
                        .addGuidePage(
                                GuidePage.newInstance()
                                        .setBackgroundColor(Color.parseColor("#BF000000")).setEverywhereCancelable(false)
                                        .addHighLight(findViewById<ImageView>(R.id.imageTaoRoom), HighLight.Shape.CIRCLE, -SizeUtils.dp2px(5f))
                                        .setLayoutRes(R.layout.house_detail_guide, R.id.imageKonw)
                        ).build().show()
            } else {
                findViewById<ImageView>(R.id.imageTaoRoom).visibility = View.GONE
            }
        } else {
            findViewById<ImageView>(R.id.imageTaoRoom).visibility = View.GONE
        }

        /* 锁定*/
        if(bean.isLock > 0){
            headerPrice.findViewById<ImageView>(R.id.viewLock).visibility = View.VISIBLE
        }else{
            headerPrice.findViewById<ImageView>(R.id.viewLock).visibility = View.GONE
        }
        setContrastState(bean.isCompare)

        /* 关注 */
        if (bean.isAttention == 0) {
            findViewById<ImageView>(R.id.imageAttention).setImageResource(R.mipmap.house_unattention)
            findViewById<TextView>(R.id.textAttention).text = "关注"
            findViewById<TextView>(R.id.textAttention).setTextColor(resources.getColor(R.color.color_font_three))

        } else {
            findViewById<ImageView>(R.id.imageAttention).setImageResource(R.mipmap.house_attention)
            findViewById<TextView>(R.id.textAttention).text = "已关注"
            findViewById<TextView>(R.id.textAttention).setTextColor(resources.getColor(R.color.color_main))
        }

        /* vr 视频 图片 */
        listImage.clear()
        // Order matters: VR items first, then video, then images. The button scroll targets and
        // the position-to-type lookup in the item-change listener both rely on it. Example: 2 VR,
        // 3 videos and 4 images occupy positions 0-1, 2-4 and 5-8.
        bean.vrImageList.forEach {
            val string = it.value
            val title = it.text
            val item = BaseOptionBean(value = string , label = title)
            // parentValue tags the media type: "0" VR, "1" video, "2" image. setViewState switches
            // on these strings.
            item.parentValue = "0"
            listImage.add(item)
        }
        bean.videoImageList.forEach {
            val string = it.value
            val title = it.text
            val item = BaseOptionBean(value = string , label = title)
            item.parentValue = "1"
            listImage.add(item)
        }
        bean.imageList.forEach {
            val item = BaseOptionBean(label = it)
            item.parentValue = "2"
            listImage.add(item)
        }
        // These are 0/1 presence flags, not counts, so num is how many media types exist (0-3).
        val vrNum = if (bean.vrImageList.size > 0) 1 else 0
        val videoNum = if (bean.videoImageList.size > 0) 1 else 0
        val imageNum = if (bean.imageList.size > 0) 1 else 0
        val num = vrNum + videoNum + imageNum
        if (num == 3) {
            findViewById<QMUIRoundButton>(R.id.qmuiButton1).visibility = View.VISIBLE
            findViewById<QMUIRoundButton>(R.id.qmuiButton2).visibility = View.VISIBLE
            findViewById<QMUIRoundButton>(R.id.qmuiButton3).visibility = View.VISIBLE
            findViewById<QMUIRoundButton>(R.id.qmuiButton1).text = getString(R.string.vr_string)
            findViewById<QMUIRoundButton>(R.id.qmuiButton2).text = "视频"
            findViewById<QMUIRoundButton>(R.id.qmuiButton3).text = "图片"
        } else if (num == 2) {
            findViewById<QMUIRoundButton>(R.id.qmuiButton1).visibility = View.VISIBLE
            findViewById<QMUIRoundButton>(R.id.qmuiButton2).visibility = View.GONE
            findViewById<QMUIRoundButton>(R.id.qmuiButton3).visibility = View.VISIBLE

            if (vrNum == 0) {
                findViewById<QMUIRoundButton>(R.id.qmuiButton1).text = "视频"
                findViewById<QMUIRoundButton>(R.id.qmuiButton3).text = "图片"

            } else if (videoNum == 0) {
                findViewById<QMUIRoundButton>(R.id.qmuiButton1).text = getString(R.string.vr_string)
                findViewById<QMUIRoundButton>(R.id.qmuiButton3).text = "图片"

            } else if (imageNum == 0) {
                findViewById<QMUIRoundButton>(R.id.qmuiButton1).text = getString(R.string.vr_string)
                findViewById<QMUIRoundButton>(R.id.qmuiButton3).text = "视频"
            }
        } else {
            findViewById<QMUIRoundButton>(R.id.qmuiButton1).visibility = View.GONE
            findViewById<QMUIRoundButton>(R.id.qmuiButton2).visibility = View.GONE
            findViewById<QMUIRoundButton>(R.id.qmuiButton3).visibility = View.GONE
        }

        /* 点击按钮滚动到对应类型的第一项 */
        addClickListener(findViewById<QMUIRoundButton>(R.id.qmuiButton1), 1) {
            findViewById<DiscreteScrollView>(R.id.recycleViewImage).smoothScrollToPosition(0)
            // button1 is labelled VR when VR exists, otherwise video. Either way the first item is
            // at position 0.
            setViewState(if (vrNum == 1) "0" else "1", vrNum, videoNum, imageNum)
        }
        addClickListener(findViewById<QMUIRoundButton>(R.id.qmuiButton2), 1) {
            // The first video sits right after the VR items. Example: 2 VR items put it at
            // position 2.
            findViewById<DiscreteScrollView>(R.id.recycleViewImage).smoothScrollToPosition(bean.vrImageList.size)
            setViewState("1", vrNum, videoNum, imageNum)
        }
        addClickListener(findViewById<QMUIRoundButton>(R.id.qmuiButton3), 1) {
            // With images present they start after VR and video (2 VR + 3 videos gives 5).
            // Otherwise button3 is labelled video, which starts after VR.
            val position = if (imageNum == 1) bean.vrImageList.size + bean.videoImageList.size else bean.vrImageList.size
            findViewById<DiscreteScrollView>(R.id.recycleViewImage).smoothScrollToPosition(position)
            setViewState(if (imageNum == 1) "2" else "1", vrNum, videoNum, imageNum)
        }


        if (listImage.isEmpty()) {
            findViewById<DiscreteScrollView>(R.id.recycleViewImage).visibility = View.GONE
            findViewById<QMUIRoundButton>(R.id.textImageNum).visibility = View.GONE
        } else {
            findViewById<DiscreteScrollView>(R.id.recycleViewImage).visibility = View.VISIBLE
            findViewById<QMUIRoundButton>(R.id.textImageNum).visibility = View.VISIBLE
            houseImageAdapter.setVideoStatus(bean.videoStatus?.value?.toIntNumNull(-1))
            houseImageAdapter.setImageStatus(bean.imageStatus?.value?.toIntNumNull(-1))
            houseImageAdapter.setVrStatus(bean.vrStatus?.value?.toIntNumNull(-1))
            houseImageAdapter.setNewData(listImage)
            // Reports positions in listImage, so the index is only valid while listImage keeps the
            // order built above.
            findViewById<DiscreteScrollView>(R.id.recycleViewImage).addOnItemChangedListener { viewHolder, adapterPosition ->
                if (listImage.isNullOrEmpty()) {

                } else {
                    // A single item has no other type to switch to, so the buttons are left as
                    // they are.
                    if (listImage.size == 1) {

                    } else {
                        // A negative position means no item is current, so the state falls back to
                        // the first item's type.
                        if (adapterPosition < 0) {
                            val cur = listImage[0].parentValue
                            setViewState(cur, vrNum, videoNum, imageNum)


                        } else {
                            val cur = listImage[adapterPosition].parentValue

                            setViewState(cur, vrNum, videoNum, imageNum)
                        }
                    }
                }
            }
        }

        headerAddress.findViewById<TextView>(R.id.textHouseNum).text = bean.propertyNo
        /* 如果是被聚焦的房屋 */
        if ((bean.propertyFocusInfo?.propertyFocusCode ?: 0) > 0) {

            headerAddress.findViewById<Group>(R.id.focusGroup).visibility = View.VISIBLE
            val focusInfo = bean.propertyFocusInfo
            if (focusInfo != null) {
                headerAddress.findViewById<TextView>(R.id.tvFocusContent).text = focusInfo.focusReason
                headerAddress.findViewById<TextView>(R.id.tvSetFocusMan).setSpannableText("设置聚焦人员", "${focusInfo.departName}-${focusInfo.name}")
                headerAddress.findViewById<TextView>(R.id.tvSetFocusDate).setSpannableText("设置聚焦日期", "${focusInfo.focusStartTime}-${focusInfo.focusEndTime}")
            }
        } else {
            //非聚焦房屋
            headerAddress.findViewById<Group>(R.id.focusGroup).visibility = View.GONE

        }

        // Shown only for a value of exactly 1. A null propertyRunLabelRecord still shows the
        // group, without its texts.
        if (bean.isOptimization == 1) {
            /* 如果是优选房屋 */
            headerAddress.findViewById<Group>(R.id.priorityGroup).visibility = View.VISIBLE
            val runInfo = bean.propertyRunLabelRecord
            if (runInfo != null) {
                headerAddress.findViewById<TextView>(R.id.tvPriorityContent).text = runInfo.remark
                headerAddress.findViewById<TextView>(R.id.tvSetDepName).setSpannableText("设置优选人员", "${runInfo.departName} - ${runInfo.empName}")
                headerAddress.findViewById<TextView>(R.id.tvSetDate).setSpannableText("设置优选日期", runInfo.createDate)
            }

        } else {
            //非优选房屋
            headerAddress.findViewById<Group>(R.id.priorityGroup).visibility = View.GONE

        }
        findViewById<TextView>(R.id.textDetailBar).text = bean.title
        headerPrice.findViewById<TextView>(R.id.textPrice).text = bean.price
        headerPrice.findViewById<TextView>(R.id.textPriceUnit).text = bean.priceUnit
        // For trade 3 the calculator is hidden, and the average price shows only for plant and
        // office-building purposes. All other trades show both.
        if (bean.trade == 3) {
            headerPrice.findViewById<ImageView>(R.id.imageCaculator).visibility = View.GONE
            if (bean.purpose == ConfigConsts.HousePurpose.Plant.type || bean.purpose == ConfigConsts.HousePurpose.OfficeBuilding.type) {
                headerPrice.findViewById<TextView>(R.id.textAveragePrice).visibility = View.VISIBLE
            } else {
                headerPrice.findViewById<TextView>(R.id.textAveragePrice).visibility = View.GONE
            }
        } else {
            headerPrice.findViewById<ImageView>(R.id.imageCaculator).visibility = View.VISIBLE
            headerPrice.findViewById<TextView>(R.id.textAveragePrice).visibility = View.VISIBLE
        }
        // The text is set even when the view is hidden, so it is correct if later shown.
        headerPrice.findViewById<TextView>(R.id.textAveragePrice).text = "${bean.unitPrice}${bean.unitPriceUnit}"

        houseListTagAdapter.setNewData(bean.labelList)


        if (changeAddress) {
            headerAddress.findViewById<TextView>(R.id.textAddress).text = bean.address
            // tag 1 表示地址已隐藏
            if (bean.isShowAddress == 1) {
                headerAddress.findViewById<ImageView>(R.id.imageAddress).visibility = View.INVISIBLE
                headerAddress.findViewById<ImageView>(R.id.imageAddress).setImageResource(R.mipmap.house_address_hidden)
                headerAddress.findViewById<ImageView>(R.id.imageAddress).tag = 1
            } else {
                headerAddress.findViewById<ImageView>(R.id.imageAddress).visibility = View.VISIBLE
                headerAddress.findViewById<ImageView>(R.id.imageAddress).setImageResource(R.mipmap.house_address_show)
                headerAddress.findViewById<ImageView>(R.id.imageAddress).tag = 0

            }
            houseDetailBaseAdapter.setNewData(AndNewUtils.setHouseDetailData(bean, headerTrade))
        } else {
            if (isChangeFloor) {
                // The tag is only written in the changeAddress branch. If it was never set, it is
                // null and the detail data is built with the address not hidden.
                if (headerAddress.findViewById<ImageView>(R.id.imageAddress).tag == 1) {
                    houseDetailBaseAdapter.setNewData(AndNewUtils.setHouseDetailData(bean, headerTrade,true))
                } else {
                    houseDetailBaseAdapter.setNewData(AndNewUtils.setHouseDetailData(bean, headerTrade,false))
                }
            }

        }
        // Values other than 0, 1 and 2 leave the icon in its previous state.
        when (bean.changePriceType) {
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


    }

    /**
     * Highlights the button for the type currently in view, cur being "0", "1" or "2". Any other
     * value, including null, changes nothing. The current type's button is disabled, since it is
     * already selected, and drawn in the main colour. The other present types' buttons are enabled
     * only when their status qualifies.
     */
    private fun setViewState(cur: String?, vrNum: Int, videoNum: Int, imageNum: Int) {
        val roomStatus: BaseOptionBean?
        val videoStatus: BaseOptionBean?
        val imageStatus: BaseOptionBean?
        if (vrNum == 1) {
            // Statuses are read from propertyDetailBean, so it must be initialised before any
            // click or scroll triggers this.
            roomStatus = propertyDetailBean.data.vrStatus
        } else {
            roomStatus = null
        }
        if (videoNum == 1) {
            videoStatus = propertyDetailBean.data.videoStatus
        } else {
            videoStatus = null
        }
        if (imageNum == 1) {
            imageStatus = propertyDetailBean.data.imageStatus
        } else {
            imageStatus = null
        }


        if (cur == "0") {
            //VR
            findViewById<QMUIRoundButton>(R.id.qmuiButton1).isEnabled = false
            findViewById<QMUIRoundButton>(R.id.qmuiButton1).background = resources.getDrawable(R.drawable.qmui_button_solid_main)

            if (imageNum == 1) {
                findViewById<QMUIRoundButton>(R.id.qmuiButton3).isEnabled =
                        imageStatus?.value?.toString().equals("3") || imageStatus?.value?.toIntNumNull(-1) ?: -1 > 0
                // Background follows the enabled flag just set, so gray always means disabled.
                if (findViewById<QMUIRoundButton>(R.id.qmuiButton3).isEnabled) {
                    findViewById<QMUIRoundButton>(R.id.qmuiButton3).background = resources.getDrawable(R.drawable.qmui_button_solid_main)
                } else {
                    findViewById<QMUIRoundButton>(R.id.qmuiButton3).background = resources.getDrawable(R.drawable.qmui_button_solid_gray)
                }
            }
            if (videoNum == 1) {
                findViewById<QMUIRoundButton>(R.id.qmuiButton2).isEnabled =
                        videoStatus?.value?.toString().equals("3") || videoStatus?.value?.toIntNumNull(-1) ?: -1 > 0
                if (findViewById<QMUIRoundButton>(R.id.qmuiButton2).isEnabled) {
                    findViewById<QMUIRoundButton>(R.id.qmuiButton2).background = resources.getDrawable(R.drawable.qmui_button_solid_main)
                } else {
                    findViewById<QMUIRoundButton>(R.id.qmuiButton2).background = resources.getDrawable(R.drawable.qmui_button_solid_gray)
                }
            }

        } else if (cur == "1") {
            //视频
            findViewById<QMUIRoundButton>(R.id.qmuiButton2).isEnabled = false
            findViewById<QMUIRoundButton>(R.id.qmuiButton2).background = resources.getDrawable(R.drawable.qmui_button_solid_main)

            if (imageNum == 1) {
                findViewById<QMUIRoundButton>(R.id.qmuiButton3).isEnabled =
                        imageStatus?.value?.toString().equals("3") || imageStatus?.value?.toIntNumNull(-1) ?: -1 > 0
                if (findViewById<QMUIRoundButton>(R.id.qmuiButton3).isEnabled) {
                    findViewById<QMUIRoundButton>(R.id.qmuiButton3).background = resources.getDrawable(R.drawable.qmui_button_solid_main)
                } else {
                    findViewById<QMUIRoundButton>(R.id.qmuiButton3).background = resources.getDrawable(R.drawable.qmui_button_solid_gray)
                }
            }
            if (vrNum == 1) {
                findViewById<QMUIRoundButton>(R.id.qmuiButton1).isEnabled =
                        roomStatus?.value?.toString().equals("3") || roomStatus?.value?.toIntNumNull(-1) ?: -1 > 0
                if (findViewById<QMUIRoundButton>(R.id.qmuiButton1).isEnabled) {
                    findViewById<QMUIRoundButton>(R.id.qmuiButton1).background = resources.getDrawable(R.drawable.qmui_button_solid_main)
                } else {
                    findViewById<QMUIRoundButton>(R.id.qmuiButton1).background = resources.getDrawable(R.drawable.qmui_button_solid_gray)
                }
            }


        } else if (cur == "2") {
            //图片

            findViewById<QMUIRoundButton>(R.id.qmuiButton3).isEnabled = false
            findViewById<QMUIRoundButton>(R.id.qmuiButton3).background = resources.getDrawable(R.drawable.qmui_button_solid_main)

            if (videoNum == 1) {
                findViewById<QMUIRoundButton>(R.id.qmuiButton2).isEnabled =
                        videoStatus?.value?.toString().equals("3") || videoStatus?.value?.toIntNumNull(-1) ?: -1 > 0
                if (findViewById<QMUIRoundButton>(R.id.qmuiButton2).isEnabled) {
                    findViewById<QMUIRoundButton>(R.id.qmuiButton2).background = resources.getDrawable(R.drawable.qmui_button_solid_main)
                } else {
                    findViewById<QMUIRoundButton>(R.id.qmuiButton2).background = resources.getDrawable(R.drawable.qmui_button_solid_gray)
                }
            }
            if (vrNum == 1) {
                findViewById<QMUIRoundButton>(R.id.qmuiButton1).isEnabled =
                        roomStatus?.value?.toString().equals("3") || roomStatus?.value?.toIntNumNull(-1) ?: -1 > 0
                if (findViewById<QMUIRoundButton>(R.id.qmuiButton1).isEnabled) {
                    findViewById<QMUIRoundButton>(R.id.qmuiButton1).background = resources.getDrawable(R.drawable.qmui_button_solid_main)
                } else {
                    findViewById<QMUIRoundButton>(R.id.qmuiButton1).background = resources.getDrawable(R.drawable.qmui_button_solid_gray)
                }
            }
        }


    }
}
