/*
 * Robolectric test that starting MainActivity requests the phone-state permission through the
 * utility library's transparent helper activity, and that a denial shows a toast with the matching
 * hint. The test plays the system's part: it builds the helper from the intent MainActivity
 * started and answers its permission request itself.
 */
package com.quatalio.agentport

import android.Manifest
import android.content.pm.PackageManager
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.UtilsTransActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun asksForPhoneStateAndShowsTheHintOnDenial() {
        Utils.init(RuntimeEnvironment.getApplication()) // utilcode keeps an earlier test's application
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // utilcode asks through its own transparent activity
        val asked = shadowOf(main.application).nextStartedActivity
        assertEquals(UtilsTransActivity::class.java.name, asked.component!!.className)
        // Robolectric does not launch started activities, so the helper is built from the captured
        // intent for its permission request to run.
        val trans = Robolectric.buildActivity(UtilsTransActivity::class.java, asked).setup().get()
        val request = shadowOf(trans).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.READ_PHONE_STATE))
        trans.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        // Runs the queued main-thread work, including the toast the denial posts, before the toast
        // is read.
        ShadowLooper.idleMainLooper()
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message)
        assertTrue(toast.text.contains("电话状态权限"))
    }
}
