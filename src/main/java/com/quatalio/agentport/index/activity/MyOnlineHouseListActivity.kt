/*
 * Shows the agent's online property listings in a three-tab pager, with store types 2, 3 and 4 in
 * tab order. Each tab page is an inflated refresh layout that holds its own RecyclerView, adapter,
 * refresh layout and page counter. Pull-to-refresh resets that counter to 1 and load-more reuses
 * it; httpGetPropertyList parses the JSON reply and hands rows to setData, which replaces or
 * appends rows and advances the counter. Dragging a row records the codes held in startCode and
 * endCode and sends them to HttpUpdatePropertyOrder. A swipe-menu delete calls
 * HttpDeleteAttentionHouse and drops the row on success, and tapping a row opens its detail or web
 * page.
 */
package com.quatalio.agentport.index.activity

import android.graphics.Color
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.activity.HouseDetailActivity
import com.quatalio.agentport.index.adapter.MyOnlineHouseAdapter
import com.quatalio.agentport.index.adapter.MyOnlineNewHouseAdapter
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.scomm.resultbean.GetPropertyListBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.personal.adapter.MyViewPagerAdapter
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.view.DividerDecoration
import com.quatalio.agentport.view.NoScrollViewPager
import com.quatalio.agentport.view.xtab.XTabLayout
import com.quatalio.baselibrary.utils.BaseAndUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zhouyou.http.exception.ApiException

/**
 * The base activity drives the lifecycle here: getLayoutId supplies the content layout and
 * initVariables is the setup entry point.
 */
class MyOnlineHouseListActivity : BaseAndActivity() {


    /**
     * One RecyclerView, refresh layout, adapter and page counter exist per tab; suffix ESF is
     * store type 2, CZF is 3 and NH is 4.
     */
    private var recycleViewESF: RecyclerView? = null
    private var recycleViewCZF: RecyclerView? = null
    private var recycleViewNH: RecyclerView? = null

    private var swipeRefreshLayoutESF: SmartRefreshLayout? = null
    private var swipeRefreshLayoutCZF: SmartRefreshLayout? = null
    private var swipeRefreshLayoutNH: SmartRefreshLayout? = null

    private var myViewPagerAdapter: MyViewPagerAdapter? = null
    /**
     * Titles and page views are added in the same order, so index 0, 1 and 2 match the tab
     * positions the tab listener checks.
     */
    private val mTitle = ArrayList<String>(3)
    private val mView = ArrayList<View>(3)

    /**
     * The two resale-style tabs share MyOnlineHouseAdapter, while the third tab uses
     * MyOnlineNewHouseAdapter.
     */
    internal var myOnlineHouseAdapterESF: MyOnlineHouseAdapter? = null
    internal var myOnlineHouseAdapterCZF: MyOnlineHouseAdapter? = null
    internal var myOnlineHouseAdapterNH: MyOnlineNewHouseAdapter? = null

    /**
     * These codes are sent to the server as the list's storeType and are also used to choose which
     * tab's widgets a reply updates.
     */
    private val StoreTypeESF: Int = 2
    private val StoreTypeCZF: Int = 3
    private val StoreTypeNH: Int = 4
    /**
     * Only the tab listener writes this, keeping it equal to the store type of the selected tab.
     */
    private var StoreType: Int = StoreTypeESF

    /**
     * Each counter is the page number the next load-more will request; it starts at 1 and only
     * setData advances it.
     */
    private var pageESF = 1
    private var pageCZF = 1
    private var pageNH = 1

    /**
     * All three drag listeners share these two fields: drag start writes startCode, drag end
     * writes endCode, and both go to HttpUpdatePropertyOrder; an endCode of 0 means the row was
     * dropped at the top.
     */
    private var startCode = 0
    private var endCode = 0

    /**
     * initData must run before the request, because the request's callbacks dereference the
     * adapters and refresh layouts that initData creates.
     */
    override fun initVariables(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        setTitleGone()

        initData()

        // Requests page 1 of store type 2 directly; getESF has also started an auto-refresh on
        // that same page.
        httpGetPropertyList(StoreTypeESF, pageESF)
    }

    override fun isTranslucent(): Boolean {
        return true
    }

    private fun initData() {
        findViewById<TextView>(R.id.textBar)?.setText("房源管理")

        mTitle.add("二手房")
        mTitle.add("出租房")
        mTitle.add("新房")

        // getESF(), getCZF() and getNH() inflate each page and
        // create its adapter, so the tab listener's !! calls below rely on this running first.
        mView.add(getESF())
        mView.add(getCZF())
        mView.add(getNH())

        myViewPagerAdapter = MyViewPagerAdapter(mView, mTitle)
        // The pager adapter takes the three pre-built views, so the pages are never inflated
        // lazily.
        findViewById<NoScrollViewPager>(R.id.viewPager)?.adapter = myViewPagerAdapter
        // With three pages, a limit of 2 keeps every page alive from any position, so the lists
        // and their scroll state survive tab switches.
        findViewById<NoScrollViewPager>(R.id.viewPager)?.offscreenPageLimit = 2
        myViewPagerAdapter?.notifyDataSetChanged()
        findViewById<XTabLayout>(R.id.tab_layout)?.setupWithViewPager(
                findViewById<NoScrollViewPager>(R.id.viewPager))


        findViewById<XTabLayout>(R.id.tab_layout)?.addOnTabSelectedListener(
                object : XTabLayout.OnTabSelectedListener {
                    // A reselect only restores StoreType and never reloads; reloading a visible
                    // tab is left to pull-to-refresh.
                    override fun onTabReselected(tab: XTabLayout.Tab?) {
                        if (tab?.position == 0) {
                            StoreType = StoreTypeESF
                        } else if (tab?.position == 1) {
                            StoreType = StoreTypeCZF
                        } else if (tab?.position == 2) {
                            StoreType = StoreTypeNH
                        }
                    }

                    override fun onTabUnselected(tab: XTabLayout.Tab?) {

                    }

                    // A tab loads only the first time it is shown with an empty list. For example,
                    // the first switch to position 1 finds no CZF rows, so autoRefresh fires the
                    // refresh listener, which sets pageCZF to 1 and sends a request. Later
                    // switches find rows and send nothing.
                    override fun onTabSelected(tab: XTabLayout.Tab?) {
                        if (tab?.position == 0) {
                            StoreType = StoreTypeESF
                            if (myOnlineHouseAdapterESF!!.data.size <= 0) {
                                swipeRefreshLayoutESF?.autoRefresh()
                            }
                        } else if (tab?.position == 1) {
                            StoreType = StoreTypeCZF
                            if (myOnlineHouseAdapterCZF!!.data.size <= 0) {
                                swipeRefreshLayoutCZF?.autoRefresh()
                            }
                        } else if (tab?.position == 2) {
                            StoreType = StoreTypeNH
                            if (myOnlineHouseAdapterNH!!.data.size <= 0) {
                                swipeRefreshLayoutNH?.autoRefresh()
                            }
                        }
                    }
                }
        )
    }

    /**
     * 二手房
     */
    private fun getESF(): View {
        val mInflater = LayoutInflater.from(this)
        // Inflating against the pager's parent with attachToRoot false gives the page its layout
        // params without attaching it; the pager adapter adds it later.
        val view = mInflater.inflate(R.layout.smart_refresh_layout,
                findViewById<NoScrollViewPager>(R.id.viewPager)?.parent as ViewGroup, false)
        swipeRefreshLayoutESF = view.findViewById(R.id.smartRefresh)

        recycleViewESF = view.findViewById(R.id.recyclerView)
        recycleViewESF?.setHasFixedSize(true)
        recycleViewESF?.layoutManager = LinearLayoutManager(mContext)
        // The divider is one pixel-dimension line in light grey, drawn between rows.
        recycleViewESF?.addItemDecoration(DividerDecoration(Color.parseColor("#EAEAEA"),
                resources.getDimension(R.dimen.x1).toInt()))
        myOnlineHouseAdapterESF = MyOnlineHouseAdapter()
        recycleViewESF?.adapter = myOnlineHouseAdapterESF

        // A refresh always restarts from page 1, and setData then treats the reply as a full
        // replacement.
        swipeRefreshLayoutESF?.setOnRefreshListener {
            pageESF = 1
            httpGetPropertyList(StoreTypeESF, pageESF)
        }

        // Load-more sends the current pageESF, which setData has already advanced past the last
        // page loaded.
        swipeRefreshLayoutESF?.setOnLoadMoreListener {
            httpGetPropertyList(StoreTypeESF, pageESF)
        }

        // ItemTouchHelper drives the drag and the callback moves rows inside the adapter's list,
        // so the data list already holds the new order when the drag ends.
        val callback = ItemDragAndSwipeCallback(myOnlineHouseAdapterESF)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(recycleViewESF)
        // With the last argument false, a drag starts from the row's layoutDrag handle rather than
        // from a long press.
        myOnlineHouseAdapterESF?.enableDragItem(itemTouchHelper, R.id.layoutDrag, false)

        myOnlineHouseAdapterESF?.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                // The range check keeps a stale or out-of-range position from reading the list;
                // startCode keeps its old value in that case.
                if (pos in 0..(myOnlineHouseAdapterESF?.data?.size!! - 1)) {
                    startCode = myOnlineHouseAdapterESF?.data?.get(pos)?.propertyCode!!
                }
            }

            override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder?,
                    from: Int, target: RecyclerView.ViewHolder?, to: Int
            ) {
                LogUtils.d("onItemDragMoving..." + from + "..." + to)
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                // The code of the row now directly above the dropped row marks the new place.
                // Dropping at position 0 gives 0, and dropping at position 2 gives the code of the
                // row at position 1.
                endCode = if (pos - 1 >= 0) myOnlineHouseAdapterESF?.data?.get(pos - 1)?.propertyCode!! else 0
                HttpUpdatePropertyOrder(StoreTypeESF, startCode, endCode)
            }
        })

        // Only two child views are handled: the swipe-menu delete button and the row content.
        myOnlineHouseAdapterESF?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.right_menu_2) {
                // The row is removed only inside the success callback, using the position captured
                // at click time.
                HttpDeleteAttentionHouse(StoreTypeESF, myOnlineHouseAdapterESF?.data?.get(position)?.propertyCode!!) {
                    myOnlineHouseAdapterESF?.remove(position)
                }
                // This redraws the row at once, before the delete request has finished.
                myOnlineHouseAdapterESF?.notifyItemChanged(position)
            } else if (view.id == R.id.content) {
                // Rows flagged isDel equal to "1" are blocked with a toast instead of opening the
                // detail page.
                if (myOnlineHouseAdapterESF?.data?.get(position)?.isDel == "1") {
                    ToastUtils.showShort("此房源已删除，无法查看")
                } else {
                    // The listing image inside the clicked content view is the shared element for
                    // the transition into HouseDetailActivity.
                    val iv_house: ImageView = view.findViewById(R.id.iv_house)
                    val intent = Intent(this@MyOnlineHouseListActivity,
                            HouseDetailActivity::class.java)
                    // The detail page receives the row's propertyID under the key
                    // HouseDetailJumpID, not its propertyCode.
                    intent.putExtra("HouseDetailJumpID",
                            myOnlineHouseAdapterESF?.data?.get(position)?.propertyID)
                    BaseAndUtils.JumpShareViewActivity(intent, this@MyOnlineHouseListActivity,
                            iv_house,
                            resources.getString(R.string.transition_movie_img))
                }
            }


        }
        // The no-data view appears whenever the list is empty; later failures can replace it with
        // the error view.
        myOnlineHouseAdapterESF?.emptyView = EmptyViewUtils.getNoDataView(this@MyOnlineHouseListActivity)
        // Only this first tab loads on creation; the other two wait for their first tab selection.
        swipeRefreshLayoutESF?.autoRefresh()
        return view
    }

    /**
     * 出租房
     */
    private fun getCZF(): View {
        // Builds the page for type 3 the same way getESF does, but starts no auto-refresh, so its
        // first load comes from the tab listener.
        val mInflater = LayoutInflater.from(this)
        val view = mInflater.inflate(R.layout.smart_refresh_layout,
                findViewById<NoScrollViewPager>(R.id.viewPager)?.parent as ViewGroup, false)
        swipeRefreshLayoutCZF = view.findViewById(R.id.smartRefresh)

        recycleViewCZF = view.findViewById(R.id.recyclerView)
        recycleViewCZF?.setHasFixedSize(true)
        recycleViewCZF?.layoutManager = LinearLayoutManager(mContext)
        recycleViewCZF?.addItemDecoration(DividerDecoration(Color.parseColor("#EAEAEA"),
                resources.getDimension(R.dimen.x1).toInt()))
        myOnlineHouseAdapterCZF = MyOnlineHouseAdapter()
        recycleViewCZF?.adapter = myOnlineHouseAdapterCZF

        swipeRefreshLayoutCZF?.setOnRefreshListener {
            pageCZF = 1
            httpGetPropertyList(StoreTypeCZF, pageCZF)
        }

        // Load-more sends the current pageCZF as setData last advanced it.
        swipeRefreshLayoutCZF?.setOnLoadMoreListener {
            httpGetPropertyList(StoreTypeCZF, pageCZF)
        }

        val callback = ItemDragAndSwipeCallback(myOnlineHouseAdapterCZF)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(recycleViewCZF)
        myOnlineHouseAdapterCZF?.enableDragItem(itemTouchHelper, R.id.layoutDrag, false)

        myOnlineHouseAdapterCZF?.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                if (pos in 0..(myOnlineHouseAdapterCZF?.data?.size!! - 1)) {
                    startCode = myOnlineHouseAdapterCZF?.data?.get(pos)?.propertyCode!!
                }
            }

            override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder?,
                    from: Int, target: RecyclerView.ViewHolder?, to: Int
            ) {
                LogUtils.d("onItemDragMoving..." + from + "..." + to)
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                // endCode follows the same rule as the first tab: the code of the row above the
                // drop, or 0 at the top.
                endCode = if (pos - 1 >= 0) myOnlineHouseAdapterCZF?.data?.get(pos - 1)?.propertyCode!! else 0
                HttpUpdatePropertyOrder(StoreTypeCZF, startCode, endCode)
            }
        })

        myOnlineHouseAdapterCZF?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.right_menu_2) {
                // As on the first tab, the row is removed only once the delete request reports
                // success.
                HttpDeleteAttentionHouse(StoreTypeCZF, myOnlineHouseAdapterCZF?.data?.get(position)?.propertyCode!!) {
                    myOnlineHouseAdapterCZF?.remove(position)
                }
                myOnlineHouseAdapterCZF?.notifyItemChanged(position)
            } else if (view.id == R.id.content) {
                if (myOnlineHouseAdapterCZF?.data?.get(position)?.isDel == "1") {
                    ToastUtils.showShort("此房源已删除，无法查看")
                } else {
                    val iv_house: ImageView = view.findViewById(R.id.iv_house)
                    val intent = Intent(this@MyOnlineHouseListActivity,
                            HouseDetailActivity::class.java)
                    intent.putExtra("HouseDetailJumpID",
                            myOnlineHouseAdapterCZF?.data?.get(position)?.propertyID)
                    BaseAndUtils.JumpShareViewActivity(intent, this@MyOnlineHouseListActivity,
                            iv_house,
                            resources.getString(R.string.transition_movie_img))
                }
            }
        }
        myOnlineHouseAdapterCZF?.emptyView = EmptyViewUtils.getNoDataView(this@MyOnlineHouseListActivity)
        return view
    }


    /**
     * 新房
     */
    private fun getNH(): View {
        // Builds the page for type 4 like the other two, but with the new-house adapter; a tap
        // opens a web page instead of the detail activity.
        val mInflater = LayoutInflater.from(this)
        val view = mInflater.inflate(R.layout.smart_refresh_layout,
                findViewById<NoScrollViewPager>(R.id.viewPager)?.parent as ViewGroup, false)
        swipeRefreshLayoutNH = view.findViewById(R.id.smartRefresh)

        recycleViewNH = view.findViewById(R.id.recyclerView)
        recycleViewNH?.setHasFixedSize(true)
        recycleViewNH?.layoutManager = LinearLayoutManager(mContext)
        recycleViewNH?.addItemDecoration(DividerDecoration(Color.parseColor("#EAEAEA"),
                resources.getDimension(R.dimen.x1).toInt()))
        myOnlineHouseAdapterNH = MyOnlineNewHouseAdapter()
        recycleViewNH?.adapter = myOnlineHouseAdapterNH

        swipeRefreshLayoutNH?.setOnRefreshListener {
            pageNH = 1
            httpGetPropertyList(StoreTypeNH, pageNH)
        }

        swipeRefreshLayoutNH?.setOnLoadMoreListener {
            httpGetPropertyList(StoreTypeNH, pageNH)
        }

        val callback = ItemDragAndSwipeCallback(myOnlineHouseAdapterNH)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(recycleViewNH)
        myOnlineHouseAdapterNH?.enableDragItem(itemTouchHelper, R.id.layoutDrag, false)

        myOnlineHouseAdapterNH?.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                if (pos in 0..(myOnlineHouseAdapterNH?.data?.size!! - 1)) {
                    startCode = myOnlineHouseAdapterNH?.data?.get(pos)?.propertyCode!!
                }
            }

            override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder?,
                    from: Int, target: RecyclerView.ViewHolder?, to: Int
            ) {
                LogUtils.d("onItemDragMoving..." + from + "..." + to)
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                endCode = if (pos - 1 >= 0) myOnlineHouseAdapterNH?.data?.get(pos - 1)?.propertyCode!! else 0
                HttpUpdatePropertyOrder(StoreTypeNH, startCode, endCode)
            }
        })

        myOnlineHouseAdapterNH?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.right_menu_2) {
                HttpDeleteAttentionHouse(StoreTypeNH, myOnlineHouseAdapterNH?.data?.get(position)?.propertyCode!!) {
                    myOnlineHouseAdapterNH?.remove(position)
                }
                myOnlineHouseAdapterNH?.notifyItemChanged(position)
            } else if (view.id == R.id.content) {
                // A row flagged isDel equal to "1" shows the same toast as on the other tabs.
                if (myOnlineHouseAdapterNH?.data!![position].isDel == "1") {
                    ToastUtils.showShort("此房源已删除，无法查看")
                } else {
                    val intent = Intent(this@MyOnlineHouseListActivity,
                            WebViewNoTitleActivity::class.java)
                    // The row's shareUrl goes to the web view under the key WebViewUrl, and no
                    // shared-element transition is used.
                    intent.putExtra("WebViewUrl", myOnlineHouseAdapterNH?.data?.get(position)?.shareUrl)
                    JumpActivity(intent)
                }
            }
        }
        myOnlineHouseAdapterNH?.emptyView = EmptyViewUtils.getNoDataView(this@MyOnlineHouseListActivity)
        return view
    }


    /**
     * 获取房源列表
     */
    private fun httpGetPropertyList(storeType: Int, index: Int) {
        // The last argument asks for 10 rows per page, and index is the page number being
        // requested.
        HttpSComm.httpGetPropertyList(object : BaseCallBack<String>() {
            override fun onSuccess(result: String) {
                super.onSuccess(result)
                // The parse can return null, and that case is handled by the branches below.
                var GetPropertyListBean = GsonUtils.toBean(result, GetPropertyListBean::class.java)
                if (GetPropertyListBean != null && GetPropertyListBean.data != null) {
                    // An empty but present list still goes to setData, so a refresh clears the
                    // list and a load-more reports no more data.
                    if (GetPropertyListBean.data.size > 0) {
                        setData(storeType, GetPropertyListBean.data, index == 1)
                    } else
                        setData(
                                storeType, emptyList(),
                                index == 1
                        )
                } else if (storeType == StoreTypeESF) {
                    // A missing body or data field stops both the refresh and load-more indicators
                    // of the requested tab with a failed state and leaves its rows untouched.
                    swipeRefreshLayoutESF?.finishRefresh(false)
                    swipeRefreshLayoutESF?.finishLoadMore(false)
                } else if (storeType == StoreTypeCZF) {
                    swipeRefreshLayoutCZF?.finishRefresh(false)
                    swipeRefreshLayoutCZF?.finishLoadMore(false)
                } else if (storeType == StoreTypeNH) {
                    swipeRefreshLayoutNH?.finishRefresh(false)
                    swipeRefreshLayoutNH?.finishLoadMore(false)
                }
            }

            // On a network or API error, both indicators stop, and the error view replaces the
            // no-data view only when the list is empty, so rows already shown stay visible.
            override fun onError(e: ApiException) {
                super.onError(e)
                if (storeType == StoreTypeESF) {
                    swipeRefreshLayoutESF?.finishLoadMore(false)
                    swipeRefreshLayoutESF?.finishRefresh(false)
                    if (myOnlineHouseAdapterESF!!.data.size <= 0) {
                        myOnlineHouseAdapterESF?.emptyView =
                                EmptyViewUtils.getErrorView(this@MyOnlineHouseListActivity)
                    }
                } else if (storeType == StoreTypeCZF) {
                    swipeRefreshLayoutCZF?.finishRefresh(false)
                    swipeRefreshLayoutCZF?.finishLoadMore(false)
                    if (myOnlineHouseAdapterCZF!!.data.size <= 0) {
                        myOnlineHouseAdapterCZF?.emptyView =
                                EmptyViewUtils.getErrorView(this@MyOnlineHouseListActivity)
                    }
                } else if (storeType == StoreTypeNH) {
                    swipeRefreshLayoutNH?.finishRefresh(false)
                    swipeRefreshLayoutNH?.finishLoadMore(false)
                    if (myOnlineHouseAdapterNH!!.data.size <= 0) {
                        myOnlineHouseAdapterNH?.emptyView =
                                EmptyViewUtils.getErrorView(this@MyOnlineHouseListActivity)
                    }
                }
            }

            override fun onSuccessFive(result: String) {
                super.onSuccessFive(result)
                // Only the requested type gets the error view, but the refresh and load-more
                // indicators are finished on all three pages.
                if (storeType == StoreTypeESF) {
                    myOnlineHouseAdapterESF?.emptyView = EmptyViewUtils.getErrorView(this@MyOnlineHouseListActivity)
                } else if (storeType == StoreTypeCZF) {
                    myOnlineHouseAdapterCZF?.emptyView = EmptyViewUtils.getErrorView(this@MyOnlineHouseListActivity)
                } else if (storeType == StoreTypeNH) {
                    myOnlineHouseAdapterNH?.emptyView = EmptyViewUtils.getErrorView(this@MyOnlineHouseListActivity)
                }

                swipeRefreshLayoutESF?.finishRefresh()
                swipeRefreshLayoutCZF?.finishRefresh()
                swipeRefreshLayoutNH?.finishRefresh()
                swipeRefreshLayoutESF?.finishLoadMore()
                swipeRefreshLayoutCZF?.finishLoadMore()
                swipeRefreshLayoutNH?.finishLoadMore()
            }
        }, storeType, index, 10)
    }

    /**
     * 填充数据
     */
    private fun setData(
            storeType: Int,
            data: List<GetPropertyListBean.Data>,
            isRefresh: Boolean
    ) {
        // Replaces or appends one tab's rows and advances that tab's page counter. The counter
        // advances even when a load-more returns nothing.
        val size = data.size
        if (storeType == StoreTypeESF) {
            // The first tab sets its counter to 2 on a refresh and otherwise adds 1. For example,
            // a refresh gives 2, and a load-more that then returns page 2 leaves it at 3.
            pageESF = if (isRefresh) 2 else pageESF + 1
            if (isRefresh) {
                myOnlineHouseAdapterESF?.setNewData(data)
                swipeRefreshLayoutESF?.finishRefresh()
            } else {
                if (size > 0) {
                    myOnlineHouseAdapterESF?.addData(data)
                    swipeRefreshLayoutESF?.finishLoadMore()
                } else {
                    // An empty load-more marks the list as fully loaded, so the refresh layout
                    // stops offering further load-more until a refresh.
                    swipeRefreshLayoutESF?.finishLoadMoreWithNoMoreData()
                }
            }
        } else if (storeType == StoreTypeCZF) {
            // A plain increment works for refreshes too, because the refresh listener reset
            // pageCZF to 1 first, so the counter ends at 2.
            pageCZF++
            if (isRefresh) {
                // setNewData swaps in the whole page-1 list, dropping rows from any earlier pages.
                myOnlineHouseAdapterCZF?.setNewData(data)
                swipeRefreshLayoutCZF?.finishRefresh()
            } else {
                if (size > 0) {
                    myOnlineHouseAdapterCZF?.addData(data)
                    swipeRefreshLayoutCZF?.finishLoadMore()
                } else {
                    swipeRefreshLayoutCZF?.finishLoadMoreWithNoMoreData()
                }
            }
        } else if (storeType == StoreTypeNH) {
            // As with the second tab, the refresh listener's reset to 1 makes this increment leave
            // pageNH at 2 after a refresh.
            pageNH++
            if (isRefresh) {
                myOnlineHouseAdapterNH?.setNewData(data)
                swipeRefreshLayoutNH?.finishRefresh()
            } else {
                if (size > 0) {
                    myOnlineHouseAdapterNH?.addData(data)
                    swipeRefreshLayoutNH?.finishLoadMore()
                } else {
                    swipeRefreshLayoutNH?.finishLoadMoreWithNoMoreData()
                }
            }
        }

    }

    /**
     * 房源拖动排序
     */
    private fun HttpUpdatePropertyOrder(storeType: Int, start: Int, end: Int) {
        // Sends the store type with the dragged row's code and the code of the row above its new
        // place. The list is not reloaded, and nothing beyond the base callback handles the
        // result.
        HttpSComm.httpUpdatePropertyOrder(object : BaseCallBack<String>() {

            override fun onSuccess(result: String) {
                super.onSuccess(result)
            }
        }, storeType, start, end)
    }

    /**
     * 删除关注房源
     */
    private fun HttpDeleteAttentionHouse(storeType: Int, propertyCode: Int, onliser: (String) -> Unit) {
        // The progress dialog is handed to the callback, which owns showing and dismissing it
        // during the request.
        val pd = BaseIProgressDialog(this)
        HttpSComm.httpJoinOnLineStore(object : BaseProgressCallBack<String>(pd) {
            // Only this success path calls onliser with the raw reply, so on any other outcome the
            // caller's row stays in the list.
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                onliser(result)
            }
        }, 1, storeType, propertyCode)
    }

    /**
     * Supplies the content layout to the base activity, which must include textBar, viewPager and
     * tab_layout for initData to find.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_online_houselist
    }
}
