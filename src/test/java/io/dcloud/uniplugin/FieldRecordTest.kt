/*
 * Runs one field-work record through its life. It is added with a place, a matter and times, then
 * listed, opened in detail and revoked, each step on a screen started by the one before. session
 * hands the module a user and a config whose sys-P-FieldClockin value lists two work items, 带看 and
 * 签约. The test picks the second and expects to see it on each later screen. Results between
 * screens are passed by hand with receiveResult, and the final state is read back from the server
 * by the record's id.
 */
package io.dcloud.uniplugin

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import io.dcloud.uniplugin.field.activity.AddFieldActivity
import io.dcloud.uniplugin.field.activity.FieldDetailsActivity
import io.dcloud.uniplugin.field.activity.FieldRecordActivity
import io.dcloud.uniplugin.field.activity.FieldSignActivity
import io.dcloud.uniplugin.field.activity.RevokedFieldActivity
import io.dcloud.uniplugin.field.activity.SelectBuildingActivity
import io.dcloud.uniplugin.field.view.FieldItemView
import io.dcloud.uniplugin.field.view.MonopolyDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import uni.dcloud.io.uniplugin_module.R

@RunWith(RobolectricTestRunner::class)
class FieldRecordTest {
    @get:Rule val plugin = PluginHost()

    /** The session as the host hands it on, with the two matters of the field-work config. */
    private fun session() = plugin.module.setUserInfo(
        """{"EmpCode":10001,"Name":"演示经纪人","Mobile":"13800000001","DepartName":"演示门店","OCityID":1}""", false,
        """{"Data":[{"C":"sys-P-FieldClockin","V":"{\"WorkItem\":[{\"C\":1,\"N\":1,\"V\":\"带看\"},{\"C\":2,\"N\":2,\"V\":\"签约\"}]}"}]}""",
        "dev-1", "", "{}")

    /**
     * Launches the intent started by [from], or else the one the module opened; the type parameter
     * only fixes what the caller gets back.
     */
    private fun <T : Activity> next(from: Activity? = null): T {
        val intent = (from?.let { shadowOf(it).nextStartedActivity } ?: plugin.opened())!!
        return plugin.launch(intent)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun pickTime(hour: Int, minute: Int) {
        // The latest dialog must be a TimePickerDialog, or the cast fails. Confirming it hands the
        // time to the screen's own handler.
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        dialog.updateTime(hour, minute)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun aRecordAddedWithItsMatterIsListedShownInDetailAndRevoked() {
        // The session is set before jumpToFieldRecord, since the form's matters come from its
        // config.
        session()
        plugin.module.jumpToFieldRecord()
        val list = next<FieldRecordActivity>()
        list.findViewById<View>(R.id.btnAddField).performClick()
        val form = next<AddFieldActivity>(list)

        // the place: a building found by name
        form.findViewById<View>(R.id.outAddress).performClick()
        val pick = next<SelectBuildingActivity>(form)
        pick.findViewById<EditText>(R.id.etSearch).setText("演示")
        val found = pick.findViewById<RecyclerView>(R.id.rvBuilding)
        // Both the adapter's count and the laid-out children are awaited, because getChildAt(0)
        // needs a row already bound.
        assertTrue(plugin.await { (found.adapter?.itemCount ?: 0) > 0 && found.childCount > 0 })
        found.getChildAt(0).performClick()
        assertTrue(pick.isFinishing)
        // The form's own request supplies the intent the result is matched to; the chosen building
        // arrives in pick's result.
        shadowOf(form).receiveResult(shadowOf(form).nextStartedActivityForResult.intent, shadowOf(pick).resultCode, shadowOf(pick).resultIntent)
        // the matter: the second of the config's two
        form.findViewById<View>(R.id.outMatters).performClick()
        // A plain wait, so the dialog fragment is added before it is looked up.
        plugin.await(5) { false }
        val dialog = (form as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MonopolyDialog>().single()
        val matters = dialog.requireView().findViewById<RecyclerView>(R.id.timeRV)
        // The config's two items; index 1 picks 签约.
        assertEquals(2, matters.adapter!!.itemCount)
        matters.getChildAt(1).performClick()
        dialog.requireView().findViewById<View>(R.id.tvSubmit).performClick()
        // the times (today, late enough to be after now: the picker takes now for an earlier one)
        form.findViewById<View>(R.id.outStartTime).performClick()
        pickTime(23, 58)
        form.findViewById<View>(R.id.outEndTime).performClick()
        pickTime(23, 59)
        // The texts the form shows are kept for comparison in the list and the detail, whatever
        // format the form gives them.
        val (start, end) = listOf(R.id.outStartTime, R.id.outEndTime).map { form.findViewById<FieldItemView>(it).text }
        plugin.await(5) { false }
        form.findViewById<View>(R.id.btnSubmitAppointment).performClick()
        assertTrue(plugin.await { form.isFinishing })

        // the list again: the record with its place, time, matter and state
        plugin.module.jumpToFieldRecord()
        val again = next<FieldRecordActivity>()
        val rows = again.findViewById<RecyclerView>(R.id.rvField)
        assertTrue(plugin.await { rows.findViewById<TextView>(R.id.tvFieldAddress) != null })
        val row = rows.getChildAt(0)
        assertEquals("演示花园", row.findViewById<TextView>(R.id.tvFieldAddress).text.toString())
        assertEquals("签约", row.findViewById<TextView>(R.id.tvFieldType).text.toString())
        // The row's time must end with the two times joined by a dash; what comes before them is
        // not checked.
        assertTrue(row.findViewById<TextView>(R.id.tvFieldTime).text.endsWith("$start-$end"))
        assertEquals("外勤中", row.findViewById<TextView>(R.id.tvFieldState).text.toString())
        assertEquals("待签到", row.findViewById<TextView>(R.id.tvSignInOutState).text.toString())

        // its detail, opened by the row's id
        row.performClick()
        val detail = next<FieldDetailsActivity>(again)
        assertTrue(plugin.await { detail.text(R.id.tvFieldJob) == "签约" })
        assertEquals("演示花园", detail.text(R.id.tvFieldAddress))
        assertEquals(start, detail.text(R.id.tvFieldStartTime))
        assertEquals("外勤中", detail.text(R.id.btnFieldState))
        // The id the list put in the detail intent (0 if absent) opens the sign screen and queries
        // the server.
        val id = detail.intent.getIntExtra("recordId", 0)

        // revoked from its sign-in screen
        plugin.module.jumpToFieldSign(id, 30.27, 120.15)
        val sign = next<FieldSignActivity>()
        sign.findViewById<View>(R.id.textTopRight).performClick()
        val revoke = next<RevokedFieldActivity>(sign)
        // The revoke screen loads the record and shows its matter before it is submitted.
        assertTrue(plugin.await { revoke.findViewById<FieldItemView>(R.id.changeMatters).text == "签约" })
        revoke.findViewById<View>(R.id.btnSubmitAppointment).performClick()
        assertTrue(plugin.await { revoke.isFinishing })
        // Revocation is confirmed from the server's copy of the record, read from its goingout
        // object, not from the screen.
        val stored = JSONObject(plugin.get("/HouseApi/Goingout/GetFieldRecordsInfo?RecordID=$id")).getJSONObject("Data").getJSONObject("goingout")
        assertEquals("已撤销", stored.getString("StateName"))
    }
}
