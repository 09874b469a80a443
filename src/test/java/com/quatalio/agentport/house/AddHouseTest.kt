package com.quatalio.agentport.house

import android.Manifest
import android.content.Intent
import android.content.pm.ShortcutManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.LocationClient
import com.quatalio.agentport.R
import com.quatalio.agentport.entry.NativeHost
import com.quatalio.agentport.house.activity.AddHouseActivity
import com.quatalio.agentport.house.activity.AddHouseSuccessData
import com.quatalio.agentport.house.activity.AddSuccessActivity
import com.quatalio.agentport.house.activity.EditHouseActivity
import com.quatalio.agentport.house.activity.SelectDongActivity
import com.quatalio.agentport.house.activity.SelectPropertyActivity
import com.quatalio.agentport.house.activity.SelectUnitActivity
import com.quatalio.agentport.house.adapter.MapSelecteHousesAdapter
import com.quatalio.agentport.house.bean.Role
import com.quatalio.agentport.house.fragment.HouseAddContactFragment
import com.quatalio.agentport.house.fragment.HouseTypeBottomDialog
import com.quatalio.agentport.house.fragment.MonopolyDialog
import com.quatalio.agentport.house.fragment.OrientationFragmentDialog
import com.quatalio.agentport.house.fragment.UnitFloorNumDialog
import com.quatalio.agentport.network.sproperty.resultbean.AddHouseSuccess
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.utils.fragment.SelectZxFragment
import com.quatalio.agentport.view.DealInfoView
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog

/**
 * 录房源: the launcher shortcut's SelectPropertyActivity lists the buildings near the agent, a pick opens AddHouseActivity,
 * whose form (block and unit, floor, house number, the house, its owner) stores the house.
 */
@RunWith(RobolectricTestRunner::class)
class AddHouseTest {
    @get:Rule val host = NativeHost()

    @Before
    fun logIn() {
        // the device stands beside 演示花园 (options.json's seed buildings); 滨江新城 is some 9 km away
        System.setProperty("agentport.location", "30.2745,120.1555")
        LocationClient.setAgreePrivacy(true) // as the app does once the user agreed to its privacy terms
        shadowOf(host.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        host.logIn()
    }

    @After
    fun clearLocation() {
        System.clearProperty("agentport.location")
    }

    private fun openSelect(): SelectPropertyActivity = host.launch(
        host.app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single { it.id == "id1" }.intent!!)

    /** The list's row at [position], bound and laid out. */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 6000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RecyclerView.clickRow(position: Int) {
        AndUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L) // a tap, not a double tap
        row(position).performClick()
    }

    /** The view of the form's latest dialog of type [T]. */
    private inline fun <reified T : DialogFragment> AddHouseActivity.dialog(): View {
        host.await(5) { false }
        return supportFragmentManager.fragments.filterIsInstance<T>().last().requireView()
    }

    private fun AddHouseActivity.address(key: String) = addressAdapter.data.first { it.keyName == key }.valueName

    @Test
    fun aDealRowIsRequiredByTheRoleOfItsName() {
        val deal = DealInfoView(openSelect())
        deal.esfOpen = 1
        deal.esfRoleList = mutableListOf(Role(isRequired = 1, text = "贷款"))
        deal.updateDealInfo(1, 2) // a home for sale
        assertEquals(listOf("贷款"), deal.dealAdapter.data.filter { it.tagType == 1 }.map { it.keyName })
    }

    @Test
    fun theBuildingNearbyOpensTheFormThatStoresTheHouse() {
        val select = openSelect()
        val list = select.findViewById<RecyclerView>(R.id.property_rec)
        val adapter = list.adapter as MapSelecteHousesAdapter
        assertTrue(host.await { adapter.data.isNotEmpty() })
        assertEquals(listOf("演示花园"), adapter.data.map { it.buildingName })

        list.clickRow(0)
        val form = host.launch<AddHouseActivity>(host.started().single())
        assertEquals("演示花园", form.address("楼盘"))
        assertTrue(host.await { form.address("区域商圈").isNotEmpty() }) // once the building's blocks and units arrived
        assertEquals("演示区 - 中心商圈", form.address("区域商圈"))
        form.findViewById<View>(R.id.right_action).performClick()
        assertTrue(host.await { host.toast() == "请填写栋座单元" })
        assertFalse(form.isFinishing)

        // 栋座单元: the building's blocks, then the block's units
        val address = form.propertyAddressView.findViewById<RecyclerView>(R.id.rvAddress)
        address.clickRow(2)
        val blocks = host.launch<SelectDongActivity>(host.started().single()).findViewById<RecyclerView>(R.id.rvDong)
        assertEquals(2, blocks.adapter!!.itemCount) // 3栋, 5栋
        blocks.clickRow(0)
        host.launch<SelectUnitActivity>(host.started().single()).findViewById<RecyclerView>(R.id.rvDong).clickRow(1)
        assertTrue(host.await { form.address("栋座单元") == "3栋2单元" })
        assertEquals("30", form.address("总层"))
        // 楼层, then its house numbers
        address.clickRow(3)
        val floors = { form.supportFragmentManager.fragments.filterIsInstance<UnitFloorNumDialog>().single() }
        assertTrue(host.await { runCatching { floors().floorAdapter.data.size == 30 }.getOrDefault(false) })
        floors().rlFloor.clickRow(17)
        assertTrue(host.await { floors().houseNumAdapter.data.map { it.houseNum } == listOf("1801", "1802") })
        floors().rlHouseNum.clickRow(0)
        assertTrue(host.await { form.address("房号") == "1801" })
        assertEquals("18层", form.address("楼层"))
        host.await(10) { false } // the house number's answer (GetHouseNumByHouseNumCode) sets the price and area rows: type after it

        // the house: price and area typed; layout, orientation and viewing, source picked
        val base = form.findViewById<RecyclerView>(R.id.rvKernelDemand)
        val baseRow = { key: String -> form.baseAdapter.headerLayoutCount + form.baseAdapter.data.indexOfFirst { it.keyName == key } }
        base.row(baseRow("售价")).findViewById<EditText>(R.id.etValueName).setText("268")
        base.row(baseRow("面积")).findViewById<EditText>(R.id.etValueName).setText("89")
        base.clickRow(baseRow("户型"))
        form.dialog<HouseTypeBottomDialog>().findViewById<View>(R.id.tvSubmit).performClick()
        base.clickRow(baseRow("朝向"))
        val groups = form.dialog<OrientationFragmentDialog>().findViewById<RecyclerView>(R.id.rlContent) // 朝向, 装修, 看房
        groups.row(0).findViewById<RecyclerView>(R.id.rlOrientationItem).clickRow(1)
        groups.row(2).findViewById<RecyclerView>(R.id.rlOrientationItem).clickRow(0)
        form.dialog<OrientationFragmentDialog>().findViewById<View>(R.id.tvSubmit).performClick()
        base.clickRow(baseRow("来源"))
        form.dialog<MonopolyDialog>().findViewById<RecyclerView>(R.id.timeRV).clickRow(0)
        form.dialog<MonopolyDialog>().findViewById<View>(R.id.tvSubmit).performClick()
        assertEquals(listOf("268", "89", "1室0厅0卫0阳台", "南北", "随时看房", "门店接待"),
            listOf("售价", "面积", "户型", "朝向", "看房", "来源").map { key -> form.baseAdapter.data.first { it.keyName == key }.valueName })

        // the owner; the agent is the maintainer the server proposes
        form.proprietorView.findViewById<View>(R.id.llAddCustomer).performClick()
        host.await(5) { false }
        val owner = (form.supportFragmentManager.findFragmentByTag("newHouseAddContactFragment") as DialogFragment).dialog!!
        owner.findViewById<EditText>(R.id.etName).setText("王先生")
        owner.findViewById<EditText>(R.id.etPhoneNun).setText("13912345678")
        owner.findViewById<View>(R.id.clRelation).performClick()
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvOption).clickRow(0)
        owner.findViewById<View>(R.id.tvSubmit).performClick()
        assertEquals(listOf("王先生"), form.ownerAdapter.data.map { it.customerName })
        assertEquals("演示门店 - 演示经纪人", form.weiHuRenView.findViewById<TextView>(R.id.tvName).text.toString())
        // the maintainer's follow-up items of a sale, each to be filled
        assertTrue(host.await { form.customFollowView.mAdapter.data.map { it.c } == listOf("出售原因", "看房时间") })
        val follow = form.customFollowView.findViewById<RecyclerView>(R.id.rvCustomFollow)
        follow.row(0).findViewById<EditText>(R.id.etFollowValue).setText("换房")
        follow.row(1).findViewById<EditText>(R.id.etFollowValue).setText("周末全天")

        // 确认录入 stores the house, which its detail then shows
        form.findViewById<View>(R.id.right_action).performClick()
        assertTrue(host.await { shadowOf(form).peekNextStartedActivity() != null })
        val success = host.started().single()
        assertEquals(AddSuccessActivity::class.java.name, success.component!!.className)
        val code = (success.getSerializableExtra(AddHouseSuccessData) as AddHouseSuccess).data.propertyCode
        val shown = host.launch<AddSuccessActivity>(success) // the new house's number and 录入人
        assertEquals(listOf("FY$code", "演示门店-演示经纪人"), listOf(R.id.tvHouseNum, R.id.tvEdiPersonValue).map { shown.findViewById<TextView>(it).text.toString() })
        shown.findViewById<View>(R.id.ivSee).performClick() // 编辑房源: the agent who added it may edit it
        assertEquals(listOf(EditHouseActivity::class.java.name), host.names(host.started()))
        val detail = host.landOnHouse(code)
        assertTrue(host.await { runCatching { detail.propertyDetailBean.data.address }.getOrNull() == "演示花园3栋2单元1801" })
        assertEquals("18/30", detail.propertyDetailBean.data.showFloor)
        assertEquals("王先生", detail.propertyDetailBean.data.contactWayList.single().name)
    }

    /** 录房勘 on the success screen: its survey choice (SelectZxFragment) is restored when the screen is recreated, as on a rotation. */
    @Test
    fun theSurveyChoiceOutlivesARecreatedScreen() {
        val intent = Intent(host.app, AddSuccessActivity::class.java).putExtra(AddHouseSuccessData, AddHouseSuccess())
        val screen = Robolectric.buildActivity(AddSuccessActivity::class.java, intent).setup()
        screen.get().findViewById<View>(R.id.ivAddLook).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.recreate()
        assertTrue(screen.get().supportFragmentManager.fragments.any { it is SelectZxFragment })
    }

    /** The owner dialog, open when the form is recreated (as on a rotation), is closed on the new form. */
    @Test
    fun anOpenOwnerDialogIsClosedOnARecreatedForm() {
        val list = openSelect().findViewById<RecyclerView>(R.id.property_rec)
        assertTrue(host.await { list.adapter!!.itemCount > 0 })
        list.clickRow(0)
        val screen = Robolectric.buildActivity(AddHouseActivity::class.java, host.started().single()).setup()
        screen.get().proprietorView.findViewById<View>(R.id.llAddCustomer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.get().supportFragmentManager.fragments.any { it is HouseAddContactFragment })
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.get().supportFragmentManager.fragments.any { it is HouseAddContactFragment })
    }
}
