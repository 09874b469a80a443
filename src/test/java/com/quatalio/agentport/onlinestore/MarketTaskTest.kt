package com.quatalio.agentport.onlinestore

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.entry.NativeHost
import com.quatalio.agentport.fangkan.texts
import com.quatalio.agentport.house.view.ArcViewGroup
import com.quatalio.agentport.index.bean.RelationshipUserInfo
import com.quatalio.agentport.onlinestore.activity.MarketPushListActivity
import com.quatalio.agentport.onlinestore.activity.MarketTaskActivity
import com.quatalio.agentport.onlinestore.activity.VisitorRelationActivity
import com.quatalio.agentport.onlinestore.bean.VisitorCustomer
import com.quatalio.agentport.onlinestore.fragment.MarketShareDialogFragment
import io.dcloud.uniplugin.http.HttpSComm
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.net.URL
import org.robolectric.Robolectric
import cn.sharesdk.wechat.friends.Wechat
import com.quatalio.agentport.house.activity.LookHouseDetailsActivity
import com.quatalio.agentport.index.activity.MyOnlineStoreActivity
import com.quatalio.agentport.onlinestore.fragment.LookHouseShareDialogFragment
import com.quatalio.agentport.onlinestore.activity.StorePushManagerActivity
import com.quatalio.agentport.onlinestore.fragment.StorePushManageFragment
import com.quatalio.agentport.utils.AndCommonUtils

/**
 * Market tasks of the online store: the marketing tasks (MarketTaskActivity, as OnLineHomeCenterView opens it) and
 * the company push library (公司推盘库, MarketPushListActivity as StoreHouseFragment and BatchAddDialogFragment open
 * it), their tasks from the seed of stubs/server/options.json; a house added to the agent's online store
 * (addOnlineShop), a row's share button.
 */
@RunWith(RobolectricTestRunner::class)
class MarketTaskTest {
    @get:Rule val host = NativeHost()

    private fun signIn() {
        host.logIn()
        // the market API's address comes with the brand info, fetched after login as TestModule.setUserInfo does
        HttpSComm.httpGetWxAppId()
        assertTrue(host.await { SPUtils.getInstance().getString("WechatMarketUrl").isNotEmpty() })
    }

    private fun openPushList(): Pair<MarketPushListActivity, RecyclerView> {
        signIn()
        val screen = host.launch<MarketPushListActivity>(Intent(host.app, MarketPushListActivity::class.java))
        val rows = screen.findViewById<RecyclerView>(R.id.rvMarketTask)
        assertTrue(host.await { rows.findViewHolderForAdapterPosition(0) != null })
        return screen to rows
    }

    private fun row(rows: RecyclerView): View = rows.findViewHolderForAdapterPosition(0)!!.itemView

    /** The houses of the agent's online store, as the server keeps them. */
    private fun onlineShop(): JSONArray =
        JSONObject(URL("http://127.0.0.1:${host.server.port()}/api/agentMarketing/getOnlineShopList").readText())
            .optJSONArray("Data") ?: JSONArray()

    @Test
    fun addingATasksHouseToTheStoreTakesItOffTheUnfinishedTasks() {
        signIn()
        val screen = host.launch<MarketTaskActivity>(Intent(host.app, MarketTaskActivity::class.java))
        val unfinished = screen.unFinishFragment
        val rows = unfinished.requireView().findViewById<RecyclerView>(R.id.rvMarketTask)
        assertTrue(host.await { unfinished.mAdapter.data.isNotEmpty() && rows.findViewHolderForAdapterPosition(0) != null })
        assertEquals("演示公寓 5栋", row(rows).findViewById<TextView>(R.id.tvStoreHouseName).text.toString())

        row(rows).findViewById<View>(R.id.btnAddStore).performClick()
        assertTrue(host.await { unfinished.mAdapter.data.isEmpty() })
        assertEquals("S-20002", onlineShop().getJSONObject(0).getString("HouseSysCode"))
        assertEquals("加入网店成功", host.toast())
    }

    @Test
    fun addingAPushedHouseStoresItInTheOnlineShop() {
        val (_, rows) = openPushList()
        assertEquals("演示花园 3栋", row(rows).findViewById<TextView>(R.id.tvStoreHouseName).text.toString())
        assertEquals("推盘人：演示公司-营销专员", row(rows).findViewById<TextView>(R.id.tvPusher).text.toString())
        val add = row(rows).findViewById<View>(R.id.btnAddStore)
        assertEquals(View.VISIBLE, add.visibility)

        add.performClick()
        assertTrue(host.await { onlineShop().length() == 1 })
        val house = onlineShop().getJSONObject(0)
        assertEquals("S-20001", house.getString("HouseSysCode"))
        assertEquals(20001, house.getInt("PropertyCode"))
        assertEquals(1, house.getInt("HouseType"))
        // the row turns joined: its add button goes
        assertTrue(host.await { row(rows).findViewById<View>(R.id.btnAddStore).visibility == View.GONE })
        assertEquals("加入网店成功", host.toast())
    }

    /** A row's share dialog recreated with its screen, as on a rotation: it keeps its house and loads the share again. */
    @Test
    fun aRowsShareDialogOutlivesARecreatedScreen() {
        signIn()
        val screen = Robolectric.buildActivity(MarketPushListActivity::class.java).setup()
        val rows = screen.get().findViewById<RecyclerView>(R.id.rvMarketTask)
        assertTrue(host.await { rows.findViewHolderForAdapterPosition(0) != null })
        row(rows).findViewById<View>(R.id.ivShare).performClick()
        assertTrue(host.await { screen.get().supportFragmentManager.fragments.any { it is MarketShareDialogFragment } })
        screen.recreate()
        val share = screen.get().supportFragmentManager.fragments.filterIsInstance<MarketShareDialogFragment>().single()
        assertEquals("S-20001", share.houseSysCode)
        assertTrue(host.await { share.wxShare != null })
    }

    /** A look-house list's share sheet recreated with its screen, as on a rotation: it is still there. */
    @Test
    fun aLookHouseShareSheetOutlivesARecreatedScreen() {
        signIn()
        val screen = Robolectric.buildActivity(LookHouseDetailsActivity::class.java,
            Intent(host.app, LookHouseDetailsActivity::class.java).putExtra("LookHouseId", 7)).setup()
        screen.get().findViewById<View>(R.id.btnShare).performClick()
        assertTrue(host.await { screen.get().supportFragmentManager.fragments.any { it is LookHouseShareDialogFragment } })
        screen.recreate()
        assertTrue(host.await { screen.get().supportFragmentManager.fragments.filterIsInstance<LookHouseShareDialogFragment>().single().dialog?.isShowing == true })
    }

    /** The store's push tabs (StorePushManagerActivity) recreated with their screen, as on a rotation: each keeps its house type. */
    @Test
    fun thePushTabsOutliveARecreatedScreen() {
        signIn()
        val screen = Robolectric.buildActivity(StorePushManagerActivity::class.java).setup()
        screen.recreate()
        assertEquals(listOf(2, 3), screen.get().supportFragmentManager.fragments.filterIsInstance<StorePushManageFragment>().map { it.houseType })
    }

    /** A WeChat share of the agent's store is recorded as the house shares are: no department, channel 1. */
    @Test
    fun aWechatStoreShareIsRecordedWithNoDepartmentAndChannelOne() {
        signIn()
        val store = host.launch<MyOnlineStoreActivity>(Intent(host.app, MyOnlineStoreActivity::class.java))
        store.marketSharedAddSharedStore(Wechat.NAME, AndCommonUtils.getEmpInfoBean())
        val shared = { JSONObject(URL("http://127.0.0.1:${host.server.port()}/API/Market/GetSharedStoreList").readText()).optJSONArray("Data") ?: JSONArray() }
        assertTrue(host.await { shared().length() == 1 })
        assertEquals("", shared().getJSONObject(0).getString("DeptID"))
        assertEquals("1", shared().getJSONObject(0).getString("Channel"))
    }

    /** A visitor's relation chain (VisitorRelationActivity, as a store customer's detail opens it): one visitor above, one below. */
    private fun openRelation(): ArcViewGroup {
        val intent = Intent(host.app, VisitorRelationActivity::class.java)
            .putExtra("RelationshipUserInfo", RelationshipUserInfo(listOf(VisitorCustomer(3, "", "他转的")), listOf(VisitorCustomer(2, "", "转给他的"))))
            .putExtra("CenterInfo", VisitorCustomer(1, "", "访客"))
        val arc = host.launch<VisitorRelationActivity>(intent).findViewById<ArcViewGroup>(R.id.arcImageLayout)
        assertTrue(host.await { arc.childCount == 3 })
        return arc
    }

    @Test
    fun theRelationChainSetAgainShowsOnlyTheNewVisitors() {
        val arc = openRelation()
        arc.setData(listOf(VisitorCustomer(4, "", "甲"), VisitorCustomer(5, "", "乙")), VisitorCustomer(1, "", "访客"), emptyList())
        assertTrue(texts(arc).toString(), host.await { texts(arc) == listOf("甲", "乙", "访客") })
    }

    /** The avatars load off the main thread: a picture host that doesn't answer doesn't hold the screen. */
    @Test
    fun theRelationChainDoesNotWaitForItsAvatars() {
        val arc = openRelation()
        ServerSocket(0).use { silent ->
            val start = System.nanoTime()
            arc.setData(emptyList(), VisitorCustomer(1, "http://127.0.0.1:${silent.localPort}/head.png", "访客"), emptyList())
            val took = (System.nanoTime() - start) / 1_000_000
            assertTrue("${took}ms", took < 1000)
        }
    }
}
