/*
 * Finds the dynamic shortcut labelled 房勘, launches its intent as CameraActivity, and checks its
 * photo kinds and hidden done button. Tapping the album icon must start exactly one PicActivity
 * intent flagged isCamera, whose screen is titled 房勘图库.
 */
package com.quatalio.agentport.fangkan

import android.content.pm.ShortcutManager
import android.view.View
import com.quatalio.agentport.entry.NativeHost
import io.dcloud.uniplugin.fkcamera.activity.CameraActivity
import io.dcloud.uniplugin.fkcamera.activity.PicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.dcloud.io.uniplugin_module.R

/** The launcher shortcut "房勘" (BaseModuleApplication.setupShortcuts) opens the survey camera (fkcamera.activity.CameraActivity). */
@RunWith(RobolectricTestRunner::class)
class SurveyCameraShortcutTest {
    @get:Rule val host = NativeHost()

    @Test
    fun theSurveyShortcutOpensTheCameraWithItsPhotoKindsAndItsAlbum() {
        // single() fails if no shortcut, or more than one, carries this label.
        val shortcut = host.app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single { it.shortLabel == "房勘" }
        val camera = host.launch<CameraActivity>(shortcut.intent!!)
        assertTrue(host.await { texts(camera.window.decorView).containsAll(listOf("室", "厅", "卫", "阳台", "户型图", "其它")) })
        assertEquals(View.GONE, camera.findViewById<View>(R.id.textDone).visibility) // not picking for a form

        host.started() // what the camera asked for on opening (its permissions)
        camera.findViewById<View>(R.id.iv_camera).performClick()
        val album = host.started().single()
        assertEquals(PicActivity::class.java.name, album.component!!.className)
        assertTrue(album.getBooleanExtra("isCamera", false))
        val photos = host.launch<PicActivity>(album)
        assertEquals("房勘图库", photos.findViewById<android.widget.TextView>(R.id.textBar).text.toString())
    }
}
