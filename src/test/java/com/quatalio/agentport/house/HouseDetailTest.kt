package com.quatalio.agentport.house

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import com.quatalio.agentport.fangkan.activity.FangKanOrderActivity
import com.quatalio.agentport.house.activity.HouseChangeMaintainceActivity
import com.quatalio.agentport.house.activity.HousePrivateApplyActivity
import com.quatalio.agentport.house.activity.HouseSearchFlowDeptActivity
import com.quatalio.agentport.house.activity.HouseTaoRoomActivity
import com.quatalio.agentport.house.activity.HouseToDataAppealActivity
import com.quatalio.agentport.house.activity.HouseToDataPropertyActivity
import com.quatalio.agentport.house.adapter.HouseSearchFlowEmpAdapter
import com.quatalio.agentport.utils.fragment.DeptEmployeeListFragment
import java.util.Calendar
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.MainActivity
import com.quatalio.agentport.R
import com.quatalio.agentport.base.adapter.BaseAreaAdapter
import com.quatalio.agentport.customer.activity.CustomerAddFollowActivity
import com.quatalio.agentport.customer.activity.CustomerCoerceAddFollowActivity
import com.quatalio.agentport.customer.activity.CustomerFollowRecordsActivity
import com.quatalio.agentport.customer.activity.CustomerPropertyActivity
import com.quatalio.agentport.customer.activity.FollowType
import com.quatalio.agentport.customer.activity.PhoneNum
import com.quatalio.agentport.customer.fragment.CustomerFollowFragment
import com.quatalio.agentport.entry.NativeHost
import com.quatalio.agentport.house.activity.CustomFollowActivity
import com.quatalio.agentport.house.activity.HistoryFangKanActivity
import com.quatalio.agentport.house.activity.HouseDetailActivity
import com.quatalio.agentport.house.activity.HouseFollowDetailActivity
import com.quatalio.agentport.house.activity.HouseOptimizeActivity
import com.quatalio.agentport.house.fragment.PriceDialog
import com.quatalio.agentport.index.activity.MortgageCalculatorActivity
import com.quatalio.agentport.index.fragment.TaxCalculateFragmentK
import com.quatalio.agentport.onlinestore.fragment.MarketShareDialogFragment
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.MessageToLandPageUtil
import com.quatalio.agentport.utils.fragment.TipTwoButtonDialogFragment
import com.quatalio.agentport.view.CustomFollowView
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
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import com.quatalio.agentport.house.activity.HistoryTurnoverActivity
import com.quatalio.agentport.house.bean.HistoryFangKanBean
import com.quatalio.agentport.house.fragment.HistoryFKImageFragment
import com.quatalio.agentport.house.fragment.HistoryFKVideoFragment

/** Posts [body] to the server as the app does to [path] (a form, or JSON) and returns the answer's Data. */
internal fun NativeHost.post(path: String, body: String, type: String = "application/x-www-form-urlencoded"): JSONObject {
    val c = URL("http://127.0.0.1:${server.port()}$path").openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Content-Type", type)
    c.outputStream.use { it.write(body.toByteArray()) }
    return JSONObject(c.inputStream.readBytes().decodeToString()).getJSONObject("Data")
}

/** Stores a house as the add-house form posts it (AddProperty); returns its PropertyCode. */
internal fun NativeHost.storeHouse(vararg fields: Pair<String, String>): Int =
    post("/HouseApi/Property/AddProperty", fields.joinToString("&") { (k, v) -> "$k=${URLEncoder.encode(v, "UTF-8")}" })
        .getInt("PropertyCode")

/** The landing util of the native screens opens the detail for a house message (MsgType 1051); the test starts what it asked for. */
internal fun NativeHost.landOnHouse(propertyCode: Int): HouseDetailActivity {
    val from = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    started()
    MessageToLandPageUtil.JumpToPage(from, """{"MsgType":1051,"PropertyCode":$propertyCode}""")
    val opened = shadowOf(from).nextStartedActivityForResult
    assertEquals(HouseDetailActivity::class.java.name, opened.intent.component!!.className)
    return launch<HouseDetailActivity>(opened.intent).also { started() }
}

/** A house the server stored, opened as a push message about it lands (MsgType 1051 → HouseDetailActivity), and its jobs. */
@RunWith(RobolectricTestRunner::class)
class HouseDetailTest {
    @get:Rule val host = NativeHost()

    @Before
    fun logIn() {
        host.logIn()
    }

    /** 演示花园3栋2单元1801, for sale at 268万, added by the demo agent 10001 unless [fields] name another. */
    private fun storeHouse(vararg fields: Pair<String, String>) = host.storeHouse("BuildingName" to "演示花园",
        "RidgepoleName" to "3栋", "RidgepoleUnitName" to "2单元", "HouseNum" to "1801", "Floor" to "18", "SumFloor" to "30",
        "Title" to "南北通透三房", "Trade" to "2", "Price" to "268", "PriceUnit" to "万", *fields)

    /** The detail of [code], loaded with the agent's rights on it. */
    private fun land(code: Int): HouseDetailActivity {
        val detail = host.landOnHouse(code)
        assertTrue(host.await { detail.text(R.id.textDetailBar) == "南北通透三房" })
        host.await(10) { false } // the rights (GetPermission) asked for once the detail arrived
        return detail
    }

    private fun HouseDetailActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun RecyclerView.row(position: Int): View {
        AndUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L) // the next tap is no double tap
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1600)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The stored house with what the server computes from it: its number, trade and purpose names, average price, roles (who added it, who keeps it); no survey yet, so 录房勘 offers one. */
    @Test
    fun theStoredHouseIsShown() {
        val code = storeHouse("Purpose" to "1", "CountF" to "3", "CountT" to "2", "MJ" to "89", "WHEmpCode" to "10002")
        val detail = land(code)
        assertEquals("268", detail.headerPrice.findViewById<TextView>(R.id.textPrice).text.toString())
        assertEquals("万", detail.headerPrice.findViewById<TextView>(R.id.textPriceUnit).text.toString())
        assertEquals("30112元/㎡", detail.headerPrice.findViewById<TextView>(R.id.textAveragePrice).text.toString()) // 268万 / 89㎡
        assertEquals("演示花园3栋2单元1801", detail.headerAddress.findViewById<TextView>(R.id.textAddress).text.toString())
        assertEquals("FY$code", detail.headerAddress.findViewById<TextView>(R.id.textHouseNum).text.toString())
        assertEquals("3室2厅", listOf(R.id.textCountF, R.id.textCountFUnit, R.id.textCountT, R.id.textCountTUnit).joinToString("") { detail.text(it) })
        assertEquals(listOf("出售", "住宅"), detail.propertyDetailBean.data.let { listOf(it.tradeName, it.purposeName) })
        assertEquals(View.GONE, detail.findViewById<View>(R.id.emptyLayoutBlank).visibility)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.llAddPropertySurvey).visibility)
        assertTrue(host.await { detail.houseDetailRoleAdapter.data.map { it.roleType + it.name } == listOf("录入人演示经纪人", "维护人演示店长") })
    }

    /** 历史房勘: the house's stored picture survey opens in the survey history, its pictures by room. */
    @Test
    fun theSurveyHistoryOpensFromTheDetail() {
        val code = storeHouse()
        host.post("/HouseApi/PropertyExploration/InsertPropertyExploration", """{"PropertyCode":$code,"ExplorationType":1,"Remark":"",
            "ImageList":[{"ImageName":"a.jpg","ImageUrl":"","SubType":1,"Type":1},{"ImageName":"b.jpg","ImageUrl":"","SubType":4,"Type":1},
            {"ImageName":"c.jpg","ImageUrl":"","SubType":4,"Type":1}]}""", "application/json")
        val detail = land(code)
        detail.findViewById<View>(R.id.llHistoryFangKan).performClick()
        val history = host.launch<HistoryFangKanActivity>(host.started().single())
        val rooms = history.findViewById<RecyclerView>(R.id.rvHistoryFKImage)
        assertEquals(listOf("厅（1）", "卫（2）"), listOf(0, 2).map { rooms.row(it).let { row ->
            row.findViewById<TextView>(R.id.tvHistoryHeadName).text.toString() + row.findViewById<TextView>(R.id.tvHistoryHeadNum).text } })
    }

    /** 维护跟进 (CustomFollowActivity, opened from the detail's 看房规则): the sale's items, filled and confirmed, are kept by the house and shown in its detail. */
    @Test
    fun theMaintainersFollowUpIsKeptAndShown() {
        val detail = land(storeHouse())
        detail.headerAddress.findViewById<View>(R.id.textMaintainInfo).performClick()
        val opened = shadowOf(detail).nextStartedActivityForResult
        val form = host.launch<CustomFollowActivity>(opened.intent)
        val follow = form.findViewById<CustomFollowView>(R.id.customFollowView)
        assertTrue(host.await { follow.mAdapter.data.map { it.c } == listOf("出售原因", "看房时间") })
        val items = follow.findViewById<RecyclerView>(R.id.rvCustomFollow)
        items.row(0).findViewById<EditText>(R.id.etFollowValue).setText("换房")
        items.row(1).findViewById<EditText>(R.id.etFollowValue).setText("周末全天")
        form.findViewById<View>(R.id.right_action).performClick()
        assertTrue(host.await { form.isFinishing })
        shadowOf(detail).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(form).resultIntent)
        val shown = detail.headerDynamic.findViewById<RecyclerView>(R.id.recycleView)
        assertTrue(host.await { shown.adapter!!.itemCount == 2 && shown.row(1).findViewById<TextView>(R.id.content).text.toString() == "周末全天" })
    }

    /** A house the server doesn't have: its refusal is shown and the screen shows no data. */
    @Test
    fun anUnknownHouseShowsTheServersMessage() {
        val detail = host.landOnHouse(424242)
        assertTrue(host.await { host.toast() == "数据不存在" })
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.emptyLayoutBlank).visibility)
        assertEquals("", detail.text(R.id.textDetailBar))
    }

    /** The quick modify dialog (HouseQuickModifyFragment) of the detail, its rows loaded; the price row first. */
    private fun quickModify(detail: HouseDetailActivity): DialogFragment {
        detail.headerPrice.findViewById<View>(R.id.imageQuickPrice).performClick()
        host.await(5) { false }
        val fragment = detail.supportFragmentManager.findFragmentByTag("newHouseQuickModifyDialog") as DialogFragment
        assertTrue(host.await { fragment.dialog!!.findViewById<RecyclerView>(R.id.rv_parameter_left).adapter!!.itemCount > 0 })
        return fragment
    }

    /** 调价 (HouseQuickModifyFragment): the new price is stored and the detail shows it. */
    @Test
    fun theQuickModifyStoresTheNewPrice() {
        val detail = land(storeHouse("Purpose" to "1")) // a home: its price, area, layout, orientation and decoration
        val dialog = quickModify(detail).dialog!!
        dialog.findViewById<RecyclerView>(R.id.rv_parameter_left).row(0).findViewById<EditText>(R.id.textContentPrice).setText("255")
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        assertTrue(host.await { detail.propertyDetailBean.data.price == "255" }) // the detail as loaded again
        assertEquals("18/30", detail.propertyDetailBean.data.showFloor)
    }

    /** The quick modify dialog, open when the detail is recreated (as on a rotation), is closed on the new detail. */
    @Test
    fun anOpenQuickModifyIsClosedOnARecreatedDetail() {
        val screen = Robolectric.buildActivity(HouseDetailActivity::class.java, host.landOnHouse(storeHouse("Purpose" to "1")).intent).setup()
        assertTrue(host.await { screen.get().text(R.id.textDetailBar) == "南北通透三房" })
        host.await(10) { false }
        quickModify(screen.get())
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, screen.get().supportFragmentManager.findFragmentByTag("newHouseQuickModifyDialog"))
    }

    /** A rent's price is set in the price picker (PriceDialog) that its price row opens. */
    @Test
    fun theQuickModifySetsARentInThePricePicker() {
        val detail = land(storeHouse("Purpose" to "1", "Trade" to "3", "Price" to "4500", "PriceUnit" to "元/月", "RentType" to "1"))
        val quick = quickModify(detail)
        quick.dialog!!.findViewById<RecyclerView>(R.id.rv_parameter_left).row(0).findViewById<View>(R.id.textContentPrice).performClick()
        host.await(5) { false }
        val picker = quick.childFragmentManager.fragments.filterIsInstance<PriceDialog>().single().requireView()
        picker.findViewById<EditText>(R.id.priceET).setText("4300")
        picker.findViewById<View>(R.id.tvSubmit).performClick()
        quick.dialog!!.findViewById<View>(R.id.tv_ok).performClick()
        assertTrue(host.await { detail.propertyDetailBean.data.price == "4300" })
        assertEquals(1, detail.propertyDetailBean.data.rentType)
    }

    /**
     * 打电话 (HouseCallMobileFragmentNew): the owner's contacts the house was added with, masked until one is looked at;
     * the look opens the follow-up form (看电话), not a forced one under the data file's setting (IsOpenForceWriteFollow 1, ForceWriteFollow 0).
     */
    @Test
    fun theCallDialogListsTheOwnersContacts() {
        val detail = land(storeHouse("ContactWayListJson" to """[{"Name":"王先生","Tel":"13912345678","Relation":1,"IsContact":1}]"""))
        detail.findViewById<View>(R.id.layoutCall).performClick()
        host.await(5) { false }
        val dialog = (detail.supportFragmentManager.findFragmentByTag("houseCallMobileFragment") as DialogFragment).dialog!!
        assertEquals("打电话", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        val contacts = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        val contact = contacts.row(0)
        assertEquals("王先生(本人)", contact.findViewById<TextView>(R.id.tvUsername).text.toString())
        assertEquals("139****5678", contact.findViewById<TextView>(R.id.tvMobilePhone).text.toString())
        contact.findViewById<View>(R.id.imageSee).performClick()
        assertTrue(host.await { contacts.row(0).findViewById<TextView>(R.id.tvMobilePhone).text.toString() == "13912345678" })
        val follow = host.started().single()
        assertEquals(CustomerAddFollowActivity::class.java.name, follow.component!!.className)
        assertEquals(listOf("看电话", "13912345678"), listOf(follow.getStringExtra(FollowType), follow.getStringExtra(PhoneNum)))
    }

    /**
     * A house whose setting forces the follow-up (IsOpenForceWriteFollow, ForceWriteFollow): 看 on the owner's number opens the
     * forced follow-up form (CustomerCoerceAddFollowActivity), owed until it is written; then 写跟进 opens the plain form.
     */
    @Test
    fun aLookOwesTheForcedFollowUpUntilItIsWritten() {
        val detail = land(storeHouse("IsOpenForceWriteFollow" to "1", "ForceWriteFollow" to "1",
            "ContactWayListJson" to """[{"Name":"王先生","Tel":"13912345678","Relation":1,"IsContact":1}]"""))
        detail.findViewById<View>(R.id.layoutCall).performClick()
        host.await(5) { false }
        val dialog = (detail.supportFragmentManager.findFragmentByTag("houseCallMobileFragment") as DialogFragment).dialog!!
        val form = host.launch<CustomerCoerceAddFollowActivity>(opened { dialog.findViewById<RecyclerView>(R.id.recyclerView).row(0).findViewById<View>(R.id.imageSee).performClick() })
        assertTrue(host.await { form.typeAdapter.data.isNotEmpty() })
        form.findViewById<RecyclerView>(R.id.recycleViewFollowPurpose).row(0).performClick() // 询问房源
        form.findViewById<EditText>(R.id.editText).setText("业主同意周末看房")
        form.findViewById<View>(R.id.right_action).performClick()
        assertTrue(host.await { form.isFinishing })
        assertEquals("CustomerAddFollowActivity", opened { detail.findViewById<View>(R.id.llAddFollow).performClick() }.screen())
    }

    /** 业主资产 (CustomerPropertyActivity): the stored houses whose owner's contacts hold this owner's number, this one among them. */
    @Test
    fun theOwnersHousesAreListed() {
        val owner = "ContactWayListJson" to """[{"Name":"王先生","Tel":"13912345678","Relation":1,"IsContact":1}]"""
        storeHouse(owner, "BuildingName" to "滨江新城", "Price" to "315")
        storeHouse("ContactWayListJson" to """[{"Name":"李女士","Tel":"13800001111","Relation":1,"IsContact":1}]""")
        val detail = land(storeHouse(owner))
        val assets = host.launch<CustomerPropertyActivity>(opened { detail.headerDynamic.findViewById<View>(R.id.llOwnerProperty).performClick() })
        assertTrue(host.await { assets.findViewById<TextView>(R.id.common_title_tv).text.toString() == "业主资产 (2)" })
        val rows = assets.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("演示花园268", "滨江新城315"), listOf(1, 2).map { rows.row(it).let { row ->
            row.findViewById<TextView>(R.id.textSalingName).text.toString() + row.findViewById<TextView>(R.id.textSalingPrice).text } })
    }

    /** 写跟进 opens the follow-up form for the house's maintainer; another agent's house refuses it. */
    @Test
    fun writeFollowIsTheMaintainersRight() {
        val own = land(storeHouse())
        own.findViewById<View>(R.id.llAddFollow).performClick()
        assertTrue(host.await { shadowOf(own).peekNextStartedActivity() != null })
        assertEquals(CustomerAddFollowActivity::class.java.name, host.started().single().component!!.className)

        val others = land(storeHouse("WHEmpCode" to "10002", "WHEmpName" to "演示店长", "Creator" to "10002"))
        others.findViewById<View>(R.id.llAddFollow).performClick()
        assertTrue(host.await { host.toast() == "无权限操作" }) // the house's writeFollow right
        assertEquals(emptyList<String>(), host.names(host.started()))
    }

    /** 跟进记录 (CustomerFollowRecordsActivity for a house): a record with files opens its detail (HouseFollowDetailActivity). */
    @Test
    fun aFollowRecordOpensItsDetail() {
        val code = storeHouse()
        host.post("/HouseApi/Property/AddPropertyFollow", """{"PropertyCode":"$code","followType":"1","followPurpose":"1",
            "remark":"业主同意周末看房","reminderTime":"","reminderContent":"","isReminder":"0",
            "PropertyAccessoryList":[{"AccessoryName":"客厅.jpg","AccessoryUrl":"http://127.0.0.1/files/a.jpg"}]}""", "application/json")
        val detail = land(code)
        assertTrue(host.await { detail.headerDynamic.findViewById<TextView>(R.id.textFollow).text.endsWith("演示经纪人：业主同意周末看房") })
        detail.headerDynamic.findViewById<View>(R.id.llFollow).performClick()
        val records = host.launch<CustomerFollowRecordsActivity>(host.started().single())
        val follows = { records.listFragment.firstOrNull()?.houseFollowAdapter?.data.orEmpty() }
        assertTrue(host.await { follows().isNotEmpty() })
        val list = records.listFragment.first().requireView().findViewById<RecyclerView>(R.id.recycleViewListA)
        list.row(0).findViewById<View>(R.id.textDetail).performClick()
        val follow = host.launch<HouseFollowDetailActivity>(host.started().single())
        assertEquals("业主同意周末看房", follow.findViewById<TextView>(R.id.textContent).text.toString())
    }

    /** The row of the 更多 menu (a popup over the detail) that reads [text], tapped. */
    private fun HouseDetailActivity.more(text: String) {
        findViewById<View>(R.id.llProperyMore).performClick()
        val menu = shadowOf(host.app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycleViewPop)
        menu.row((menu.adapter as BaseAreaAdapter).data.indexOfFirst { it.text == text }).performClick()
    }

    /** The screen that [action] started. */
    private fun opened(action: () -> Unit): Intent {
        AndUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        action()
        assertTrue(host.await { shadowOf(host.app).peekNextStartedActivity() != null })
        return host.started().single()
    }

    private fun Intent.screen() = component!!.className.substringAfterLast('.')

    /** 计算器 from the detail, on its 税费计算 tab: the house's price and area, the first of each rate list, and the taxes of 计算. */
    @Test
    fun theCalculatorsTaxTabComputesTheHousesTaxes() {
        val detail = land(storeHouse("Purpose" to "1", "MJ" to "89"))
        val calc = host.launch<MortgageCalculatorActivity>(opened { detail.headerPrice.findViewById<View>(R.id.imageCaculator).performClick() })
        assertTrue(host.await { calc.supportFragmentManager.fragments.any { it is TaxCalculateFragmentK } })
        val tax = calc.supportFragmentManager.fragments.filterIsInstance<TaxCalculateFragmentK>().single().requireView()
        assertEquals(listOf("268", "89", "按总价计算", "普通住宅", "满5年"), listOf(R.id.editPrice, R.id.editSquare, R.id.textWay,
            R.id.textHouse, R.id.textYear).map { tax.findViewById<TextView>(it).text.toString() })
        tax.findViewById<View>(R.id.textCalculate).performClick()
        // 契税 1% (up to 90㎡) + 印花税 0.05% + 印花费 5元, held 5 years as the seller's only home
        assertTrue(host.await { tax.findViewById<TextView>(R.id.textTaxAll).text.toString() == "28145元" })
    }

    /**
     * The demo agent's own house: its twelve actions open for the rights the data file gives (its menu codes and the
     * house's rights); 设为优选 sends its request and 状态 stores the new status, which the detail shows.
     */
    @Test
    fun theAgentsOwnHouseOpensEachAction() {
        val detail = land(storeHouse("Purpose" to "1", "MJ" to "89", "BuildingCode" to "5",
            "ContactWayListJson" to """[{"Name":"王先生","Tel":"13912345678","Relation":1,"IsContact":1}]"""))
        detail.findViewById<View>(R.id.llMarket).performClick() // 营销
        assertTrue(host.await { detail.supportFragmentManager.fragments.any { it is MarketShareDialogFragment } })
        assertEquals(listOf("CertificatesActivity", "CustomerPropertyActivity", "MortgageCalculatorActivity"), listOf(
            opened { detail.headerDynamic.findViewById<View>(R.id.llIDInfo).performClick() }, // 证件
            opened { detail.headerDynamic.findViewById<View>(R.id.llOwnerProperty).performClick() }, // 业主资产
            opened { detail.headerPrice.findViewById<View>(R.id.imageCaculator).performClick() }).map { it.screen() }) // 计算器
        detail.headerAddress.findViewById<View>(R.id.imageAddress).performClick() // 地址
        assertTrue(host.await { detail.headerAddress.findViewById<TextView>(R.id.textAddress).text.toString() == "演示花园 3栋 2单元 1801" })
        val menu = listOf("转资料盘", "转资料中申诉", "转新房", "变更维护人", "私特封盘申请", "预约房勘", "设为优选房源")
        assertEquals(listOf("HouseToDataPropertyActivity", "HouseToDataAppealActivity", "WebViewNoTitleActivity", "HouseChangeMaintainceActivity",
            "HousePrivateApplyActivity", "FangKanOrderActivity", "HouseOptimizeActivity"), menu.map { opened { detail.more(it) } }.map { it.screen() })

        val optimize = host.launch<HouseOptimizeActivity>(opened { detail.more("设为优选房源") })
        optimize.findViewById<EditText>(R.id.editText).setText("学区房，业主急售")
        optimize.findViewById<View>(R.id.buttonSubmit).performClick()
        val requests = { URL("http://127.0.0.1:${host.server.port()}/HouseApi/Property/GetBambooshootList").readText() }
        assertTrue(host.await { requests().contains("学区房，业主急售") })

        val rows = detail.headerAddress.findViewById<RecyclerView>(R.id.recycleViewInfo)
        rows.row(detail.houseDetailBaseAdapter.data.indexOfFirst { it.textTips.contains("状态") }).performClick()
        assertTrue(host.await { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvOption) != null })
        val statuses = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvOption)
        statuses.row((statuses.adapter as BaseAreaAdapter).data.indexOfFirst { it.text == "停售" }).performClick()
        assertTrue(host.await { detail.supportFragmentManager.fragments.any { it is TipTwoButtonDialogFragment } })
        detail.supportFragmentManager.fragments.filterIsInstance<TipTwoButtonDialogFragment>().single().requireView().findViewById<View>(R.id.textOK).performClick()
        assertTrue(host.await { detail.propertyDetailBean.data.status == 5 })
        assertEquals("停售", detail.houseDetailBaseAdapter.data.first { it.textTips.contains("状态") }.text)
    }

    /** 设置审核人 (HouseSearchFlowDeptActivity), which [form]'s first submit opens: the shop's 店长 is chosen and handed back, and the form submits again. */
    private fun approve(form: Activity) {
        assertTrue(host.await { shadowOf(form).peekNextStartedActivityForResult() != null })
        val opened = shadowOf(form).nextStartedActivityForResult
        val step = host.launch<HouseSearchFlowDeptActivity>(opened.intent)
        val list = step.findViewById<RecyclerView>(R.id.recycleView)
        assertTrue(host.await { list.adapter!!.itemCount > 0 })
        list.row(0).performClick() // 演示门店
        assertTrue(host.await { (list.adapter as? HouseSearchFlowEmpAdapter)?.data?.map { it.text } == listOf("演示店长") })
        list.row(0).performClick()
        step.findViewById<View>(R.id.qmuiButton).performClick()
        shadowOf(form).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(step).resultIntent)
        host.started() // the step's screen, taken
    }

    /** The date, then the time of a picker that [row] opens (only the pickers its row asks for). */
    private fun pick(row: View, days: Int, hour: Int) {
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as? DatePickerDialog)?.takeIf { it.isShowing }?.apply {
            val c = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }
            updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        (ShadowDialog.getLatestDialog() as? TimePickerDialog)?.takeIf { it.isShowing }?.apply {
            updateTime(hour, 0)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The demo agent's own house, through its forms: 转资料盘, 转资料中申诉, 变更维护人 and 私特封盘 each submitted
     * through their approval step (the shop's 店长 as auditor) and stored, the house taking the new status,
     * maintainer and private state, which its detail then shows; 预约房勘 stores the survey order.
     */
    @Test
    fun theAgentsOwnHouseSubmitsEachApplication() {
        val code = storeHouse("Purpose" to "1")
        val detail = land(code)
        val applications = { JSONObject(URL("http://127.0.0.1:${host.server.port()}/HouseApi/Flow/GetFlowApplyList").readText()).getJSONArray("Data") }
        // a form's reason submitted and its auditor chosen: the [count]th application stored
        fun submit(form: Activity, reason: String, count: Int) {
            form.findViewById<EditText>(R.id.editText).setText(reason)
            form.findViewById<View>(R.id.buttonSubmit).performClick()
            approve(form)
            assertTrue(host.await { applications().length() == count })
        }

        val toData = host.launch<HouseToDataPropertyActivity>(opened { detail.more("转资料盘") })
        assertTrue(host.await { toData.findViewById<RecyclerView>(R.id.recycleView).adapter!!.itemCount == 3 }) // 他售 chosen first
        submit(toData, "业主已在别家成交", 1)

        val appeal = host.launch<HouseToDataAppealActivity>(opened { detail.more("转资料中申诉") })
        submit(appeal, "业主仍在出售", 2)

        val change = host.launch<HouseChangeMaintainceActivity>(opened { detail.more("变更维护人") })
        val people = HouseChangeMaintainceActivity::class.java.getDeclaredField("deptEmployeeListFragment").apply { isAccessible = true }
        assertTrue(host.await { people.get(change) != null })
        change.findViewById<View>(R.id.layoutPerson).performClick()
        assertTrue(host.await { change.supportFragmentManager.fragments.any { it is DeptEmployeeListFragment } })
        val chooser = (people.get(change) as DeptEmployeeListFragment).dialog!!
        chooser.findViewById<RecyclerView>(R.id.leftRecycleView).row(1).performClick() // 演示门店
        chooser.findViewById<RecyclerView>(R.id.rightRecycleView).row(1).performClick() // 演示店长
        chooser.findViewById<View>(R.id.tv_ok).performClick()
        change.findViewById<EditText>(R.id.editText).setText("店长接手维护")
        change.findViewById<View>(R.id.buttonSubmit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.textOK).performClick() // 提交
        approve(change)
        assertTrue(host.await { applications().length() == 3 })

        val privateApply = host.launch<HousePrivateApplyActivity>(opened { detail.more("私特封盘申请") })
        assertTrue(host.await { privateApply.findViewById<RecyclerView>(R.id.recycleView).adapter!!.itemCount == 3 }) // 私盘 chosen first
        submit(privateApply, "业主要求只由本店经办", 4)
        assertEquals(listOf("28", "21", "31", "24"), (0 until 4).map { applications().getJSONObject(it).getString("Code") })

        val order = host.launch<FangKanOrderActivity>(opened { detail.more("预约房勘") })
        order.findViewById<View>(R.id.qmuiImage).performClick()
        pick(order.findViewById(R.id.textTimeDay), 1, 0)
        pick(order.findViewById(R.id.textTimeStart), 1, 10)
        pick(order.findViewById(R.id.textTimeEnd), 1, 11)
        order.findViewById<View>(R.id.qmuiSubmit).performClick()
        assertTrue(host.await { order.isFinishing })
        val orders = JSONObject(URL("http://127.0.0.1:${host.server.port()}/HouseApi/PropertyExplorationOrder/GetPropertyExplorationOrderList").readText()).getJSONArray("Data")
        assertEquals(listOf("$code", "10:00", "11:00"), orders.getJSONObject(0).let { o -> listOf("PropertyCode", "ShootStartDate", "ShootEndDate").map { o.getString(it) } })

        val shown = land(code)
        assertEquals(listOf(4, 1), shown.propertyDetailBean.data.let { listOf(it.status, it.private) })
        assertTrue(host.await { shown.houseDetailRoleAdapter.data.map { it.roleType + it.name } == listOf("录入人演示经纪人", "维护人演示店长") })
    }

    /** 淘房 (HouseTaoRoomActivity) from the detail: once its approver is chosen and the application stored, it closes with RESULT_OK for the detail. */
    @Test
    fun theTaoRoomApplicationClosesOnceSubmitted() {
        val detail = land(storeHouse("Purpose" to "1"))
        val form = host.launch<HouseTaoRoomActivity>(opened { detail.findViewById<View>(R.id.imageTaoRoom).performClick() })
        form.findViewById<EditText>(R.id.editText).setText("业主委托本店出售")
        form.findViewById<View>(R.id.buttonSubmit).performClick()
        approve(form)
        assertTrue(host.await(200) { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
    }

    private fun surveyHistory(bean: HistoryFangKanBean) =
        Intent(host.app, HistoryFangKanActivity::class.java).putExtra("HistoryFangKanBean", bean).putExtra("PropertyCode", 12)

    /** 历史房勘 recreated, as on a rotation: its picture and video tabs come back for the house. */
    @Test
    fun theSurveyHistoryOutlivesARecreatedScreen() {
        val screen = Robolectric.buildActivity(HistoryFangKanActivity::class.java, surveyHistory(HistoryFangKanBean())).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = screen.recreate().get().supportFragmentManager.fragments
        assertEquals(listOf("12", 12), listOf(tabs.filterIsInstance<HistoryFKImageFragment>().single().propertyCode,
            tabs.filterIsInstance<HistoryFKVideoFragment>().single().propertyCode))
    }

    /** 历史房勘 with a video entry that holds no video: its video tab shows no data. */
    @Test
    fun aSurveyVideoEntryWithoutAVideoShowsNoData() {
        val videos = HistoryFangKanBean.Data.HistoryView(videoList = listOf(HistoryFangKanBean.Data.HistoryView.Video(subTypeName = "视频")))
        val history = host.launch<HistoryFangKanActivity>(surveyHistory(HistoryFangKanBean(data = HistoryFangKanBean.Data(historyView = videos))))
        shadowOf(Looper.getMainLooper()).idle()
        val tab = history.supportFragmentManager.fragments.filterIsInstance<HistoryFKVideoFragment>().single()
        assertEquals(View.VISIBLE, tab.requireView().findViewById<View>(R.id.layoutEmpty).visibility)
    }

    /** 小区历史成交: a sale stored without its area is listed, with no unit price. */
    @Test
    fun aDealWithoutItsAreaIsListedWithoutAUnitPrice() {
        host.post("/HouseApi/Property/AddBuildingTransaction", "Trade=2&BuildingCode=5&BuildingName=演示花园&MJ=0&DealMoney=0&DealMoneyUnitName=万")
        val list = host.launch<HistoryTurnoverActivity>(Intent(host.app, HistoryTurnoverActivity::class.java).putExtra("Trade", 2).putExtra("BuildingCode", 5))
        assertTrue(host.await { list.mAdapter.data.isNotEmpty() })
        assertEquals("", list.findViewById<RecyclerView>(R.id.rvHistoryTurnover).row(0).findViewById<TextView>(R.id.tvTurnoverHousePriceUp).text.toString())
    }
}
