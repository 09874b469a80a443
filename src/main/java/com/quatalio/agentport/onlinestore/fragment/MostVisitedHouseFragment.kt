/*
 * Shows a paged, pull-to-refresh list of houses from HttpMarket. A row tap opens the house detail
 * screen, and a tap on the row's ivShare opens a share dialog. The refresh and load-more listeners
 * set the shared pageIndex and call requestGetMarketTaskDataHouseList, whose callback replaces the
 * list for page 1 and appends rows for later pages. On failure the callback steps pageIndex back,
 * so the next load-more asks for the same page again.
 */
package com.quatalio.agentport.onlinestore.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.house.activity.HouseDetailActivity
import com.quatalio.agentport.network.maket.requestbaen.HttpMarket
import com.quatalio.agentport.onlinestore.adapter.VisitedHouseAdapter
import com.quatalio.agentport.onlinestore.bean.MarketDataHouseBean
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.view.DividerDecoration
import com.quatalio.baselibrary.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_market_data.*

class MostVisitedHouseFragment : BaseFragment() {
    // Page to request next: reset to 1 on refresh, incremented on load-more, and decremented when
    // a request for a page above 1 fails.
    var pageIndex = 1
    val mAdapter = VisitedHouseAdapter()

    override fun initVariables(view: View?, savedInstanceState: Bundle?) {
        mAdapter.setEmptyView(EmptyViewUtils.getNoDataView(ActivityUtils.getTopActivity()))
        // The no-data view stays hidden until the first response enables it, so no empty message
        // shows during the initial load.
        mAdapter.isUseEmpty(false)
        rvMarketData.layoutManager = LinearLayoutManager(context)
        rvMarketData.addItemDecoration(
            DividerDecoration(
                Color.parseColor("#EAEAEA"), SizeUtils.dp2px(15f),
                SizeUtils.dp2px(15f),
                SizeUtils.dp2px(1f)
            )
        )
        rvMarketData.adapter = mAdapter
        smartRefresh?.autoRefresh()
        refreshFooter.setFinishText("— 仅加载排名前40名房源 —")

        smartRefresh?.setOnRefreshListener {
            pageIndex = 1
            requestGetMarketTaskDataHouseList()
        }
        smartRefresh?.setOnLoadMoreListener {
            pageIndex++
            requestGetMarketTaskDataHouseList()
        }


        // Only taps on ivShare are handled. The dialog gets the houseSysCode, houseType and
        // buildingName of the tapped row.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivShare) {
                val data = mAdapter.data[position] as MarketDataHouseBean
                MarketShareDialogFragment(
                    (mAdapter.data[position] as MarketDataHouseBean).houseSysCode,
                    data.houseType,
                    data.buildingName
                )
                    .show()
            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            var intent = Intent(context, HouseDetailActivity::class.java)
            // The tapped row's houseSysCode is passed under the HouseDetailJumpID key, which is
            // the extra HouseDetailActivity is opened with.
            intent.putExtra(
                "HouseDetailJumpID", (mAdapter.data[position] as MarketDataHouseBean).houseSysCode
            )
            ActivityUtils.startActivity(intent)
        }
    }

    //获取最受欢迎房源列表
    private fun requestGetMarketTaskDataHouseList() {
        HttpMarket.httpGetMarketTaskDataHouseList(pageIndex) { b, rBeanList ->
            mAdapter.isUseEmpty(true)
            // On page 1 the data is replaced, and a null list or one under 10 rows ends paging
            // with no more data. On later pages a null or empty list stops load-more; otherwise
            // the rows are appended.
            if (pageIndex == 1) {
                mAdapter.setNewData(rBeanList)
                if (rBeanList != null && rBeanList.size >= 10) {
                    smartRefresh?.finishRefresh()
                } else {
                    smartRefresh?.finishRefreshWithNoMoreData()
                }
            } else {
                if (rBeanList == null || rBeanList.size == 0) {
                    smartRefresh?.finishLoadMoreWithNoMoreData()
                } else {
                    mAdapter.addData(rBeanList)
                    smartRefresh?.finishLoadMore()
                }
            }
            // When the first callback argument is false, refresh and load-more are both finished
            // as unsuccessful, overriding the states set above. For example, if page 3 fails,
            // pageIndex drops back to 2, so the next load-more increments it and retries page 3. A
            // failed page 1 leaves the index at 1.
            if (!b) {
                smartRefresh?.finishRefresh(false)
                smartRefresh?.finishLoadMore(false)
                if (pageIndex > 1) pageIndex--
                mAdapter.setEmptyView(EmptyViewUtils.getErrorView(ActivityUtils.getTopActivity()))
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_market_data
    }
}
