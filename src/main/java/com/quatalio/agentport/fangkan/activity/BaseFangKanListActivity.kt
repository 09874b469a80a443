/*
 * Base screen for a property exploration (房勘) record list, used both as a plain list and as a
 * search-result list, with the mode chosen by getListType. initVariables hides the title, wires
 * the views and adapter, and then calls initChildContent for subclass setup. Pull-to-refresh and
 * adapter load-more call the abstract onRefreshData and OnLoadMoreData. getListData fetches one
 * page through PropertyExplorationPresenter and either replaces the list (page 1) or appends to
 * it. It keeps the total page count in sumPage to decide when load-more ends.
 */
package com.quatalio.agentport.fangkan.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.fangkan.adapter.FangKanListAdapter
import com.quatalio.agentport.fangkan.bean.PropertyExplorationListRequestBean
import com.quatalio.agentport.fangkan.bean.PropertyExplorationListResultBean
import com.quatalio.agentport.network.presenter.PropertyExplorationPresenter
import com.quatalio.agentport.utils.EmptyViewUtils
import kotlinx.android.synthetic.main.activity_property_exploration_list.*

//房源实勘列表
abstract class BaseFangKanListActivity: BaseAndActivity() {
    // Created in initContentView, so it must not be touched before initVariables has run.
    lateinit var fangKanListAdapter: FangKanListAdapter
    // Total page count taken from the first page's pM. It stays 0 until a first page with pM
    // arrives, and keeps its old value if a later first page has no pM.
    var sumPage:Int=0
    override fun getLayoutId(): Int {
        return R.layout.activity_property_exploration_list
    }

    ///0为列表,1为搜索结果
    abstract fun getListType():Int
    // Order matters: views and the adapter are set up before initChildContent, so subclass setup
    // finds the adapter ready.
    override fun initVariables(savedInstanceState: Bundle?) {
        setTitleGone()
        initContentView()
        initChildContent()
    }

    abstract fun initChildContent()

    private fun initContentView() {
        // Mode 0 shows the back button, search icon and tips. Mode 1 shows the search field and
        // cancel text instead.
        if (getListType() == 0) {
            ll_title_left.visibility = View.VISIBLE
            searchIV.visibility = View.VISIBLE
            cancelTV.visibility = View.GONE
            tipsTV.visibility = View.VISIBLE
            searchET.visibility = View.GONE
        } else {
            ll_title_left.visibility = View.GONE
            searchIV.visibility = View.GONE
            cancelTV.visibility = View.VISIBLE
            tipsTV.visibility = View.GONE
            searchET.visibility = View.VISIBLE
        }
        // Load-more on the refresh layout is turned off because paging is driven by the adapter's
        // own load-more listener, set below.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener {
           onRefreshData()
        }
        rv_search_result.setLayoutManager(LinearLayoutManager(this))
        fangKanListAdapter = FangKanListAdapter()
        rv_search_result.setAdapter(fangKanListAdapter)
        fangKanListAdapter.setOnLoadMoreListener({
           OnLoadMoreData()
        }, rv_search_result)

        ll_title_left.setOnClickListener { onBackPressed() }
        // The right title button opens the filter dialog in list mode, and in search mode closes
        // SearchFangKanActivity.
        ll_title_right.setOnClickListener {
            if (getListType() == 0) {
                screenDialogShow()
            } else if (getListType() == 1) {
                ActivityUtils.finishActivity(SearchFangKanActivity::class.java)
            }
        }
        // Only list mode jumps to the search screen; in search mode the tap does nothing.
        ll_search_house.setOnClickListener {
            if (getListType() == 0) {
                jumpSearchFangKanActivity(
                    this,
                    ll_search_house
                )
            }
        }
        // The tapped item is cast to PropertyExplorationListResultBean.Data, and its
        // explorationCode is passed to the details screen.
        fangKanListAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            jumpFangKangDetailsActivity(
                this@BaseFangKanListActivity,
                (fangKanListAdapter.getData().get(position) as PropertyExplorationListResultBean.Data).explorationCode
            )
        }
    }


    // Page 1 replaces the list and stops the refresh spinner; any other page is appended. A null
    // result shows the error view on page 1, and marks load-more as failed on later pages.
    fun getListData(requestBean:PropertyExplorationListRequestBean){
        val propertyExplorationPresenter: PropertyExplorationPresenter =
            PropertyExplorationPresenter()
        propertyExplorationPresenter.httpGetPropertyExplorationList(requestBean) { propertyExplorationListResultBean: PropertyExplorationListResultBean? ->
            if (propertyExplorationListResultBean != null) {
                // Example with pageCount 3: page 1 sets sumPage to 3 and leaves load-more open,
                // page 2 calls loadMoreComplete, and page 3 matches sumPage and calls loadMoreEnd.
                if (requestBean.pageIndex == 1) {
                    refreshLayout.finishRefresh()
                    if (propertyExplorationListResultBean.pM != null) {
                        sumPage = propertyExplorationListResultBean.pM.pageCount
                    }
                    if (propertyExplorationListResultBean.data == null || propertyExplorationListResultBean.data.isEmpty()) {
                        // The data is cleared first so the empty view with the no-record message
                        // can show.
                        fangKanListAdapter.setNewData(null)
                        fangKanListAdapter.setEmptyView(
                            EmptyViewUtils.getNoDataView(
                                this@BaseFangKanListActivity,
                                "当前没有房勘记录"
                            )
                        )
                    } else {
                        fangKanListAdapter.setNewData(propertyExplorationListResultBean.data)
                    }
                    // A single page means there is nothing more to load, so load-more is closed
                    // right away.
                    if (sumPage == 1) {
                        fangKanListAdapter.loadMoreEnd()
                    }
                } else {
                    // A null data list on a later page appends nothing, but the load-more state is
                    // still updated below.
                    fangKanListAdapter.addData(propertyExplorationListResultBean.data ?: listOf())
                    if (sumPage == requestBean.pageIndex) {
                        fangKanListAdapter.loadMoreEnd()
                    } else {
                        fangKanListAdapter.loadMoreComplete()
                    }
                }
            } else {
                // On a null result the refresh spinner is stopped for any page, not only page 1.
                refreshLayout.finishRefresh()
                if (requestBean.pageIndex == 1) {
                    fangKanListAdapter.setNewData(null)
                    fangKanListAdapter.setEmptyView(EmptyViewUtils.getErrorView(this@BaseFangKanListActivity))
                } else {
                    fangKanListAdapter.loadMoreFail()
                }
            }
        }
    }


   abstract fun screenDialogShow()

    abstract fun OnLoadMoreData()

    abstract fun onRefreshData()
}
