/*
 * Lists viewing sheets page by page, with pull-to-refresh, load-more, per-row delete, share and
 * edit buttons, and a tap that opens the details screen. pageIndex is the shared state. Refresh
 * resets it to 1, load-more increments it, and httpGetLookRoomBillList reads it to decide whether
 * to replace or append rows. A returning screen that reports RESULT_OK for request code 888
 * reloads from page 1. A delete removes the row locally instead of reloading the list.
 */
package com.quatalio.agentport.house.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.adapter.LookHouseAdapter
import com.quatalio.agentport.house.bean.MarketLookHouse
import com.quatalio.agentport.house.fragment.HouseTypeDialogFragment
import com.quatalio.agentport.network.maket.requestbaen.HttpMarket
import com.quatalio.agentport.onlinestore.fragment.LookHouseShareDialogFragment
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.EmptyViewUtils
import com.qmuiteam.qmui.layout.QMUIButton
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.blankj.utilcode.util.ActivityUtils

/**看房单列表*/
class LookHouseActivity : BaseAndActivity(), BaseQuickAdapter.OnItemChildClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_look_house
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("看房单")
        findViewById<RecyclerView>(R.id.rvSelectHouse).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvSelectHouse).adapter = mAdapter
        mAdapter.onItemChildClickListener = this
        // No other call loads the first page, so the initial data comes from this automatic
        // refresh passing through the refresh listener, which sets pageIndex to 1.
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).autoRefresh()
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshListener {
            pageIndex = 1
            httpGetLookRoomBillList()
        }
        findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnLoadMoreListener {
            // The page number goes up before the request. For example, after page 1 a load-more
            // asks for page 2, and if that page comes back empty, pageIndex stays at 2.
            pageIndex ++
            httpGetLookRoomBillList()
        }

        /* 新增看房单*/
        findViewById<QMUIButton>(R.id.btnCreateLookHouse).setOnClickListener { HouseTypeDialogFragment().show() }

        // Rows are cast to MarketLookHouse, and the details screen receives the sheet's id.
        mAdapter.setOnItemClickListener { _, _, position ->
            startLookHouseDetailsActivity((mAdapter.data[position] as MarketLookHouse).iD)
        }

    }

    /**
     * When one scroll step moves more than 50 px up the list, ivGif fades out and slides 200 px
     * right over 2000 ms. A step of more than 50 px the other way plays the reverse. Steps between
     * -50 and 50 do nothing. Every qualifying callback starts new animators from the fixed start
     * values.
     */
    private fun initGif() {
        findViewById<RecyclerView>(R.id.rvSelectHouse).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 向上滑动时淡出并右移
                if (dy > 50) {
                    val alpha = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ivGif), "alpha", 1f, 0f)
                    alpha.duration = 2000

                    val animatorX = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ivGif), "translationX", 0f, 200f)
                    animatorX.duration = 2000

                    alpha.start()
                    animatorX.start()
                }
                // 向下滑动时淡入并复位
                if (dy < -50) {
                    val alpha = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ivGif), "alpha", 0f, 1f)
                    alpha.duration = 2000

                    val animatorX = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.ivGif), "translationX", 200f, 0f)
                    animatorX.duration = 2000

                    alpha.start()
                    animatorX.start()
                }
            }
        })
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // The row is looked up when the click happens. The delete path below captures this
        // position for use after the user confirms.
        val house = mAdapter.data[position] as MarketLookHouse

        when (view?.id) {
            R.id.btnLookDel -> {
                DialogUtils.showNormalBackDialog(this, "提示", "您是否删除此看房单", "取消", "确认", null) { _, dialog ->
                    httpDeleteLookRoomBill(position)
                    dialog.dismiss()
                }
            }
            R.id.btnLookShare -> {
                LookHouseShareDialogFragment(house.iD).show()
            }
            R.id.btnLookEdit -> {
                // The edit screen gets both the id and the row's HouseType.
                startAddLookHouseActivityFromEdit(house.iD, house.HouseType)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result is ignored here, apart from the super call.
        if (resultCode == Activity.RESULT_OK && requestCode == 888) {
            pageIndex = 1
            httpGetLookRoomBillList()
        }
    }

    val mAdapter = LookHouseAdapter()
    var pageIndex = 1

    private fun httpGetLookRoomBillList() {
        HttpMarket.httpGetLookRoomBillList(pageIndex) {
            // On page 1 the result replaces the list. A null or empty result ends the refresh with
            // no more data and shows the empty view, which also blocks further load-more.
            if (pageIndex == 1) {
                mAdapter.setNewData(it)
                if (it != null && it.size > 0) {
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
                } else {
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefreshWithNoMoreData()
                    mAdapter.setEmptyView(EmptyViewUtils.getNoDataView(mContext, "暂无数据"))
                }
            } else {
                // On later pages, rows are appended. An empty page marks the end so load-more
                // stops.
                if (it != null && it.size > 0) {
                    mAdapter.addData(it)
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMore()
                } else {
                    findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    private fun httpDeleteLookRoomBill(position: Int) {
        // The id comes from the row at this position when the request is made. On success the
        // row with that id is found again and removed locally, and the list is not reloaded.
        val id = (mAdapter.data[position] as MarketLookHouse).iD
        HttpMarket.httpDeleteLookRoomBill(id) {
            // If the row is no longer in the list, indexOfFirst returns -1 and nothing is removed.
            val index = mAdapter.data.indexOfFirst { it?.iD == id }
            if (index >= 0) mAdapter.remove(index)
        }
    }
}

/**看房单列表*/
fun startLookHouseActivity() {
    // The screen is started from whatever activity is on top, with no extras.
    ActivityUtils.startActivity(ActivityUtils.getTopActivity(), LookHouseActivity::class.java)
}
