/*
 * Shows a paged, pull-to-refresh list of records from
 * HttpSInquiry.httpGetFootPrintRecordListByTrade for one trade value, with a sort sheet that
 * switches between all records and followed ones. Loading starts once, on whichever of
 * initVariables or setUserVisibleHint first sees the fragment visible; initData then wires the
 * refresh and load-more listeners to httpGetRaleVisitList, whose success path calls setData to
 * replace or append rows and advance PageIndex. The total from each refresh is cached in
 * houseCount and re-sent to the listener whenever the fragment becomes visible again. Tapping a
 * row opens a web page for trade 4 and a house detail screen otherwise, at most once per second.
 */
package com.quatalio.agentport.customer.fragment

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.base.bean.BaseOptionBean
import com.quatalio.agentport.customer.adapter.CustomerHouseVisitAdapter
import com.quatalio.agentport.customer.bean.FootPrintRecordListByTradeBean
import com.quatalio.agentport.house.activity.HouseDetailActivity
import com.quatalio.agentport.index.activity.WebViewNoTitleActivity
import com.quatalio.agentport.network.sinquiry.HttpSInquiry
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.toIntNum
import com.quatalio.agentport.utils.fragment.BottomSortListFragment
import com.quatalio.agentport.view.DividerDecoration
import com.quatalio.baselibrary.base.BaseFragment
import com.quatalio.baselibrary.utils.GsonUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zhouyou.http.exception.ApiException
import kotlinx.android.synthetic.main.smart_refresh_layout.*

//房源带经历
class CustomerVisitHouseFragment() : BaseFragment() {
    // Values go into the arguments bundle so that the no-argument primary constructor, used when
    // the system recreates the fragment, still finds them.
    constructor(isFollow: Int, trade: Int, telStr: String) : this() {
        arguments = Bundle().apply { putInt("isFollow", isFollow); putInt("trade", trade); putString("telStr", telStr) }
    }
    // Kept in the arguments, so a fragment the system recreates keeps them (isFollow as last chosen).
    var isFollow: Int
        get() = requireArguments().getInt("isFollow")
        set(value) = requireArguments().putInt("isFollow", value)
    val trade: Int get() = requireArguments().getInt("trade")
    val telStr: String get() = requireArguments().getString("telStr", "")
    lateinit var smartRefresh: SmartRefreshLayout
    var visitAdapter: CustomerHouseVisitAdapter? = null
    // Next page to request: reset to 1 before a refresh and raised by setData after every
    // successful response, so after page 1 loads it holds 2.
    var PageIndex = 1
    var PageSize = 10
    var mTotalCountUpdateLisenter: TotalCountUpdateLisenter? = null
    override fun getLayoutId(): Int {
        return R.layout.smart_refresh_layout
    }
    // Makes initData run only once, whether initVariables or setUserVisibleHint sees the fragment
    // visible first.
    private var mIsDataInited = false

    override fun initVariables(view: View?, savedInstanceState: Bundle?) {
        smartRefresh=view!!.findViewById(R.id.smartRefresh)
        // Only a page that is already visible at creation loads here; the others wait for
        // setUserVisibleHint.
        if (!mIsDataInited && userVisibleHint) {
            initData()
            mIsDataInited = true
        }


        imageSort.visibility = View.VISIBLE
        baseAdapter.setNewData(screens)
        // Marks the option that matches the current filter: isFollow 0 picks the first, any other
        // value the second.
        baseAdapter.position = if (isFollow == 0) 0 else 1
        imageSort.setOnClickListener {
            BottomSortListFragment(lifecycleActivity!!, baseAdapter)
                .setOnSortListener(object : BottomSortListFragment.OnSortSelectListener {
                    override fun onSelect(dialog: Dialog, position: Int) {
                        // A request is sent only when the chosen option's value differs from
                        // isFollow; e.g. isFollow 1 and option 0 (value "0") reloads page 1 with
                        // 0, and isFollow is updated after the call.
                        if (isFollow == 1) {//从收藏变全看
                            if (isFollow != (baseAdapter.data[position] as BaseOptionBean).value.toIntNum()) {
                                PageIndex = 1
                                httpGetRaleVisitList(trade, PageIndex, 0, telStr)
                                isFollow = 0
                            }
                        } else {
                            if (isFollow != (baseAdapter.data[position] as BaseOptionBean).value.toIntNum()) {//全看变收藏
                                PageIndex = 1
                                httpGetRaleVisitList(trade, PageIndex, 1, telStr)
                                isFollow = 1
                            }
                        }
                        baseAdapter.position = position
                        baseAdapter.notifyDataSetChanged()

                        dialog.dismiss()
                    }
                }).show()
        }
    }

    // Option values are parsed with toIntNum and compared against isFollow in the sort listener.
    var screens = listOf(
        BaseOptionBean(text = "查看全部(默认)", value = "0"),
        BaseOptionBean(text = "只看收藏", value = "1")
    )
    var baseAdapter: BaseAreaAdapter = BaseAreaAdapter()
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        //判断加载
        if (isVisibleToUser && isVisible && !mIsDataInited) {
            initData()
            mIsDataInited = true
        }

        if (isVisibleToUser) {
            // -1 means no refresh has succeeded yet, so there is no count to report.
            if (houseCount != -1){
                mTotalCountUpdateLisenter?.totalCountUpdate(houseCount)
            }

        }
    }
    fun initData(){
        smartRefresh.autoRefresh()
        smartRefresh.setOnRefreshListener {
            PageIndex = 1
            httpGetRaleVisitList(trade, PageIndex, isFollow, telStr)
        }
        smartRefresh.setOnLoadMoreListener {
            // Load-more asks for PageIndex as it stands, which setData already moved past the last
            // page received.
            httpGetRaleVisitList(trade, PageIndex, isFollow, telStr)
        }
        visitAdapter = CustomerHouseVisitAdapter()
        visitAdapter!!.type = trade
        recyclerView.layoutManager = LinearLayoutManager(lifecycleActivity)
        recyclerView?.addItemDecoration(
            DividerDecoration(
                Color.parseColor("#EAEAEA"), resources.getDimension(R.dimen.x1).toInt()
            )
        )
        recyclerView.adapter = visitAdapter
        visitAdapter?.setEmptyView(EmptyViewUtils.getNoDataView(lifecycleActivity!!))
        visitAdapter?.setNewData(mutableListOf())
        visitAdapter?.type = trade
        visitAdapter?.setOnItemClickListener { adapter, view, position ->
            val temp = TimeUtils.getNowMills()
            // A tap counts only if more than 1000 ms have passed since the last accepted one; taps
            // at 5000 and 5800 ms open just one screen.
            if (temp - timeClick > 1000) {
                timeClick = temp
                ToHouseActivity(visitAdapter!!.data[position])
            }
        }
    }
    private fun ToHouseActivity(propertyInfoBean: FootPrintRecordListByTradeBean.Data) {
        // For trade 4 the record's newHouseMSLink is opened in a web view; an empty link shows a
        // toast instead.
        if (trade == 4) {
            val disable = propertyInfoBean.newHouseMSLink.isEmpty()
            if (disable){
                ToastUtils.showShort("该楼盘已下架")
            }else{
                val intent = Intent(lifecycleActivity, WebViewNoTitleActivity::class.java)
                intent.putExtra("title", propertyInfoBean.title)
                intent.putExtra("WebViewUrl", propertyInfoBean.newHouseMSLink)
                intent.putExtra("DeviceSign", "DeviceSign")
                JumpActivity(intent)
            }
        } else {
            // Records with isDel 1 show a toast instead of opening the detail screen.
            if (propertyInfoBean.isDel == 1) {
                ToastUtils.showShort("此房源已删除，无法查看")
            } else {
                val intent = Intent(lifecycleActivity, HouseDetailActivity::class.java)
                intent.putExtra(
                    "HouseDetailJumpCode",
                    propertyInfoBean.propertyCode
                )
                JumpActivity(intent)
            }
        }

    }

    // Time in milliseconds of the last accepted row tap.
    var timeClick = 0L
    // Total from the last successful refresh, or -1 before the first one.
    var houseCount = -1

    fun httpGetRaleVisitList(
        trade: Int,
        pageIndex: Int,
        isFollow: Int,
        telStr: String
    ) {
        HttpSInquiry.httpGetFootPrintRecordListByTrade(object :
            BaseCallBack<String>() {
            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val data =
                    GsonUtils.toBean(result, FootPrintRecordListByTradeBean::class.java)
                // Whether rows are replaced depends on the page number captured for this request,
                // so a page 1 response always replaces the list.
                setData(pageIndex == 1, data)
            }

            override fun onError(e: ApiException) {
                super.onError(e)
                // The field PageIndex picks which indicator to stop: 1 means a refresh was
                // pending, anything else a load-more.
                if (PageIndex == 1) {
                    smartRefresh.finishRefresh(false)
                } else {
                    smartRefresh.finishLoadMore(false)
                }
                // The error view replaces the empty view only when no rows are loaded; rows
                // already shown stay after a failed request.
                if (visitAdapter?.data!!.size <= 0) {
                    visitAdapter?.setEmptyView(EmptyViewUtils.getErrorView(lifecycleActivity!!))
                }
            }
        }, trade,telStr,isFollow,pageIndex)
    }

    fun setData(isRefresh: Boolean, data: FootPrintRecordListByTradeBean) {
        // Raised on every success, even when the page is empty.
        PageIndex += 1
        // A null list counts as zero rows.
        val size = data.data?.size?:0

        if (isRefresh) {
            visitAdapter?.setNewData(data.data)
            // Cached so setUserVisibleHint can report the total again later.
            houseCount = data.pm.totalCount
            mTotalCountUpdateLisenter?.totalCountUpdate(data.pm.totalCount)
            // Only finishes the refresh animation if smartRefresh has been assigned in
            // initVariables.
            if (::smartRefresh.isInitialized) smartRefresh.finishRefresh(true)
        } else {
            // An empty appended page ends paging with the no-more-data state.
            if (size > 0) {
                visitAdapter?.addData(data.data)
                smartRefresh.finishLoadMore()
            } else {
                smartRefresh.finishLoadMoreWithNoMoreData()
            }

        }


    }
    // Receives the total record count after each refresh and on each return to visibility.
    interface TotalCountUpdateLisenter{
        fun totalCountUpdate( count:Int)
    }
    // Returns the fragment so the listener can be set in the same expression that creates it.
    fun setTotalCountUpdateLisenter(mTotalCountUpdateLisenter: TotalCountUpdateLisenter):CustomerVisitHouseFragment{
        this.mTotalCountUpdateLisenter = mTotalCountUpdateLisenter
        return this
    }


}
