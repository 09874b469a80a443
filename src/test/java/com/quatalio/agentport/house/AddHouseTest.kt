package com.quatalio.agentport.house

import android.Manifest
import android.content.pm.ShortcutManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.LocationClient
import com.quatalio.agentport.R
import com.quatalio.agentport.entry.NativeHost
import com.quatalio.agentport.house.activity.AddHouseActivity
import com.quatalio.agentport.house.activity.SelectPropertyActivity
import com.quatalio.agentport.house.adapter.MapSelecteHousesAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 录房源: the launcher shortcut's SelectPropertyActivity lists the buildings near the agent, a pick opens AddHouseActivity. */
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

    private fun RecyclerView.clickRow(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1600)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun theBuildingNearbyOpensTheFormWhichAsksForItsUnit() {
        val select = openSelect()
        val list = select.findViewById<RecyclerView>(R.id.property_rec)
        val adapter = list.adapter as MapSelecteHousesAdapter
        assertTrue(host.await { adapter.data.isNotEmpty() })
        assertEquals(listOf("演示花园"), adapter.data.map { it.buildingName })

        list.clickRow(0)
        val form = host.launch<AddHouseActivity>(host.started().single())
        assertEquals("演示花园", form.addressAdapter.data.first { it.keyName == "楼盘" }.valueName)
        val area = { form.addressAdapter.data.first { it.keyName == "区域商圈" }.valueName }
        assertTrue(host.await { area().isNotEmpty() }) // once the building's blocks and units arrived
        assertEquals("演示区 - 中心商圈", area())
        form.findViewById<View>(R.id.right_action).performClick()
        assertTrue(host.await { host.toast() == "请填写栋座单元" })
        assertFalse(form.isFinishing)
    }
}
