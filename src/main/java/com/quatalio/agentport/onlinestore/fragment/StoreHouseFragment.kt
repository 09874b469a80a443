/*
 * Shows a list of one agent's store houses of the type given by `houseType`, loaded through
 * HttpMarket, with actions on each row to pin, share or open details. `initVariables` sets up the
 * empty view and the adapter, then makes the first request. Each reply goes to `hasDataAction` or
 * `noHasDataAction`, which clear or refill `mList` and tell the adapter to redraw. `pageIndex`
 * decides whether a reply replaces the list or adds to it. Pinning moves a row to the top only
 * after the server answers.
 */
package com.quatalio.agentport.onlinestore.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ActivityUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.house.activity.HouseDetailActivity
import com.quatalio.agentport.house.activity.selectHouseList
import com.quatalio.agentport.house.activity.startSelectHouseActivity
import com.quatalio.agentport.house.bean.SelectHouseBean
import com.quatalio.agentport.network.maket.requestbaen.HttpMarket
import com.quatalio.agentport.onlinestore.activity.MarketPushListActivity
import com.quatalio.agentport.onlinestore.adapter.StoreHouseAdapter
import com.quatalio.agentport.onlinestore.bean.StoreHouseBean
import com.quatalio.baselibrary.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_store_house.*

class StoreHouseFragment(val houseType: Int) :
    BaseFragment() {

    // Page number sent with each list request; while it is 1, a reply replaces the list instead of
    // adding to it, and `refreshHouse` sets it back to 1.
    var pageIndex = 1
    // List handed to the adapter in `initVariables` and cleared or refilled by the reply handlers.
    private var mList: MutableList<StoreHouseBean> = mutableListOf()
    val mAdapter = StoreHouseAdapter()

    override fun getLayoutId(): Int {
        return R.layout.fragment_store_house
    }


    // Android rebuilds fragments through a no-argument constructor; this one uses `houseType` 2,
    // so a rebuilt fragment loads type 2 whatever type it was first built with.
    constructor() : this(2) {
    }

    override fun initVariables(view: View?, savedInstanceState: Bundle?) {
        // The empty view is set before data is attached, so the placeholder appears while the list
        // has no rows.
        initEmptyView()
        rvStoreHouse.layoutManager = LinearLayoutManager(context)
        rvStoreHouse.adapter = mAdapter
        mAdapter.setNewData(mList)

        // The first request is made after the adapter is in place, so the reply has a view to
        // redraw.
        httpRequestHouse()

        mAdapter.setOnItemChildClickListener { _, child, position ->
            when (child?.id) {
                R.id.ivTop -> {
                    httpMarketStoreHouseTop(mAdapter.data.get(position).houseSysCode)
                }
                R.id.ivShare -> {
                    val bean = mAdapter.data.get(position)
                    // The share dialog gets the code, type and name of the tapped row.
                    MarketShareDialogFragment(bean.houseSysCode, bean.houseType, bean.houseName).show()
                }
                else -> {
                }
            }
        }

        mAdapter.setOnItemClickListener { _, view, position ->
            val intent = Intent(context, HouseDetailActivity::class.java)
            // The detail screen reads the house code from the "HouseDetailJumpID" extra.
            intent.putExtra("HouseDetailJumpID", mAdapter.data.get(position).houseSysCode)
            ActivityUtils.startActivity(intent)
        }

    }

    private fun initEmptyView() {
        val emptyView = LayoutInflater.from(context).inflate(R.layout.store_no_house_layout, null)
        mAdapter.setEmptyView(emptyView)

        emptyView.findViewById<CardView>(R.id.cvAddPushHouse).setOnClickListener {
            ActivityUtils.startActivity(
                MarketPushListActivity::class.java
            )
        }

        emptyView.findViewById<CardView>(R.id.cvAddCompanyHouse).findViewById<CardView>(R.id.cvAddCompanyHouse).setOnClickListener {
            // `selectHouseList` is emptied and then refilled with every row now in the adapter,
            // each marked checked, before the selection screen opens for the same `houseType`.
            selectHouseList.clear()
            mAdapter.data.forEach {
                selectHouseList.add(
                    SelectHouseBean(
                        houseSysCode = it.houseSysCode ,
                        propertyCode = it.propertyCode,
                        isCheck = true)
                )
            }
            startSelectHouseActivity(houseType, true)
        }
    }

    fun refreshHouse() {
        // Going back to page 1 makes the next reply replace the whole list.
        pageIndex = 1
        httpRequestHouse()
    }

    private fun httpRequestHouse() {
        // A failed request leaves the list as it is; an empty result goes to `noHasDataAction`,
        // and anything else to `hasDataAction`. For example, 3 houses on page 1 clear the list,
        // which then holds those 3.
        HttpMarket.httpGetAgentMarketTaskHouseList(
            pageIndex,
            houseType
        ) { isSuccess, result -> if (isSuccess) { if (result.size == 0) noHasDataAction() else hasDataAction(result) } }
    }

    private fun httpMarketStoreHouseTop(houseSysCode: String) {
        HttpMarket.httpMarketStoreHouseTop(houseSysCode) {
            // The row is found again by its code when the reply arrives, as the list may have
            // changed meanwhile.
            val index = mAdapter.data.indexOfFirst { it.houseSysCode == houseSysCode }
            // The index is -1 when the house is no longer listed, and then nothing moves.
            if (index >= 0) {
                val bean = mAdapter.data[index]
                // Removing the row and inserting it at 0 moves it to the top. A row at index 4
                // goes to 0, and rows 0 to 3 each move down by one.
                mAdapter.remove(index)
                mAdapter.data.add(0, bean)
                mAdapter.notifyDataSetChanged()
            }
        }
    }


    fun hasDataAction(data: List<StoreHouseBean>) {
        // On page 1 old rows are dropped; on any other page the new rows are added after them.
        if (pageIndex == 1) {
            mList.clear()
        }
        mList.addAll(data)
        mAdapter.notifyDataSetChanged()
    }

    private fun noHasDataAction(data: MutableList<StoreHouseBean> = mutableListOf()) {
        // An empty reply on page 1 clears the list, so the empty view shows.
        if (pageIndex == 1) {
            mList.clear()
        } else {
            mList.addAll(data)
        }
        mAdapter.notifyDataSetChanged()
    }
}
