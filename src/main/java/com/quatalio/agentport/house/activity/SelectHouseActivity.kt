/*
 * Lets the user pick houses from a paged property list and keeps the picks in the file-level
 * selectHouseList, which outlives the activity and is shared with its callers.
 * startSelectHouseActivity puts the extras that initVariables reads to set the house type, the
 * online mode and the selection cap. A refresh resets paging to page 1, and every loaded page
 * ticks again any item already in selectHouseList by houseSysCode. On confirm, online mode sends
 * the picks in one batch request through HttpMarket and finishes in its callback, while offline
 * mode simply finishes.
 */
package com.quatalio.agentport.house.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.adapter.LookHouseAction
import com.quatalio.agentport.house.adapter.SelectHouseAdapter
import com.quatalio.agentport.house.bean.SelectHouseBean
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.network.maket.requestbaen.HttpMarket
import com.quatalio.agentport.network.presenter.GetPropertyListPresenter
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.agentport.utils.showTipDialog
import kotlinx.android.synthetic.main.activity_select_house.*
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils

class SelectHouseActivity : BaseAndActivity(), BaseQuickAdapter.OnItemChildClickListener {
    override fun getLayoutId() = R.layout.activity_select_house
    private var isOnLine = false
    var houseType = 2
    var pageIndex = 1
    val mAdapter = SelectHouseAdapter(LookHouseAction.Add)
    var maxHouseCount = 20
    override fun initVariables(savedInstanceState: Bundle?) {
        setTopLineGone(false)
        houseType = intent.getIntExtra("HouseType", 2)
        isOnLine = intent.getBooleanExtra("isOnLine", false)
        val maxSelectSize = intent.getIntExtra("MaxSelectSize", 0)
        // Online mode always allows 40, whatever MaxSelectSize is. Otherwise a positive
        // MaxSelectSize is used, else 20; for example, offline with 5 gives 5, and online with 5
        // gives 40.
        maxHouseCount = when {
            isOnLine -> {
                40
            }
            maxSelectSize > 0 -> {
                maxSelectSize
            }
            else -> {
                20
            }
        }
        setTittile(getTittleStr())
        rvSelectHouse.layoutManager = LinearLayoutManager(this)
        rvSelectHouse.adapter = mAdapter
        mAdapter.setOnItemChildClickListener(this)
        smartRefresh.autoRefresh()
        // The count can start above zero, because selectHouseList keeps picks from earlier
        // launches.
        tvSelectHouse.text = "已选房源（${selectHouseList.size}/${maxHouseCount}）"
        tvSearch.setOnClickListener {
            smartRefresh.autoRefresh()
        }
        smartRefresh.setOnRefreshListener {
            pageIndex = 1
            httpGetPropertyListLookHouse()
        }
        smartRefresh.setOnLoadMoreListener {
            pageIndex++
            httpGetPropertyListLookHouse()
        }
        btnSelected.setOnClickListener {
            if (isOnLine) {
                if (selectHouseList.size == 0) {
                    showTipDialog("请至少选中一个楼盘")
                } else {
                    // Both strings list the picks in the same order with commas only between them;
                    // picks A and B give "A,B".
                    val houseSysCode = StringBuilder()
                    val propertyCode = StringBuilder()
                    selectHouseList.forEachIndexed { index, selectHouseBean ->
                        houseSysCode.append(selectHouseBean.houseSysCode)
                        houseSysCode.append(if (index < selectHouseList.size - 1) "," else "")
                        propertyCode.append(selectHouseBean.propertyCode)
                        propertyCode.append(if (index < selectHouseList.size - 1) "," else "")
                    }
                    HttpMarket.httpAddOnlineShopBatch(
                        houseType,
                        houseSysCode.toString(),
                        propertyCode.toString()
                    ) {
                        // The activity closes only when the request callback runs.
                        finish()
                    }
                }
            } else {
                finish()

            }
        }
    }

    /**
     * houseType 2 gives the first title; any other value gives the rental title.
     */
    private fun getTittleStr(): String {
        return if (houseType == 2) {
            "二手房"
        } else {
            "出租房"
        }
    }

    private fun httpGetPropertyListLookHouse() {
        GetPropertyListPresenter().httpGetPropertyListLookHouse(
            houseType,
            etSearch.text.toStr(),
            pageIndex
        ) {
            // Copying isCheck and isOnLine from the saved picks keeps ticks visible after a
            // refresh, a new search or loading more pages.
            it?.forEach {
                selectHouseList.forEach { selected ->
                    if (selected.houseSysCode == it.houseSysCode) {
                        it.isCheck = true
                        it.isOnLine = selected.isOnLine
                    }
                }
            }
            // Page 1 replaces the adapter data. An empty or null first page stops both refresh and
            // load-more and shows the empty view, while a later empty page only stops load-more.
            if (pageIndex == 1) {
                mAdapter.setNewData(it)
                if (it == null || it.size <= 0) {
                    smartRefresh.finishRefreshWithNoMoreData()
                    smartRefresh.finishLoadMoreWithNoMoreData()
                    mAdapter.emptyView = EmptyViewUtils.getNoDataView(mContext as Activity, "暂无数据")
                } else {
                    smartRefresh.finishRefresh()
                }
            } else {
                if (it != null && it.size > 0) {
                    mAdapter.addData(it)
                    smartRefresh.finishLoadMore()
                } else {
                    smartRefresh.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        var itemData = mAdapter.data[position] as SelectHouseBean
        when (view?.id) {
            R.id.ivCheck -> {
                // Items marked online are locked and cannot be toggled.
                if (itemData.isOnLine) return
                // The cap only blocks adding a pick; removing one always works. With a cap of 20
                // and 20 picks, a new tick shows the tip.
                if (itemData.isCheck.not() && selectHouseList.size >= maxHouseCount) {
                    showTipDialog("最多只能选择${maxHouseCount}条房源")
                    return
                }
                itemData.isCheck = itemData.isCheck.not()
                mAdapter.notifyItemChanged(position)
                if (itemData.isCheck) {
                    selectHouseList.add(itemData)
                } else {
                    // Removal matches on houseSysCode rather than the object, because the saved
                    // pick may be a bean from an earlier page load.
                    selectHouseList.removeAll {
                        it.houseSysCode == itemData.houseSysCode
                    }
                }
                tvSelectHouse.text = "已选房源（${selectHouseList.size}/${maxHouseCount}）"
            }
        }

    }

}

/**
 * Held at file level so callers can read the picks after the activity finishes; its contents carry
 * into the next launch unless they are cleared.
 */
var selectHouseList: java.util.ArrayList<SelectHouseBean> = arrayListOf()
/**
 * Opens the screen from the top activity with request code 666.
 */
fun startSelectHouseActivity(houseType: Int = 2,isOnLine:Boolean=false,maxSelectSize:Int=0) {
    var intent =  Intent(ActivityUtils.getTopActivity(), SelectHouseActivity::class.java).apply {
        putExtra("HouseType", houseType)
        putExtra("isOnLine", isOnLine)
        putExtra("MaxSelectSize", maxSelectSize)

    }

    ActivityUtils.startActivityForResult(ActivityUtils.getTopActivity(),
       intent,
        666)
}
