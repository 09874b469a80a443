/*
 * Checks where push message contents land. The screens are opened either by a broadcast of a
 * clicked notification or by calling MessageToLandPageUtil.JumpToPage directly from a
 * MainActivity. Records are seeded first with serverData (from FangKanDetailTest.kt), which posts
 * them to the server replacement. landPush then logs in and lands the message, and the test
 * launches the recorded intent and checks what the screen shows. Routes that start a screen for a
 * result are read from the activity's for-result record; plain starts are read from
 * host.started().
 */
package com.quatalio.agentport.entry

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatalio.agentport.MainActivity
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.activity.CustomerDetailActivity
import com.quatalio.agentport.fangkan.landPush
import com.quatalio.agentport.fangkan.serverData
import com.quatalio.agentport.fangkan.texts
import com.quatalio.agentport.index.activity.HouseVisitActivity
import com.quatalio.agentport.index.activity.WebViewNoTitleActivity
import com.quatalio.agentport.index.activity.X5WebViewActivity
import com.quatalio.agentport.message.activity.HouseRoleDetailActivity
import com.quatalio.agentport.network.presenter.GetEmpNavMenuListPresenter
import com.quatalio.agentport.personal.activity.LoginActivity
import com.quatalio.agentport.utils.MessageToLandPageUtil
import com.tencent.android.tpush.XGPushBaseReceiver
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import io.dcloud.uniplugin.TestModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Push messages (a customer, a visitor's browsing, role changes, approvals, new houses) land where MessageToLandPageUtil routes them. */
@RunWith(RobolectricTestRunner::class)
class PushLandingTest {
    @get:Rule val host = NativeHost()

    /**
     * A customer message, MsgType 1031 with InquiryCode 5, shared by the first two tests.
     */
    private val content = """{"MsgType":1031,"InquiryCode":5}"""

    /** MessageReceiver (manifest): the launcher opens, and a second later the uni-app page gets the message. */
    @Test
    fun aClickedNotificationOpensTheLauncherAndHandsTheMessageToThePage() {
        // Collects whatever the uni-app module's callback receives, through either invoke method.
        val page = mutableListOf<Any?>()
        TestModule().jumpToPage(object : UniJSCallback {
            override fun invoke(data: Any?) { page += data }
            override fun invokeAndKeepAlive(data: Any?) { page += data }
        })
        // The broadcast is limited to the app's package so that the receiver declared in the
        // manifest takes it.
        host.app.sendBroadcast(Intent(XGPushBaseReceiver.ACTION_NOTIFICATION_CLICKED).setPackage(host.app.packageName)
            .putExtra("title", "客户提醒").putExtra("content", "客户有新动态").putExtra("customContent", content))
        // Runs only the work that is due now: the launcher starts, but the delayed hand-off to the
        // page has not run yet.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(MainActivity::class.java.name), host.names(host.started()))
        assertEquals(emptyList<Any?>(), page)
        // Advancing the clock one second runs the delayed hand-off, and the page gets the raw
        // content string.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf<Any?>(content), page)
    }

    /** In the native screens (the message list, HouseDynamicActivity) the same message opens the customer's detail. */
    @Test
    fun theLandingUtilOpensTheCustomerDetail() {
        val from = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Drains the screens MainActivity started itself, so they are not mistaken for the
        // landing's start.
        host.started()
        MessageToLandPageUtil.JumpToPage(from, content)
        val opened = shadowOf(from).nextStartedActivityForResult
        assertEquals(CustomerDetailActivity::class.java.name, opened.intent.component!!.className)
        assertEquals(5, opened.intent.getIntExtra("InquiryCode", -1))
        // The customer detail is started for a result with request code 1001, and the InquiryCode
        // comes from the message.
        assertEquals(1001, opened.requestCode)
    }

    /** A visitor's message (1181, the visitor's UnionID) opens HouseVisitActivity on what the store's visit log holds of that visitor. */
    @Test
    fun aVisitorsMessageShowsTheVisitorAndTheHousesBrowsed() {
        // Fields shared by visitor wx-7's two browsing records, spliced into each JSON body below.
        val visit = """"UnionID":"wx-7","WeChatUserName":"访客小林","VisitType":1"""
        host.serverData("OnLineStore/AddHouseBrowsingHistory", """{$visit,"PropertyCode":2001,"PropertyID":"P2001","BuildingName":"演示花园","IsFocus":1}""")
        host.serverData("OnLineStore/AddHouseBrowsingHistory", """{$visit,"PropertyCode":2002,"PropertyID":"P2002","BuildingName":"滨江新城"}""")
        // A record of another visitor that must not show on wx-7's screen.
        host.serverData("OnLineStore/AddHouseBrowsingHistory", """{"UnionID":"wx-8","WeChatUserName":"别的访客","VisitType":1,"PropertyCode":2003,"BuildingName":"别处"}""")
        val screen = host.landPush<HouseVisitActivity>("""{"MsgType":1181,"UnionID":"wx-7"}""")
        // The left list holds wx-7's two houses; the right list holds only the one record marked
        // IsFocus 1.
        assertTrue(host.await { screen.houseAdapterLeft!!.data.size == 2 && screen.houseAdapterRight!!.data.size == 1 })
        assertEquals("访客小林", screen.textVisitorName!!.text.toString())
        // Both records have VisitType 1, and the expected text counts them as two house visits and
        // no store visits.
        assertEquals("2次访问 (店铺0次|房源2次)", screen.textVisitInfo!!.text.toString())
        // House 2002 was stored after 2001 but is listed first.
        assertEquals(listOf("滨江新城", "演示花园"), screen.houseAdapterLeft!!.data.map { it.buildingName })
        assertEquals("只看收藏(1)", screen.mTitle[1])
    }

    /** A role-change message (1187 houses, 1189 customers) lists the changes the server stored for its date. */
    @Test
    fun aRoleChangeMessageListsTheChangesOfItsDate() {
        // Stores one house role change for a given date, building and former holder.
        fun change(date: String, building: String, before: String) = host.serverData("DataTransfer/AddRoleChange",
            """{"CreateDate":"$date","BusinessType":1,"PropertyCode":2001,"BuildingName":"$building","RoleTypeText":"维护人","OldEmpName":"$before","EmpName":"演示经纪人"}""")
        change("2026-01-05 10:00:00", "演示花园 3栋", "离职员工甲")
        change("2026-01-05 10:00:00", "滨江新城 1栋", "离职员工乙")
        // A change on a different date, which the screen must leave out, so only two rows are
        // expected.
        change("2026-01-04 09:00:00", "别的日子", "离职员工丙")
        val screen = host.landPush<HouseRoleDetailActivity>("""{"MsgType":1187,"CreateDate":"2026-01-05 10:00:00","BusinessType":"1"}""")
        val list = screen.findViewById<RecyclerView>(R.id.recycleView)
        assertTrue(host.await { (list.adapter as BaseQuickAdapter<*, *>).data.size == 2 })
        // Idles once more so the rows are bound before their texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = texts(list)
        assertTrue(shown.toString(), shown.containsAll(listOf("演示花园 3栋", "滨江新城 1栋", "离职员工甲", "离职员工乙", "维护人", "演示经纪人")))
        assertEquals("房源角色变更", screen.findViewById<TextView>(R.id.common_title_tv).text.toString())
    }

    /** A role-change link (houseRoleUrl) that carries its date but no BusinessType opens on that date's changes. */
    @Test
    fun aRoleChangeLinkWithoutItsTypeListsTheChangesOfItsDate() {
        host.serverData("DataTransfer/AddRoleChange", """{"CreateDate":"2026-01-05 10:00:00","BusinessType":1,"PropertyCode":2001,"BuildingName":"演示花园 3栋","RoleTypeText":"维护人","OldEmpName":"离职员工甲","EmpName":"演示经纪人"}""")
        host.logIn()
        // The link's date is URL-encoded (%20 for the space), and the link has no BusinessType.
        val screen = host.launch<HouseRoleDetailActivity>(Intent(Intent.ACTION_VIEW,
            Uri.parse("${MessageToLandPageUtil.houseRoleUrl}?CreateDate=2026-01-05%2010:00:00")).setClass(host.app, HouseRoleDetailActivity::class.java))
        val list = screen.findViewById<RecyclerView>(R.id.recycleView)
        assertTrue(host.await { (list.adapter as BaseQuickAdapter<*, *>).data.size == 1 })
        // Without a BusinessType the title is the plain 角色变更 rather than the house-specific one.
        assertEquals("角色变更", screen.findViewById<TextView>(R.id.common_title_tv).text.toString())
    }

    /** Approval (1000) and new-house (1101) messages open web pages on the domains of the server's config (GetConfig, as StartActivity caches it). */
    @Test
    fun approvalAndNewHouseMessagesOpenTheConfiguredPages() {
        host.logIn()
        val from = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var cached = false
        // Fetches and caches the server's config as StartActivity does; the callback reports
        // whether caching succeeded.
        GetEmpNavMenuListPresenter().httpGetConfig(from) { cached = it } // as StartActivity fetches it
        assertTrue(host.await { cached })
        // Drains earlier starts so that last() below can only be the new-house page.
        host.started()
        MessageToLandPageUtil.JumpToPage(from, """{"MsgType":1000,"InstanceID":"F-7"}""")
        // An approval message starts its web page for a result, with the URL built from the
        // configured workflow domain and the InstanceID.
        val flow = shadowOf(from).nextStartedActivityForResult.intent
        assertEquals(X5WebViewActivity::class.java.name, flow.component!!.className)
        assertEquals("http://workflow.example/FlowApp/FlowInstance/ApplyAduit?InstanceID=F-7", flow.getStringExtra("WebViewUrl"))
        MessageToLandPageUtil.JumpToPage(from, """{"MsgType":1101,"UrlParams":"?CustomerID=9"}""")
        // The new-house page is a plain start; started() lists in start order, so last() is the
        // newest.
        val newHouse = host.started().last()
        assertEquals(WebViewNoTitleActivity::class.java.name, newHouse.component!!.className)
        assertEquals("http://newhouse.example/index.html#/customerInfo?CustomerID=9", newHouse.getStringExtra("WebViewUrl"))
    }
}
