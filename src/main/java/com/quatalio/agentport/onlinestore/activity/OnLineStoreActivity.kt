/*
 * Runs the agent's online store screen. It has a collapsing app bar whose toolbar fades in, and a
 * tab bar (onLineTab) bound to a ViewPager of house lists. A broadcast receiver, registered in
 * initVariables and unregistered in onDestroy, updates tab counts or reloads the house lists for
 * the action strings defined as constants at the bottom. httpRequest loads agent info and the
 * share notification list, with a loading indicator on first setup and silently on restart.
 * getColorWithAlpha builds the toolbar color from the scroll fraction.
 */
package com.quatalio.agentport.onlinestore.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.google.android.material.appbar.AppBarLayout
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.network.maket.requestbaen.HttpMarket
import com.quatalio.agentport.onlinestore.fragment.StoreShareDialogFragment
import com.quatalio.agentport.utils.AndCommonUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.android.synthetic.main.activity_online_store.*

class OnLineStoreActivity : BaseAndActivity() {
    private var shareFragment = StoreShareDialogFragment()
    override fun getLayoutId(): Int = R.layout.activity_online_store


    private val broadcastReceiver = object : BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            // These literals match the UpdateStore* constants declared below. The "Count" extra
            // defaults to 0 when missing.
            when(intent?.action){
                "更新店铺二手房标题" -> {
                    val count = intent.getIntExtra("Count", 0)
                    onLineTab.updateTabName(0, count)
                }
                "更新店铺出租房标题" -> {
                    val count = intent.getIntExtra("Count", 0)
                    onLineTab.updateTabName(1, count)
                }

                "刷新店铺房源请求" -> {
                    // houseType 2 reloads only the sell tab and 3 only the rent tab. Any other
                    // value, including a missing extra (-1), reloads both.
                    when(intent.getIntExtra("houseType",-1)){
                        2 -> onLineTab.refreshSellHouse()
                        3 -> onLineTab.refreshRentHouse()
                        else->{
                            onLineTab.refreshSellHouse()
                            onLineTab.refreshRentHouse()
                        }
                    }

                }
            }
        }

    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTitleGone()

        val filter = IntentFilter()
        filter.addAction("更新店铺二手房标题")
        filter.addAction("更新店铺出租房标题")
        filter.addAction("刷新店铺房源请求")
        // This registration must stay paired with unregisterReceiver in onDestroy.
        registerReceiver(broadcastReceiver, filter)

        QMUIStatusBarHelper.translucent(this)
        val statusHeight = QMUIStatusBarHelper.getStatusbarHeight(this)
        // Because the status bar is made translucent above, the title bar is pushed down by the
        // status bar height so it does not sit under the bar.
        onlineStoreTittleBar?.setPadding(0, statusHeight, 0, 0)

        onLineTab.bindViewPage(storeHouseViewPager)

        listener()
        httpRequest()
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads the header data without a loading indicator each time the screen comes back into
        // view.
        httpRequest(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
    }

    private fun httpRequest(hasLoading:Boolean=true) {
        HttpMarket.httpGetAgentStoreAppletsInfo(hasLoading){ model ->
            topView.setAgentInfo(model)
            centerView.setRedMarketTaskFlag(model.isTask)
        }

        HttpMarket.httpGetAgentMarketingShareList(){ list ->
            topView.setNotificationData(list)
        }
    }

    fun listener() {
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val fraction = ((Math.abs(verticalOffset) * 2).toFloat()/appBarLayout.totalScrollRange.toFloat())
            val color = getColorWithAlpha(fraction, resources.getColor(R.color.blue))
            toolBar.setBackgroundColor(color)
            // The department and name title appears only once the toolbar is fully opaque, and is
            // cleared otherwise.
            if (fraction>=1) {
                onlineStoreTittleBar.setTittle(AndCommonUtils.getEmpInfoBean().departName + "-" +AndCommonUtils.getEmpInfoBean().name)
            } else {
                onlineStoreTittleBar.setTittle("")
            }
        })

        onlineStoreTittleBar.backAction{
            onBackPressed()
        }

        onlineStoreTittleBar.previewAction{

        }

        onlineStoreTittleBar.shareAction{
            shareFragment.show()
        }
    }
}

const val StoreHouseTittleCount = "Count"
const val UpdateStoreSellHouseTittle = "更新店铺二手房标题"

const val UpdateStoreRentHouseTittle = "更新店铺出租房标题"
const val UpdateStoreHouse = "刷新店铺房源请求"


/**
 * 获取透明颜色
 * @param alphaFloat
 * @param baseColor
 */
fun getColorWithAlpha (alphaFloat:Float,baseColor:Int):Int{
    // Clamps the alpha to 0..255 and moves it into the top byte: 0.5 gives 127, which gives
    // 0x7F000000.
    val alpha = Math.min(255, Math.max(0, (alphaFloat * 255).toInt())) shl 24
    // The mask drops baseColor's own alpha. Since the two parts share no bits, adding them is the
    // same as combining them with OR.
    return alpha+(baseColor and 0x00FFFFFF)
}
