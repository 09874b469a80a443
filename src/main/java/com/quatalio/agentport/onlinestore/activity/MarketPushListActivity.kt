/*
 * Shows a paged list of company market tasks in a RecyclerView wrapped by a SmartRefreshLayout,
 * loaded through HttpMarket.httpGetCompanyMarketTaskList. The refresh and load-more listeners
 * change the shared pageIndex and then call requestMarketPush. The callback reads pageIndex to
 * decide whether to replace or append rows and which finish state to report. Tapping a row opens
 * HouseDetailActivity. The row buttons either add the house to the online shop or open a share
 * dialog.
 */
package com.quatalio.agentport.onlinestore.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.activity.HouseDetailActivity
import com.quatalio.agentport.network.maket.requestbaen.HttpMarket
import com.quatalio.agentport.onlinestore.adapter.MarketTaskAdapter
import com.quatalio.agentport.onlinestore.bean.MarketTaskBean
import com.quatalio.agentport.onlinestore.fragment.MarketShareDialogFragment
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.view.DividerDecoration
import kotlinx.android.synthetic.main.fragment_market_task.*

class MarketPushListActivity : BaseAndActivity(){
    override fun getLayoutId(): Int = R.layout.fragment_market_task
    var shareFragment : MarketShareDialogFragment? = null
    // 1-based page number shared by both listeners and the request callback. Refresh resets it to
    // 1, and each load-more adds one, so after a refresh the first load-more asks for page 2.
    var pageIndex = 1
    private val mAdapter = MarketTaskAdapter()

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("公司推盘库")
        mAdapter.setEmptyView(EmptyViewUtils.getNoDataView(this))
        // The empty view is attached but kept hidden until the first response arrives (enabled in
        // requestMarketPush), so "no data" does not show before loading has finished.
        mAdapter.isUseEmpty(false)
        rvMarketTask.layoutManager = LinearLayoutManager(this)
        rvMarketTask.addItemDecoration(DividerDecoration(Color.parseColor("#EAEAEA"), SizeUtils.dp2px(1f)))
        rvMarketTask.adapter = mAdapter

        smartRefresh.autoRefresh()
        smartRefresh.setOnRefreshListener {
            pageIndex = 1
            requestMarketPush()
        }
        smartRefresh.setOnLoadMoreListener {
            pageIndex ++
            requestMarketPush()
        }



        mAdapter.setOnItemClickListener { adapter, view, i ->
            val intent= Intent(this, HouseDetailActivity::class.java)
            // The house is identified to the detail screen only by houseSysCode, under the
            // "HouseDetailJumpID" extra.
            intent.putExtra("HouseDetailJumpID", (mAdapter.data[i] as MarketTaskBean).houseSysCode)
            ActivityUtils.startActivity(intent)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            when(view.id){
                R.id.btnAddStore->{
                    (mAdapter.data[i] as MarketTaskBean).apply {
                        // Runs only when the add call calls back. It then marks the captured row
                        // position as joined (isJoin = 1) and redraws just that row, not the whole
                        // list.
                        HttpMarket.httpAddOnlineShop(houseSysCode,
                            houseType,propertyCode){
                            (mAdapter.data[i] as MarketTaskBean).isJoin = 1
                            mAdapter.notifyItemChanged(i)
                        }
                    }
                }

                R.id.ivShare->{
                    (mAdapter.data[i] as MarketTaskBean).apply {
                        // A new dialog is built on every tap, and the field keeps only the latest
                        // one.
                        shareFragment = MarketShareDialogFragment(houseSysCode,houseType,houseName)
                        shareFragment?.show()
                    }
                }

            }
        }

    }

    private fun requestMarketPush(){
        HttpMarket.httpGetCompanyMarketTaskList(pageIndex){ success, list ->
            mAdapter.isUseEmpty(true)
            // Page 1 replaces the data. Fewer than 10 rows (or null) is treated as the last page:
            // for example, 7 rows ends the refresh with no more data, which stops load-more.
            if(pageIndex==1){
                mAdapter.setNewData(list)
                if(list != null && list.size >= 10){
                    smartRefresh.finishRefresh()
                }else{
                    smartRefresh.finishRefreshWithNoMoreData()
                }
            }else{
                // For later pages, a null or empty result ends paging, and any other result is
                // appended after the existing rows.
                if(list==null || list.size==0){
                    smartRefresh.finishLoadMoreWithNoMoreData()
                }else{
                    mAdapter.addData(list)
                    smartRefresh.finishLoadMore()
                }
            }
            // This check runs after the branches above, so a failure also marks the refresh as
            // failed, stops load-more and swaps the empty view for an error view built from the
            // top activity.
            if(!success){
                smartRefresh.finishRefresh(false)
                smartRefresh.finishLoadMoreWithNoMoreData()
                mAdapter.setEmptyView(EmptyViewUtils.getErrorView(ActivityUtils.getTopActivity()))
            }
        }

    }

}
