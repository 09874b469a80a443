/*
 * Shows an agent's online store dashboard: header and top bar are filled from the stored employee
 * info, then three requests load store statistics, a mini visitor list and a share property count.
 * Their callbacks fill counters, progress bars, avatar rows and an unread dot for new visitors;
 * the dot's state is kept in SPUtils under keys from AndUtils. The share button walks a chain of
 * checks, then httpGetSharePropertyCount fetches share info, sends a link to WeChat friends or
 * Moments, and reports each completed share through marketSharedAddSharedStore. The shared state
 * is onlineStoreIndexBean, which stays null until the store index response is parsed, and every
 * click handler that needs store data checks it first.
 */
package com.quatalio.agentport.index.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import cn.sharesdk.wechat.friends.Wechat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.fkcamera.utils.GlideUtils
import com.quatalio.agentport.index.bean.RequestMarketAddSharedStoreBean
import com.quatalio.agentport.index.bean.SharePropertyCountBean
import com.quatalio.agentport.network.presenter.MarketPresenter
import com.quatalio.agentport.network.scomm.HttpSComm
import com.quatalio.agentport.network.scomm.requestbean.AddSharedStoreRequestBean
import com.quatalio.agentport.network.scomm.resultbean.GetOnlineStoreIndexBean
import com.quatalio.agentport.network.scomm.resultbean.OnLineStoreMiniDo
import com.quatalio.agentport.network.spersonnel.resultbean.LoginForMobileBean
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.network.utils.BaseIProgressDialog
import com.quatalio.agentport.network.utils.BaseProgressCallBack
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.constants.PermissionConsts
import com.quatalio.agentport.utils.httpGetSHareInfo
import com.quatalio.agentport.utils.shareLinkToWeChat
import com.quatalio.agentport.utils.shareLinkToWechatMoments
import com.quatalio.agentport.view.HeadFlowLayout
import com.quatalio.agentport.view.MyScrollView
import com.quatalio.agentport.view.OnLineStoreItemView
import com.quatalio.agentport.view.SProgress
import com.quatalio.baselibrary.utils.GsonUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class MyOnlineStoreActivity : BaseAndActivity() {
    /**
     * Text for the tips dialog, taken from the store index response in setData; if it is still
     * empty when the tips button is tapped, the string resource is used instead.
     */
    private var StoreManageDocuments: String? = null
    /**
     * Stays null until HttpGetOnlineStoreIndex's response is parsed, and is replaced by each later
     * response. httpGetSharePropertyCount dereferences it with !!, so it relies on the share
     * button having already checked that data is present.
     */
    private var onlineStoreIndexBean: GetOnlineStoreIndexBean? = null
    /**
     * Written by both share-count requests; only its data field is checked, in
     * httpGetSharePropertyCount.
     */
    private var sharePropertyCountBean: SharePropertyCountBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_my_online_store_layout
    }

    /**
     * Listeners and static header content are set before the requests are sent. Until the index
     * response arrives, header and share taps only show a toast.
     */
    override fun initVariables(savedInstanceState: Bundle?) {
        setTitleGone()
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        initListener()
        initData()
        HttpGetOnlineStoreIndex()

    }

    private fun initListener() {
        //打开网店页面
        findViewById<RelativeLayout>(R.id.relativeLayoutOnlineHead).setOnClickListener {
            // Without loaded store data there is no storeURL, so a toast is shown instead of
            // opening the web view.
            if (onlineStoreIndexBean?.data != null) {
                val intent = Intent(mContext, X5WebViewActivity::class.java)
                intent.putExtra("WebViewUrl", onlineStoreIndexBean!!.data.storeURL)
                intent.putExtra("DeviceSign", "DeviceSign")
                JumpActivity(intent)
            } else {
                ToastUtils.showShort("未获取到相关信息")
            }
        }

        val scrollView = findViewById<MyScrollView>(R.id.scrollView)
        // t is the current vertical scroll offset. The top bar's background alpha rises from 0 to
        // 255 over changeHeight pixels, using integer math with a percent step first. For example,
        // with changeHeight 300 and t 150: 150*100/300 = 50, then 50*255/100 = 127. mutate() keeps
        // the alpha change off other views that share the same drawable state.
        scrollView.setOnScrollListener { _, _, t, _, _ ->
            val changeHeight = resources.getDimension(R.dimen.x150).toInt()
            if (t == 0) {
                findViewById<TextView>(R.id.textBar).text = ""
                findViewById<View>(R.id.layoutOnlineTopBar).background.mutate().alpha = 0
            } else if (t <= changeHeight) {
                findViewById<TextView>(R.id.textBar).text = ""
                findViewById<View>(R.id.layoutOnlineTopBar).background.mutate().alpha = (t * 100 / changeHeight) * 255 / 100
            } else {
                // The title shows only after the bar is fully opaque and is cleared again when
                // scrolling back.
                findViewById<TextView>(R.id.textBar).text = AndCommonUtils.getEmpInfoBean().name + "的网店"
                findViewById<View>(R.id.layoutOnlineTopBar).background.mutate().alpha = 255
            }


        }

        //说明弹窗
        findViewById<RelativeLayout>(R.id.layoutTips).setOnClickListener {
            // Falls back to the bundled text when the server sent nothing or the index has not
            // loaded yet.
            if (StringUtils.isEmpty(StoreManageDocuments)) {
                StoreManageDocuments = resources.getString(R.string.online_dialog)
            }
            DialogUtils.showTextContentDialog(this, 0, StoreManageDocuments)
        }


        //全部房源
        addClickListener(findViewById<LinearLayout>(R.id.layoutAllHouse), 1000) { JumpActivity(MyOnlineHouseListActivity::class.java) }
        //最近访客
        addClickListener(findViewById<RelativeLayout>(R.id.layoutRecentVisitor), 1000) {
            // Clearing the persisted unread flag here also keeps the dot hidden on the next
            // initData.
            SPUtils.getInstance().put(AndUtils.getLatelyVisitor(), false)
            findViewById<TextView>(R.id.redTextView).visibility = View.INVISIBLE
            JumpActivity(RecentVisitorActivity::class.java)
        }
        //访客排行
        addClickListener(findViewById<RelativeLayout>(R.id.layoutVisitorSort), 1000) { JumpActivity(VisitorSortAcitivty::class.java) }
        //访客更多
        addClickListener(findViewById<RelativeLayout>(R.id.layoutVisitMore), 1000) { JumpToVisitHouseActivity(this, 2) }
        //转发更多
        addClickListener(findViewById<RelativeLayout>(R.id.layoutTranspondMore), 1000) { JumpToVisitHouseActivity(this, 3) }
        //分享
        addClickListener(findViewById<TextView>(R.id.textTopRight), 1000) {
            // Checks run in order: store data loaded, then the share permission, then the house
            // count. With zero houses, a confirm dialog lets the user either continue to
            // httpGetSharePropertyCount or go add houses. All other cases call
            // httpGetSharePropertyCount directly.
            if (onlineStoreIndexBean?.data == null) {
                ToastUtils.showShort("未获取到网店信息")
            } else if (!PermissionConsts.isFlagToast("fy-pro-shared")) {
                ToastUtils.showShort("无权限操作")
            } else if (onlineStoreIndexBean?.data?.houseNums == 0) {
                DialogUtils.showNormalBackDialog(mContext as Activity,
                        "网店分享", "网店内无可展示房源，可能会影响分享效果，是否继续分享？", "继续分享", "添加房源",
                        DialogUtils.OnClickListener { view, dialog ->
                            dialog!!.dismiss()
                            httpGetSharePropertyCount()
                        },
                        DialogUtils.OnClickListener { view, dialog ->
                            dialog!!.dismiss()
                            // Sends a broadcast with action "AddHouseSuccess", then closes every
                            // instance of this screen through ActivityUtils as well as this one.
                            sendBroadcast(Intent("AddHouseSuccess"))
                            ActivityUtils.finishActivity(MyOnlineStoreActivity::class.java)
                            finish()
                        })

            } else if (!PermissionConsts.isFlagToast("fy-pro-shared")) {
                ToastUtils.showShort("无权限操作")
            } else {
                httpGetSharePropertyCount()
            }

        }

    }

    /**
     * Fetches the count again at share time rather than using the value stored at load. A missing
     * data field shows a toast. Otherwise isShare == 1 opens the share dialog, and any other value
     * shows the server's marketingShareAlert text.
     */
    fun httpGetSharePropertyCount() {
        HttpSComm.httpGetSharePropertyCount(object : BaseCallBack<String>() {
            override fun onSuccess(data: String) {
                super.onSuccess(data)
                sharePropertyCountBean = GsonUtils.toBean(data, SharePropertyCountBean::class.java)
                if (sharePropertyCountBean?.data != null) {
                    if (onlineStoreIndexBean!!.data.isShare == 1) {
                        DialogUtils.showShareDialog(mContext as Activity, "分享我的网店") { platform ->
                            httpGetSHareInfo(infoType = "7") { wxShare ->
                                if (platform == Wechat.NAME) {
                                    // The marketing report runs only inside the share success
                                    // callback, so a cancelled or failed share is not recorded.
                                    shareLinkToWeChat(wxShare) {
                                        //分享成功后调用营销部接口
                                        marketSharedAddSharedStore(platform,
                                                AndCommonUtils.getEmpInfoBean())

                                    }
                                } else {
                                    shareLinkToWechatMoments(wxShare) {
                                        //分享成功后调用营销部接口
                                        marketSharedAddSharedStore(platform,
                                                AndCommonUtils.getEmpInfoBean())

                                    }
                                }

                            }
                        }
                    } else {
                        ToastUtils.showShort(onlineStoreIndexBean!!.data.marketingShareAlert)
                    }

                } else {
                    ToastUtils.showShort("未获取到上架房源数量")
                }
            }
        })
    }

    private fun initData() {
        // Restores the red dot from the persisted flag set by setData on an earlier load.
        if (SPUtils.getInstance().getBoolean(AndUtils.getLatelyVisitor())) {
            findViewById<TextView>(R.id.redTextView).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.textStoreName).text = AndCommonUtils.getEmpInfoBean().name
        findViewById<TextView>(R.id.textDeptName).text = AndCommonUtils.getEmpInfoBean().departName
        GlideUtils.showNormalCircleImage(AndCommonUtils.getEmpInfoBean().headImg, findViewById<ImageView>(R.id.imageHead)
                , R.mipmap.online_default_head)
        //顶部栏背景初始透明
        findViewById<View>(R.id.layoutOnlineTopBar).background.mutate().alpha = 0
        findViewById<TextView>(R.id.textTopRight).text = "分享"
        findViewById<TextView>(R.id.textTopRight).visibility = View.VISIBLE
    }

    /**
     * The three requests are sent at once with no ordering between their responses; only the mini
     * visitor request shows a progress dialog.
     */
    private fun HttpGetOnlineStoreIndex() {


        HttpSComm.httpGetOnlineStoreIndex(object : BaseCallBack<String>() {
            override fun onSuccess(data: String) {
                super.onSuccess(data)
                onlineStoreIndexBean = GsonUtils.toBean(data, GetOnlineStoreIndexBean::class.java)
                // A code other than 2000 shows the server message and leaves the views unfilled,
                // while onlineStoreIndexBean still holds the parsed response.
                if (onlineStoreIndexBean!!.code == 2000) {
                    setData(onlineStoreIndexBean!!)
                } else {
                    ToastUtils.showShort(onlineStoreIndexBean!!.msg)
                }
            }
        })
        HttpSComm.httpGetOnLineStoreMini(object : BaseProgressCallBack<String>(BaseIProgressDialog(this)) {
            override fun onSuccess(data: String) {
                super.onSuccess(data)
                // The parsed data goes straight to the bottom visitor view with no code or null
                // check here.
                val olsmd = GsonUtils.toBean(data, OnLineStoreMiniDo::class.java)
                findViewById<OnLineStoreItemView>(R.id.olvMiniVisitor).setOnLineItemData(olsmd.data)
            }
        })//底部访客
        // This count is only stored; the share flow fetches it again before use.
        HttpSComm.httpGetSharePropertyCount(object : BaseCallBack<String>() {
            override fun onSuccess(data: String) {
                super.onSuccess(data)
                sharePropertyCountBean = GsonUtils.toBean(data, SharePropertyCountBean::class.java)
            }
        })

    }

    //分享调用营销部接口
    fun marketSharedAddSharedStore(platform: String, empInfoBean: LoginForMobileBean.Data) {
        val requestBean = RequestMarketAddSharedStoreBean()
        requestBean.DeptID = ""
        requestBean.EmpID = AndCommonUtils.getEmployeeDetailBean().id
        requestBean.PlatForm = "2"
        if (platform == "Wechat") {
            requestBean.Channel = "1"
        } else {
            requestBean.Channel = "2"
        }


        // Only EmpID, DeptID and Channel are taken from requestBean; the third argument is the
        // literal 2, not the PlatForm field.
        MarketPresenter.httpAddSharedStore(AddSharedStoreRequestBean(
                requestBean.EmpID,
                requestBean.DeptID,
                2,
                requestBean.Channel).toHttpParams())
    }

    @SuppressLint("SetTextI18n")
    private fun setData(onlineStoreIndexBean: GetOnlineStoreIndexBean) {
        StoreManageDocuments = onlineStoreIndexBean.data.storeManageDocuments
        findViewById<TextView>(R.id.textAllHouseNum).text = onlineStoreIndexBean.data.houseNums.toString() + ""
        findViewById<TextView>(R.id.textHouseESFNum).text = onlineStoreIndexBean.data.esfNum.toString() + ""
        findViewById<TextView>(R.id.textStoreCZFNum).text = onlineStoreIndexBean.data.czfNum.toString() + ""
        findViewById<TextView>(R.id.textStoreNHNum).text = onlineStoreIndexBean.data.newNum.toString() + ""
        val esfpercent = AndUtils.div(onlineStoreIndexBean.data.esfNum,
                onlineStoreIndexBean.data.houseNums, 2).toFloat()
        val czfpercent = AndUtils.div(onlineStoreIndexBean.data.czfNum,
                onlineStoreIndexBean.data.houseNums, 2).toFloat()
        val nhpercent = AndUtils.div(onlineStoreIndexBean.data.newNum,
                onlineStoreIndexBean.data.houseNums, 2).toFloat()
        //房源占比进度条
        findViewById<SProgress>(R.id.progressHouseESF).setProgress(esfpercent * 100)
        findViewById<SProgress>(R.id.progressStoreCZF).setProgress(czfpercent * 100)
        findViewById<SProgress>(R.id.progressStoreNH).setProgress(nhpercent * 100)
        //访客
        findViewById<TextView>(R.id.textNumberOne).text = onlineStoreIndexBean.data.visitorNum.toString() + ""
        findViewById<TextView>(R.id.textNumberFour).text = onlineStoreIndexBean.data.fansNum.toString() + ""

        findViewById<TextView>(R.id.textVisitNum).text = onlineStoreIndexBean.data.allVisitorNum.toString() + ""
        findViewById<TextView>(R.id.textHouseNum).text = onlineStoreIndexBean.data.sumVisitorNum.toString() + ""
        findViewById<TextView>(R.id.textHouseVisitNum).text = onlineStoreIndexBean.data.houseVisitorNum.toString() + ""
        findViewById<TextView>(R.id.textStoreVisitNum).text = onlineStoreIndexBean.data.storyVisitorNum.toString() + ""
        //今日、近七天、近三十天
        findViewById<TextView>(R.id.textTodayAddNum).text = onlineStoreIndexBean.data.todayVisitorNum.toString() + ""
        findViewById<TextView>(R.id.textRecentlySevenAddNum).text = onlineStoreIndexBean.data.sevenVisitorNum.toString() + ""
        findViewById<TextView>(R.id.textRecentlythirtyAddNum).text = onlineStoreIndexBean.data.thirtyVisitorNum.toString() + ""
        // Today and seven-day visitors are measured against the thirty-day total. The thirty-day
        // bar divides by itself, so 5/5 gives 1.00 and the bar is set to 100.
        val todayPercent = AndUtils.div(onlineStoreIndexBean.data.todayVisitorNum,
                onlineStoreIndexBean.data.thirtyVisitorNum, 2).toFloat()
        val sevenpercent = AndUtils.div(onlineStoreIndexBean.data.sevenVisitorNum,
                onlineStoreIndexBean.data.thirtyVisitorNum, 2).toFloat()
        val thirtypercent = AndUtils.div(onlineStoreIndexBean.data.thirtyVisitorNum,
                onlineStoreIndexBean.data.thirtyVisitorNum, 2).toFloat()
        findViewById<SProgress>(R.id.progressToday).setProgress(todayPercent * 100)
        findViewById<SProgress>(R.id.progressSeven).setProgress(sevenpercent * 100)
        findViewById<SProgress>(R.id.progressThirty).setProgress(thirtypercent * 100)

        // House visitors and store visitors are shown as shares of sumVisitorNum.
        val houseVisitPercent = AndUtils.div(onlineStoreIndexBean.data.houseVisitorNum,
                onlineStoreIndexBean.data.sumVisitorNum, 2).toFloat()
        val StoreVisitPercent = AndUtils.div(onlineStoreIndexBean.data.storyVisitorNum,
                onlineStoreIndexBean.data.sumVisitorNum, 2).toFloat()
        findViewById<SProgress>(R.id.progressHouseVisit).setProgress(houseVisitPercent * 100)
        findViewById<SProgress>(R.id.progressStoreVisit).setProgress(StoreVisitPercent * 100)
        //收集最近访客
        val latelyursls = ArrayList<String>()
        //收集最多访客
        val maxUrls = ArrayList<String>()
        // Avatar URLs keep the order the server sent them in.
        for (i in 0 until onlineStoreIndexBean.data.latelyVisitorUserImgs.size) {
            latelyursls.add(onlineStoreIndexBean.data.latelyVisitorUserImgs[i].latelyVisitorUser)
        }
        for (i in 0 until onlineStoreIndexBean.data.maxVisitorUserImgs.size) {
            maxUrls.add(onlineStoreIndexBean.data.maxVisitorUserImgs[i].maxVisitorUser)
        }
        findViewById<HeadFlowLayout>(R.id.pileAvertView).setUrls(latelyursls)
        findViewById<HeadFlowLayout>(R.id.pileAvertViewVisitor).setUrls(maxUrls)

        //标记是否需要显示新消息
        val localLately = SPUtils.getInstance().getString(AndUtils.getLatelyVisitorCreatTime())
        // The first entry in latelyVisitorUserImgs is treated as the newest visitor; an empty list
        // yields an empty time.
        val lastLately = if (onlineStoreIndexBean.data.latelyVisitorUserImgs.size == 0) {
            ""
        } else {
            onlineStoreIndexBean.data.latelyVisitorUserImgs[0].latelyCreateTime
        }
        //如果本地最近访客的时间不等于第一个返回的时间，说明没有查看，就把未读信息标记，同时把访问的最近接口第一个时间标记
        if (localLately != lastLately) {
            SPUtils.getInstance().put(AndUtils.getLatelyVisitorCreatTime(), lastLately)
            SPUtils.getInstance().put(AndUtils.getLatelyVisitor(), true)
            findViewById<TextView>(R.id.redTextView).visibility = View.VISIBLE
        }


    }


    override fun isTranslucent(): Boolean {
        return true
    }

}
