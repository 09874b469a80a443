/*
 * Each test begins with the agent logged in, a MainActivity in front, and AddHouseKeyActivity
 * launched from the intent that starAddHouseKeyActivity starts for house 77. The tests fill the
 * form through its rows and the key-number dialog, submit it, and then read the server's key list
 * directly over HTTP through storedKeys(). Validation is checked by the toast text and by an empty
 * key list. The last two tests follow a stored key from the house detail into its details screen,
 * and from there into the lend form.
 */
package com.quatalio.agentport.house

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.MainActivity
import com.quatalio.agentport.R
import com.quatalio.agentport.entry.NativeHost
import com.quatalio.agentport.house.activity.AddHouseKeyActivity
import com.quatalio.agentport.house.activity.HouseKeyDetailsActivity
import com.quatalio.agentport.house.activity.HouseKeyLendActivity
import com.quatalio.agentport.house.activity.starAddHouseKeyActivity
import com.quatalio.agentport.house.activity.startHouseKeyDetailsActivity
import com.quatalio.agentport.house.view.CheckItemView
import com.quatalio.agentport.house.view.EditItemView
import com.quatalio.agentport.house.view.KeyNumBottomDialog
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.URL

/** 录钥匙: AddHouseKeyActivity as the house detail's "录钥匙" opens it (starAddHouseKeyActivity), posting AddPropertyKey. */
@RunWith(RobolectricTestRunner::class)
class AddHouseKeyTest {
    @get:Rule val host = NativeHost()
    /**
     * Set anew by openTheForm before every test, so each test starts on a fresh form.
     */
    private lateinit var screen: AddHouseKeyActivity

    @Before
    fun openTheForm() {
        host.logIn()
        // it starts from the screen in front (the house detail in the app)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Drops what MainActivity started on setup, so that single() below sees only the form's
        // intent.
        host.started()
        // These arguments reappear in the stored key: 5 as BuildingCode, 10001 as EmpCode, and 77
        // as the PropertyCode that storedKeys() asks for.
        starAddHouseKeyActivity(77, "FY0077", "演示花园", 5, 1, 10001)
        screen = host.launch(host.started().single())
    }

    private fun row(id: Int) = screen.findViewById<EditItemView>(id)

    /** The keys the server stored for house 77 (GetPropertyKeyList). */
    private fun storedKeys(): JSONArray =
        JSONObject(URL("http://127.0.0.1:${host.server.port()}/HouseApi/PropertyKey/GetPropertyKeyList?PropertyCode=77").readText())
            .optJSONArray("Data") ?: JSONArray()

    @Test
    fun aKeyInTheStoreIsStoredAndTheFormCloses() {
        assertEquals("FY0077", row(R.id.evHouseNum).getValue())
        assertEquals("演示花园", row(R.id.evHouseName).getValue())
        assertEquals("演示门店", row(R.id.evKeyPutShop).getValue())
        // the key number comes from the store's number dialog, where one may also be typed
        row(R.id.evKeyNum).performClick()
        assertTrue(host.await { screen.supportFragmentManager.fragments.any { it is KeyNumBottomDialog } })
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<KeyNumBottomDialog>().single()
        dialog.requireView().findViewById<EditText>(R.id.etKeyNum).setText("A-12")
        dialog.requireView().findViewById<View>(R.id.tvOk).performClick()
        // No wait is needed: the dialog's OK writes the number into the row synchronously.
        assertEquals("A-12", row(R.id.evKeyNum).getValue())

        screen.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(host.await { screen.isFinishing })
        // getJSONObject(0) throws on an empty list, so a key that was never stored fails here,
        // before the count check.
        val key = storedKeys().getJSONObject(0)
        assertEquals(1, storedKeys().length())
        assertEquals("A-12", key.getString("KeyNo"))
        assertEquals(0, key.getInt("KeyStatus")) // 在店
        assertEquals(1, key.getInt("KeyType")) // 钥匙
        assertEquals(5, key.getInt("BuildingCode"))
        assertEquals(101, key.getInt("KeyDepartCode"))
        assertEquals(10001, key.getInt("EmpCode"))
    }

    /** A key kept in the store needs its number: the form says so and sends nothing. */
    @Test
    fun aKeyInTheStoreWithoutANumberIsRefused() {
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(host.await { host.toast() == "请选择钥匙编号" })
        // A refused submit leaves the form open.
        assertFalse(screen.isFinishing)
        assertEquals(0, storedKeys().length())
    }

    /** A key held by the property office (物业) needs no number or holder: the place is typed in, and is required. */
    @Test
    fun aKeyHeldByThePropertyOfficeNeedsOnlyItsPlace() {
        val states = screen.findViewById<CheckItemView>(R.id.cvState)
        // Calls the adapter's listener directly with position 2, so the list never needs to be
        // laid out.
        states.mAdapter!!.onItemClickListener.onItemClick(states.mAdapter, states, 2) // 物业
        assertEquals(View.GONE, row(R.id.evKeyNum).visibility)
        assertEquals(View.GONE, row(R.id.evKeyMan).visibility)
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        // In this state the submit asks for the place, even though the row showed the store's name
        // in the default state.
        assertTrue(host.await { host.toast() == "请输入钥匙存放门店" })
        assertEquals(0, storedKeys().length())

        // The row's text field is its inner etInput, not the EditItemView itself.
        screen.findViewById<EditItemView>(R.id.evKeyPutShop).findViewById<EditText>(R.id.etInput).setText("演示物业")
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(host.await { screen.isFinishing })
        val key = storedKeys().getJSONObject(0)
        // Choosing option 2 stores KeyStatus 5, where the default choice stored 0.
        assertEquals(5, key.getInt("KeyStatus"))
        assertEquals("演示物业", key.getString("KeyStoreName"))
        // With the holder and number rows hidden, the key carries EmpCode 0 and an empty KeyNo.
        assertEquals(0, key.getInt("EmpCode"))
        assertEquals("", key.getString("KeyNo"))
    }

    /** A key added for a stored house: the house's detail shows it in its 钥匙信息 row, which opens the key's details with its status named. */
    @Test
    fun theKeyIsReachedFromItsHousesDetail() {
        val code = host.storeHouse("BuildingName" to "演示花园", "BuildingCode" to "5", "Title" to "南北通透三房", "Trade" to "2")
        // The code returned by storeHouse takes the place of 77, so the key belongs to this stored
        // house.
        starAddHouseKeyActivity(code, "FY$code", "演示花园", 5, 2, 10001)
        val form = host.launch<AddHouseKeyActivity>(host.started().single())
        form.findViewById<EditItemView>(R.id.evKeyNum).performClick()
        assertTrue(host.await { form.supportFragmentManager.fragments.any { it is KeyNumBottomDialog } })
        val dialog = form.supportFragmentManager.fragments.filterIsInstance<KeyNumBottomDialog>().single().requireView()
        dialog.findViewById<EditText>(R.id.etKeyNum).setText("B-07")
        dialog.findViewById<View>(R.id.tvOk).performClick()
        form.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(host.await { form.isFinishing })

        val detail = host.landOnHouse(code)
        val rows = detail.headerAddress.findViewById<RecyclerView>(R.id.recycleViewInfo)
        // A lambda, because the adapter's rows change as the detail loads; the index is looked up
        // again each time it is used.
        val keyRow = { detail.houseDetailBaseAdapter.data.indexOfFirst { it.textTips.contains("钥匙信息") && it.text == "查看" } }
        assertTrue(host.await { keyRow() >= 0 })
        // Without a measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 3000)
        rows.findViewHolderForAdapterPosition(keyRow())!!.itemView.performClick()
        val key = host.launch<HouseKeyDetailsActivity>(host.started().single())
        // 在店 matches the KeyStatus 0 that a key kept in the store is stored with.
        assertTrue(host.await { key.findViewById<TextView>(R.id.tvKeyState).text.toString() == "钥匙状态：在店" })
        assertEquals("钥匙编号：B-07", key.findViewById<TextView>(R.id.tvKeyNum).text.toString())
    }

    /** 借出 on a stored key's details opens the lend form, dated now as 年/月/日 时:分. */
    @Test
    fun theLendFormShowsTheLendDateAndTime() {
        row(R.id.evKeyNum).performClick()
        assertTrue(host.await { screen.supportFragmentManager.fragments.any { it is KeyNumBottomDialog } })
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<KeyNumBottomDialog>().single().requireView()
        dialog.findViewById<EditText>(R.id.etKeyNum).setText("A-12")
        dialog.findViewById<View>(R.id.tvOk).performClick()
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(host.await { screen.isFinishing })

        // The KeyCode comes from the server's stored key, so the details screen opens on the key
        // just added.
        startHouseKeyDetailsActivity(storedKeys().getJSONObject(0).getInt("KeyCode"), 5, true)
        val key = host.launch<HouseKeyDetailsActivity>(host.started().single())
        // 借出 is tapped only after the key's details have loaded.
        assertTrue(host.await { key.keyDetails != null })
        key.findViewById<View>(R.id.tvLend).performClick()
        val lend = host.launch<HouseKeyLendActivity>(host.started().single())
        val date = lend.findViewById<TextView>(R.id.tvLendDate).text.toString()
        // The pattern requires a four-digit year, then two-digit month and day separated by
        // slashes, a space, and a two-digit hour and minute.
        assertTrue(date, Regex("借出日期：\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}").matches(date))
    }
}
