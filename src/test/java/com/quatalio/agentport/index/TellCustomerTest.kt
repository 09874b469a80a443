package com.quatalio.agentport.index

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.quatalio.agentport.MainActivity
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.activity.CustomerDetailActivity
import com.quatalio.agentport.entry.NativeHost
import com.quatalio.agentport.index.activity.TellCustomerActivity
import com.quatalio.agentport.index.activity.TellCustomerDetailsActivity
import com.quatalio.agentport.ldt.CallRecordAdapter
import com.quatalio.agentport.ldt.LaiDianTongActivity
import com.quatalio.agentport.ldt.view.CallRecordView
import com.quatalio.agentport.onlinestore.activity.MarketCustomerDetailsActivity
import com.quatalio.agentport.utils.MessageToLandPageUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.net.HttpURLConnection
import java.net.URL

/** Leads who left their phone number (TellCustomerActivity), opened by their push message (MsgType 1215). */
@RunWith(RobolectricTestRunner::class)
class TellCustomerTest {
    @get:Rule val host = NativeHost()

    /** Stores [record] with the server's /api/[path] (as the mini-program and the marketing API post it). */
    private fun storeOnServer(path: String, record: JSONObject) {
        val c = URL("http://127.0.0.1:${host.server.port()}/api/$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.write(record.toString().toByteArray())
        assertEquals(2000, JSONObject(c.inputStream.reader().readText()).getInt("Code"))
    }

    /** A lead the mini-program left with the server for agent [emp] (BrowsType 2 unless [browsType] is null). */
    private fun lead(emp: Int, vararg fields: Pair<String, Any>, browsType: Int? = 2) {
        val sent = mapOf("EmpCode" to emp, "RemarkName" to "") + listOfNotNull(browsType?.let { "BrowsType" to it }) + fields
        storeOnServer("UserMark/AddUserMark", JSONObject(sent))
    }

    /** Logs in as 10001; the host page's setUserInfo then fetches the brand's marketing host, which the marketing lists are asked at. */
    private fun logInWithMarketingHost() {
        val l = host.submitLogin("10001", "123456")
        assertTrue(host.await { l.isFinishing })
        io.dcloud.uniplugin.http.HttpSComm.httpGetWxAppId()
        assertTrue(host.await { SPUtils.getInstance().getString("WechatMarketUrl").isNotEmpty() })
    }

    /** Logs in as 10001 and opens the leads through their push message, once a row shows. */
    private fun openLeads(): Pair<TellCustomerActivity, RecyclerView> {
        logInWithMarketingHost()
        val main = host.launch<MainActivity>(host.started().single())
        host.started()

        MessageToLandPageUtil.JumpToPage(main, """{"MsgType":1215}""")
        val screen = host.launch<TellCustomerActivity>(host.started().single())
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(host.await { screen.mAdapter.data.isNotEmpty() && list.findViewHolderForAdapterPosition(0) != null })
        return screen to list
    }

    /** The agent's own leads are listed (remark name before nickname); a tap opens the customer, or the visitor if not yet entered. */
    @Test
    fun thePushOpensTheAgentsLeadsWhichOpenTheirCustomer() {
        lead(10001, "NickName" to "王先生", "IsEntry" to 1, "JustCode" to 5)
        lead(10002, "NickName" to "别人的客户", "IsEntry" to 1, "JustCode" to 6)
        lead(10001, "NickName" to "li", "RemarkName" to "李姐", "IsEntry" to 0, "RelationID" to 9)
        val (screen, list) = openLeads()
        val rows = screen.mAdapter.data.indices.map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("李姐", "王先生"), rows.map { it.findViewById<TextView>(R.id.textVisitorName).text.toString() })

        rows[0].performClick()
        val visitor = host.started().single()
        assertEquals(MarketCustomerDetailsActivity::class.java.name, visitor.component!!.className)
        assertEquals(9, visitor.getIntExtra("relationID", -1))
        rows[1].performClick()
        val customer = host.started().single()
        assertEquals(CustomerDetailActivity::class.java.name, customer.component!!.className)
        assertEquals(5, customer.getIntExtra("InquiryCode", -1))
    }

    /** A lead left from a house page carries no BrowsType: its row names the house it was left on. */
    @Test
    fun aLeadWithoutBrowsTypeShowsItsHouse() {
        lead(10001, "NickName" to "赵先生", "IsEntry" to 1, "JustCode" to 7,
            "BuildingName" to "滨江花园", "CountF" to 3, "CountT" to 2, "ProducingArea" to "89", browsType = null)
        val (_, list) = openLeads()
        val details = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.textDetails).text.toString()
        assertTrue(details, details.startsWith("通过 滨江花园 3室2厅"))
    }

    /** A second push link that reaches the open lead details shows that link's lead, not the first one. */
    @Test
    fun aSecondLinkToTheOpenDetailsShowsItsLead() {
        for ((id, name) in listOf("u-1" to "王先生", "u-2" to "李女士"))
            storeOnServer("agentMarketing/addMarkUser", JSONObject(mapOf("UserID" to id, "EmpCode" to 10001, "UserInfo" to JSONObject(mapOf("NickName" to name)))))
        logInWithMarketingHost()
        fun link(id: String) = Intent(Intent.ACTION_VIEW, Uri.parse("${MessageToLandPageUtil.tellCustomerUrl}?UserID=$id"))
            .setClass(host.app, TellCustomerDetailsActivity::class.java)
        val screen = Robolectric.buildActivity(TellCustomerDetailsActivity::class.java, link("u-1")).setup()
        fun name() = screen.get().findViewById<TextView>(R.id.tvName)?.text?.toString()
        assertTrue(name(), host.await { name() == "王先生" })

        screen.newIntent(link("u-2"))
        assertTrue(name(), host.await { name() == "李女士" })
    }

    /** Logs in with the marketing host and [rights]; returns a recording's URL that the player can open. */
    private fun callsWith(vararg rights: String): String {
        logInWithMarketingHost()
        SPUtils.getInstance().put("cache_consts_login_emp_permission", org.json.JSONArray(rights.toList()).toString())
        val audio = "http://127.0.0.1:${host.server.port()}/files/call1.mp3"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), ShadowMediaPlayer.MediaInfo(60000, 0))
        return audio
    }

    /** 来电通's call log: a tap on a recorded call's play area starts its recording. */
    @Test
    fun aTapOnACallsPlayAreaPlaysItsRecording() {
        val audio = callsWith("sy-netcall", "yx-netcall", "yx-net-sound")
        storeOnServer("treePart/addCallRecord", JSONObject(mapOf("CallUrl" to audio, "CallSeconds" to 60)))

        val log = Robolectric.buildActivity(LaiDianTongActivity::class.java).setup().get().callRecordFragment
        assertTrue(host.await { log.callLogAdapter.data.isNotEmpty() })
        lateinit var rows: RecyclerView
        assertTrue(host.await { log.requireView().findViewById<RecyclerView>(R.id.recycleViewParent).also { rows = it }.findViewHolderForAdapterPosition(0) != null })
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_play).performClick()
        assertTrue(host.await { log.callLogAdapter.position == 0 && log.callLogAdapter.audioPlayState })
    }

    /** A visitor's call records: a tap on a recording's play area starts it. */
    @Test
    fun aTapOnAVisitorsRecordingPlaysIt() {
        val audio = callsWith("ky-market-sound")
        storeOnServer("treePart/addInquiryInFo", JSONObject("""{"InquiryRelationID":9,"RecordList":[{"CallUrl":"$audio","CallSeconds":60,"ISLUYin":1}]}"""))
        val detail = host.launch<MarketCustomerDetailsActivity>(Intent(host.app, MarketCustomerDetailsActivity::class.java).putExtra("relationID", 9))
        lateinit var rows: RecyclerView
        assertTrue(host.await { detail.findViewById<CallRecordView>(R.id.callRecordView)?.findViewById<RecyclerView>(R.id.rvCallRecord)
            ?.also { rows = it }?.findViewHolderForAdapterPosition(0) != null })
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ll_play).performClick()
        assertTrue(host.await { (rows.adapter as CallRecordAdapter).let { it.position == 0 && it.audioPlayState } })
    }
}
