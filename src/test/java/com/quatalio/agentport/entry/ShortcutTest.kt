/*
 * Checks the launcher shortcuts that the Application installs at start-up, read back through
 * ShortcutManager. It also checks how they behave while logged out. A shortcut's screen finishes
 * at once and starts LoginActivity with a toActivity number. Logging in from that intent then
 * opens MainActivity followed by the shortcut's own screen.
 */
package com.quatalio.agentport.entry

import android.content.Intent
import android.content.pm.ShortcutManager
import com.quatalio.agentport.MainActivity
import com.quatalio.agentport.customer.activity.EditCustomerSourceActivity
import com.quatalio.agentport.fkcamera.activity.CameraActivity
import com.quatalio.agentport.house.activity.SelectPropertyActivity
import com.quatalio.agentport.index.activity.CaptureActivity
import com.quatalio.agentport.personal.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The launcher shortcuts that BaseModuleApplication.setupShortcuts installs when the app starts. */
@RunWith(RobolectricTestRunner::class)
class ShortcutTest {
    @get:Rule val host = NativeHost()

    /**
     * single() fails unless exactly one installed shortcut has this id.
     */
    private fun shortcut(id: String): Intent =
        host.app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single { it.id == id }.intent!!

    @Test
    fun theFourShortcutsAreInstalledAtStartUp() {
        // Sorting by id gives the ids, targets and labels a fixed order to compare.
        val shortcuts = host.app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.sortedBy { it.id }
        assertEquals(listOf("id0", "id1", "id2", "id3"), shortcuts.map { it.id })
        assertEquals(listOf(EditCustomerSourceActivity::class.java.name, SelectPropertyActivity::class.java.name,
            CameraActivity::class.java.name, CaptureActivity::class.java.name), shortcuts.map { it.intent!!.component!!.className })
        assertEquals(listOf("录客源", "录房源", "房勘", "扫一扫"), shortcuts.map { it.shortLabel.toString() })
        assertTrue(shortcuts.all { it.intent!!.action == Intent.ACTION_VIEW })
    }

    /**
     * Logged out, shortcut [id]'s screen finishes and hands over to login (toActivity [toActivity]); a login
     * then opens the launcher and that screen, whose intent is returned.
     */
    private fun throughLogin(id: String, toActivity: Int): Intent {
        val intent = shortcut(id)
        val screen = host.launch<android.app.Activity>(intent)
        // NativeHost clears preferences before each test, so the device is logged out and the
        // screen finishes at once.
        assertTrue(screen.isFinishing)
        val toLogin = host.started().single()
        assertEquals(LoginActivity::class.java.name, toLogin.component!!.className)
        assertEquals(toActivity, toLogin.getIntExtra("toActivity", -1))

        // Logs in from the very intent the screen sent, so its toActivity extra reaches
        // LoginActivity.
        val login = host.submitLogin("10001", "123456", toLogin)
        assertTrue(host.await { login.isFinishing })
        val opened = host.started()
        assertEquals(listOf(MainActivity::class.java.name, intent.component!!.className), host.names(opened))
        // The second started screen is the shortcut's own; its intent is returned so callers can
        // launch it.
        return opened[1]
    }

    @Test
    fun theAddHouseShortcutOpensItsScreenThroughLogin() {
        throughLogin("id1", 2)
    }

    /** With no settings cached either, the "录客源" form opens after login and loads its options. */
    @Test
    fun theAddCustomerShortcutOpensTheFormThroughLogin() {
        // The add-customer shortcut maps to toActivity 3; the returned intent is launched to get
        // the form.
        val form = host.launch<EditCustomerSourceActivity>(throughLogin("id0", 3))
        // The form's second kernel row gets its options once the server answers.
        assertTrue(host.await { form.kernelAdapter.data[1].optionsAdapter.data.isNotEmpty() })
    }
}
