package com.quatalio.agentport.house.activity

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.base.bean.OptionBean
import com.quatalio.agentport.fangkan.activity.jumpFangKanPreViewImage
import com.quatalio.agentport.fkcamera.activity.JumpTXPlayVideoActivity
import com.quatalio.agentport.house.adapter.HouseDetailBaseAdapter
import com.quatalio.agentport.house.adapter.HouseDetailRoleAdapter
import com.quatalio.agentport.house.adapter.HouseImageAdapter
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.utils.startVrActivity
import com.quatalio.agentport.view.xtab.XTabLayout
import io.dcloud.uniplugin.fk.InfiniteScrollAdapter
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

/**
 * Property detail screen. It shows a media carousel, header sections and a content list, and each
 * action uses the loaded propertyDetailBean.
 */
class HouseDetailActivity : BaseAndActivity() {

    private val listImage: MutableList<BaseOptionBean> = ArrayList()
    private val houseImageAdapter = HouseImageAdapter(listImage)
    private var popAdapter: BaseAreaAdapter = BaseAreaAdapter()
    private var popAdapterFK: BaseAreaAdapter = BaseAreaAdapter()
    private val houseDetailBaseAdapter = HouseDetailBaseAdapter()
    private val houseDetailRoleAdapter = HouseDetailRoleAdapter()
    private lateinit var propertyDetailBean: PropertyDetailResultBean
    private var selectType = 0
    private lateinit var infiniteScrollAdapter: InfiniteScrollAdapter<BaseViewHolder>
    private lateinit var headerPerson: View
    private lateinit var headerAddress: View
    private lateinit var headerPrice: View
    private lateinit var headerDynamic: View
    private lateinit var headerTrade: View
    var isHasHistoryFangKan = false

    /**
     * The header views and the image adapter are lateinit and are read here. They must be assigned
     * before this runs, or it throws. History survey data is requested before any handler is
     * attached.
     */
    fun initListener() {
        //请求历史房勘数据
        httpHistoryFKData()
        //点击历史坊勘
        findViewById<QMUIRoundLinearLayout>(R.id.llHistoryFangKan).setOnClickListener {
            // While no history survey is flagged, the tap only shows a toast and does not
            // navigate.
            if (!isHasHistoryFangKan) {
                ToastUtils.showShort("该房源无历史房勘")
                return@setOnClickListener
            }
            historyFangKanActivity(historyFangKan, selectType,
                propertyDetailBean.data.propertyCode
            )
        }
        //VR,视频
        houseImageAdapter.setOnItemClickListener { _, _, _ ->
            if (!::propertyDetailBean.isInitialized) {
                return@setOnItemClickListener
            }
        // The click position is ignored. The infinite scroller repeats items, so its real position
        // is what indexes listImage.
        val realCurrentPosition = infiniteScrollAdapter.realCurrentPosition
            // parentValue picks the media kind: "0" is VR, "1" is video and "2" is a survey image.
            // Any other value does nothing.
            when (listImage[realCurrentPosition].parentValue) {
                "0" -> { //VR
                    startVrActivity(listImage[realCurrentPosition].text,
                        "VR看房 | ${propertyDetailBean.data.buildingName} ${propertyDetailBean.data.countF}室${propertyDetailBean.data.countT}厅 ${propertyDetailBean.data.mj}${propertyDetailBean.data.mjUnit}",
                        shareUrl = propertyDetailBean.data.vrImageShareUrl,
                        shareImageUrl = listImage[realCurrentPosition].text
                    )
                }
                "1" -> {  //视频
                    JumpTXPlayVideoActivity(this,
                        listImage[realCurrentPosition].value,
                        listImage[realCurrentPosition].text,
                        videoSign = (propertyDetailBean.data.videoImageList[0] as OptionBean).subParam.videoSign,
                        propertyCode = propertyDetailBean.data.propertyCode)
                }
                "2" -> { //坊勘图片预览
                    var imageStr = listImage[realCurrentPosition].text
                    // Keeps only the part before the first "?". For example, "a.jpg?w=100" becomes
                    // "a.jpg". split always returns at least one element, so imageStr is always
                    // replaced.
                    val imageList: List<String> = imageStr.split("?")
                    if (imageList.isNotEmpty()) {
                        imageStr = imageList[0]
                    }
                    jumpFangKanPreViewImage(this,
                        propertyDetailBean.data.detailExplorationCode,
                        infiniteScrollAdapter.realCurrentPosition - propertyDetailBean.data.vrImageList.size - propertyDetailBean.data.videoImageList.size,
                        imageStr
                    )
                }
            }
        }
        //坊勘0，视频1
        popAdapterFK.setOnItemClickListener { adapter, _, position ->
            when (position) {
                // The popup is treated as exactly two items: index 0 is the survey and index 1 is
                // the video. Selecting one clears the other. Only the survey choice reloads
                // history data.
                0 -> {
                    (adapter.data[position] as BaseOptionBean).isSelect = true
                    (adapter.data[1] as BaseOptionBean).isSelect = false
                    adapter.notifyDataSetChanged()
                    findViewById<ImageView>(R.id.imageSelectFKVideo).setImageResource(R.drawable.image_fangkan_up)
                    httpHistoryFKData()
                }

                else -> {
                    (adapter.data[position] as BaseOptionBean).isSelect = true
                    (adapter.data[0] as BaseOptionBean).isSelect = false
                    adapter.notifyDataSetChanged()
                    findViewById<ImageView>(R.id.imageSelectFKVideo).setImageResource(R.drawable.image_fangkan_up)
                }
            }
            // The popup is shown again after either choice, anchored on textFangKan.
            pickerView.showPopWin(findViewById(R.id.textFangKan))
        }

        //二手房、租房、大客户文案0，1，2
        popAdapter.setOnItemClickListener { adapter, _, position ->
            listImage.clear()
            adapter.notifyDataSetChanged()
            //需要请求
            when (position) {
                // The popup position is compared directly with these flags, so FLAG_ESF, FLAG_ZF
                // and FLAG_BIG must equal the item order 0, 1, 2.
                HouseDetailConstant.FLAG_ESF -> {
                    httpESFData(HouseDetailConstant.FLAG_ESF, propertyDetailBean.data.vrImageList)

                }
                HouseDetailConstant.FLAG_ZF -> {
                    httpESFData(HouseDetailConstant.FLAG_ZF, propertyDetailBean.data.vrImageList)
                }
                HouseDetailConstant.FLAG_BIG -> {
                    httpESFData(HouseDetailConstant.FLAG_BIG, propertyDetailBean.data.vrImageList)
                }

            }
        }

        //二手房、租房、大客户文案
        findViewById<XTabLayout>(R.id.topXTabLayout).addOnTabSelectedListener(object :
            XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab) {
                //二手房
                if (tab.position == 0) {
                    httpESFData(HouseDetailConstant.FLAG_ESF, propertyDetailBean.data.vrImageList)
                } else {
                    // Non-zero tabs load the area copy and pass no VR images.
                    httpESFData(HouseDetailConstant.FLAG_AREA, null)
                }

            }

            override fun onTabUnselected(tab: XTabLayout.Tab) {

            }

            // Tapping the current tab repeats the request, the same as selecting it. Only tab 0
            // sends the VR list. Every other tab uses FLAG_AREA with no list.
            override fun onTabReselected(tab: XTabLayout.Tab) {
                //二手房
                if (tab.position == 0) {
                    httpESFData(HouseDetailConstant.FLAG_ESF, propertyDetailBean.data.vrImageList)
                } else {
                    httpESFData(HouseDetailConstant.FLAG_AREA, null)
                }


            }
        })

        //滑动距离
        findViewById<NestedScrollView>(R.id.nestedScrollView).setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            //距离
            if (getRecyclerViewOffsetYFromTop(findViewById(R.id.contentRecyclerview)) < TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 229f, resources.displayMetrics
                )
            ) {
                // The top tab bar and its spacer show only while the list sits less than 229dp
                // from the top. 229dp is converted to pixels, so on a density of 3 that is 687px.
                findViewById<View>(R.id.viewEmpty).visibility = View.VISIBLE
                findViewById<XTabLayout>(R.id.topXTabLayout).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.viewEmpty).visibility = View.GONE
                findViewById<XTabLayout>(R.id.topXTabLayout).visibility = View.GONE
            }
        }

        houseDetailRoleAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.textFollow -> {
                    getAgentFollow(
                        propertyDetailBean.data.hxids[position].toString()
                        , propertyDetailBean.data.propertyCode
                    )
                }
                R.id.textCopy -> {
                    // With no hxuids, nothing is copied and no toast is shown.
                    if (propertyDetailBean.data.hxuids.isEmpty()) {
                        return@setOnItemChildClickListener
                    }
                    // The text shown in the tapped view is preferred. hxuids[position] is used
                    // only when the view is not a TextView or has no text.
                    TextViewUtil.setCopyTextContent(
                        (view as? TextView)?.text?.toString()
                            ?: propertyDetailBean.data.hxuids[position].toString()
                    )
                    ToastUtils.showShort("复制完成")
                }
            }
        }

        addClickListener(headerDynamic.findViewById<LinearLayout>(R.id.llQuickFollow)) {
            quickFollow(false)
        }

        addClickListener(findViewById<ImageView>(R.id.imageTaoRoom)) {
            replaceRoomPlatform(propertyDetailBean)
        }

        addClickListener(headerPrice.findViewById<ImageView>(R.id.imageQuickPrice)) {
            quickFollow(true)
        }


        addClickListener(headerTrade.findViewById<ConstraintLayout>(R.id.layoutCount)) {
            caculateWSpaceDetailActivity(selectType, propertyDetailBean.data.propertyCode)
        }

        addClickListener(headerTrade.findViewById<ConstraintLayout>(R.id.layoutSquare)) {
            httpSquares()
        }

        addClickListener(headerPrice.findViewById<ImageView>(R.id.imageCaculator)) {
            calculatorPriceDetailActivity()
        }

        addClickListener(headerPrice.findViewById<ImageView>(R.id.ivReadjustPrices)) {
            requestAdjust()
        }

        //对比
        addClickListener(headerPrice.findViewById<ImageView>(R.id.imageContrast)) {
            // The first hxid is compared, or 0 when the list is empty.
            contrastPriceDetailActivity(if (propertyDetailBean.data.hxids.isNotEmpty()) {
                propertyDetailBean.data.hxids[0].toInt()
            } else 0, propertyDetailBean.data.propertyCode)
        }
        //看房规则
        headerAddress.findViewById<TextView>(R.id.textMaintainInfo).setOnClickListener {

        }
        //查看更多
        addClickListener(headerAddress.findViewById<TextView>(R.id.textSeeMore)) {
            computeShouldShow()
        }

        //点击房源跟进动态
        addClickListener(headerDynamic.findViewById<LinearLayout>(R.id.llFollow)) {
            // Same guard as the media click: until the detail is loaded, the tap does nothing.
            if (!::propertyDetailBean.isInitialized) {
                return@addClickListener
            }
            habitPropertyFollowActivity(propertyDetailBean.data.propertyCode)
        }

        // 点击历史带看签记录
        addClickListener(headerDynamic.findViewById<LinearLayout>(R.id.llVisitRecord)) {
            if (!::propertyDetailBean.isInitialized) {
                return@addClickListener
            }
            historyVisitListActivity(
                selectType,
                propertyDetailBean.data.propertyCode
            )
        }

        // 点击签收带看记录
        addClickListener(headerDynamic.findViewById<LinearLayout>(R.id.llBelt)) {
            if (!::propertyDetailBean.isInitialized) {
                return@addClickListener
            }
            andSignRecordActivity(propertyDetailBean.data.propertyCode)
        }

        // 通话录音
        addClickListener(headerDynamic.findViewById<LinearLayout>(R.id.llCallRecord)) {
            if (!::propertyDetailBean.isInitialized) {
                return@addClickListener
            }
            habitPropertyTelActivity(propertyDetailBean.data.propertyCode)
        }

        // 房源日志
        addClickListener(headerDynamic.findViewById<LinearLayout>(R.id.llHouseLog)) {
            if (!::propertyDetailBean.isInitialized) {
                return@addClickListener
            }
            propertyLogActivity(propertyDetailBean.data.propertyCode)
        }

        // 业主维护记录
        addClickListener(headerDynamic.findViewById<LinearLayout>(R.id.llOwnerProperty)) {
            if (!::propertyDetailBean.isInitialized) {
                return@addClickListener
            }
            maintenanceReocrdHouseActivity(selectType, propertyDetailBean.data.propertyCode)
        }

        // 历史成交
        addClickListener(headerDynamic.findViewById<LinearLayout>(R.id.llHistoryTurnover)) {
            if (!::propertyDetailBean.isInitialized) {
                return@addClickListener
            }
            historyTxActivity(
                propertyDetailBean.data.buildingCode.toInt(),
                selectType,
                propertyDetailBean.data.propertyCode
            )
        }

        // 身份维护
        addClickListener(headerDynamic.findViewById<LinearLayout>(R.id.llIDInfo)) {
            if (!::propertyDetailBean.isInitialized) {
                return@addClickListener
            }
            andIdCheckActivity(
                false, selectType, propertyDetailBean.data.propertyCode,
                propertyDetailBean.data.ownerList,
                propertyDetailBean.data.propertyCode
            )
        }

        // 地址详情(跳小区详情)
        addClickListener(headerAddress.findViewById<ImageView>(R.id.imageAddress), 1000) {
            if (!::propertyDetailBean.isInitialized) {
                return@addClickListener
            }
            andCommunityActivity(propertyDetailBean.data.buildingCode)
        }

        //添加到跟进
        addClickListener(findViewById<LinearLayout>(R.id.llAddFollow)) {
            if (!::propertyDetailBean.isInitialized) {
                return@addClickListener
            }
            addNewFollowActivity(propertyDetailBean.data.propertyCode)
        }

        //过户相关
        addClickListener(findViewById<LinearLayout>(R.id.llAttention)) {
            if (!::propertyDetailBean.isInitialized) {
                return@addClickListener
            }
            mortgageActivity(propertyDetailBean.data.propertyCode)
        }

        //在售（停售）
        addClickListener(findViewById<LinearLayout>(R.id.llMarket)) {
            if (!::propertyDetailBean.isInitialized) {
                return@addClickListener
            }
            onShelfOffShelfPropertyActivity(selectType, propertyDetailBean.data.propertyCode)
        }

        //添加带看单
        addClickListener(findViewById<LinearLayout>(R.id.llAddPropertySurvey), 1) {
            if (!::propertyDetailBean.isInitialized) {
                return@addClickListener
            }
            jumpAddFollowRelatedBuyer(
                selectType,
                false,
                null,
                propertyDetailBean.data.propertyCode,
                null
            )
        }

        //更多
        addClickListener(findViewById<LinearLayout>(R.id.llProperyMore), 1) {
            if (!::propertyDetailBean.isInitialized) {
                return@addClickListener
            }
            moreHouseActivity(propertyDetailBean.data.detailExplorationCode)
        }

        // 拨打电话
        addClickListener(findViewById<View>(R.id.layoutCall)) {
            if (!::propertyDetailBean.isInitialized) {
                return@addClickListener
            }
            // Dialing is allowed only when the detail grants ownerShow. Otherwise a toast explains
            // the missing permission.
            if (propertyDetailBean.data.ownerShow) {
                CallPhoneCheckUtils.newInstance(this).doubleDial(
                    habitPropertyBean.mobile,
                    callAlikeMobileList = habitPropertyBean.callAlikeMobile
                )
            } else {
                ToastUtils.showShort("您没有查看业主联系方式的权限")
            }
        }

        // 切换角色
        addClickListener(headerPerson.findViewById<LinearLayout>(R.id.layoutRoleSwitch), 1) {
                findViewById<NestedScrollView>(R.id.nestedScrollView).apply {
                    smoothScrollTo(0, findViewById<RecyclerView>(R.id.contentRecyclerview).top)
                }
                // The page scrolls to the list top both before and after the layout switch, so it
                // ends at the top of the newly laid-out content.
                houseDetailBaseAdapter.setContentLayout(propertyDetailBean.data.switchFlag)
                findViewById<NestedScrollView>(R.id.nestedScrollView).apply {
                    smoothScrollTo(0, findViewById<RecyclerView>(R.id.contentRecyclerview).top)
                }
            }

        houseDetailBaseAdapter.setOnItemClickListener { adapter, _, position ->
            when (adapter.data[position]) {
                is AgentAuthListBean -> {
                    // Only AgentAuthListBean items react to a tap. Other item types are ignored.
                    val authStatus = (adapter.data[position] as AgentAuthListBean).status
                    when (authStatus) {
                        // Applying and authorized both open the page with true, refused opens it
                        // with false. Every other status starts survey authorization instead.
                        HouseDetailConstant.APPLY_AUTH_STATUS -> {
                            applyCancelLookActivity(true, propertyDetailBean.data.propertyCode)
                        }
                        HouseDetailConstant.AUTHORIZE_STATUS -> {
                            applyCancelLookActivity(true, propertyDetailBean.data.propertyCode)
                        }
                        HouseDetailConstant.REFUSE_STATUS -> {
                            applyCancelLookActivity(false, propertyDetailBean.data.propertyCode)
                        }
                        else -> {
                            fangKanAuthorize(
                                propertyDetailBean.data.detailExplorationCode,
                                selectType
                            )
                        }
                    }
                }
            }
        }
    }

}
