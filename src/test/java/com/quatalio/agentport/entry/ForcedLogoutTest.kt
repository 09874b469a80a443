/*
 * Checks the forced logout in a Robolectric test: after a login, a server answer with Code 4001
 * passed to a bare BaseCallBack must show an alert dialog carrying the server's message. Pressing
 * that dialog's positive button must then start only LoginActivity, finish the open
 * AddFaceSuccessActivity and clear the login state.
 */
package com.quatalio.agentport.entry

import android.app.AlertDialog
import android.os.Looper
import com.quatalio.agentport.network.utils.BaseCallBack
import com.quatalio.agentport.personal.activity.AddFaceSuccessActivity
import com.quatalio.agentport.personal.activity.LoginActivity
import com.quatalio.agentport.utils.AndCommonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The base activity's forced logout: an answer with Code 4001 → "com.quatalio.LoginCheck3.0" → dialog → LoginActivity. */
@RunWith(RobolectricTestRunner::class)
class ForcedLogoutTest {
    @get:Rule val host = NativeHost()

    @Test
    fun anEndedSessionShowsTheDialogThatOpensLogin() {
        // Logs in first, so that IsLogin is true and the forced logout has a session to end.
        val login = host.submitLogin("10001", "123456")
        assertTrue(host.await { login.isFinishing })
        assertTrue(AndCommonUtils.IsLogin())
        val screen = Robolectric.buildActivity(AddFaceSuccessActivity::class.java).setup().get()
        host.started()

        // any request's answer passes the base callbacks' rule: 4001/4002 → HttpBaseUtils.showNetErrorStatus
        object : BaseCallBack<String>() {}.onSuccess("""{"Code":4001,"Msg":"登录已失效，请重新登录"}""")
        // Runs the main looper's posted work, so the dialog is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("登录已失效，请重新登录", shadowOf(dialog).message.toString())

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idles again, so the click's activity start and finishing are processed before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(LoginActivity::class.java.name), host.names(host.started()))
        assertTrue(screen.isFinishing)
        assertFalse(AndCommonUtils.IsLogin())
    }
}
