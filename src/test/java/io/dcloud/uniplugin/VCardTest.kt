package io.dcloud.uniplugin

import android.graphics.BitmapFactory
import android.view.View
import android.widget.TextView
import io.dcloud.uniplugin.card.VCardActivity
import io.dcloud.uniplugin.fk.DiscreteScrollView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import uni.dcloud.io.uniplugin_module.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VCardTest {
    @get:Rule val plugin = PluginHost()

    @Test
    fun theCardOfTheChosenStyleIsSavedAsAnImage() {
        plugin.module.setUserInfo("""{"EmpCode":10001,"Name":"演示经纪人","Mobile":"13800000001","DepartName":"演示门店","PositionName":"经纪人","OCityID":1}""",
            false, """{"Data":[]}""", "dev-1", "", "{}")
        plugin.module.jumpToVCard()
        val screen = plugin.launch<VCardActivity>(plugin.opened()!!)
        val cards = screen.findViewById<DiscreteScrollView>(R.id.picker)
        assertTrue(plugin.await { cards.childCount > 0 && screen.findViewById<View>(R.id.textItem1).isSelected })
        assertEquals("演示经纪人", cards.getChildAt(0).findViewById<TextView>(R.id.textName).text.toString())

        cards.smoothScrollToPosition(cards.currentItem + 1)
        assertTrue(plugin.await { screen.findViewById<View>(R.id.textItem2).isSelected })
        screen.findViewById<View>(R.id.layoutSave).performClick()
        val saved = File(Constans.File.imagePath).listFiles()!!.filter { it.name.startsWith("IMG_") }.single()
        val image = saved.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertTrue(image.width > 0 && image.height > 0)
        assertEquals("电子名片已保存到相册", ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text.toString())
    }
}
