/*
 * Shows one visitor's house-browsing history, keyed by a UnionID from the "UnionId" extra or from
 * a deep-link query parameter. The history appears in two ViewPager tabs: all visits (isFocus 0)
 * and favourites only (isFocus 1). Each tab owns a SmartRefreshLayout, an adapter and a page
 * counter, and both route through HttpGetHouseBrowsingHistoryPage into setData, which advances the
 * counter and then replaces, appends or ends load-more. Every successful response also rewrites
 * the visitor header with name, avatar and visit counts. Favourites responses additionally rewrite
 * the second tab title with the favourite count. An item click opens a web page or house detail,
 * while a child click runs a chain of requests that ends in a WeChat link share and a share
 * record.
 */
package com.quatalio.agentport.index.activity

import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.utils.BaseCallBack
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.activity.CustomerHouseVisitActivity
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.house.activity.HouseDetailActivity
import com.quatalio.agentport.index.adapter.OnlineHouseAdapter
import com.quatalio.agentport.network.presenter.MarketPresenter
import com.quatalio.agentport.network.scomm.requestbean.AddSharedHouseRequestBean
import com.quatalio.agentport.network.scomm.resultbean.GetHouseBrowsingHistoryPageBean
import com.quatalio.agentport.network.scomm.resultbean.HouseDetailResultBean
import com.quatalio.agentport.personal.activity.LoginActivity
import com.quatalio.agentport.personal.adapter.MyViewPagerAdapter
import com.quatalio.agentport.personal.presenter.MyPageListener
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.MessageToLandPageUtil
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.utils.httpGetSHareInfo
import com.quatalio.agentport.utils.shareLinkToWeChat
import com.quatalio.agentport.view.xtab.XTabLayout
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zhouyou.http.exception.ApiException

/**
 * Holds the same "UnionId" text that initVariables uses as the intent extra key and the deep-link
 * query parameter.
 */
const val VisitRecordJump:String = "UnionId"

/**
 * Fixed event id sent with every mark-read call made by httpUpdateMsgIsReadByEventID.
 */
const val ConstEventID: Int = 1181

/**
 * Marks messages for event ConstEventID and the given unionId as read. The success override only
 * delegates to the base callback, and errors fall to BaseCallBack's own handling.
 */
fun httpUpdateMsgIsReadByEventID(unionId: String="") {
    HttpSComm.httpUpdateMsgIsReadByEventID(object : BaseCallBack<String>() {
        override fun onSuccess(result: String) {
            super.onSuccess(result)
        }

    }, ConstEventID,unionId)
}

class HouseVisitActivity : CustomerHouseVisitActivity() {

    var imageVisitor: ImageView? = null
    var textVisitorName: TextView? = null
    var textVisitInfo: TextView? = null
    private var textBar: TextView? = null
    private var layoutTopBar: RelativeLayout? = null
    private var visitorInfo: RelativeLayout? = null
    private var layoutRight: RelativeLayout? = null
    private var imageRight: ImageView? = null
    private var textTopRight: TextView? = null
    private var xTabLayout: XTabLayout? = null
    private var viewPager: ViewPager? = null
    private var myViewPagerAdapter: MyViewPagerAdapter? = null
    private var recyclerViewLeft: RecyclerView? = null
    private var recyclerViewRight: RecyclerView? = null
    var houseAdapterLeft: OnlineHouseAdapter? = null
    var houseAdapterRight: OnlineHouseAdapter? = null
    /**
     * Next page per tab. Each is reset to 1 by its onRefresh function and incremented by setData
     * after every successful response; onError leaves it unchanged, so a retry requests the same
     * page.
     */
    private var PageIndexLeft: Int = 1
    private var PageIndexRight: Int = 1
    /**
     * Stays null when neither the extra nor a matching deep link supplies it. Requests then send
     * "" and the mark-read call is skipped.
     */
    private var UnionID: String? = null
    var swipeRefreshLayoutLeft: SmartRefreshLayout? = null
    var swipeRefreshLayoutRight: SmartRefreshLayout? = null

    private var propertyID: String? = null
    private var propertyNo: String? = null
    private var tradeInt: String? = null

    /**
     * The same list instance is given to MyViewPagerAdapter. Index 1 is rewritten in place to
     * relabel the favourites tab, followed by notifyDataSetChanged.
     */
    val mTitle = mutableListOf<String>()
    private val mView = mutableListOf<View>()

    override fun getLayoutId(): Int = R.layout.house_visit_activity

    override fun isTranslucent(): Boolean = true
    override fun initVariables(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        UnionID = this.intent.getStringExtra("UnionId")
        setTitleGone()
        // Only URIs that contain visitRecordUrl are handled. Their query parameter replaces the
        // extra, and a missing or empty parameter becomes "", which still triggers the mark-read
        // call.
        val uri = this.intent.data
        if (uri != null) {
            val str = uri.toString()
            if (str.contains(MessageToLandPageUtil.visitRecordUrl)) {
                val UnionId = uri.getQueryParameter("UnionId");
                if (UnionId != null && !StringUtils.isEmpty(UnionId)) {
                    UnionID = UnionId
                } else {
                    UnionID = ""
                }
                // A logged-out user is sent to LoginActivity with toActivity 13 and the UnionId.
                // This screen finishes and returns before any view is bound or any request is
                // sent.
                if (!AndCommonUtils.IsLogin()) {
                    val intent = Intent(this@HouseVisitActivity, LoginActivity::class.java)
                    intent.putExtra("toActivity", 13)
                    intent.putExtra("UnionId", UnionID)
                    this@HouseVisitActivity.startActivity(intent)
                    this@HouseVisitActivity.finish()
                    return
                }
            }
        }
        // Order matters. initView binds viewPager, which initAdapter needs to inflate pages
        // against its parent. The adapters must also exist before the refresh calls, because
        // setData and onError dereference them with !!.
        initView()
        initAdapter()
        initData()
        onRefreshLeft()
        onRefreshRight()
        if (UnionID != null)
            httpUpdateMsgIsReadByEventID(UnionID!!)
    }

    private fun initView() {
        textBar = findViewById(R.id.textBar)
        visitorInfo = findViewById(R.id.visitorInfo)
        textVisitorName = findViewById(R.id.textVisitorName)
        textVisitInfo = findViewById(R.id.textVisitInfo)
        imageVisitor = findViewById(R.id.imageVisitor)
        layoutTopBar = findViewById(R.id.layoutTopBar)
        layoutRight = findViewById(R.id.layoutRight)
        imageRight = findViewById(R.id.imageRight)
        textTopRight = findViewById(R.id.textTopRight)
        xTabLayout = findViewById(R.id.xTabLayout)
        viewPager = findViewById(R.id.viewPager)
    }

    private fun initAdapter() {
        mTitle.add("查看全部")
        mTitle.add("只看收藏")
        mView.add(getViewLeft())
        mView.add(getViewRight())


        myViewPagerAdapter = MyViewPagerAdapter(mView, mTitle)
        viewPager!!.adapter = myViewPagerAdapter
        // A limit of 2 keeps both tab pages alive, so their lists and refresh state persist across
        // tab switches.
        viewPager!!.offscreenPageLimit = 2
        viewPager!!.addOnPageChangeListener(object : MyPageListener() {
            override fun onPageSelected(position: Int) {
                if (position == 1) {
                    // Writes a zero count into mTitle without notifying the adapter. The label on
                    // screen changes at the next notifyDataSetChanged, such as the one that
                    // follows a favourites response carrying the real count.
                    mTitle.set(1, "只看收藏(0)")
                }
            }
        })
        myViewPagerAdapter!!.notifyDataSetChanged()
        // setupWithViewPager takes the tab labels from the adapter, so the titles must already be
        // in mTitle.
        xTabLayout!!.setupWithViewPager(viewPager)
    }

    private fun getViewLeft(): View {
        val view = layoutInflater.inflate(
                R.layout.smart_refresh_layout,
                viewPager!!.parent as ViewGroup,
                false
        )

        swipeRefreshLayoutLeft = view.findViewById(R.id.smartRefresh)
        recyclerViewLeft = view.findViewById(R.id.recyclerView)
        recyclerViewLeft!!.setHasFixedSize(true)
        recyclerViewLeft!!.layoutManager = LinearLayoutManager(mContext)
        houseAdapterLeft = OnlineHouseAdapter(null)
        houseAdapterLeft!!.setType(0)

        recyclerViewLeft!!.adapter = houseAdapterLeft
        houseAdapterLeft!!.emptyView = EmptyViewUtils.getNoDataView(this)
        swipeRefreshLayoutLeft!!.setOnRefreshListener { onRefreshLeft() }
        swipeRefreshLayoutLeft!!.setOnLoadMoreListener {
            // Requests PageIndexLeft, which the previous setData has already advanced past the
            // last loaded page.
            HttpGetHouseBrowsingHistoryPage(0, PageIndexLeft)
        }
        // Items flagged isDel == 1 show a toast instead of navigating.
        houseAdapterLeft!!.setOnItemClickListener { adapter, view, position ->
            if (houseAdapterLeft!!.data[position].isDel == 1) {
                ToastUtils.showShort("此房源已删除，无法查看")
            } else {
                ToHouseActivity(houseAdapterLeft!!.data[position])
            }
        }
        // Any child click registered inside OnlineHouseAdapter starts the share flow for that row.
        houseAdapterLeft!!.setOnItemChildClickListener { adapter, view, position ->
            var p = houseAdapterLeft!!.data[position]
            shareHouse(p)
        }

        return view
    }

    private fun getViewRight(): View {
        val view = layoutInflater.inflate(
                R.layout.smart_refresh_layout,
                viewPager!!.parent as ViewGroup,
                false
        )
        swipeRefreshLayoutRight = view.findViewById(R.id.smartRefresh)
        recyclerViewRight = view.findViewById(R.id.recyclerView)
        recyclerViewRight!!.setHasFixedSize(true)
        recyclerViewRight!!.layoutManager = LinearLayoutManager(mContext)
        houseAdapterRight = OnlineHouseAdapter(null)
        houseAdapterRight!!.setType(1)
        recyclerViewRight!!.adapter = houseAdapterRight
        houseAdapterRight!!.emptyView = EmptyViewUtils.getNoDataView(this)
        swipeRefreshLayoutRight!!.setOnRefreshListener { onRefreshRight() }
        swipeRefreshLayoutRight!!.setOnLoadMoreListener {
            // Same as the left tab, but sends isFocus 1, so the response goes to the favourites
            // list.
            HttpGetHouseBrowsingHistoryPage(1, PageIndexRight)
        }
        houseAdapterRight!!.setOnItemClickListener { adapter, view, position ->
            if (houseAdapterRight!!.data[position].isDel == 1) {
                ToastUtils.showShort("此房源已删除，无法查看")
            } else {
                ToHouseActivity(houseAdapterRight!!.data[position])
            }

        }
        houseAdapterRight!!.setOnItemChildClickListener { adapter, view, position ->
            var p = houseAdapterRight!!.data[position]
            shareHouse(p)
        }

        return view
    }


    private fun initData() {
        textBar!!.text = "房源浏览记录"
    }

    /**
     * visitType "5" opens the store URL in a web view without checking isDel. Every other type
     * opens house detail by propertyID unless the item is deleted.
     */
    private fun ToHouseActivity(bean: GetHouseBrowsingHistoryPageBean.Data.PropertyInfo) {
        if (bean.visitType == "5") {
            var intent = Intent(mContext, WebViewNoTitleActivity::class.java)
            intent.putExtra("title", bean.title)
            intent.putExtra("WebViewUrl", bean.storeURL)
            intent.putExtra("DeviceSign", "DeviceSign")
            JumpActivity(intent)
        } else {
            if (bean.isDel == 1) {
                ToastUtils.showShort("此房源已删除，无法查看")
            } else {
                var intent = Intent(mContext, HouseDetailActivity::class.java)
                intent.putExtra("HouseDetailJumpID", bean.propertyID)
                JumpActivity(intent)
            }
        }


    }


    /**
     * 分享
     */
    private fun shareHouse(bean: GetHouseBrowsingHistoryPageBean.Data.PropertyInfo) {
        // Sharing needs the "fy-pro-shared" permission flag, and then isShare == 1 on the row;
        // otherwise the row's own marketingShareAlert text is shown.
        if (PermissionConsts.isFlagToast("fy-pro-shared")) {
            if (bean.isShare == 1) {
                // Each request runs in the previous one's callback: property detail, then
                // marketing URL, then share info with type "11", then the WeChat link share, then
                // the share record. A failure at any step stops the chain. purpose is
                // force-unwrapped, so a detail without it throws.
                MarketPresenter.httpGetPropertyDetail(
                        this,
                        bean.propertyCode.toString()
                ) { result: HouseDetailResultBean ->
                    MarketPresenter.httpGetMarketingUrl(
                            this,
                            1,
                            bean.trade,
                            bean.propertyCode,
                            result.data?.purpose!!
                    ) {
                        var iconUrl = if (StringUtils.isEmpty(bean.imageUrl)) ImageUtils.getBitmap(R.mipmap.house_bg) else bean.imageUrl
                        httpGetSHareInfo(bean.propertyCode.toString(), "11") { wxShare ->
                            shareLinkToWeChat(wxShare) {
                                // The share record is sent only from shareLinkToWeChat's
                                // completion callback, with the row's propertyID, propertyNo and
                                // trade.
                                marketSharedAddSharedHouse(
                                        bean.propertyID,
                                        bean.propertyNo,
                                        bean.trade
                                )
                            }
                        }
                    }
                }
            } else {
                ToastUtils.showShort(bean.marketingShareAlert)
            }
        } else {
            ToastUtils.showShort("无权限操作")
        }
    }

    /**
     * Resets the counter and requests page 1; setData then moves the counter to 2 for the next
     * load-more.
     */
    private fun onRefreshLeft() {
        PageIndexLeft = 1
        HttpGetHouseBrowsingHistoryPage(0, 1)
    }

    private fun onRefreshRight() {
        PageIndexRight = 1
        HttpGetHouseBrowsingHistoryPage(1, 1)
    }

    private fun HttpGetHouseBrowsingHistoryPage(isFocus: Int, pageIndex: Int) {
        // isFocus selects the tab: 0 is the left list, and any other value is handled as the right
        // list in onError. pageIndex == 1 makes setData treat the response as a refresh. A null
        // UnionID is sent as "".
        HttpSComm.httpGetHouseBrowsingHistoryPage(object : BaseCallBack<String>() {
            // Ends both the refresh and load-more indicators as failed and shows the error view in
            // place of the empty view. The page counter is left as it was.
            override fun onError(e: ApiException) {
                super.onError(e)
                if (isFocus == 0) {
                    houseAdapterLeft!!.setEnableLoadMore(true)
                    swipeRefreshLayoutLeft!!.finishRefresh(false)
                    swipeRefreshLayoutLeft!!.finishLoadMore(false)
                    houseAdapterLeft!!.emptyView = EmptyViewUtils.getErrorView(this@HouseVisitActivity)
                } else {
                    houseAdapterRight!!.setEnableLoadMore(true)
                    swipeRefreshLayoutRight!!.finishRefresh(false)
                    swipeRefreshLayoutRight!!.finishLoadMore(false)
                    houseAdapterRight!!.emptyView = EmptyViewUtils.getErrorView(this@HouseVisitActivity)
                }
            }

            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                var getp = GsonUtils.toBean(result, GetHouseBrowsingHistoryPageBean::class.java);
                // With no payload, the visitor name and counts are hidden; the avatar and list
                // updates below still run.
                if (getp == null || getp.data == null) {
                    textVisitorName!!.visibility = View.GONE
                    textVisitInfo!!.visibility = View.GONE
                } else {
                    textVisitorName!!.visibility = View.VISIBLE
                    val data = getp.data
                    // The counts line is hidden only when sumPV, shopPV and housePV are all 0. For
                    // example, sumPV 0, shopPV 0 and housePV 2 keeps it visible.
                    if (data?.sumPV == 0) {
                        if (data?.shopPV == 0) {
                            if (data?.housePV == 0) {
                                textVisitInfo!!.visibility = View.GONE
                            } else {
                                textVisitInfo!!.visibility = View.VISIBLE
                            }
                        } else {
                            textVisitInfo!!.visibility = View.VISIBLE
                        }
                    } else {
                        textVisitInfo!!.visibility = View.VISIBLE
                    }
                    textVisitorName!!.text = data?.weChatUserName
                    // For example, sumPV 5, shopPV 2 and housePV 3 give "5次访问 (店铺2次|房源3次)". A null
                    // count prints as "null".
                    var str = "${data?.sumPV}次访问 (店铺${data?.shopPV}次|房源${data?.housePV}次)"
                    textVisitInfo!!.text = str
                }
                var data = getp?.data


                // Runs even for a null payload, passing a null image URL together with the
                // placeholder resource.
                GlideUtils.showNormalCircleImage(
                        data?.weChatUserImg,
                        imageVisitor,
                        R.mipmap.mystical_visit_pic
                )
                // Called with null data as well. A refresh then clears the list, and a load-more
                // ends with no more data.
                setData(isFocus, pageIndex == 1, data?.propertyInfo)
                if (isFocus == 1) {
                    // Only favourites responses relabel the tab. A focusNum of 4 gives "只看收藏(4)".
                    mTitle.set(1, "只看收藏(${data?.focusNum})")
                    myViewPagerAdapter!!.notifyDataSetChanged()
                }
            }
        }, pageIndex, isFocus, UnionID ?: ""
        )
    }

    /**
     * The counter is incremented on every successful response before any branching. A refresh
     * replaces the list and swaps the error view back to the no-data layout. A non-empty load-more
     * appends, and an empty one marks no more data. An isFocus value other than 0 or 1 changes
     * nothing.
     */
    fun setData(isFocus: Int, isRefresh: Boolean, data: List<GetHouseBrowsingHistoryPageBean.Data.PropertyInfo>?) {
        when (isFocus) {
            0 -> {
                PageIndexLeft++
                val count = if (data == null) 0 else data.size
                if (isRefresh) {
                    houseAdapterLeft!!.emptyView = layoutInflater.inflate(
                            R.layout.layout_net_nodata,
                            recyclerViewLeft!!.parent as ViewGroup,
                            false
                    )
                    houseAdapterLeft!!.setNewData(data)
                    swipeRefreshLayoutLeft!!.finishRefresh()
                } else if (count > 0) {
                    // count > 0 means data is non-null here.
                    houseAdapterLeft!!.addData(data!!)
                    swipeRefreshLayoutLeft!!.finishLoadMore()
                } else {
                    swipeRefreshLayoutLeft!!.finishLoadMoreWithNoMoreData()
                }
            }
            1 -> {
                // Mirrors the left branch for the favourites list and its counter.
                PageIndexRight++
                val count = if (data == null)
                    0
                else
                    data.size
                if (isRefresh) {
                    houseAdapterRight!!.emptyView = layoutInflater.inflate(
                            R.layout.layout_net_nodata,
                            recyclerViewRight!!.parent as ViewGroup,
                            false
                    )
                    houseAdapterRight!!.setNewData(data)
                    swipeRefreshLayoutRight!!.finishRefresh()
                } else if (count > 0) {
                    houseAdapterRight!!.addData(data!!)
                    swipeRefreshLayoutRight!!.finishLoadMore()
                } else {
                    swipeRefreshLayoutRight!!.finishLoadMoreWithNoMoreData()
                }
            }
        }

    }

    /**
     * 添加分享房源信息
     */
    fun marketSharedAddSharedHouse(propertyID: String, propertyNo: String, tradeInt: Int) {
        // Sends fixed values with the request: PlatForm 2, MarketType 2, Channel "1", PosterID 0,
        // and empty DeptID and PosterName. EmpID comes from getEmpInfoBean, and httpAddSharedHouse
        // is called without a result callback.
        val bean = AddSharedHouseRequestBean()
        bean.EmpID = AndCommonUtils.getEmpInfoBean().ID
        bean.DeptID = ""
        bean.PlatForm = 2
        bean.PropertyID = propertyID
        bean.PropertyNo = propertyNo
        bean.TradeInt = tradeInt
        bean.MarketType = 2
        bean.Channel = "1"
        bean.PosterID = 0
        bean.PosterName = ""
        MarketPresenter.httpAddSharedHouse(bean.toHttpParams())
    }
}
