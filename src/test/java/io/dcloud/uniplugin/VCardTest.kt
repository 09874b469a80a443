/*
 * Checks the electronic business card screen under Robolectric. setUserInfo stores the agent, and
 * the test waits until the employee detail it fetches is saved in SPUtils. jumpToVCard then opens
 * VCardActivity, and the test checks the first card's name, promo code and QR code. It then
 * scrolls to the next card style and saves it. The save must leave exactly one IMG_ file that
 * decodes as an image, and must show the saved toast.
 */
package io.dcloud.uniplugin

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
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
        // the employee detail (promo code, QR link) that setUserInfo fetches
        assertTrue(plugin.await { SPUtils.getInstance().getString("EmployeeDetailBean").isNotEmpty() })
        plugin.module.jumpToVCard()
        // opened() gives the intent that jumpToVCard started. The !! fails the test if it gave
        // null.
        val screen = plugin.launch<VCardActivity>(plugin.opened()!!)
        val cards = screen.findViewById<DiscreteScrollView>(R.id.picker)
        // Cards are filled in asynchronously, so the test polls until the picker has children and
        // the first style tab is selected.
        assertTrue(plugin.await { cards.childCount > 0 && screen.findViewById<View>(R.id.textItem1).isSelected })
        assertEquals("演示经纪人", cards.getChildAt(0).findViewById<TextView>(R.id.textName).text.toString())
        assertEquals("推广码: 810001", cards.getChildAt(0).findViewById<TextView>(R.id.textCode).text.toString())
        // the QR code made from the agent's QuickResponseUrl reads back as that link
        val qr = (cards.getChildAt(0).findViewById<ImageView>(R.id.imageContent).drawable as BitmapDrawable).bitmap
        // getPixels fills the array row by row with ARGB ints, using a stride of qr.width, which
        // is the layout RGBLuminanceSource expects.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        // The agid 10001 and cyid 1 in the expected link match EmpCode and OCityID given to
        // setUserInfo. If no code is found, decode throws and the test fails.
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))))
        assertEquals("http://wxin.realty.example/?agid=10001&cyid=1", read.text)

        // Moving one card on should select the second style tab.
        cards.smoothScrollToPosition(cards.currentItem + 1)
        assertTrue(plugin.await { screen.findViewById<View>(R.id.textItem2).isSelected })
        screen.findViewById<View>(R.id.layoutSave).performClick()
        // listFiles gives null when the folder is missing, which fails at !!. single() also fails
        // on zero or several IMG_ files, so the folder must hold no earlier saves.
        val saved = File(Constans.File.imagePath).listFiles()!!.filter { it.name.startsWith("IMG_") }.single()
        // Bytes that are not a decodable image give null here, so the next line fails.
        val image = saved.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertTrue(image.width > 0 && image.height > 0)
        // With no toast, the safe calls yield the text "null" and the assertion fails.
        assertEquals("电子名片已保存到相册", ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text.toString())
    }
}
