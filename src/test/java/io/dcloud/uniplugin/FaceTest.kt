/*
 * Tests the plug-in's two face screens as started from the module. Face login's answer reaches the
 * JavaScript callback. Enrolment runs from its start screen through capture to the success screen.
 * next launches either the intent the previous activity started or, for the first screen, the one
 * the module opened. A capture is simulated by calling snapshotTaken on the CameraView right after
 * the submit tap.
 */
package io.dcloud.uniplugin

import android.app.Activity
import android.view.View
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.snapshotTaken
import io.dcloud.uniplugin.face.AddFaceActivity
import io.dcloud.uniplugin.face.AddFaceSuccessActivity
import io.dcloud.uniplugin.face.FaceAuthenticationActivity
import io.dcloud.uniplugin.face.FaceRecognitionActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uni.dcloud.io.uniplugin_module.R

@RunWith(RobolectricTestRunner::class)
class FaceTest {
    @get:Rule val plugin = PluginHost()

    /**
     * A missing intent, from either source, fails on the !!.
     */
    private fun <T : Activity> next(from: Activity? = null): T =
        plugin.launch((from?.let { shadowOf(it).nextStartedActivity } ?: plugin.opened())!!)

    @Test
    fun theFacePictureIsUploadedAndTheFaceLoginAnsweredToTheCallback() {
        plugin.module.startFaceAuthentication(plugin.callback("face"))
        val screen = next<FaceAuthenticationActivity>()
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        screen.findViewById<CameraView>(R.id.faceCamera).snapshotTaken()
        // The callback was registered as "face", and its single recorded answer must start with
        // "face+:" followed by the server's JSON.
        assertTrue(plugin.await { plugin.answers.isNotEmpty() })
        // the server let in the account whose picture it stored
        val answer = plugin.answers.single()
        assertTrue(answer, answer.startsWith("face+:"))
        assertEquals("演示经纪人", JSONObject(answer.removePrefix("face+:")).getJSONObject("Data").getString("Name"))
    }

    @Test
    fun enrolmentStartsFromItsScreenAndAddsTheFace() {
        plugin.module.startFaceRecognition()
        val start = next<FaceRecognitionActivity>()
        start.findViewById<View>(R.id.btnStartInput).performClick()
        val add = next<AddFaceActivity>(start)
        add.findViewById<View>(R.id.btnSubmit).performClick()
        add.findViewById<CameraView>(R.id.faceCamera).snapshotTaken()
        assertTrue(plugin.await { add.isFinishing })
        // Launching the started success screen is itself the check that enrolment led there.
        val done = next<AddFaceSuccessActivity>(add)
    }
}
