/*
 * Shows a paged list of houses ranked either by visits or by forwards, chosen by an int extra, and
 * lets the agent open or share each one. Startup reads the type, builds the adapter and
 * pull-to-refresh, and autoRefresh fires the first page load. Refresh and load-more share one page
 * counter that setData advances after each successful response. The share button runs three calls
 * in order (property detail, marketing URL, then the WeChat share), and only a share that returns
 * true is registered with the server.
 */
package com.quatalio.agentport.index.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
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
import com.quatalio.agentport.utils.AndNewUtils
import com.quatalio.agentport.utils.AndShareUtils
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.EmptyViewUtils
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.zhouyou.http.exception.ApiException
import kotlinx.android.synthetic.main.swipe_recycleview_layout_black.*
import com.quatalio.baselibrary.utils.BaseAndUtils

class VisitHouseActivity : BaseAndActivity() {
    override fun initVariables(savedInstanceState: Bundle?) {
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // Type 2 is used when the extra is missing; the same value picks the title and is sent
        // with every page request.
        type = intent.getIntExtra(VisitHouseType, 2);
        setTitleGone();
        // initAdapter ends with autoRefresh, which triggers the first page load through the
        // refresh listener, so the listeners must be set before it.
        initAdapter(type);
        initData(type);
    }

    /**
     * Created with no data; setData replaces or appends its list.
     */
    private var houseAdapter: OnlineHouseAdapter? = null;
    private var type = 2;

    private fun initAdapter(type: Int) {
        houseAdapter = OnlineHouseAdapter(null);
        houseAdapter?.setType(type);
        recyclerView.setHasFixedSize(true);
        recyclerView.layoutManager = LinearLayoutManager(getMContext());
        recyclerView.adapter = houseAdapter;
        houseAdapter?.emptyView = EmptyViewUtils.getNoDataView(this);
        smartRefresh.setOnRefreshListener {
            // Resetting to 1 makes the next response count as a refresh, since onSuccessTwo
            // compares PageIndex with 1 to choose replace versus append.
            PageIndex = 1
            HttpGetVisitMaxHousePage(type)
        }
        smartRefresh.setOnLoadMoreListener {
            // Load-more sends PageIndex as it stands, already advanced by the previous successful
            // response.
            HttpGetVisitMaxHousePage(type)
        }
        // Rows with isDel 1 only show a toast; all others go to ToHouseActivity.
        houseAdapter?.setOnItemClickListener { _, _, position ->
            if ((houseAdapter?.data?.get(position) as GetHouseBrowsingHistoryPageBean.Data.PropertyInfo).isDel == 1) {
                ToastUtils.showShort("此房源已删除，无法查看");
            } else {
                ToHouseActivity(houseAdapter?.data?.get(position) as GetHouseBrowsingHistoryPageBean.Data.PropertyInfo)
            }
        }
        // The dialog's channel string maps to a URL suffix: "Wechat" gives "/1015", any other
        // value "/1016". The lambda's type shadows the list type field.
        houseAdapter?.setOnItemChildClickListener { _, _, position ->
            //分享
            DialogUtils.showShareDialog(getMContext() as Activity, "分享房源") { type: String ->
                val weChatTypeStr = if (type == "Wechat") "/1015" else "/1016";
                val houseAdapterBean =
                    houseAdapter?.data?.get(position) as GetHouseBrowsingHistoryPageBean.Data.PropertyInfo
                // The suffix goes in as shareType and the raw channel as weChatType, so argument
                // order here matters.
                shareHouse(houseAdapterBean, weChatTypeStr, type);
            };
        }
        smartRefresh.autoRefresh();
    }

    override fun getLayoutId(): Int {
        return R.layout.swipe_recycleview_layout_black;
    }

    override fun isTranslucent(): Boolean {
        return true;
    }

    private fun initData(type: Int) {
        // 2 selects the visited-most title; any other value selects the forwarded-most title.
        textBar.text = if (type == 2) "访问最多的房源" else "转发最多的房源";
    }

    /**
     * visitType "5" opens storeURL in a web view without checking isDel; other types open the
     * detail screen by propertyID unless isDel is 1.
     */
    private fun ToHouseActivity(propertyInfoBean: GetHouseBrowsingHistoryPageBean.Data.PropertyInfo) {
        //visitType为5时直接进入h5页面
        if (propertyInfoBean.visitType == "5") {
            val intent = Intent(getMContext(), WebViewNoTitleActivity::class.java);
            intent.putExtra("WebViewUrl", propertyInfoBean.storeURL);
            intent.putExtra("DeviceSign", "DeviceSign");
            JumpActivity(intent);
        } else {
            if (propertyInfoBean.isDel == 1) {
                ToastUtils.showShort("此房源已删除，无法查看");
            } else {
                val intent = Intent(getMContext(), HouseDetailActivity::class.java);
                intent.putExtra("HouseDetailJumpID", propertyInfoBean.propertyID);
                JumpActivity(intent);
            }
        }
    }

    //分享房源
    private fun shareHouse(
        bean: GetHouseBrowsingHistoryPageBean.Data.PropertyInfo,
        shareType: String,
        weChatType: String
    ) {
        // The detail call must come first, because its purpose feeds the marketing URL request and
        // its title and content feed the share. The !! on purpose and title throw if the detail
        // data lacks them. When imageUrl is empty, the bundled house_bg bitmap is used as the
        // thumbnail instead.
        MarketPresenter.httpGetPropertyDetail(
            this,
            bean.propertyCode.toString()
        ) { detailResultBean ->
            MarketPresenter.httpGetMarketingUrl(
                this,
                1,
                bean.trade,
                bean.propertyCode,
                detailResultBean.data?.purpose!!
            ) { shareUrl ->
                if (if (StringUtils.isEmpty(bean.imageUrl)) AndShareUtils.shareURLToWeChat(
                        detailResultBean.data?.title!!,
                        AndNewUtils.getShareContent(detailResultBean.data),
                        ImageUtils.getBitmap(R.mipmap.house_bg),
                        shareUrl + shareType,
                        weChatType
                    ) else AndShareUtils.shareURLToWeChat(
                        detailResultBean.data?.title!!,
                        AndNewUtils.getShareContent(detailResultBean.data),
                        bean.imageUrl,
                        shareUrl + shareType,
                        weChatType
                    )
                ) {
                    // Registration happens only when shareURLToWeChat returns true.
                    marketSharedAddSharedHouse(bean.propertyID, bean.propertyNo, bean.trade)
                }
            }
        }
    }

    //获取记录页面
    private fun HttpGetVisitMaxHousePage(type: Int = 2) {
        HttpSComm.httpGetVisitMaxHousePage(object : BaseCallBack<String>() {
            // PageIndex is not advanced on error, so the next refresh or load-more asks for the
            // same page again; both spinners are stopped since either may be running.
            override fun onError(e: ApiException) {
                super.onError(e)
                houseAdapter?.emptyView = EmptyViewUtils.getErrorView(this@VisitHouseActivity)
                smartRefresh.finishLoadMore();
                smartRefresh.finishRefresh();
            }

            override fun onSuccessTwo(result: String) {
                super.onSuccessTwo(result)
                GsonUtils.toBean(result, GetHouseBrowsingHistoryPageBean::class.java).apply {
                    // A null data or propertyInfo reaches setData as a null list.
                    setData(PageIndex == 1, data?.propertyInfo)
                }
            }
        }, PageIndex, type)
    }

    //设置适配器数据
    private var PageIndex = 1;
    private fun setData(
        isRefresh: Boolean,
        data: List<GetHouseBrowsingHistoryPageBean.Data.PropertyInfo>?
    ) {
        // Every successful response advances the counter, even an empty one. Example: a refresh
        // loads page 1 and leaves 2; a load-more then loads page 2 and leaves 3.
        PageIndex++;
        val size: Int = data?.size ?: 0;
        // On refresh, a null or empty list still replaces the data, so the empty view shows. On
        // load-more, an empty result adds nothing and ends paging with the no-more-data state.
        if (isRefresh) {
            houseAdapter?.setNewData(data);
            smartRefresh.finishRefresh();
        } else {
            if (size > 0) {
                houseAdapter?.addData(data!!);
                smartRefresh.finishLoadMore();
            } else {
                smartRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    // 添加分享登记
    internal fun marketSharedAddSharedHouse(
        propertyID: String,
        propertyNo: String,
        tradeInt: Int
    ) {
        // Only propertyID, propertyNo and tradeInt vary per call. EmpID is taken from component15
        // of the employee info bean, and the remaining fields are fixed values.
        val addSharedHouseRequestBean = AddSharedHouseRequestBean().apply {
            EmpID = AndCommonUtils.getEmpInfoBean().component15()
            DeptID = ""
            PlatForm = 2
            PropertyID = propertyID
            PropertyNo = propertyNo
            TradeInt = tradeInt
            MarketType = 2
            Channel = "1"
            PosterID = 0
            PosterName = ""
        };

        // No callback is passed, so the activity does not react to the result.
        MarketPresenter.httpAddSharedHouse(addSharedHouseRequestBean.toHttpParams());
    }
}

//访问最多/转发最多的房源
const val VisitHouseType = "VisitHouseType";
/**
 * The type put here is read back in initVariables under the same key; 2 selects visited-most, and
 * other values select forwarded-most.
 */
fun JumpToVisitHouseActivity(activity: Activity, type: Int) {
    val intent = Intent(activity, VisitHouseActivity::class.java);
    intent.putExtra(VisitHouseType, type);
    BaseAndUtils.JumpActivity(activity, intent);
}
