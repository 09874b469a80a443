/*
 * Seeds a survey order on the host's server, lands the push message that opens OrderDetailActivity
 * on it, and drives its cancel dialog, then reads the order back through the server's detail
 * request. Each test about the detail must call open() first, because open() sets the code that
 * stored() queries. The cancel helper expects the cancel button visible, waits for the
 * EditDialogFragment, and types into that dialog's own window. The other tests cover the order
 * list's date filter and the dialog on a recreated screen.
 */
package com.quatalio.agentport.fangkan

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.entry.NativeHost
import com.quatalio.agentport.fangkan.activity.FangKanOrderListActivity
import com.quatalio.agentport.fangkan.activity.OperatingDataActivity
import com.quatalio.agentport.fangkan.activity.OrderDetailActivity
import com.quatalio.agentport.utils.fragment.EditDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A survey-order message (MsgType 1194) opens OrderDetailActivity on the order the server stored; the agent cancels it and reads its log. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailTest {
    @get:Rule val host = NativeHost()

    /**
     * Stays 0 until open() stores the order, so stored() queried before then asks for order 0.
     */
    private var code = 0

    private fun open(): OrderDetailActivity {
        // The insert answers with the new order's ExplorationOrderCode, which the push message and
        // stored() both reuse.
        code = host.serverData("PropertyExplorationOrder/InsertPropertyExplorationOrder", """{"PropertyCode":2001,
            "PropertyNo":"FY2001","BuildingName":"演示花园","OrderStatus":1,"OrderStatusName":"待拍摄","OrderTypeName":"图片房勘",
            "ImageType":1,"WhetherToUpload":1,"PhotoGrapherName":"摄影师甲","PhotoGrapherDepartName":"摄影部"}""")
            .getInt("ExplorationOrderCode")
        val order = host.landPush<OrderDetailActivity>("""{"MsgType":1194,"ExplorationOrderCode":$code,"PropertyCode":"2001"}""")
        // The order name is filled only once the detail has come back from the server, so the
        // tests wait for it before reading or clicking.
        assertTrue(host.await { order.findViewById<TextView>(R.id.sysOrderName).text.isNotEmpty() })
        return order
    }

    /** Clicks 取消 and then the dialog's OK with [reason]. */
    private fun cancel(order: OrderDetailActivity, reason: String) {
        assertEquals(View.VISIBLE, order.findViewById<View>(R.id.cancel).visibility)
        order.findViewById<View>(R.id.cancel).performClick()
        lateinit var dialog: EditDialogFragment
        // The lambda assigns the lateinit field as a side effect, and await returns true only once
        // it is set, so reading it below is safe from an uninitialised-property error.
        assertTrue(host.await {
            order.supportFragmentManager.fragments.filterIsInstance<EditDialogFragment>().firstOrNull()?.also { dialog = it } != null
        })
        // The input and OK button sit in the dialog's window, not in the activity's view tree, so
        // order.findViewById would not find them.
        val window = dialog.dialog!!.window!!.decorView
        window.findViewById<EditText>(R.id.edittext).setText(reason)
        window.findViewById<View>(com.quatalio.baselibrary.R.id.tv_ok).performClick()
    }

    private fun stored() = host.serverData("PropertyExplorationOrder/GetPropertyExplorationOrderDetails?ExplorationOrderCode=$code")

    @Test
    fun theOrderShowsAndItsCancelReachesTheServer() {
        val order = open()
        val shown = texts(order.window.decorView)
        // The whole text list is the failure message, so a mismatch shows everything the screen
        // held.
        assertTrue(shown.toString(), shown.containsAll(listOf("（待拍摄）", "图片房勘", "FY2001", "演示花园", "摄影部-摄影师甲（）")))

        cancel(order, "业主临时出差")
        assertTrue(host.await { host.toast() == "操作成功" })
        assertEquals("业主临时出差", stored().getString("CancelRemark"))
        assertEquals(1, stored().getInt("CancelType"))
        assertEquals(Activity.RESULT_OK, shadowOf(order).resultCode)
    }

    @Test
    fun aCancelWithoutAReasonIsRefusedOnTheScreen() {
        val order = open()
        cancel(order, "")
        assertTrue(host.await { host.toast() == "请填写取消原因" })
        // No CancelRemark field shows that the refused cancel never reached the server.
        assertFalse(stored().has("CancelRemark"))
        // The result stays at its default of RESULT_CANCELED because no successful cancel set
        // RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(order).resultCode)
    }

    /** After the cancel the reloaded order shows it cancelled, and 操作记录 opens its log with the cancel, its author and reason. */
    @Test
    fun theCancelShowsInTheOrdersOperationLog() {
        val order = open()
        cancel(order, "业主临时出差")
        assertTrue(host.await { order.findViewById<TextView>(R.id.sysOrderName).text.toString() == "（已取消）" })
        // Takes whatever was started so far, so the single() below sees only the intent that the
        // record tap starts.
        host.started()
        Thread.sleep(500) // the screen's double-tap guard (AndUtils.singleClick, wall-clock time)
        order.findViewById<View>(R.id.record).performClick()
        val log = host.launch<OperatingDataActivity>(host.started().single())
        val rows = log.findViewById<RecyclerView>(R.id.recycleView)
        // Exactly one row: the cancel is the only logged operation on a freshly inserted order.
        assertEquals(1, rows.adapter!!.itemCount)
        val shown = texts(rows)
        assertTrue(shown.toString(), shown.containsAll(listOf("取消订单", "（演示门店-演示经纪人）", "业主临时出差")))
    }

    /** Dates given to the order list reach its request: the refreshed list holds only the orders of that day. */
    @Test
    fun theOrderListRefreshesWithTheGivenDates() {
        // Two orders on different days, so a date filter can be seen to drop one of them.
        for ((day, building) in listOf("2024-05-01" to "演示花园", "2024-06-01" to "滨江花园")) host.serverData(
            "PropertyExplorationOrder/InsertPropertyExplorationOrder",
            """{"PropertyCode":2001,"BuildingName":"$building","OrderStatus":1,"StartDate":"$day","EndDate":"$day"}""")
        val list = Robolectric.buildActivity(FangKanOrderListActivity::class.java).setup().get()
        assertTrue(host.await { list.fangKanOrderListAdapter.data.size == 2 })
        // With 2024-06-01 as both start and end, only the second seeded order matches.
        list.setDate("2024-06-01", "2024-06-01")
        assertTrue(host.await { list.fangKanOrderListAdapter.data.map { it.buildingName } == listOf("滨江花园") })
    }

    /** The cancel dialog, open when the order's screen is recreated (as on a rotation), is closed on the new one. */
    @Test
    fun anOpenCancelDialogIsClosedOnARecreatedScreen() {
        // A second controller is built from the intent open() landed on, so that recreate() can be
        // driven on it.
        val screen = Robolectric.buildActivity(OrderDetailActivity::class.java, open().intent).setup()
        assertTrue(host.await { screen.get().findViewById<TextView>(R.id.sysOrderName).text.isNotEmpty() })
        screen.get().findViewById<View>(R.id.cancel).performClick()
        assertTrue(host.await { screen.get().supportFragmentManager.fragments.any { it is EditDialogFragment } })
        screen.recreate()
        // Idling the main looper lets the fragment transactions of the recreation run before the
        // fragments are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.get().supportFragmentManager.fragments.any { it is EditDialogFragment })
    }
}
