/*
 * Drives the field sign-in and back-to-store sign screens through the plugin module against the
 * local backend, and checks what they post. Each test first stores a field-work record over HTTP
 * and sets agentport.location as the device's position. It then calls a module jump method with
 * the record id and the target coordinates, and opens the screen the module started. Results are
 * read back from the server's record info, so the server's state, not the screen, is the proof;
 * the @After step clears the position so that no test inherits another's fix.
 */
package io.dcloud.uniplugin

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.dcloud.uniplugin.field.activity.FieldDetailsActivity
import io.dcloud.uniplugin.field.activity.FieldRecordActivity
import io.dcloud.uniplugin.field.activity.FieldSignActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uni.dcloud.io.uniplugin_module.R

@RunWith(RobolectricTestRunner::class)
class FieldSignTest {
    @get:Rule val plugin = PluginHost()

    /**
     * This runs after every test because a system property outlives the test; without it the next
     * test would start with a position, and the no-fix test would no longer test that path.
     */
    @After fun noLocation() { System.clearProperty("agentport.location") }

    /** A field-work record on the server, as the app adds it before signing in. */
    private fun record(body: String = "GoingoutType=1&BuildingID=3&StartTime=09:00&EndTime=18:00&Remark=看房"): Int {
        // Posts the form straight to the server and returns the RecordID from the reply's Data;
        // the jump calls and the record info lookups both key on that id.
        val c = java.net.URL("http://127.0.0.1:${plugin.server.port()}/HouseApi/Goingout/AddFieldRecords").openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.outputStream.write(body.toByteArray())
        return JSONObject(c.inputStream.reader().readText()).getJSONObject("Data").getInt("RecordID")
    }

    /**
     * After a field sign-in the record's Data gains a workCheck object, and after a back sign a
     * storeCheck object; tests call has() on it to show that nothing was posted.
     */
    private fun signs(id: Int) = JSONObject(plugin.get("/HouseApi/Goingout/GetFieldRecordsInfo?RecordID=$id")).getJSONObject("Data")

    private fun screen(): FieldSignActivity {
        // opened() takes the intent the last module call started; both the sign-in and the back
        // sign must name FieldSignActivity.
        val intent = plugin.opened()!!
        assertEquals(FieldSignActivity::class.java.name, intent.component!!.className)
        val screen = plugin.launch<FieldSignActivity>(intent)
        // Waits until the location tip has text, that is, until the screen has its fix and has
        // compared it with the target; a click before that would take the no-fix path.
        assertTrue(plugin.await { screen.findViewById<TextView>(R.id.tvMyLocationTips).text.isNotEmpty() })
        return screen
    }

    @Test
    fun signInAndBackToStorePostTheirStatesAndClose() {
        // The device stands exactly at the target, so no remark is needed and the first click
        // posts.
        System.setProperty("agentport.location", "30.5,114.3,演示路1号")
        val id = record()
        plugin.module.jumpToFieldSign(id, 30.5, 114.3)
        val signIn = screen()
        assertEquals("外勤签到", signIn.findViewById<TextView>(R.id.tvFieldSubmit).text.toString())
        signIn.findViewById<android.view.View>(R.id.llFieldSubmit).performClick()
        // The screen finishes only after its post has gone through, so waiting on isFinishing also
        // waits for the server round trip.
        assertTrue(plugin.await { signIn.isFinishing })
        val work = signs(id).getJSONObject("workCheck")
        assertEquals(30.5, work.getDouble("Lat"), 1e-9)
        assertEquals(114.3, work.getDouble("Lng"), 1e-9)

        plugin.module.jumpToBackSign(id, 30.5, 114.3)
        val back = screen()
        assertEquals("回店签到", back.findViewById<TextView>(R.id.tvFieldSubmit).text.toString())
        back.findViewById<android.view.View>(R.id.llFieldSubmit).performClick()
        assertTrue(plugin.await { back.isFinishing })
        // The back sign reuses the same screen and record; its post lands under storeCheck with
        // State 2.
        assertEquals(2, signs(id).getJSONObject("storeCheck").getInt("State"))
    }

    @Test
    fun awayFromTheTargetARemarkIsRequiredBeforePosting() {
        // This position is 0.1° of latitude north of the 30.5,114.3 target, far enough that a
        // remark becomes required.
        System.setProperty("agentport.location", "30.6,114.3")
        val id = record()
        plugin.module.jumpToFieldSign(id, 30.5, 114.3)
        val signIn = screen()
        signIn.findViewById<android.view.View>(R.id.llFieldSubmit).performClick()
        // Gives the screen ten looper rounds to finish, then checks that it did not: a missing
        // remark blocks the post without closing the screen.
        plugin.await(10) { signIn.isFinishing }
        assertFalse(signIn.isFinishing)
        assertFalse(signs(id).has("workCheck"))
        signIn.findViewById<EditText>(R.id.etFieldRemarkInfo).setText("客户临时改约")
        signIn.findViewById<android.view.View>(R.id.llFieldSubmit).performClick()
        assertTrue(plugin.await { signIn.isFinishing })
        assertEquals("客户临时改约", signs(id).getJSONObject("workCheck").getString("Remark"))
    }

    /** No location fix yet (the location service fails): submit posts nothing and keeps the screen. */
    @Test
    fun withoutALocationFixSubmitPostsNothing() {
        // No position is set, so the screen gets no fix; screen() is skipped because it waits for
        // tip text that needs a fix.
        val id = record()
        plugin.module.jumpToFieldSign(id, 30.5, 114.3)
        val signIn = plugin.launch<FieldSignActivity>(plugin.opened()!!)
        signIn.findViewById<View>(R.id.llFieldSubmit).performClick()
        plugin.await(10) { signIn.isFinishing }
        assertFalse(signIn.isFinishing)
        assertFalse(signs(id).has("workCheck"))
    }

    /** 0.1° of latitude (about 11 km) from the target: the tip tells that measured distance. */
    @Test
    fun awayFromTheTargetTheTipTellsTheMeasuredDistance() {
        // Target 30.5,30.5 and device 30.6,30.5 differ only in latitude: 0.1° at about 111,319 m
        // per degree gives the 11131 m the tip reports.
        System.setProperty("agentport.location", "30.6,30.5")
        plugin.module.jumpToFieldSign(record(), 30.5, 30.5)
        assertEquals("距目的地直线距离11131米，补充说明必填", screen().findViewById<TextView>(R.id.tvMyLocationTips).text.toString())
    }

    /**
     * Signed in about 1 km north of the record's building (演示花园) within its times, and back at the agent's store
     * (演示门店, about 3 m off): the record's detail shows both distances and the time range.
     */
    @Test
    fun theDetailShowsTheSignInsDistancesFromTheRecordsPlaceAndTheStoreAndItsTimeRange() {
        System.setProperty("agentport.location", "30.2831,120.1551")
        // Times 00:00 to 23:59 cover the whole day, so any sign-in time falls within them and the
        // detail shows 是.
        val id = record("GoingoutType=1&BuildingID=5&StartTime=00:00&EndTime=23:59&Remark=看房")
        // The device is 0.009° north of this target: 0.009 × about 111,319 m ≈ 1002 m, the sign
        // distance the detail shows.
        plugin.module.jumpToFieldSign(id, 30.2741, 120.1551)
        val signIn = screen()
        // A remark is filled in because at about 1 km the screen requires one.
        signIn.findViewById<EditText>(R.id.etFieldRemarkInfo).setText("路上堵车")
        signIn.findViewById<View>(R.id.llFieldSubmit).performClick()
        assertTrue(plugin.await { signIn.isFinishing })
        // The back sign is 0.00003° of latitude from the 30.2765,120.1601 target, about 3.3 m,
        // which the detail shows as 3米.
        System.setProperty("agentport.location", "30.27653,120.1601")
        plugin.module.jumpToBackSign(id, 30.2765, 120.1601)
        val back = screen()
        back.findViewById<EditText>(R.id.etFieldRemarkInfo).setText("回店")
        back.findViewById<View>(R.id.llFieldSubmit).performClick()
        assertTrue(plugin.await { back.isFinishing })

        // The list comes from the server, so the test waits for rows before tapping the first. The
        // detail is started by the list activity, which is why shadowOf(list).nextStartedActivity
        // is used instead of opened().
        plugin.module.jumpToFieldRecord()
        val list = plugin.launch<FieldRecordActivity>(plugin.opened()!!)
        val rows = list.findViewById<RecyclerView>(R.id.rvField)
        assertTrue(plugin.await { rows.childCount > 0 })
        rows.getChildAt(0).performClick()
        val detail = plugin.launch<FieldDetailsActivity>(shadowOf(list).nextStartedActivity)
        // The detail fills in its distances after its own fetch, so the test waits on the sign
        // distance text before reading all three fields.
        assertTrue(plugin.await { detail.findViewById<TextView>(R.id.tvSignDistance).text.isNotEmpty() })
        assertEquals("1002米", detail.findViewById<TextView>(R.id.tvSignDistance).text.toString())
        assertEquals("3米", detail.findViewById<TextView>(R.id.tvBackSignDistance).text.toString())
        assertEquals("是", detail.findViewById<TextView>(R.id.tvIsTimeIn).text.toString())
    }
}
