package com.quatalio.agentport.customer

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.caojing.cameralibrary.activity.VideosActivity
import com.caojing.cameralibrary.bean.VideoBean
import com.caojing.cameralibrary.util.saveVideoInfo
import com.quatalio.agentport.MainActivity
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.customer.activity.CustomerAboutAndBeltListActivity
import com.quatalio.agentport.customer.activity.CustomerAboutSeeDetailActivity
import com.quatalio.agentport.customer.activity.CustomerAboutSeeModifyActivity
import com.quatalio.agentport.customer.activity.CustomerAddAboutSeeActivity
import com.quatalio.agentport.customer.activity.CustomerAddBeltSeeActivity
import com.quatalio.agentport.customer.activity.CustomerAddFollowActivity
import com.quatalio.agentport.customer.activity.CustomerBeltSeeDetailActivity
import com.quatalio.agentport.customer.activity.CustomerDetailActivity
import com.quatalio.agentport.customer.activity.CustomerModifyMaintenanceActivity
import com.quatalio.agentport.customer.activity.CustomerSearchActivity
import com.quatalio.agentport.customer.activity.EditCustomerSourceActivity
import com.quatalio.agentport.customer.activity.MergeCustomerActivity
import com.quatalio.agentport.customer.activity.RepeatCustomerActivity
import com.quatalio.agentport.customer.activity.startMergeCustomerActivity
import com.quatalio.agentport.customer.adapter.CustomerCallMobileAdapter
import com.quatalio.agentport.customer.bean.KernelDemandBean
import com.quatalio.agentport.customer.fragment.CustomerAboutFragment
import com.quatalio.agentport.customer.fragment.CustomerBeltFragment
import com.quatalio.agentport.entry.NativeHost
import com.quatalio.agentport.house.activity.HouseSearchActivity
import com.quatalio.agentport.index.activity.X5WebViewActivity
import com.quatalio.agentport.network.sinquiry.resultbean.SearchInquiryInfoBean
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.MessageToLandPageUtil
import com.quatalio.agentport.utils.fragment.CustomerIntentionDialog
import com.quatalio.agentport.utils.fragment.DeptEmployeeListFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Calendar
import kotlin.reflect.KClass
import com.quatalio.agentport.customer.activity.CustomerHouseVisitActivity
import com.quatalio.agentport.customer.activity.IsFollow
import com.quatalio.agentport.customer.fragment.CustomerVisitHouseFragment
import com.quatalio.agentport.utils.fragment.BottomSortListFragment

/**
 * Customers stored as the 录客源 form posts them (王五 buying with two numbers, 赵六 renting with
 * one, both reaching 13911110001), a customer's detail opened as a push about it opens it
 * (MsgType 1031), and the jobs started from there: follow-up, edit, duplicates and their merge,
 * the menu's applications, a number marked invalid, viewing appointments (约看); and the search.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerDetailTest {
    @get:Rule val host = NativeHost()

    @Before
    fun logIn() {
        host.logIn()
    }

    private fun server(path: String, form: String? = null): JSONObject {
        val c = URL("http://127.0.0.1:${host.server.port()}$path").openConnection() as HttpURLConnection
        if (form != null) {
            c.doOutput = true
            c.outputStream.use { it.write(form.toByteArray()) }
        }
        return JSONObject(c.inputStream.bufferedReader().readText())
    }

    private fun ways(vararg contacts: Pair<String, String>) = URLEncoder.encode(JSONArray(contacts.map { (name, tel) ->
        JSONObject().put("Name", name).put("Tel", tel).put("Relation", 2).put("IsPolicymaker", 1)
    }).toString(), "UTF-8")

    /** The district 演示区, which the edit form requires. */
    private val district = URLEncoder.encode("[{\"Text\":\"演示区\",\"Value\":1}]", "UTF-8")

    private fun store(form: String) = server("/API/Inquiry/AddInquiry", form).getJSONObject("Data").getInt("InquiryCode")

    /** 王五 buys (Trade 2) a home for 150–260万: grade A, from 网络, for himself, two numbers. */
    private fun wangWu() = store("Trade=2&Grade=1&Purpose=1&Source=2&BuyHousePurpose=1&PsychoMinPrice=150&PsychoMaxPrice=260" +
        "&MinMJ=0&MaxMJ=0&AreaStr=$district&InquiryContactWayStr=" + ways("王五" to "13911110001", "王太太" to "13911110002"))

    /** 赵六 rents (Trade 3) for 3000–5000: grade B, one number, 王五's first. */
    private fun zhaoLiu() = store("Trade=3&Grade=2&Purpose=1&Source=1&PsychoMinPrice=3000&PsychoMaxPrice=5000" +
        "&MinMJ=0&MaxMJ=0&AreaStr=$district&InquiryContactWayStr=" + ways("赵六" to "13911110001"))

    private fun customer(code: Int) = server("/API/Inquiry/GetInquiryInfo?InquiryCode=$code")

    /** The numbers of [code]'s contacts (shown masked) as 看 reveals each (DecryptionTel of its EncryptTel). */
    private fun numbers(code: Int) = customer(code).getJSONObject("Data").getJSONArray("ContactWayList").let { a ->
        (0 until a.length()).map { server("/API/Comm/DecryptionTel", "Tel=" + a.getJSONObject(it).getString("EncryptTel")).getString("Data") }
    }

    /** A house as the add-house form stores it (AddProperty). */
    private fun house(vararg fields: Pair<String, String>): Int =
        server("/HouseApi/Property/AddProperty", fields.joinToString("&") { (k, v) -> "$k=${URLEncoder.encode(v, "UTF-8")}" })
            .getJSONObject("Data").getInt("PropertyCode")

    private fun openDetail(code: Int): CustomerDetailActivity {
        val from = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host.started()
        MessageToLandPageUtil.JumpToPage(from, """{"MsgType":1031,"InquiryCode":$code}""")
        val detail = host.launch<CustomerDetailActivity>(shadowOf(from).nextStartedActivityForResult.intent)
        assertTrue(host.await { detail.findViewById<TextView>(R.id.tv_CustName).text.isNotEmpty() })
        return detail
    }

    /** Taps a view the way a user would, past the screens' double-tap guard. */
    private fun tap(view: View) {
        AndUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen [from] asked for with startActivityForResult, started. */
    private fun <T : Activity> next(from: Activity): Pair<T, Started> {
        assertTrue(host.await { shadowOf(from).peekNextStartedActivityForResult() != null })
        val started = shadowOf(from).nextStartedActivityForResult
        host.started()
        return host.launch<T>(started.intent) to Started(from, started.intent)
    }

    /** A screen started for a result: [deliver] hands its result back to [from], as the system does when it closes. */
    class Started(private val from: Activity, private val intent: Intent) {
        fun deliver(screen: Activity) {
            assertTrue(screen.isFinishing)
            val result = shadowOf(screen)
            shadowOf(from).receiveResult(intent, result.resultCode, result.resultIntent)
        }
    }

    private fun TextView.shown() = text.toString()
    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    /** The house search that [field] of [form] opens hands back the stored sales: their JSON. */
    private fun pickHouses(form: Activity, field: Int): String {
        tap(form.view(field))
        assertTrue(host.await { shadowOf(form).peekNextStartedActivityForResult() != null })
        val search = shadowOf(form).nextStartedActivityForResult
        assertEquals(HouseSearchActivity::class.java.name, search.intent.component!!.className)
        val picked = server("/HouseApi/Property/GetPropertyList?Trade=2").getJSONArray("Data").toString()
        shadowOf(form).receiveResult(search.intent, Activity.RESULT_OK, Intent().putExtra("PropertyResultBean", picked))
        return picked
    }

    /** The detail's 带看记录 opened on its [tab]: the screen and the tab's one row, once listed. */
    private fun recordRow(detail: Activity, tab: KClass<*>): Pair<CustomerAboutAndBeltListActivity, View> {
        tap(detail.view(R.id.layoutAboutBeltSee))
        val (records, _) = next<CustomerAboutAndBeltListActivity>(detail)
        val list = records.supportFragmentManager.fragments.first { it::class == tab }.requireView().findViewById<RecyclerView>(R.id.recycleViewList)
        assertTrue(host.await { rows(list).size == 1 })
        return records to rows(list)[0]
    }

    private fun rows(rv: RecyclerView): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until (rv.adapter?.itemCount ?: 0)).mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView }
    }

    @Test
    fun theDetailShowsTheStoredCustomerAndItsMatchingHouses() {
        house("BuildingName" to "演示花园", "Trade" to "2", "Purpose" to "1", "Price" to "220", "PriceUnit" to "万")
        house("BuildingName" to "滨江新城", "Trade" to "3", "Purpose" to "1", "Price" to "4000", "PriceUnit" to "元/月")
        val code = wangWu()
        val detail = openDetail(code)
        assertEquals("王五", detail.view<TextView>(R.id.tv_CustName).shown())
        assertEquals("[KY$code]", detail.view<TextView>(R.id.tv_customer_code).shown())
        assertEquals(listOf("求购住宅", "有效", "A", "网络", "自住"), listOf(R.id.tv_trade_type, R.id.textStatus, R.id.textGrade,
            R.id.tv_Property_source, R.id.tv_Property_purpose).map { detail.view<TextView>(it).shown() })
        assertEquals("演示门店-演示经纪人", detail.view<TextView>(R.id.textMaintainceMan).shown())
        // the intention estate chip (none chosen) and the trade pick the stored sale house, not the rental
        assertTrue(host.await { detail.houseAdapter.data.isNotEmpty() })
        assertEquals(listOf("演示花园"), detail.houseAdapter.data.map { it.buildingName })
    }

    /** 写跟进 (ll_fllowup): no forced follow-up pending, so the ordinary form opens; saving stores it and closes the form. */
    private fun openFollow(): Pair<Int, CustomerAddFollowActivity> {
        val code = wangWu()
        val detail = openDetail(code)
        host.started()
        detail.findViewById<View>(R.id.ll_fllowup).performClick()
        assertTrue(host.await { shadowOf(detail).peekNextStartedActivityForResult() != null })
        val form = host.launch<CustomerAddFollowActivity>(shadowOf(detail).nextStartedActivityForResult.intent)
        assertEquals("$code", form.inquiryCode)
        assertTrue(host.await { form.typeAdapter.data.isNotEmpty() })
        return code to form
    }

    @Test
    fun aWrittenFollowUpIsStoredForTheCustomer() {
        val (code, form) = openFollow()
        form.findViewById<EditText>(R.id.editText).setText("客户想看三居室")
        form.findViewById<View>(R.id.right_action).performClick()
        assertTrue(host.await(200) { form.isFinishing }) // the form closes 2 s after the answer
        val list = server("/API/InquiryFollow/GetFollowList?InquiryCode=$code").getJSONArray("Data")
        assertEquals(1, list.length())
        assertEquals("客户想看三居室", list.getJSONObject(0).getString("Remark"))
        assertEquals("1", list.getJSONObject(0).getString("FollowType"))
    }

    @Test
    fun anEmptyFollowUpIsRefusedOnTheForm() {
        val (code, form) = openFollow()
        form.findViewById<View>(R.id.right_action).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请填写", host.toast())
        assertFalse(form.isFinishing)
        assertEquals(0, server("/API/InquiryFollow/GetFollowList?InquiryCode=$code").getJSONArray("Data").length())
    }

    /** 编辑: the form shows the stored customer, saves a new grade and remark, and the detail shows them. */
    @Test
    fun anEditIsSavedAndShownAgain() {
        val code = wangWu()
        val detail = openDetail(code)
        tap(detail.view(R.id.right_action))
        val (form, result) = next<EditCustomerSourceActivity>(detail)
        assertTrue(host.await { form.customerInfoAdapter.data.size == 2 })
        val rows = form.kernelAdapter.data.map { (it as KernelDemandBean).valueName }
        assertEquals(listOf("住宅", "网络", "自住"), rows.take(3))
        assertEquals(listOf("150", "260"), (form.kernelAdapter.data[5] as KernelDemandBean).let { listOf(it.minValue, it.maxValue) })
        assertTrue(form.view<RadioButton>(R.id.rbA).isChecked)
        tap(form.view(R.id.rbB))
        form.footRemark.findViewById<EditText>(R.id.etRemarkIfo).setText("想要学区")
        tap(form.view(R.id.right_action))
        assertTrue(host.await { form.isFinishing })
        result.deliver(form)
        assertTrue(host.await { detail.view<TextView>(R.id.textGrade).shown() == "B" })
        assertEquals("想要学区", detail.view<TextView>(R.id.tv_PropertyRemark).shown())
        val stored = customer(code).getJSONObject("Data")
        assertEquals(listOf("13911110001", "13911110002"), numbers(code))
        assertEquals("10001", stored.getString("WHEmpCode"))
    }

    /** The same-phone banner lists 赵六 (公客) as a duplicate of 王五 (重复公客); merging takes 赵六 into 王五. */
    @Test
    fun theSamePhoneCustomersAreListedAndMerged() {
        val wang = wangWu()
        val zhao = zhaoLiu()
        val detail = openDetail(wang)
        assertTrue(host.await { detail.view<View>(R.id.llTipsCustomer).visibility == View.VISIBLE })
        assertEquals("1", detail.view<TextView>(R.id.tvSamePhoneNum).shown())
        tap(detail.view(R.id.llTipsCustomer))
        val (repeats, result) = next<RepeatCustomerActivity>(detail)
        val list = repeats.view<RecyclerView>(R.id.rlvRepeatCustomer)
        assertTrue(host.await { repeats.mAdapter.data.size == 1 })
        assertEquals("赵六 [KY$zhao]", rows(list)[0].findViewById<TextView>(R.id.textName).shown())
        assertEquals("属性：公客", rows(list)[0].findViewById<TextView>(R.id.textProperty).shown())
        tap(rows(list)[0].findViewById(R.id.btnMergeCustomer))
        val confirm = ShadowDialog.getLatestDialog()
        tap(confirm.findViewById(R.id.textOK))
        assertTrue(host.await { repeats.isFinishing })
        result.deliver(repeats)
        assertTrue(host.await { detail.view<View>(R.id.llTipsCustomer).visibility == View.GONE })
        assertEquals(5000, customer(zhao).getInt("Code"))
        assertEquals(2, customer(wang).getJSONObject("Data").getJSONArray("ContactWayList").length())
    }

    /** 合并录客 (as the store's customer page opens it for a called number): found by its number, the customer takes the new contact. */
    @Test
    fun aCalledNumberIsMergedIntoTheCustomerFound() {
        val code = wangWu()
        val from = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host.started()
        startMergeCustomerActivity("王小五", "13911110003", 0, 7)
        val (merge, _) = next<MergeCustomerActivity>(from)
        merge.view<EditText>(R.id.etMergeSearch).setText("KY$code")
        tap(merge.view(R.id.tvMergeSearch))
        assertTrue(host.await { merge.inquiryCode == code }) // the only customer found is the target
        tap(merge.view(R.id.btnMergeSave))
        assertTrue(host.await(200) { merge.isFinishing }) // after the 2 s tip
        val ways = customer(code).getJSONObject("Data").getJSONArray("ContactWayList")
        assertEquals(listOf("13911110001", "13911110002", "13911110003"), numbers(code))
        assertEquals("王小五", ways.getJSONObject(2).getString("Name"))
    }

    /** The menu's 激活申请, 删除申请 and 状态变更 each send their application and open its approval form. */
    @Test
    fun theMenuSendsEachApplication() {
        val code = wangWu()
        val detail = openDetail(code)
        val menu = detail.popview
        for ((item, flowCode) in listOf(R.id.tv_menu3 to 9, R.id.tv_menu4 to 10, R.id.tv_menu2 to 8)) {
            tap(detail.view(R.id.ll_commission))
            assertEquals(View.VISIBLE, menu.findViewById<View>(item).visibility)
            host.started()
            tap(menu.findViewById(item))
            val web = mutableListOf<Intent>()
            assertTrue(host.await { web.addAll(host.started().filter { it.component?.className == X5WebViewActivity::class.java.name }); web.isNotEmpty() })
            val url = web.single().getStringExtra("WebViewUrl")!!
            assertTrue(url, url.contains("FlowApp/FlowInstance/AddInstance?Code=$flowCode&"))
            assertTrue(url, url.contains("$code"))
        }
        val applications = server("/API/InquiryApply/GetInquiryApplyList?InquiryCode=$code").getJSONArray("Data")
        assertEquals(listOf("激活申请", "删除申请", "状态变更"), (0 until 3).map { applications.getJSONObject(2 - it).getString("TypeName") })
        assertEquals("演示店长", applications.getJSONObject(0).getString("Text"))
    }

    /** Confirms the date picker and then the time picker that a time row opens: [days] from today at [hour]:00. */
    private fun pickTime(days: Int, hour: Int): String {
        val c = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        date.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        time.updateTime(hour, 0)
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return String.format("%tF %02d:00", c, hour)
    }

    /**
     * 约看 on the detail: a time, two houses handed back by the house search, a note; the
     * appointment is stored and listed on the 约看 tab of the detail's 带看记录, and its detail shows both houses.
     */
    @Test
    fun anAppointmentWithTwoHousesIsStoredAndListed() {
        house("BuildingName" to "演示花园", "Trade" to "2", "Purpose" to "1", "Price" to "220", "PriceUnit" to "万")
        house("BuildingName" to "滨江新城", "Trade" to "2", "Purpose" to "1", "Price" to "240", "PriceUnit" to "万")
        val code = wangWu()
        val detail = openDetail(code)
        tap(detail.view(R.id.ll_aboutsee))
        val (form, _) = next<CustomerAddAboutSeeActivity>(detail)
        tap(form.view(R.id.tv_aboutsee_time))
        val time = pickTime(1, 15)
        val picked = pickHouses(form, R.id.tv_aboutsee_house)
        assertEquals("已选择(2)", form.view<TextView>(R.id.tv_aboutsee_house).shown())
        form.view<EditText>(R.id.editText).setText("看两套三房")
        tap(form.view(R.id.right_action))
        assertTrue(host.await(200) { form.isFinishing }) // closes 2 s after the answer

        val (records, row) = recordRow(detail, CustomerAboutFragment::class)
        assertEquals(listOf("王五", "KY$code", "(2)", time, "未确认"), listOf(R.id.orderNameTv, R.id.inquiryNoTV, R.id.textAllSize,
            R.id.textTimeTV, R.id.tv_status).map { row.findViewById<TextView>(it).shown() })
        tap(row.findViewById(R.id.layoutEnter))
        val (about, _) = next<CustomerAboutSeeDetailActivity>(records)
        assertTrue(host.await { about.houseAdapter.data.size == 2 })
        val names = JSONArray(picked).let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("BuildingName") } }
        assertEquals(setOf("演示花园", "滨江新城"), names.toSet())
        assertEquals(names, about.houseAdapter.data.map { it.buildingName })
    }

    /**
     * 带看 on the detail: four houses handed back by the house search, the first removed again (删除 on its
     * row), 客户意向 有意向 230万 and 无意向 on the next two, 演示店长 as escort and a note; the 带看
     * tab and the viewing's detail name the customer, the agent and the escort, count the houses and the
     * viewings, and show the check state, all three houses, the intentions and the note.
     */
    @Test @Config(qualifiers = "w411dp-h914dp") // a phone (Pixel 6): the house list starts within the page's first screen
    fun aViewingWithThreeHousesIsStoredAndShown() {
        house("BuildingName" to "演示花园", "Trade" to "2", "Purpose" to "1", "Price" to "220", "PriceUnit" to "万")
        house("BuildingName" to "滨江新城", "Trade" to "2", "Purpose" to "1", "Price" to "240", "PriceUnit" to "万")
        house("BuildingName" to "城西公寓", "Trade" to "2", "Purpose" to "1", "Price" to "150", "PriceUnit" to "万")
        house("BuildingName" to "东湖小区", "Trade" to "2", "Purpose" to "1", "Price" to "180", "PriceUnit" to "万")
        val code = wangWu()
        val detail = openDetail(code)
        tap(detail.view(R.id.ll_beltwatch))
        val (form, _) = next<CustomerAddBeltSeeActivity>(detail)
        val picked = pickHouses(form, R.id.textHouse)
        assertEquals("已选择(4)", form.view<TextView>(R.id.textHouse).shown())
        tap(rows(form.view(R.id.recycleViewHouse))[0].findViewById(R.id.textView5))
        assertEquals("已选择(3)", form.view<TextView>(R.id.textHouse).shown())
        for ((at, choice) in listOf(0 to R.id.qmuiButton1, 1 to R.id.qmuiButton2)) { // 客户意向: 有意向 230 (万), 无意向
            tap(rows(form.view(R.id.recycleViewHouse))[at].findViewById(R.id.textView2))
            val dialog = form.supportFragmentManager.fragments.filterIsInstance<CustomerIntentionDialog>().single().requireView()
            tap(dialog.findViewById(choice))
            dialog.findViewById<EditText>(R.id.editTextPrice).setText("230")
            tap(dialog.findViewById(com.quatalio.baselibrary.R.id.tv_ok))
        }
        tap(form.view(R.id.textPerson))
        pickEmployee(form, "演示门店", "演示店长")
        form.view<EditText>(R.id.editText).setText("客户对演示花园满意")
        tap(form.view(R.id.right_action))
        assertTrue(host.await(200) { form.isFinishing }) // closes 2 s after the answer

        val (records, row) = recordRow(detail, CustomerBeltFragment::class)
        assertEquals(listOf("王五", "KY$code", "(3)", "首看", "演示门店-演示经纪人", "演示门店 - 演示店长"), listOf(R.id.textName, R.id.textNumTV,
            R.id.textAllSize, R.id.tv_status, R.id.takeLookTV, R.id.accompanyTV).map { row.findViewById<TextView>(it).shown() })
        tap(row.findViewById(R.id.layoutEnter))
        val (shown, _) = next<CustomerBeltSeeDetailActivity>(records)
        assertTrue(host.await { shown.view<TextView>(R.id.textBeltHouseSize).shown() == "(3)" })
        assertEquals(listOf("王五", "演示门店-演示经纪人", "演示门店-演示店长", "1次", "未核实", "客户对演示花园满意"), listOf(R.id.tv_cusName,
            R.id.tv_AboutSeePerSon, R.id.tv_AboutSeePerSon1, R.id.tv_RegPerSon, R.id.textCheckStatus, R.id.textBeltExplain).map { shown.view<TextView>(it).shown() })
        val names = JSONArray(picked).let { a -> (1 until 4).map { a.getJSONObject(it).getString("BuildingName") } }
        val rows = rows(shown.view(R.id.recycleViewBeltHouse)).map { listOf(R.id.textTitle, R.id.textIntention).map { id -> it.findViewById<TextView>(id).shown() } }
        assertEquals(names, rows.map { it[0] })
        assertEquals(listOf("有意向  ·   230万", "无意向"), rows.take(2).map { it[1] })
    }

    /** 客户意向 of a viewing's house row, open when the form is recreated (as on a rotation), is closed on the new form. */
    @Test @Config(qualifiers = "w411dp-h914dp")
    fun anOpenIntentionSheetIsClosedOnARecreatedViewingForm() {
        house("BuildingName" to "演示花园", "Trade" to "2", "Purpose" to "1", "Price" to "220", "PriceUnit" to "万")
        val detail = openDetail(wangWu())
        tap(detail.view(R.id.ll_beltwatch))
        assertTrue(host.await { shadowOf(detail).peekNextStartedActivityForResult() != null })
        val screen = Robolectric.buildActivity(CustomerAddBeltSeeActivity::class.java, shadowOf(detail).nextStartedActivityForResult.intent).setup()
        pickHouses(screen.get(), R.id.textHouse)
        tap(rows(screen.get().view(R.id.recycleViewHouse))[0].findViewById(R.id.textView2))
        assertTrue(screen.get().supportFragmentManager.fragments.any { it is CustomerIntentionDialog })
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.get().supportFragmentManager.fragments.any { it is CustomerIntentionDialog })
    }

    /**
     * 上传视频 on each of a viewing's two house rows: a video picked from the video library (where the camera
     * keeps it) uploads and the row gets 播放视频; 保存 stores each house's video id and URL, which serves the video.
     */
    @Test
    fun eachHouseOfAViewingGetsTheVideoUploadedForIt() {
        house("BuildingName" to "演示花园", "Trade" to "2", "Purpose" to "1", "Price" to "220", "PriceUnit" to "万")
        house("BuildingName" to "滨江新城", "Trade" to "2", "Purpose" to "1", "Price" to "240", "PriceUnit" to "万")
        val videos = (1..2).map { n -> File(host.app.filesDir, "v$n.mp4").apply { writeBytes(ByteArray(40_000 * n) { n.toByte() }) } }
        videos.forEach { saveVideoInfo(VideoBean().apply { videoPath = it.path }) } // the library lists the newest first
        val code = wangWu()
        val detail = openDetail(code)
        tap(detail.view(R.id.ll_beltwatch))
        val (form, _) = next<CustomerAddBeltSeeActivity>(detail)
        pickHouses(form, R.id.textHouse)
        val houses = form.view<RecyclerView>(R.id.recycleViewHouse)
        for (n in 0 until 2) {
            tap(rows(houses)[n].findViewById(R.id.qmuiButton5))
            val (library, result) = next<VideosActivity>(form)
            tap(rows(library.view(R.id.rlVideos))[1 - n])
            tap(library.view(R.id.btnUpdate))
            result.deliver(library)
            assertTrue(host.await { rows(houses)[n].findViewById<View>(R.id.qmuiButton4).visibility == View.VISIBLE })
        }
        form.view<EditText>(R.id.editText).setText("两套都看了视频")
        tap(form.view(R.id.right_action))
        assertTrue(host.await(200) { form.isFinishing }) // closes 2 s after the answer
        val stored = server("/API/InquiryBeltWatch/GetBeltWatchList?InquiryCode=$code").getJSONArray("Data").getJSONObject(0).getJSONArray("PropertyList")
        for (n in 0 until 2) {
            val house = stored.getJSONObject(n)
            assertEquals(house.getString("FileUrl"), server("/HouseAPI/Comm/GetCloudConvertVodMediaInfos?FileId=${house.getString("FileID")}").getString("Data"))
            assertTrue(URL(house.getString("FileUrl")).readBytes().contentEquals(videos[n].readBytes()))
        }
    }

    /** A stored appointment, opened from its push (MsgType 1042): 改期 to another day, then 取消 with a reason. */
    @Test
    fun anAppointmentIsRescheduledAndCancelledWithAReason() {
        val property = house("BuildingName" to "演示花园", "Trade" to "2", "Purpose" to "1", "Price" to "220", "PriceUnit" to "万")
        val code = wangWu()
        val houses = URLEncoder.encode("""[{"PropertyCode":$property,"BuildingName":"演示花园","Price":"220","Sort":1,"IsSharePool":0}]""", "UTF-8")
        server("/API/InquiryAboutToSee/AddAboutToSee", "AboutToSeeInfo=$houses&InquiryCode=$code&AboutToSeeDate=2030-01-02 10:00&Remark=看房&InquiryNo=KY$code")
        val aboutCode = server("/API/InquiryAboutToSee/GetAboutToSeeList?KeyWord=KY$code").getJSONArray("Data").getJSONObject(0).getInt("AboutToSeeCode")
        val from = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host.started()
        MessageToLandPageUtil.JumpToPage(from, """{"MsgType":1042,"AboutToSeeCode":$aboutCode}""")
        val about = host.launch<CustomerAboutSeeDetailActivity>(shadowOf(from).nextStartedActivityForResult.intent)
        assertTrue(host.await { about.view<TextView>(R.id.tv_AboutToSeeDate).shown() == "2030-01-02 10:00" })

        tap(about.view(R.id.tv_update))
        val (modify, result) = next<CustomerAboutSeeModifyActivity>(about)
        tap(modify.view(R.id.textTimeNow))
        val time = pickTime(3, 9)
        modify.view<EditText>(R.id.editText).setText("客户出差")
        tap(modify.view(R.id.right_action))
        assertTrue(host.await { modify.isFinishing })
        result.deliver(modify)
        assertTrue(host.await { about.view<TextView>(R.id.tv_AboutToSeeDate).shown() == time })

        tap(about.view(R.id.tv_cancel))
        val cancel = ShadowDialog.getLatestDialog()
        val reasons = cancel.findViewById<RecyclerView>(R.id.recyclerViewReason)
        tap(rows(reasons)[0].findViewById(R.id.text))
        tap(cancel.findViewById(R.id.textViewOK))
        assertTrue(host.await { about.view<View>(R.id.ll_bottom).visibility == View.GONE })
        val stored = server("/API/InquiryAboutToSee/GetAboutToSeeInfo?AboutToSeeCode=$aboutCode").getJSONObject("Data")
        assertEquals("已取消", stored.getString("StrStatus"))
        val records = stored.getJSONArray("RecordList")
        assertEquals(listOf(1, 2, 3), (0 until 3).map { records.getJSONObject(it).getInt("Type") })
        assertEquals(listOf("客户出差", "【客户临时有事】"), listOf(1, 2).map { records.getJSONObject(it).getString("Content") })
    }

    /**
     * The search of the 约看/带看 list (opened as the index opens it, in its main mode) finds 王五 by
     * name as it is typed, both customers by their shared number on 搜索, 王五 alone by his other
     * number on the keyboard's search; the pick goes back to the list.
     */
    @Test
    fun theSearchFindsTheCustomerByNameAndByPhone() {
        val code = wangWu()
        zhaoLiu()
        val list = host.launch<CustomerAboutAndBeltListActivity>(Intent(host.app, CustomerAboutAndBeltListActivity::class.java)
            .putExtra("AboutBeltJumpType", CustomerAboutAndBeltListActivity.Type.MainAboutBelt.type))
        tap(list.view(R.id.layoutTopRightImage))
        val (search, result) = next<CustomerSearchActivity>(list)
        val found = search.view<RecyclerView>(R.id.recycleViewResult)
        val names = { rows(found).mapNotNull { it.findViewById<TextView?>(R.id.itemName)?.shown() } } // the empty view is no row
        search.view<EditText>(R.id.editSearch).setText("王五")
        assertTrue(host.await { names() == listOf("王五") })
        search.view<EditText>(R.id.editSearch).setText("13911110001")
        tap(search.view(R.id.textSearch))
        assertTrue(host.await { names().toSet() == setOf("王五", "赵六") })
        search.view<EditText>(R.id.editSearch).setText("13911110002")
        search.view<EditText>(R.id.editSearch).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(host.await { names() == listOf("王五") })
        tap(rows(found)[0])
        assertTrue(search.isFinishing)
        val picked = shadowOf(search).resultIntent.getSerializableExtra("CustomerSearchResult") as SearchInquiryInfoBean.Data
        assertEquals(listOf(code, "KY$code"), listOf(picked.inquiryCode, picked.inquiryNo))
        result.deliver(search)
        val tabs = list.supportFragmentManager.fragments.filterIsInstance<CustomerAboutFragment>()
        assertTrue(tabs.size == 2 && tabs.all { it.keyWord == "KY$code" })
    }

    /** 打电话 opens the numbers; marking the first one invalid is stored and shown (无效号码). */
    @Test
    fun aNumberIsMarkedInvalidFromTheCallDialog() {
        val code = wangWu()
        val detail = openDetail(code)
        tap(detail.view(R.id.layoutCall))
        val dialog = detail.customerCallMobileFragment
        assertTrue(host.await { dialog.isAdded && dialog.view != null })
        val numbers = dialog.requireView().findViewById<RecyclerView>(R.id.recycleView)
        tap(rows(numbers)[0].findViewById(R.id.imageMark))
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("是否标记无效", confirm.findViewById<TextView>(R.id.textTitle).shown())
        tap(confirm.findViewById(R.id.textOK))
        assertTrue(host.await { detail.detaibean.data.contactWayList[0].isValid == 0 })
        assertEquals(listOf(View.VISIBLE, View.GONE), rows(numbers).map { it.findViewById<View>(R.id.layout_detail).visibility })
        val ways = customer(code).getJSONObject("Data").getJSONArray("ContactWayList")
        assertEquals(listOf(0, 1), (0 until 2).map { ways.getJSONObject(it).getInt("IsValid") })
    }

    /** 打电话: 看 shows the number behind a contact; the call icon dials the number the call answer gives and opens the follow-up form (信息强制跟进). */
    @Test
    fun aNumberIsRevealedAndCalledFromTheCallDialog() {
        shadowOf(host.app).grantPermissions(android.Manifest.permission.CALL_PHONE)
        val detail = openDetail(wangWu())
        tap(detail.view(R.id.layoutCall))
        val dialog = detail.customerCallMobileFragment
        assertTrue(host.await { dialog.isAdded && dialog.view != null })
        val numbers = dialog.requireView().findViewById<RecyclerView>(R.id.recycleView)
        assertEquals("139****0002", rows(numbers)[1].findViewById<TextView>(R.id.textView8).shown()) // masked until 看
        tap(rows(numbers)[1].findViewById(R.id.imageShow))
        assertTrue(host.await { (numbers.adapter as CustomerCallMobileAdapter).data[1].isShowMobile })
        assertEquals("13911110002", rows(numbers)[1].findViewById<TextView>(R.id.textView8).shown())
        assertEquals("13911110002", (numbers.adapter as CustomerCallMobileAdapter).data[1].mobile) // as DecryptionTel answered
        host.started()
        tap(rows(numbers)[0].findViewById(R.id.imageCall))
        val started = mutableListOf<Intent>()
        assertTrue(host.await { started.addAll(host.started()); started.any { it.action == Intent.ACTION_CALL } })
        assertEquals(listOf("tel:13911110001"), started.filter { it.action == Intent.ACTION_CALL }.map { it.data.toString() })
        assertTrue(host.names(started).contains(CustomerAddFollowActivity::class.java.name))
    }

    /** Picks [dept]'s [emp] in the department and employee dialog that [screen] shows (scrolled to each), and confirms. */
    private fun pickEmployee(screen: FragmentActivity, dept: String, emp: String) {
        val picker = screen.supportFragmentManager.fragments.filterIsInstance<DeptEmployeeListFragment>().single()
        val dialog = picker.requireDialog()
        val pick = { list: RecyclerView, name: String ->
            val at = (list.adapter as BaseAreaAdapter).data.indexOfFirst { it.text == name }
            list.scrollToPosition(at)
            shadowOf(Looper.getMainLooper()).idle()
            tap(list.findViewHolderForAdapterPosition(at)!!.itemView)
        }
        assertTrue(host.await { picker.leftAdapter.data.any { it.text == dept } })
        pick(dialog.findViewById(R.id.leftRecycleView), dept)
        pick(dialog.findViewById(R.id.rightRecycleView), emp)
        tap(dialog.findViewById(com.quatalio.baselibrary.R.id.tv_ok))
    }

    /** 更多 → 变更维护人: 演示店长 picked and confirmed becomes the maintainer the detail shows. */
    @Test
    fun theMaintainerIsChangedAndShown() {
        val code = wangWu()
        val detail = openDetail(code)
        tap(detail.view(R.id.ll_commission))
        tap(detail.popview.findViewById(R.id.tv_menu5))
        val (form, result) = next<CustomerModifyMaintenanceActivity>(detail)
        tap(form.view(R.id.textPerson))
        pickEmployee(form, "演示门店", "演示店长")
        assertEquals("演示门店-演示店长", form.view<TextView>(R.id.textPerson).shown())
        tap(form.view(R.id.right_action))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.textOK))
        assertTrue(host.await(200) { form.isFinishing }) // after the 2 s tip
        result.deliver(form)
        assertTrue(host.await { detail.view<TextView>(R.id.textMaintainceMan).shown() == "演示门店-演示店长" })
        assertEquals("10002", customer(code).getJSONObject("Data").getString("WHEmpCode"))
    }

    /** 房源浏览记录 (only the favourites) with its three tabs, built and shown. */
    private fun browsedHouses() = Robolectric.buildActivity(CustomerHouseVisitActivity::class.java,
        Intent(host.app, CustomerHouseVisitActivity::class.java).putExtra(IsFollow, 1)).setup().also { shadowOf(Looper.getMainLooper()).idle() }

    /** 房源浏览记录 recreated, as on a rotation: its tabs come back for their trades and the favourites filter. */
    @Test
    fun theBrowsedHousesOutliveARecreatedScreen() {
        val screen = browsedHouses().recreate()
        val tabs = screen.get().supportFragmentManager.fragments.filterIsInstance<CustomerVisitHouseFragment>()
        assertEquals(listOf(2 to 1, 3 to 1, 4 to 1), tabs.map { it.trade to it.isFollow })
    }

    /** The sort sheet of 房源浏览记录, open when the screen is recreated, is closed on the new one. */
    @Test
    fun anOpenSortSheetIsClosedOnARecreatedScreen() {
        val screen = browsedHouses()
        screen.get().supportFragmentManager.fragments.filterIsInstance<CustomerVisitHouseFragment>()[0].requireView().findViewById<View>(R.id.imageSort).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.get().supportFragmentManager.fragments.any { it is BottomSortListFragment })
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.get().supportFragmentManager.fragments.any { it is BottomSortListFragment })
    }
}
