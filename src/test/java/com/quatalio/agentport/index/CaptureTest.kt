package com.quatalio.agentport.index

import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatalio.agentport.R
import com.quatalio.agentport.entry.NativeHost
import com.quatalio.agentport.fkcamera.activity.PicActivity
import com.quatalio.agentport.fkcamera.activity.PreviewPicActivity
import com.quatalio.agentport.house.activity.HouseDetailActivity
import com.quatalio.agentport.house.activity.HouseDetailJumpCode
import com.quatalio.agentport.index.activity.CaptureActivity
import com.quatalio.baselibrary.view.zxing.activity.CaptureFragment
import io.dcloud.uniplugin.Constans
import io.dcloud.uniplugin.fkcamera.utils.ModifyExif
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/** The "扫一扫" launcher shortcut's scanner (CaptureActivity) routing what it reads ("uplus,<type>,<fields>"). */
@RunWith(RobolectricTestRunner::class)
class CaptureTest {
    @get:Rule val host = NativeHost()

    @Before
    fun logIn() {
        host.logIn()
    }

    /** Opens the scanner as the shortcut does and has its camera fragment read [text]. */
    private fun scan(text: String): CaptureActivity {
        val intent = host.app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single { it.id == "id3" }.intent!!
        val scanner = host.launch<CaptureActivity>(intent)
        val fragment = scanner.supportFragmentManager.findFragmentById(R.id.fl_my_container) as CaptureFragment
        fragment.analyzeCallback.onAnalyzeSuccess(null, text)
        shadowOf(Looper.getMainLooper()).idle()
        return scanner
    }

    private fun scannedLogins() = JSONObject(URL("http://127.0.0.1:${host.server.port()}/API/Comm/GetScanQRList").readText())
        .optJSONArray("Data")?.let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("LoginCodeNo") } }.orEmpty()

    /** Screens started since the last call (the camera's permission request has no component). */
    private fun screens() = host.started().filter { it.component != null }

    private fun texts(v: View): List<String> =
        (if (v is TextView) listOf(v.text.toString()) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList())

    /** A PC login code: the scanner confirms it to the server (ScanQR), shows its answer and closes. */
    @Test
    fun aPcLoginCodeIsConfirmedToTheServer() {
        val scanner = scan("uplus,1,PC-4711")
        assertTrue(host.await { scanner.isFinishing })
        assertEquals(listOf("PC-4711"), scannedLogins())
        assertEquals("操作成功", host.toast())
    }

    /** A login code without its key, or a code that is not the app's, is not sent and the scanner stays. */
    @Test
    fun incompleteOrForeignCodesKeepTheScannerOpen() {
        val scanner = scan("uplus,1")
        assertEquals("扫码登陆缺失了部分信息", host.toast())
        assertFalse(scanner.isFinishing)
        val other = scan("https://example.com/a,b")
        assertFalse(other.isFinishing)
        assertEquals(emptyList<String>(), scannedLogins())
        assertEquals(emptyList<String>(), host.names(screens()))
    }

    /** A house code opens the house detail only for the employee's own city and system (OCityID 1, OSystemTag 1). */
    @Test
    fun aHouseCodeOpensTheDetailOnlyInTheEmployeesCity() {
        scan("uplus,6,77,2,1")
        assertEquals(emptyList<String>(), host.names(screens()))
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("不同城市体系，无法查看房源详情"))

        scan("uplus,6,77,1,1")
        val opened = screens().single()
        assertEquals(HouseDetailActivity::class.java.name, opened.component!!.className)
        assertEquals(77, opened.getIntExtra(HouseDetailJumpCode, -1))
    }

    /** A survey photo upload code (9, the employee's city) opens the survey photo picker; a photo tapped there opens large with its shooting. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is a real JPEG with its EXIF, as the survey camera leaves it
    fun aSurveyPhotoCodeOpensThePickerWhosePhotoOpensLarge() {
        val file = File(Constans.File.imagePath, "a.jpg").apply { parentFile!!.mkdirs() }
        val bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ModifyExif.setExif(file.path, host.app, "0", "演示路1号", "演示经纪人")
        scan("uplus,9,k1,1")
        val picker = host.launch<PicActivity>(screens().single())
        val photos = picker.findViewById<RecyclerView>(R.id.recyclerview)
        assertTrue(host.await { photos.childCount >= 2 }) // the photo under its shooting day (and others a test left)
        photos.getChildAt(1).findViewById<View>(R.id.content).performClick()

        val preview = host.launch<PreviewPicActivity>(screens().single())
        val pages = preview.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(host.await { pages.childCount > 0 })
        assertEquals(listOf("演示经纪人", "演示路1号"), listOf(R.id.tv_name, R.id.tv_address).map { pages.getChildAt(0).findViewById<TextView>(it).text.toString() })
        assertEquals("完成(0/10)", preview.findViewById<TextView>(R.id.textSubmit).text.toString()) // picking up to 10 for the upload
    }
}
