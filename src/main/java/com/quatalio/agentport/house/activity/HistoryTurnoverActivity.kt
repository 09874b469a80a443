/*
 * Shows a paged list of past transactions for one building, fetched through HttpSProperty with the
 * trade and building codes taken from the launching Intent. initVariables reads those extras, sets
 * up the RecyclerView, registers the listeners and starts the first request. Pull-to-refresh
 * resets pageIndex to 1 and load-more increments it, and both call the same fetch. Its callback
 * reads pageIndex to decide between replacing and appending rows and which empty view to show.
 * startHistoryTurnoverActivity launches the screen with the two extras.
 */
package com.quatalio.agentport.house.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.adapter.HistoryTurnoverAdapter
import com.quatalio.agentport.network.sproperty.HttpSProperty
import com.quatalio.agentport.utils.EmptyViewUtils
import kotlinx.android.synthetic.main.activity_history_turnover.*

class HistoryTurnoverActivity :BaseAndActivity(){
    // Current page, shared by the listeners and the callback; page 1 means a fresh load that
    // replaces the list.
    var pageIndex=1
    val mAdapter =HistoryTurnoverAdapter()
    var trade =2
    var buildingCode=0
    override fun getLayoutId(): Int {
        return R.layout.activity_history_turnover
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("小区历史成交")
        trade=intent.getIntExtra("Trade",2)
        buildingCode=intent.getIntExtra("BuildingCode",0)
        // The loading view stays until the first response swaps in the no-data or error view.
        mAdapter.emptyView= EmptyViewUtils.getLoadingView(this)
        rvHistoryTurnover.layoutManager=LinearLayoutManager(this)
        rvHistoryTurnover.adapter=mAdapter
        httpGetBuildingTransaction()
        smartRefresh.setOnRefreshListener {
            pageIndex=1
            httpGetBuildingTransaction()
        }
        smartRefresh.setOnLoadMoreListener {
            pageIndex++
            httpGetBuildingTransaction()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
                val intent=Intent(this,HouseDetailActivity::class.java)
                intent.putExtra("HouseDetailJumpCode",(mAdapter.data[position]).propertyCode)
                ActivityUtils.startActivity(intent)
        }
    }

    private fun httpGetBuildingTransaction(){
        HttpSProperty.getGetBuildingTransaction(trade,buildingCode,pageIndex){list,isSuccess,totalCount->
            if(isSuccess){
                // only a non-null empty first page counts as "no data"
                if(list?.size==0&&pageIndex==1){
                    mAdapter.setNewData(list)
                    smartRefresh.finishRefresh()
                    smartRefresh.setEnableLoadMore(false)
                    mAdapter.emptyView= EmptyViewUtils.getNoDataView(this)
                }else {
                    smartRefresh.setEnableLoadMore(true)
                    // A null list on a successful first page also lands here, so load-more stays
                    // enabled.
                    if(pageIndex==1){
                        mAdapter.setNewData(list)
                        smartRefresh.finishRefresh()
                    }else{
                        if(list!=null&&list.size>0){
                            mAdapter.addData(list)
                            // For example, with totalCount 25 and 15 rows already shown, a page of
                            // 10 brings the adapter to 25 and closes load-more; a page of 5 (20
                            // rows) leaves it open.
                            if(totalCount==mAdapter.data.size){
                                smartRefresh.finishLoadMoreWithNoMoreData()
                            }else{
                                smartRefresh.finishLoadMore()
                            }
                        }else{
                            smartRefresh.finishLoadMoreWithNoMoreData()
                        }
                    }
                }
            }else{
                // A failed load-more rolls pageIndex back so the next attempt asks for the same
                // page, and the rows already shown are kept.
                if(pageIndex>1){
                    pageIndex--
                    smartRefresh.finishLoadMore(false)
                    return@getGetBuildingTransaction
                }
                mAdapter.setNewData(list)
                smartRefresh.finishRefresh(false)
                smartRefresh.setEnableLoadMore(false)
                mAdapter.emptyView= EmptyViewUtils.getErrorView(this)
            }
        }
    }
}

fun startHistoryTurnoverActivity(trade:Int,buildingCode:Int){
    // The extra keys must match those read in initVariables.
    val intent=Intent(ActivityUtils.getTopActivity(),HistoryTurnoverActivity::class.java)
    intent.putExtra("Trade",trade)
    intent.putExtra("BuildingCode",buildingCode)
    ActivityUtils.startActivity(intent)
}
