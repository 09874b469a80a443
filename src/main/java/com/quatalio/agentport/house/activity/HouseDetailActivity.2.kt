package com.quatalio.agentport.house.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.customer.adapter.CustomerAboutFragmentItemAdapter
import com.quatalio.agentport.customer.adapter.CustomerListAdapter
import com.quatalio.agentport.house.adapter.HouseDetailBaseAdapter
import com.quatalio.agentport.house.adapter.HouseDetailRoleAdapter
import com.quatalio.agentport.house.adapter.HouseImageAdapter
import com.quatalio.agentport.house.adapter.HouseLikeTopAdapter
import com.quatalio.agentport.house.adapter.HouseListTagAdapter
import com.quatalio.agentport.ldt.toMInt
import com.quatalio.agentport.network.sinquiry.resultbean.AboutBeltListHouseResultBean
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.view.xtab.XTabLayout
import io.dcloud.uniplugin.fk.DiscreteScrollView
import io.dcloud.uniplugin.fk.InfiniteScrollAdapter
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import kotlin.math.abs

class HouseDetailActivity : BaseAndActivity() {
    private var PropertyID = ""
    public var PropertyCode = -1
    private var Private = -1
    private var IsSharePool = 0


    public lateinit var headerPerson: View
    public lateinit var headerAddress: View
    public lateinit var headerPrice: View
    public lateinit var headerDynamic: View
    public lateinit var headerBottom: View

    /**
     * arrayPopFK and arrayPopValueFK are paired by index, label to value, and must stay the same
     * length.
     */
    private val arrayPopFK = listOf("录图片房勘", "录全景房勘", "录视频房勘")
    private val arrayPopValueFK = listOf("0", "1", "2")

    /**
     * Paired by index with arrayPop when popData is built. arrayPop must have no more entries than
     * this list, or the loop below throws IndexOutOfBoundsException.
     */
    private val arrayPopValue = listOf(
        "15",
        "11",
        "0",
        "1",
        "2",
        "3",
        "4",
        "5",
        "12",
        "6",
        "7",
        "9",
        "13", "14"
    )

    lateinit var infiniteScrollAdapter: InfiniteScrollAdapter<BaseViewHolder>
    private val houseListTagAdapter = HouseListTagAdapter()
    private val houseImageAdapter: HouseImageAdapter = HouseImageAdapter()
    private val likeAdapter = CustomerAboutFragmentItemAdapter(mutableListOf())
    private val houseDetailRoleAdapter = HouseDetailRoleAdapter()
    private val houseDetailBaseAdapter = HouseDetailBaseAdapter()
    private var popAdapter = BaseAreaAdapter()
    private var popAdapterFK = BaseAreaAdapter()
    private val customerListAdapter = CustomerListAdapter(mutableListOf())
    private val houseLikeTopAdapter = HouseLikeTopAdapter(mutableListOf())
    private val customerListTopAdapter = HouseLikeTopAdapter(mutableListOf())
    private val listTopHouse = mutableListOf<String>()
    private val listTopCustomer = mutableListOf<String>()

    override fun initData() {
        // Each of these falls back to its default (-1, "" or 0) when the launching intent does not
        // carry the extra.
        PropertyCode = intent.getIntExtra("HouseDetailJumpCode", -1)
        Private = intent.getIntExtra("HouseDetailJumpPrivate", -1)
        PropertyID = intent.getStringExtra("HouseDetailJumpID") ?: ""
        IsSharePool = intent.getIntExtra("IsSharePool", 0)
        headerPerson.findViewById<RecyclerView>(R.id.recycleViewRole).setHasFixedSize(true)
        headerPerson.findViewById<RecyclerView>(R.id.recycleViewRole).layoutManager = LinearLayoutManager(this)
        headerPerson.findViewById<RecyclerView>(R.id.recycleViewRole).adapter = houseDetailRoleAdapter
        headerAddress.findViewById<RecyclerView>(R.id.recycleViewInfo).setHasFixedSize(true)
        // Base info is laid out as a two-column grid.
        headerAddress.findViewById<RecyclerView>(R.id.recycleViewInfo).layoutManager = GridLayoutManager(this, 2)
        headerAddress.findViewById<RecyclerView>(R.id.recycleViewInfo).adapter = houseDetailBaseAdapter
        headerPrice.findViewById<RecyclerView>(R.id.recycleViewLabel).setHasFixedSize(true)
        headerPrice.findViewById<RecyclerView>(R.id.recycleViewLabel).layoutManager = FlexboxLayoutManager(this)
        headerPrice.findViewById<RecyclerView>(R.id.recycleViewLabel).adapter = houseListTagAdapter
        // Fade the title bar in as the app bar collapses
        findViewById<AppBarLayout>(R.id.appBar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val percent =
                abs((verticalOffset * 1.0f)) / appBarLayout?.totalScrollRange.toMInt()
            // mutate() gives this background its own drawable state, so changing alpha here does
            // not fade other views that share the same drawable.
            val mutate: Drawable = findViewById<RelativeLayout>(R.id.top_view).background.mutate()
            mutate.alpha = (percent * 255).toInt()
            // Builds the alpha byte of a #AARRGGBB colour. For example, percent 0.5 gives
            // (0.5*255).toInt() = 127, which is "7f", so the back icon becomes "#7fffffff",
            // half-transparent white.
            val blackHex = Integer.toString(((1 - percent) * 255).toInt(), 16)
            val whiteHex = Integer.toString((percent * 255).toInt(), 16)
            // Integer.toString drops the leading zero, so small values give a single digit. Near
            // full collapse, percent 0.98 gives 5, which is "5". Without padding that would make
            // the 7-digit "#5ffffff", which parseColor rejects. Padded, it is "#05ffffff".
            val realBlackHex = if (blackHex.length == 1) "0$blackHex" else blackHex
            val realWhiteHex = if (whiteHex.length == 1) "0$whiteHex" else whiteHex
            // If any colour string fails to parse, the exception is swallowed and the icons and
            // title keep their previous colours.
            try {
                findViewById<ImageView>(R.id.imageBackHouse).setColorFilter(Color.parseColor("#${realBlackHex}" + "ffffff"))
                findViewById<ImageView>(R.id.imageTaoRoom).setColorFilter(Color.parseColor("#3eba70"))
                // When the bar is fully expanded (percent 0) the title is opaque white. Otherwise
                // it is black with alpha rising from 00 to ff as the bar collapses, so at very
                // small percents the title is close to transparent.
                if (percent > 0) {
                    findViewById<TextView>(R.id.textDetailBar).setTextColor(Color.parseColor("#${realWhiteHex}000000"))
                } else {
                    findViewById<TextView>(R.id.textDetailBar).setTextColor(Color.parseColor("#ffffff"))
                }
            } catch (e: Exception) {
            }
        })
        if (!PermissionConsts.isFlag("fy-follow")) {
            headerDynamic.findViewById<LinearLayout>(R.id.llFollow).visibility = View.GONE
        }

        // The carousel is given the looping wrapper, not houseImageAdapter itself, so positions
        // seen by recycleViewImage are wrapper positions.
        infiniteScrollAdapter = InfiniteScrollAdapter.wrap(houseImageAdapter)
        findViewById<DiscreteScrollView>(R.id.recycleViewImage).setHasFixedSize(true)
        findViewById<DiscreteScrollView>(R.id.recycleViewImage).adapter = infiniteScrollAdapter

        val inflate = LayoutInflater.from(this).inflate(R.layout.recycleview_wrap, null, false)
        val inflateFK = LayoutInflater.from(this).inflate(R.layout.recycleview_wrap, null, false)
        val recyclerView: RecyclerView = inflate.findViewById(R.id.recycleViewPop)
        val recyclerViewGrid: RecyclerView = inflateFK.findViewById(R.id.recycleViewPop)
        popupWindow = QMUIPopup(this, 0)
        popupWindowFK = QMUIPopup(this, 0)
        popupWindow.setContentView(inflate)
        popupWindowFK.setContentView(inflateFK)
        // A ColorDrawable with no colour is transparent, so only the inflated content shows.
        popupWindow.setBackgroundDrawable(ColorDrawable())
        popupWindowFK.setBackgroundDrawable(ColorDrawable())
        // 14dp converted to pixels for the current screen density.
        popupWindow.setPositionOffsetYWhenTop(SizeUtils.dp2px(14f))
        popupWindowFK.setPositionOffsetYWhenTop(SizeUtils.dp2px(14f))
        recyclerView.setHasFixedSize(true)
        recyclerViewGrid.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerViewGrid.layoutManager = LinearLayoutManager(this)
        popAdapter.setTextColor(
            Utils.getApp().resources.getColor(R.color.color_font_three)
        )
        popAdapterFK.setTextColor(
            Utils.getApp().resources.getColor(R.color.color_font_three)
        )
        recyclerView.adapter = popAdapter
        recyclerViewGrid.adapter = popAdapterFK
        val popData = mutableListOf<BaseOptionBean>()
        val popDataFK = mutableListOf<BaseOptionBean>()
        for (i in 0 until arrayPop.size) {
            popData.add(BaseOptionBean(mutableListOf(), arrayPop[i], arrayPopValue[i], false))
        }
        for (i in 0 until arrayPopFK.size) {
            popDataFK.add(
                BaseOptionBean(
                    mutableListOf(),
                    arrayPopFK[i],
                    arrayPopValueFK[i],
                    false
                )
            )
        }
        popAdapter.setNewData(popData)
        popAdapterFK.setNewData(popDataFK)
        headerBottom.findViewById<RecyclerView>(R.id.recycleViewBottom).setHasFixedSize(true)
        headerBottom.findViewById<RecyclerView>(R.id.recycleViewCustomer).setHasFixedSize(true)
        // Both lists sit inside the scrolling page and do not scroll on their own
        headerBottom.findViewById<RecyclerView>(R.id.recycleViewBottom).layoutManager =
            object : FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
                override fun canScrollVertically(): Boolean = false
            }
        headerBottom.findViewById<RecyclerView>(R.id.recycleViewCustomer).layoutManager =
            object : FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
                override fun canScrollVertically(): Boolean = false
            }
        // The loading view is shown while likeAdapter has no data.
        likeAdapter.emptyView = EmptyViewUtils.getLoadingView(this)
        headerBottom.findViewById<RecyclerView>(R.id.recycleViewBottom).adapter = likeAdapter
        headerBottom.findViewById<RecyclerView>(R.id.recycleViewCustomer).adapter = customerListAdapter
        likeAdapter.setEnableLoadMore(true)
        likeAdapter.setOnLoadMoreListener(
            {

            }, headerBottom.findViewById<RecyclerView>(R.id.recycleViewBottom)
        )
        // Assumes every item in likeAdapter is an AboutBeltListHouseResultBean. The FromCoerce
        // flag is passed on to the nested detail screen unchanged.
        likeAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = likeAdapter.data[position] as AboutBeltListHouseResultBean
            newHouseDetailInstance(
                this, view.findViewById<ImageView>(R.id.iiv), item.propertyCode,  item.getPrivate(), fromCoerce = intent.getBooleanExtra("FromCoerce",false))
        }
        customerListAdapter.setOnItemClickListener { adapter, view, position ->

        }
        headerBottom.findViewById<RecyclerView>(R.id.recyclerViewTop).setHasFixedSize(true)
        headerBottom.findViewById<RecyclerView>(R.id.recyclerViewTop).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        headerBottom.findViewById<RecyclerView>(R.id.recyclerViewTop).adapter = houseLikeTopAdapter
        // Single selection: every flag is cleared, then the tapped item is flagged. The same list
        // is passed back to setNewData so the adapter redraws.
        houseLikeTopAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = houseLikeTopAdapter.data
            for (i in 0 until data.size) {
                data[i].flag = false
            }
            val bean = data[position]
            bean.flag = true
            houseLikeTopAdapter.setNewData(data)
            when (position) {
                0 -> {
                }
                1 -> {

                }
            }
        }
        // Same single-selection handling as houseLikeTopAdapter.
        customerListTopAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = customerListTopAdapter.data
            for (i in 0 until data.size) {
                data[i].flag = false
            }
            val bean = data[position]
            bean.flag = true
            customerListTopAdapter.setNewData(data)
            when (position) {
                0 -> {

                }
                1 -> {

                }
                2 -> {

                }
            }
        }
        // The listener is attached before the tabs are added, so selecting likeTab at addTab(...,
        // true) already runs onTabSelected and sets the initial list visibility.
        headerBottom.findViewById<XTabLayout>(R.id.xTabLayout).addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            @SuppressLint("ResourceType")
            override fun onTabSelected(tab: XTabLayout.Tab) {
                // Once a ViewStub has been inflated it is replaced in the hierarchy, so this
                // lookup can return null; the safe call covers that.
                headerBottom.findViewById<ViewStub>(R.id.view_stub)?.setVisibility(View.GONE)
                tab.isChecked = true
                // Tabs are told apart by their text, which must match the strings set on likeTab
                // and customerTab below. The tags are not read here.
                if (tab.text == "相似房源") {
                    headerBottom.findViewById<RecyclerView>(R.id.recycleViewBottom).visibility = View.VISIBLE
                    headerBottom.findViewById<RecyclerView>(R.id.recycleViewCustomer).visibility = View.GONE
                    headerBottom.findViewById<RecyclerView>(R.id.recyclerViewTop).visibility = View.VISIBLE
                } else if (tab.text == "房配客") {
                    headerBottom.findViewById<RecyclerView>(R.id.recycleViewCustomer).visibility = View.VISIBLE
                    headerBottom.findViewById<RecyclerView>(R.id.recycleViewBottom).visibility = View.GONE
                    headerBottom.findViewById<RecyclerView>(R.id.recyclerViewTop).visibility = View.VISIBLE
                } else {
                    headerBottom.findViewById<ViewStub>(R.id.view_stub)?.setVisibility(View.VISIBLE)
                    headerBottom.findViewById<RecyclerView>(R.id.recyclerViewTop).visibility = View.GONE
                }
            }

            override fun onTabUnselected(tab: XTabLayout.Tab) {
                // isChecked follows the selection, so only one tab is checked at a time.
                tab.isChecked = false
            }

            override fun onTabReselected(tab: XTabLayout.Tab) {
            }
        })
        val likeTab = headerBottom.findViewById<XTabLayout>(R.id.xTabLayout).newTab()
        val customerTab = headerBottom.findViewById<XTabLayout>(R.id.xTabLayout).newTab()
        likeTab.text = "相似房源"
        likeTab.tag = 1
        customerTab.text = "房配客"
        customerTab.tag = 2
        headerBottom.findViewById<XTabLayout>(R.id.xTabLayout).addTab(likeTab, true)
        headerBottom.findViewById<XTabLayout>(R.id.xTabLayout).addTab(customerTab)
        val newListTopHouse = mutableListOf<BaseOptionBean>()
        for (position in 0 until listTopHouse.size) {
            newListTopHouse.add(
                BaseOptionBean(
                    mutableListOf(),
                    listTopHouse[position],
                    position.toString(),
                    false
                )
            )
        }
        // The first top filter starts out selected.
        newListTopHouse[0].flag = true
        houseLikeTopAdapter.setNewData(newListTopHouse)
        val newListTopCustomer = mutableListOf<BaseOptionBean>()
        for (position in 0 until listTopCustomer.size) {
            newListTopCustomer.add(
                BaseOptionBean(
                    mutableListOf(),
                    listTopCustomer[position],
                    position.toString(),
                    false
                )
            )
        }
        newListTopCustomer[0].flag = true
        customerListTopAdapter.setNewData(newListTopCustomer)

    }

}
