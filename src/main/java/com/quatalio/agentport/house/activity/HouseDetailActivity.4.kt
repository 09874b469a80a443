package com.quatalio.agentport.house.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.house.adapter.HouseModifyFollowAdapter
import com.quatalio.agentport.house.adapter.HouseModifyFollowTipsAdapter
import com.quatalio.agentport.house.bean.HistoryFangKanBean
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.network.sproperty.resultbean.PropertyDetailResultBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.setImageUrl
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.view.xtab.XTabLayout

class HouseDetailActivity : BaseAndActivity() {

    private lateinit var headerPrice: View
    private lateinit var headerTrade: View
    private lateinit var headerAddress: View
    private lateinit var headerDynamic: View
    private lateinit var headerPerson: View
    private lateinit var headerBottom: View
    private var openShare = false
    private val houseModifyFollowTipsAdapter = HouseModifyFollowTipsAdapter()
    private val houseModifyFollowAdapter = HouseModifyFollowAdapter()
    lateinit var propertyDetailBean: PropertyDetailResultBean
    /**
     * -1 until a real property code is assigned.
     */
    var PropertyCode = -1
    var isHasHistoryFangKan = false
    var historyFangKan: HistoryFangKanBean = HistoryFangKanBean()

	override fun initView() {
        // If the extra is missing or empty, the title image keeps whatever the layout shows.
        val imageUrl = intent.getStringExtra("listImageUrl")
        if (!imageUrl.isNullOrEmpty()) {
            setImageUrl(findViewById<ImageView>(R.id.imageTitle), imageUrl, R.mipmap.defaltimg)
        }

        // Defaults to false when the extra is absent.
        openShare = intent.getBooleanExtra("OpenShare",false)

        val basic = findViewById<XTabLayout>(R.id.topXTabLayout).newTab()
        val look = findViewById<XTabLayout>(R.id.topXTabLayout).newTab()
        val same = findViewById<XTabLayout>(R.id.topXTabLayout).newTab()
        basic.text = "基本信息"
        basic.tag = 1
        look.text = "带看/跟进"
        look.tag = 2
        same.text = "相似房源"
        same.tag = 3
        // The first tab is selected as soon as it is added. The tags 1 to 3 identify the tabs
        // regardless of their labels.
        findViewById<XTabLayout>(R.id.topXTabLayout).addTab(basic, true)
        findViewById<XTabLayout>(R.id.topXTabLayout).addTab(look)
        findViewById<XTabLayout>(R.id.topXTabLayout).addTab(same)
        findViewById<RecyclerView>(R.id.recycleViewHeadParent).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recycleViewHeadParent).layoutManager = LinearLayoutManager(this)
        val adapter = BaseAreaAdapter()
        findViewById<RecyclerView>(R.id.recycleViewHeadParent).adapter = adapter
        adapter.addHeaderView(getHeaderPrice())
        adapter.addHeaderView(getHeaderTrade())
        adapter.addHeaderView(getHeaderAddress())
        adapter.addHeaderView(getHeaderDynamic())
        adapter.addHeaderView(getHeaderPerson())
        adapter.addHeaderView(getHeaderBottom())
        // No list items are set, so the list shows only the six headers above. The RecyclerView
        // acts as one scrolling column, and the order of the addHeaderView calls is the order on
        // screen.
        adapter.setNewData(null)
    }

    fun getHeaderPrice(): View {
        // Inflated without a parent because the adapter attaches the view as a header.
        headerPrice = LayoutInflater.from(this).inflate(R.layout.house_detail_head_price, null, false)
        return headerPrice
    }

    fun getHeaderTrade(): View {
        headerTrade = LayoutInflater.from(this).inflate(R.layout.house_detail_head_trade, null, false)
        return headerTrade
    }

    private fun getHeaderAddress(): View {
        headerAddress = LayoutInflater.from(this).inflate(R.layout.house_detail_head_address, null, false)
        headerAddress.findViewById<TextView>(R.id.copyHouseNum).setOnClickListener {
            // Copy the house number to the clipboard
            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The visible house number text is copied as plain text.
            val mClipData = ClipData.newPlainText("复制房源编号", toStr(headerAddress.findViewById<TextView>(R.id.textHouseNum).text))
            cm.setPrimaryClip(mClipData)
            toastCenter("房源编号已复制")
        }
        headerAddress.findViewById<TextView>(R.id.tvFocusBook).setOnClickListener {
            startFocusSpecificationActivity(propertyDetailBean.data.propertyFocusInfo?.propertyFocusCode?:0)
        }
        headerAddress.findViewById<TextView>(R.id.textAddress).setOnClickListener {
           // Taps before the detail bean is assigned do nothing, so reading it cannot throw here.
           if (::propertyDetailBean.isInitialized) {
               startBuildingDetailsActivity(propertyDetailBean.data.proBaseInfoView)
           }
        }
        return headerAddress
    }

    fun getHeaderDynamic(): View {
        headerDynamic = LayoutInflater.from(this).inflate(R.layout.house_detail_head_dynamic, null, false)

        // Permission flags are read once, when the header is inflated. A change to them afterwards
        // does not update visibility until the header is rebuilt.
        if (PermissionConsts.isFlag("fy-pro-owerassets")) {
            headerDynamic.findViewById<LinearLayout>(R.id.llOwnerProperty).visibility = View.VISIBLE
        } else {
            headerDynamic.findViewById<LinearLayout>(R.id.llOwnerProperty).visibility = View.GONE
        }
        if (PermissionConsts.isFlag("fy-pro-historydeal")) {
            headerDynamic.findViewById<LinearLayout>(R.id.llHistoryTurnover).visibility = View.VISIBLE
        } else {
            headerDynamic.findViewById<LinearLayout>(R.id.llHistoryTurnover).visibility = View.GONE
        }
        if (PermissionConsts.isFlag("fy-pro-query-log")) {
            headerDynamic.findViewById<LinearLayout>(R.id.llHouseLog).visibility = View.VISIBLE
        } else {
            headerDynamic.findViewById<LinearLayout>(R.id.llHouseLog).visibility = View.GONE
        }

        // Each nested list gets its own LinearLayoutManager because a layout manager cannot be
        // attached to two RecyclerViews at once.
        headerDynamic.findViewById<RecyclerView>(R.id.recycleViewTips).layoutManager = LinearLayoutManager(this)
        headerDynamic.findViewById<RecyclerView>(R.id.recycleViewTips).adapter = houseModifyFollowTipsAdapter

        headerDynamic.findViewById<RecyclerView>(R.id.recycleView).layoutManager = LinearLayoutManager(this)
        headerDynamic.findViewById<RecyclerView>(R.id.recycleView).adapter = houseModifyFollowAdapter

        return headerDynamic
    }

    fun getHeaderPerson(): View {
        headerPerson = LayoutInflater.from(this).inflate(R.layout.house_detail_head_person, null, false)
        return headerPerson
    }

	fun getHeaderBottom(): View {
        headerBottom = LayoutInflater.from(this).inflate(R.layout.house_detail_head_bottom, null, false)
        return headerBottom
    }

    private fun httpHistoryFKData(){
        // The flag is set to true only after a successful response; on any other outcome it stays
        // false and historyFangKan keeps its empty default. The request uses the current
        // PropertyCode, which is -1 if it has not been assigned yet.
        HttpSProperty.getPropertyExplorationHistory(PropertyCode.toString(), object : BaseCallBack<HistoryFangKanBean>() {
            override fun onSuccess(result: HistoryFangKanBean) {
                historyFangKan = result
                isHasHistoryFangKan = true
            }
        })
    }

}
