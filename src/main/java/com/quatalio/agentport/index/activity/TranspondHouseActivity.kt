/*
 * Shows a pull-to-refresh, paged list of houses under the title "转发最多的房源". Pulling to refresh
 * resets the page counter to 1 and fetches that page. Load-more fetches the page the counter
 * currently points at. Each response is parsed from JSON and passed to setData, which either
 * replaces the list or appends to it, then advances the counter. Tapping a row opens a web page or
 * the house detail screen, or shows a toast when the house is marked deleted.
 */
package com.quatalio.agentport.index.activity

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.house.activity.HouseDetailActivity
import com.quatalio.agentport.index.adapter.OnlineHouseAdapter
import com.quatalio.agentport.network.presenter.MarketPresenter
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.scomm.requestbean.AddSharedHouseRequestBean
import com.quatalio.agentport.network.scomm.resultbean.GetHouseBrowsingHistoryPageBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.zhouyou.http.exception.ApiException
import kotlinx.android.synthetic.main.swipe_recycleview_layout_black.*

class TranspondHouseActivity : BaseAndActivity() {
    private lateinit var houseAdapter: OnlineHouseAdapter
    // Holds the next page to request. It is reset to 1 only by the refresh listener and
    // incremented only in setData, so after a refresh it is 2 and each load-more adds one.
    private var PageIndex = 1

    override fun isTranslucent(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.swipe_recycleview_layout_black
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        setTitleGone()
        // initAdapter ends with autoRefresh, so the first request starts here, after the list and
        // its listeners are in place.
        initAdapter()
        initData()
    }

    private fun initAdapter() {
        houseAdapter = OnlineHouseAdapter(null)
                .apply { setType(3) }

        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = houseAdapter
        houseAdapter.emptyView = EmptyViewUtils.getNoDataView(this)
        smartRefresh.setOnRefreshListener {
            PageIndex = 1
            HttpGetTranspondMaxHousePage()
        }
        smartRefresh.setOnLoadMoreListener {
            HttpGetTranspondMaxHousePage()
        }

        // An isDel value of 1 blocks navigation, and the same check is repeated inside
        // ToHouseActivity.
        houseAdapter.setOnItemClickListener { _, _, i ->
            if (houseAdapter.data[i].isDel == 1) {
                ToastUtils.showShort("此房源已删除，无法查看");
            } else {
                ToHouseActivity(houseAdapter.data[i])
            }
        }
        houseAdapter.setOnItemChildClickListener { _, _, _ ->
            DialogUtils.showShareDialog(mContext, "分享房源") {

                when (it) {
                    "Wechat" -> {

                    }
                }
            }
        }

        // Fires the refresh listener above, so the first page loads through the same path a manual
        // pull uses.
        smartRefresh.autoRefresh()
    }

    private fun initData() {
        textBar.text = "转发最多的房源"
    }

    // A visitType of "5" opens the item's storeURL in a web view with its title. Any other value
    // opens HouseDetailActivity keyed by propertyID, unless isDel is 1.
    private fun ToHouseActivity(propertyInfoBean: GetHouseBrowsingHistoryPageBean.Data.PropertyInfo) {
        if (propertyInfoBean.visitType == "5") {
            var intent = Intent(mContext, WebViewNoTitleActivity::class.java)
            intent.putExtra("title", propertyInfoBean.title)
            intent.putExtra("WebViewUrl", propertyInfoBean.storeURL)
            intent.putExtra("DeviceSign", "DeviceSign")
            JumpActivity(intent)
        } else {
            if (propertyInfoBean.isDel == 1) {
                ToastUtils.showShort("此房源已删除，无法查看");
            } else {
                val intent = Intent(mContext, HouseDetailActivity::class.java)
                intent.putExtra("HouseDetailJumpID", propertyInfoBean.propertyID)
                JumpActivity(intent)
            }
        }
    }

    private fun HttpGetTranspondMaxHousePage() {
        HttpSComm.httpGetTranspondMaxHousePage(object : BaseCallBack<String>() {
            override fun onError(e: ApiException) {
                super.onError(e)
                // Both finish calls are made because an error can end either a refresh or a
                // load-more. The error view only appears if the adapter has no data.
                houseAdapter.setEmptyView(EmptyViewUtils.getErrorView(this@TranspondHouseActivity))
                smartRefresh.finishRefresh()
                smartRefresh.finishLoadMore()
            }

            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                val houseBrowsingHistoryPageBean =
                    GsonUtils.toBean(result, GetHouseBrowsingHistoryPageBean::class.java)
                // A page number of 1 means this response answers a refresh. PageIndex has not
                // changed since the request was sent, because only setData advances it.
                setData(PageIndex == 1,houseBrowsingHistoryPageBean!!.data?.propertyInfo)
            }
        }, PageIndex)
    }

    // On refresh, the list is replaced even when propertyList is null or empty, which leaves the
    // adapter's empty view showing. On load-more, an empty or null page ends paging with the
    // no-more-data footer. PageIndex still advances in that case.
    private fun setData(
        Refresh: Boolean,
        propertyList: List<GetHouseBrowsingHistoryPageBean.Data.PropertyInfo>?
    ) {
        // Incrementing before branching keeps the counter one ahead of the page just shown. For
        // example, loading page 3 leaves it at 4.
        PageIndex++
        val size = propertyList?.size ?: 0
        if (Refresh) {
            houseAdapter.setNewData(propertyList)
            smartRefresh.finishRefresh()
        } else {
            if (size > 0) {
                houseAdapter.addData(propertyList!!)
                smartRefresh.finishLoadMore()
            } else {
                smartRefresh.finishLoadMoreWithNoMoreData()
            }
        }
    }

    private fun marketSharedAddSharedHouse(propertyID: String, propertyNo: String, tradeInt: Int) {
        val addSharedHouseRequestBean = AddSharedHouseRequestBean()
        // The employee ID comes from component15 of the stored employee info. The remaining fields
        // are fixed constants, apart from the three parameters passed in.
        addSharedHouseRequestBean.EmpID = AndCommonUtils.getEmpInfoBean().component15();
        addSharedHouseRequestBean.DeptID = "";
        addSharedHouseRequestBean.PlatForm = 2;
        addSharedHouseRequestBean.PropertyID = propertyID;
        addSharedHouseRequestBean.PropertyNo = propertyNo;
        addSharedHouseRequestBean.TradeInt = tradeInt;
        addSharedHouseRequestBean.MarketType = 2;
        addSharedHouseRequestBean.Channel = "1";
        addSharedHouseRequestBean.PosterID = 0;
        addSharedHouseRequestBean.PosterName = "";
        MarketPresenter.httpAddSharedHouse(
            addSharedHouseRequestBean.toHttpParams()
        )
    }
}
