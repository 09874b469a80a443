/*
 * Robolectric tests that fill the add-customer form by tapping its rows and the dialogs they open,
 * then read back what the host's local server stored through its HTTP API. Waits go through
 * host.await polling. Dialogs are found by a view id they contain, not by their class. The tests
 * cover a full submission, one with no contact, and one with no price, which must be refused.
 */
package com.quatalio.agentport.customer

import android.app.Dialog
import android.content.pm.ShortcutManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.customer.activity.AddCustomerSucceedActivity
import com.quatalio.agentport.customer.activity.EditCustomerSourceActivity
import com.quatalio.agentport.entry.NativeHost
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** "录客源": the launcher shortcut opens EditCustomerSourceActivity (through login when logged out); its form posts AddInquiry and opens the success screen. */
@RunWith(RobolectricTestRunner::class)
class AddCustomerTest {
    @get:Rule val host = NativeHost()

    /** The form as the shortcut opens it, logged in, with the server's options loaded. */
    private fun openForm(): EditCustomerSourceActivity {
        host.logIn()
        // single fails the test unless exactly one dynamic shortcut has the id id0.
        val shortcut = host.app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single { it.id == "id0" }
        val form = host.launch<EditCustomerSourceActivity>(shortcut.intent!!)
        // Waits until the second row has options, meaning the server's choices have loaded before
        // anything is picked.
        assertTrue(host.await { form.kernelAdapter.data[1].optionsAdapter.data.isNotEmpty() })
        return form
    }

    private fun dialogWith(id: Int): Dialog {
        // Shown dialogs stay in the list after earlier ones, so it takes the newest one still
        // showing; the option picker opens again for each row.
        val shown = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null } }
        assertTrue(host.await { shown() != null })
        return shown()!!
    }

    /** Scrolls a list to [pos], waits for its layout and taps that row. */
    private fun tap(rv: RecyclerView, pos: Int): View {
        rv.scrollToPosition(pos)
        // A row has a view holder only after the list lays it out following the scroll. Idling
        // afterwards runs whatever the click posted.
        assertTrue(host.await { rv.findViewHolderForAdapterPosition(pos) != null })
        val row = rv.findViewHolderForAdapterPosition(pos)!!.itemView
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return row
    }

    /** Picks option [option] of form row [row] (the list's first item holds the header views). */
    private fun pick(form: EditCustomerSourceActivity, row: Int, option: Int) {
        // Adds one to skip the header item, so row 0 is adapter position 1.
        tap(form.findViewById(R.id.rvKernelDemand), row + 1)
        tap(dialogWith(R.id.rvParameterLeft).findViewById(R.id.rvParameterLeft), option)
    }

    /** Purchase, grade A, one contact (unless [addContact] is false), use 住宅, source 网络, purpose 自住, district 演示区, maintainer 演示门店-演示经纪人. */
    private fun fillAllButPrice(form: EditCustomerSourceActivity, addContact: Boolean = true) {
        form.findViewById<View>(R.id.rbSell).performClick()
        form.findViewById<View>(R.id.rbA).performClick()
        if (addContact) {
            form.findViewById<View>(R.id.llAddCustomer).performClick()
            val contact = dialogWith(R.id.tvSubmit)
            contact.findViewById<EditText>(R.id.etName).setText("张三")
            contact.findViewById<EditText>(R.id.etPhoneNun).setText("13912345678")
            contact.findViewById<View>(R.id.tvRelation).performClick()
            tap(dialogWith(R.id.rvParameterLeft).findViewById(R.id.rvParameterLeft), 0)
            contact.findViewById<View>(R.id.tvSubmit).performClick()
            assertFalse(contact.isShowing)
        }
        pick(form, 0, 0)
        pick(form, 1, 1)
        pick(form, 2, 0)
        pick(form, 3, 0)
        dialogWith(R.id.tv_ok).findViewById<View>(R.id.tv_ok).performClick()
        val rv = form.findViewById<RecyclerView>(R.id.rvKernelDemand)
        // The maintainer row is the last item; the click goes to its clRolePerson child, not to
        // the row itself.
        tap(rv, rv.adapter!!.itemCount - 1).findViewById<View>(R.id.clRolePerson).performClick()
        val people = dialogWith(R.id.leftRecycleView)
        val depts = people.findViewById<RecyclerView>(R.id.leftRecycleView)
        // Waits for at least two departments so that position 1 exists before it is tapped.
        assertTrue(host.await { (depts.adapter?.itemCount ?: 0) > 1 })
        tap(depts, 1)
        tap(people.findViewById(R.id.rightRecycleView), 0)
        people.findViewById<View>(R.id.tv_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun stored(code: Int): JSONObject = JSONObject(
        URL("http://127.0.0.1:${host.server.port()}/API/Inquiry/GetInquiryInfo?InquiryCode=$code").readText()
    ).getJSONObject("Data")

    @Test
    fun theFilledFormIsStoredAndTheSuccessScreenOpens() {
        val form = openForm()
        fillAllButPrice(form)
        // Position 6 holds the min and max price fields, which fillAllButPrice leaves empty.
        val price = tap(form.findViewById(R.id.rvKernelDemand), 6)
        price.findViewById<EditText>(R.id.etMin).setText("200")
        price.findViewById<EditText>(R.id.etMax).setText("300")
        form.findViewById<View>(R.id.right_action).performClick()

        // The form finishes only after the server answers, so the started screen is read after
        // this wait.
        assertTrue(host.await { form.isFinishing })
        val next = host.started().single()
        assertEquals(AddCustomerSucceedActivity::class.java.name, next.component!!.className)
        val item = stored(next.getIntExtra("code", -1))
        // Trade 2 and Grade 1 are what the rbSell and rbA buttons store.
        assertEquals(2, item.getInt("Trade"))
        assertEquals(1, item.getInt("Grade"))
        // The picks 0, 1 and 0 of the first three rows come back as 1, 2 and 1.
        assertEquals(listOf(1, 2, 1), listOf(item.getInt("Purpose"), item.getInt("Source"), item.getInt("BuyHousePurpose")))
        assertEquals(listOf("200", "300"), listOf(item.getString("PsychoMinPrice"), item.getString("PsychoMaxPrice")))
        // The maintainer chosen in the people dialog is stored by its employee code.
        assertEquals("10001", item.getString("WHEmpCode"))
        val contact = JSONArray(item.getString("InquiryContactWayStr")).getJSONObject(0)
        assertEquals(listOf("张三", "13912345678", "2"),
            listOf(contact.getString("Name"), contact.getString("Tel"), contact.getString("Relation")))
    }

    /** With no contact added, the list's placeholder row (客户姓名 / 电话) is not stored as a contact. */
    @Test
    fun withoutAContactThePlaceholderIsNotStoredAsOne() {
        val form = openForm()
        fillAllButPrice(form, addContact = false)
        val price = tap(form.findViewById(R.id.rvKernelDemand), 6)
        price.findViewById<EditText>(R.id.etMin).setText("200")
        price.findViewById<EditText>(R.id.etMax).setText("300")
        form.findViewById<View>(R.id.right_action).performClick()

        assertTrue(host.await { form.isFinishing })
        val item = stored(host.started().single().getIntExtra("code", -1))
        // The stored contacts are an empty JSON array; the placeholder row is not kept.
        assertEquals(0, JSONArray(item.getString("InquiryContactWayStr")).length())
    }

    @Test
    fun withoutAPriceTheFormStaysAndNothingIsStored() {
        val form = openForm()
        fillAllButPrice(form)
        form.findViewById<View>(R.id.right_action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A toast refuses the submission, the form stays open, and no screen is started.
        assertEquals("请输入意向价格", host.toast())
        assertFalse(form.isFinishing)
        assertEquals(emptyList<String>(), host.names(host.started()))
        val list = JSONObject(URL("http://127.0.0.1:${host.server.port()}/API/Inquiry/GetInquiryList").readText())
        // TotalCount 0 shows the server holds no inquiry at all, not only none for this customer.
        assertEquals(0, list.getJSONObject("PM").getInt("TotalCount"))
    }
}
