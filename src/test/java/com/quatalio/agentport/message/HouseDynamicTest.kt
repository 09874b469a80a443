package com.quatalio.agentport.message

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quatalio.agentport.MainActivity
import com.quatalio.agentport.R
import com.quatalio.agentport.entry.NativeHost
import com.quatalio.agentport.house.activity.HouseDetailActivity
import com.quatalio.agentport.house.activity.HouseDetailJumpCode
import com.quatalio.agentport.message.activity.DynamicType
import com.quatalio.agentport.message.activity.DynamicTypeName
import com.quatalio.agentport.message.activity.HouseDynamicActivity
import com.quatalio.agentport.personal.activity.LoginActivity
import com.quatalio.agentport.utils.MessageToLandPageUtil
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** House dynamics / traffic messages (HouseDynamicActivity), opened by a push's landing link, read from the server. */
@RunWith(RobolectricTestRunner::class)
class HouseDynamicTest {
    @get:Rule val host = NativeHost()

    private fun api(path: String) = URL("http://127.0.0.1:${host.server.port()}/API/PushMsgRecord/$path")

    /** A message the server has for the employee (as the push service stores it). */
    private fun message(type: Int, scene: String, isRead: Int, showDetail: Int, params: String = "{}") {
        val c = api("AddMsgRecord").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.write(JSONObject(mapOf("MsgType" to type, "SceneName" to scene, "Content" to "$scene 详情",
            "IsRead" to isRead, "IsShowDetail" to showDetail, "Params" to params)).toString().toByteArray())
        assertEquals(2000, JSONObject(c.inputStream.reader().readText()).getInt("Code"))
    }

    /** The server's unread messages of [type] (its list filter skips IsRead=0, so they are counted here). */
    private fun unread(type: Int): Int {
        val all = JSONObject(api("GetMsgRecordListByType?MsgType=$type&PageIndex=1").readText()).optJSONArray("Data") ?: JSONArray()
        return (0 until all.length()).count { all.getJSONObject(it).getInt("IsRead") == 0 }
    }

    private fun link(type: Int) = Intent(Intent.ACTION_VIEW, Uri.parse("${MessageToLandPageUtil.messageDynamicUrl}?type=$type"))
        .setClass(host.app, HouseDynamicActivity::class.java)

    private fun rows(screen: HouseDynamicActivity): RecyclerView {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(host.await { (list.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() }) // not the empty view: the rows
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    private fun scenes(list: RecyclerView) = (0 until list.adapter!!.itemCount).map {
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.textTitleName).text.toString()
    }

    @Before
    fun messages() {
        message(1, "房源价格变动", 0, 2, """{"MsgType":1051,"PropertyCode":"77"}""")
        message(1, "房源状态变更", 1, 1)
        message(4, "交管提醒", 0, 1)
        message(4, "交管审核", 0, 1)
    }

    /** Logged out, the link hands over to login (toActivity 16) with the link's message type, for login to reopen the screen. */
    @Test
    fun theLinkHandsItsTypeOverToLogin() {
        val first = host.launch<HouseDynamicActivity>(link(4))
        assertTrue(first.isFinishing)
        val toLogin = host.started().single()
        assertEquals(LoginActivity::class.java.name, toLogin.component!!.className)
        assertEquals(16, toLogin.getIntExtra("toActivity", -1))
        assertEquals(4, toLogin.getIntExtra(DynamicType, -1))
    }

    /** Opening the list marks its messages read; a message with a detail (IsShowDetail 2) opens its landing page, one without (1) nothing. */
    @Test
    fun onlyAMessageWithADetailOpensItsPage() {
        host.logIn()
        val screen = host.launch<HouseDynamicActivity>(link(1))
        assertEquals("房源动态", screen.findViewById<TextView>(R.id.common_title_tv).text.toString())
        val list = rows(screen)
        assertEquals(listOf("房源状态变更", "房源价格变动"), scenes(list))
        assertTrue(host.await { unread(1) == 0 }) // opening the list marks its type read, and only that type
        assertEquals(2, unread(4))

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.layoutContent).performClick()
        assertEquals(emptyList<String>(), host.names(host.started()))
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.layoutContent).performClick()
        val opened = host.started().single()
        assertEquals(HouseDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(77, opened.getIntExtra(HouseDetailJumpCode, -1))
    }
}
