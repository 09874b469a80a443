/*
 * Shows the store's houses of one house type in a checkable list, where the agent can check items,
 * remove the checked ones, pin one to the top or open its detail page. The first page loads when
 * views are set up. Removal and pinning call HttpMarket, edit the adapter's data in place in their
 * callbacks, then send a broadcast carrying the house type. selectNum and isSelectAll are shared
 * by the select-all button and the per-item toggle, and must stay in step with the items' check
 * flags.
 */
package com.quatalio.agentport.onlinestore.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.house.activity.HouseDetailActivity
import com.quatalio.agentport.network.maket.requestbaen.HttpMarket
import com.quatalio.agentport.onlinestore.adapter.StoreHouseAdapter
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.toastCenter
import com.quatalio.baselibrary.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_push_manage.*

/**
 * 线上门店-推盘管理
 */
class StorePushManageFragment() : BaseFragment() {
    // Stores the type in the arguments bundle, so houseType still reads the same value when the
    // system recreates the fragment through the no-arg constructor.
    constructor(houseType: Int) : this() {
        arguments = Bundle().apply { putInt("HouseType", houseType) }
    }
    // Read from the arguments on each access; requireArguments throws if no arguments were set.
    val houseType: Int get() = requireArguments().getInt("HouseType")

    // Count of checked items, used to pick the select-all label.
    var selectNum = 0
    var pageIndex = 1
    // While true, the next tap on tvSelectAll checks every item; while false, it clears them all.
    var isSelectAll = true  //全选标识，初始为全选
    private val mAdapter = StoreHouseAdapter(true)

    override fun getLayoutId(): Int {
        return R.layout.fragment_push_manage
    }

    override fun initVariables(view: View?, savedInstanceState: Bundle?) {
        mAdapter.setEmptyView(EmptyViewUtils.getNoDataView(ActivityUtils.getTopActivity()))
        // Keeps the empty view hidden until the first response arrives, so "no data" does not
        // flash during loading.
        mAdapter.isUseEmpty(false)
        rvMarketData.layoutManager = LinearLayoutManager(context)//设置布局管理器
        rvMarketData.adapter = mAdapter//设置adapter

        requestGetRecommendList()

        tvSelectAll.setOnClickListener { //全选
            for (value in mAdapter.data) {
                value.isCheck = isSelectAll
            }
            // Example: with 5 items and isSelectAll true, all 5 get checked, selectNum becomes 5,
            // the flag flips to false and the label switches to cancel-all.
            selectNum = if (isSelectAll) mAdapter.data.size else 0
            mAdapter.notifyDataSetChanged()
            isSelectAll = !isSelectAll

            if (isSelectAll) tvSelectAll.text = "全选"
            else tvSelectAll.text = "取消全选"
        }

        tvAllRemove.setOnClickListener { //全部移除
            val selectHouseSysCode = mutableListOf<String>() //选中的楼盘系统编号集合
            val selectPosition = mutableListOf<Int>() //选中的楼盘索引集合

            for ((index, value) in mAdapter.data.withIndex()) {
                if (value.isCheck) {
                    selectHouseSysCode.add(value.houseSysCode)//房源id集合
                    selectPosition.add(index)
                }
            }

            if (selectHouseSysCode.size == 0) {
                "您未勾选任何房源".toastCenter()
                return@setOnClickListener
            }
            httpMarketStoreHouseRemove(selectHouseSysCode.joinToString(","), selectPosition)
        }

        //item 点击事件
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(context, HouseDetailActivity::class.java)
            intent.putExtra(
                "HouseDetailJumpID",
                mAdapter.data[position].houseSysCode
            )
            ActivityUtils.startActivity(intent)
        }

        //Item内部的按钮点击事件
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivCheck -> { //单选
                    mAdapter.data[position].isCheck = !mAdapter.data[position].isCheck
                    mAdapter.notifyDataSetChanged()

                    if (mAdapter.data[position].isCheck) {
                        selectNum += 1
                    } else {
                        selectNum -= 1
                    }
                    // Example: with 5 items all checked, unchecking one gives selectNum 4, which
                    // is below 5, so the label reverts to select-all and the next bulk tap checks
                    // everything.
                    if (selectNum < mAdapter.data.size) {
                        tvSelectAll.text = "全选"
                        isSelectAll = true
                    } else {
                        tvSelectAll.text = "取消全选"
                        isSelectAll = false
                    }
                }
                R.id.ivTop -> {//置顶
                    httpMarketStoreHouseTop(mAdapter.data[position].houseSysCode)
                }
            }
        }

    }

    //刷新店铺房源
    private fun updateStoreHouseData() {
        val intent = Intent("刷新店铺房源请求")
        intent.putExtra("houseType", houseType)
        ActivityUtils.getTopActivity().sendBroadcast(intent)
    }

    //移除房源
    private fun httpMarketStoreHouseRemove(houseSysCode: String, selectPosition: MutableList<Int>) {
        HttpMarket.httpMarketStoreHouseRemove(houseSysCode) {
            // Indices were gathered in ascending order, so removing from the highest down keeps
            // the rest valid; for [1, 3], removing 1 first would shift the item at 3 to 2.
            for (value in selectPosition.asReversed()) {
                mAdapter.remove(value)
            }
            selectNum -= selectPosition.size
            "成功移除${selectPosition.size}套房源".toastCenter()
            updateStoreHouseData()
        }
    }

    //置顶房源
    private fun httpMarketStoreHouseTop(houseSysCode: String) {
        HttpMarket.httpMarketStoreHouseTop(houseSysCode) {
            // Looks the house up by code, not by the tapped position, because the list may change
            // while the request is pending; if it is gone, nothing moves.
            val index = mAdapter.data.indexOfFirst { it.houseSysCode == houseSysCode }
            if (index >= 0) {
                val bean = mAdapter.data[index]
                mAdapter.remove(index)
                mAdapter.data.add(0, bean)
                mAdapter.notifyDataSetChanged()
            }
            updateStoreHouseData()
        }
    }

    //获取任务的楼盘推荐列表
    private fun requestGetRecommendList() {
        HttpMarket.httpGetAgentMarketTaskHouseList(pageIndex, houseType) { isSuccess, it ->
            mAdapter.isUseEmpty(true)
            mAdapter.setNewData(it)
            if (!isSuccess) {
                // The error view replaces the no-data view, so whatever list the failed call
                // supplies is shown with the error view when empty.
                mAdapter.setEmptyView(EmptyViewUtils.getErrorView(ActivityUtils.getTopActivity()))
            }
        }
    }
}
