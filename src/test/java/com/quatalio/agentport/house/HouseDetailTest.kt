package com.quatalio.agentport.house

import android.view.View
import android.widget.TextView
import com.quatalio.agentport.MainActivity
import com.quatalio.agentport.R
import com.quatalio.agentport.entry.NativeHost
import com.quatalio.agentport.house.activity.HouseDetailActivity
import com.quatalio.agentport.utils.MessageToLandPageUtil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** A house the server stored, opened as a push message about it lands (MsgType 1051 → HouseDetailActivity). */
@RunWith(RobolectricTestRunner::class)
class HouseDetailTest {
    @get:Rule val host = NativeHost()

    @Before
    fun logIn() {
        host.logIn()
    }

    /** Posts [fields] as the add-house form does (AddProperty) and returns the stored house. */
    private fun storeHouse(vararg fields: Pair<String, String>): JSONObject {
        val c = URL("http://127.0.0.1:${host.server.port()}/HouseApi/Property/AddProperty").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { out ->
            out.write(fields.joinToString("&") { (k, v) -> "$k=${URLEncoder.encode(v, "UTF-8")}" }.toByteArray())
        }
        return JSONObject(c.inputStream.readBytes().decodeToString()).getJSONObject("Data")
    }

    /** The landing util of the native screens opens the detail for a house message; the test starts what it asked for. */
    private fun land(propertyCode: Int): HouseDetailActivity {
        val from = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host.started()
        MessageToLandPageUtil.JumpToPage(from, """{"MsgType":1051,"PropertyCode":$propertyCode}""")
        val opened = shadowOf(from).nextStartedActivityForResult
        assertEquals(HouseDetailActivity::class.java.name, opened.intent.component!!.className)
        return host.launch(opened.intent)
    }

    private fun HouseDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theStoredHouseIsShown() {
        val code = storeHouse("BuildingName" to "演示花园", "RidgepoleName" to "3栋", "RidgepoleUnitName" to "2单元",
            "HouseNum" to "1801", "Floor" to "18", "SumFloor" to "30", "Title" to "南北通透三房", "Trade" to "2",
            "Price" to "268", "PriceUnit" to "万", "Purpose" to "1", "CountF" to "3", "CountT" to "2").getInt("PropertyCode")
        val detail = land(code)
        assertTrue(host.await { detail.text(R.id.textDetailBar) == "南北通透三房" })
        assertEquals("268", detail.headerPrice.findViewById<TextView>(R.id.textPrice).text.toString())
        assertEquals("万", detail.headerPrice.findViewById<TextView>(R.id.textPriceUnit).text.toString())
        assertEquals("演示花园3栋2单元1801", detail.headerAddress.findViewById<TextView>(R.id.textAddress).text.toString())
        assertEquals("3室2厅", listOf(R.id.textCountF, R.id.textCountFUnit, R.id.textCountT, R.id.textCountTUnit).joinToString("") { detail.text(it) })
        assertEquals(View.GONE, detail.findViewById<View>(R.id.emptyLayoutBlank).visibility)
    }

    /** A house the server doesn't have: its refusal is shown and the screen shows no data. */
    @Test
    fun anUnknownHouseShowsTheServersMessage() {
        val detail = land(424242)
        assertTrue(host.await { host.toast() == "数据不存在" })
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.emptyLayoutBlank).visibility)
        assertEquals("", detail.text(R.id.textDetailBar))
    }
}
