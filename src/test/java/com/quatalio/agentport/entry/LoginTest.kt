/*
 * Runs the login and registration screens end to end under Robolectric, against the backend
 * replacement that the NativeHost rule starts before each test and stops after it. Each test
 * submits an account through LoginActivity. It then polls with host.await, which idles the main
 * looper until the server's answers have been handled, and checks three things: the started
 * screens, the latest toast and AndCommonUtils.IsLogin. Account 10002 also passes through
 * AuthCodeLoginActivity in smsStep, reading the code from the server's /__sms record, and its
 * result is handed back to LoginActivity by hand. host.started() drains the record of started
 * screens, so each call sees only screens started after the previous call.
 */
package com.quatalio.agentport.entry

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutManager
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.snapshotTaken
import com.quatalio.agentport.MainActivity
import com.quatalio.agentport.R
import com.quatalio.agentport.RegisterLoginActivity
import com.quatalio.agentport.message.activity.IMChatActivity
import com.quatalio.agentport.personal.activity.AddFaceActivity
import com.quatalio.agentport.personal.activity.AddFaceSuccessActivity
import com.quatalio.agentport.personal.activity.AuthCodeLoginActivity
import com.quatalio.agentport.personal.activity.FaceAuthenticationActivity
import com.quatalio.agentport.personal.activity.FaceRecognitionActivity
import com.quatalio.agentport.personal.activity.LoginActivity
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.baselibrary.utils.WebSocketUntils
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/** Login and register through LoginActivity against the backend replacement (accounts of stubs/server/options.json). */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * A fresh rule per test gives each test its own server on a free port, cleared preferences and
     * an empty record of started screens.
     */
    @get:Rule val host = NativeHost()

    /** 10002 must also give an SMS code: LoginActivity opens AuthCodeLoginActivity (request 101), which sends it. */
    private fun smsStep(login: LoginActivity): Pair<ShadowActivity.IntentForResult, AuthCodeLoginActivity> {
        // The for-result start only happens after the server has answered the password, so it has
        // to be polled rather than read at once.
        assertTrue(host.await { shadowOf(login).peekNextStartedActivityForResult() != null })
        val ask = shadowOf(login).nextStartedActivityForResult
        assertEquals(AuthCodeLoginActivity::class.java.name, ask.intent.component!!.className)
        assertEquals(101, ask.requestCode)
        // Robolectric only records the start, so the screen is built from the recorded intent
        // here.
        val auth = host.launch<AuthCodeLoginActivity>(ask.intent)
        // Clicking textAuthCode makes the screen ask the server to send a code to this account's
        // phone, and the next line waits until the server has one on record.
        auth.findViewById<View>(R.id.textAuthCode).performClick()
        assertTrue(host.await { host.sms("13800000002") != null })
        // Drains the started record, including the for-result record, so the callers' later
        // started() checks see only screens started after this step.
        host.started()
        return ask to auth
    }

    @Test
    fun aGoodPasswordReachesMainActivity() {
        val login = host.submitLogin("10001", "123456")
        assertTrue(host.await { login.isFinishing })
        // The list holds exactly MainActivity, so no extra screen was opened on the way.
        assertEquals(listOf(MainActivity::class.java.name), host.names(host.started()))
        assertTrue(AndCommonUtils.IsLogin())
    }

    @Test
    fun aWrongPasswordStaysWithTheServersMessage() {
        val login = host.submitLogin("10001", "654321")
        assertTrue(host.await { !host.toast().isNullOrEmpty() })
        assertEquals("账号或密码错误", host.toast())
        assertFalse(login.isFinishing)
        // An empty list means a refused password starts no screen at all.
        assertEquals(emptyList<String>(), host.names(host.started()))
        assertFalse(AndCommonUtils.IsLogin())
    }

    @Test
    fun theSmsCodeItWasSentLogsIn() {
        val login = host.submitLogin("10002", "123456")
        val (ask, auth) = smsStep(login)
        auth.findViewById<EditText>(R.id.editAuthCode).setText(host.sms("13800000002"))
        auth.findViewById<View>(R.id.textLogin).performClick()
        assertTrue(host.await { auth.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        // Robolectric does not deliver results between activities by itself, so the code screen's
        // result is passed to LoginActivity, which then finishes into MainActivity.
        shadowOf(login).receiveResult(ask.intent, shadowOf(auth).resultCode, shadowOf(auth).resultIntent)
        assertTrue(host.await { login.isFinishing })
        assertEquals(listOf(MainActivity::class.java.name), host.names(host.started()))
        assertTrue(AndCommonUtils.IsLogin())
    }

    @Test
    fun aWrongSmsCodeIsRefused() {
        val (_, auth) = smsStep(host.submitLogin("10002", "123456"))
        // Derives a code that always differs from the sent one but keeps six digits: a sent
        // "000123" gives "000124", and "999999" wraps to 0, padded to "000000".
        val wrong = ((host.sms("13800000002")!!.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        auth.findViewById<EditText>(R.id.editAuthCode).setText(wrong)
        auth.findViewById<View>(R.id.textLogin).performClick()
        assertTrue(host.await { !host.toast().isNullOrEmpty() })
        assertEquals("验证码错误", host.toast())
        // A refused code leaves the code screen open for another try.
        assertFalse(auth.isFinishing)
        assertFalse(AndCommonUtils.IsLogin())
    }

    /** The one screen started next, once it is. */
    private fun <T : Activity> opens(screen: Class<T>): T {
        // The poll must keep the list it found, because calling started() again would return an
        // empty list once the record was drained.
        var started = listOf<Intent>()
        assertTrue(host.await { started = host.started(); started.isNotEmpty() })
        assertEquals(listOf(screen.name), host.names(started))
        // single() also fails the test if more than one screen was started.
        return host.launch(started.single())
    }

    /** With the data's face switch on, the first login opens enrolment; once the face is added, the next one face authentication, then the main screen. */
    @Test
    fun aFaceAddedAtTheFirstLoginIsAskedForAtTheNext() {
        // Turns on the face switch in the server replacement's data, so the login answer leads to
        // the face screens instead of MainActivity.
        host.server.data.addProperty("facialIsOpen", true)
        // Camera and storage permissions are granted up front so the face screens do not stop at a
        // permission request.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        host.submitLogin("10001", "123456")
        opens(FaceRecognitionActivity::class.java).findViewById<View>(R.id.btnStartInput).performClick()
        val add = opens(AddFaceActivity::class.java)
        add.findViewById<View>(R.id.btnSubmit).performClick()
        add.findViewById<CameraView>(R.id.faceCamera).snapshotTaken()
        opens(AddFaceSuccessActivity::class.java)

        // The same account logs in again; the face enrolled above now makes the login ask for face
        // authentication instead of enrolment.
        host.submitLogin("10001", "123456")
        val auth = opens(FaceAuthenticationActivity::class.java)
        auth.findViewById<View>(R.id.btnSubmit).performClick()
        auth.findViewById<CameraView>(R.id.faceCamera).snapshotTaken()
        opens(MainActivity::class.java)
    }

    /**
     * On a device where 10001 logged in, LoginActivity's 注册 opens RegisterLoginActivity: a code the server did not send is
     * refused, the one it sent registers the mobile and logs in, and the chat signs in as the registered agent.
     */
    @Test
    fun registeringTakesOnlyTheCodeTheServerSent() {
        // Logs in first, so that this device has already had a logged-in agent when the register
        // page opens.
        host.logIn()
        val login = host.launch<LoginActivity>(Intent(host.app, LoginActivity::class.java))
        login.findViewById<View>(R.id.tvRegister).performClick()
        // single() asserts that 注册 started exactly one screen.
        val register = host.launch<RegisterLoginActivity>(host.started().single())
        register.findViewById<EditText>(R.id.editEmpNo).setText("13900000007")
        register.findViewById<View>(R.id.textAuthCode).performClick()
        // Waits until the screen marks the SMS as sent, which happens only after the server's
        // answer.
        assertTrue(host.await { register.flagSendSMS })
        register.findViewById<CheckBox>(R.id.checkBoxLogin).isChecked = true
        val sent = host.sms("13900000007")!!
        // The same wrap-around step as in aWrongSmsCodeIsRefused gives a six-digit code the server
        // did not send.
        register.findViewById<EditText>(R.id.editAuthCode).setText(((sent.toInt() + 1) % 1_000_000).toString().padStart(6, '0'))
        register.findViewById<View>(R.id.textLogin).performClick()
        assertTrue(host.await { host.toast() == "验证码错误" })
        // A refused code starts no screen.
        assertEquals(emptyList<String>(), host.names(host.started()))

        register.findViewById<EditText>(R.id.editAuthCode).setText(sent)
        register.findViewById<View>(R.id.textLogin).performClick()
        assertTrue(host.await { host.names(host.started()) == listOf(MainActivity::class.java.name) })
        // The logged-in agent is now the newly registered mobile, not 10001.
        assertEquals("13900000007", AndCommonUtils.getEmpInfoBean().mobile)

        // registered is logged in: the 录房源 shortcut opens its screen without a new login
        val shortcut = host.app.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single { it.id == "id1" }.intent!!
        // While logged out, a shortcut screen finishes at once and hands over to login (see
        // ShortcutTest), so a screen that stays open shows the registration left the device logged
        // in.
        assertFalse(host.launch<Activity>(shortcut).isFinishing)
        assertFalse(LoginActivity::class.java.name in host.names(host.started()))

        // the chat with a customer (u-7) gets the customer's message to the registered agent
        val chat = host.launch<IMChatActivity>(Intent(host.app, IMChatActivity::class.java).putExtra("toUserId", "u-7").putExtra("toUserName", "客户七"))
        assertTrue(host.await { shadowOf(host.app).broadcastIntents.any { it.action == WebSocketUntils.UpdateFriend } }) // signed in
        // OkHttp turns the ws URL into an http request, so this second client goes through the
        // http proxy properties NativeHost set and reaches the server replacement as the customer.
        val customer = OkHttpClient().newWebSocket(Request.Builder().url("ws://im.chat-service.example:29000").build(), object : WebSocketListener() {})
        // The customer signs in first and then sends a touser message addressed to the registered
        // agent's ID.
        customer.send("""{"act":"sign","uid":"u-7","name":"客户七"}""")
        customer.send("""{"act":"touser","code":200,"msg":"您好","msgid":"m-7-1","name":"客户七","uid":"u-7","touserid":"${AndCommonUtils.getEmpInfoBean().ID}"}""")
        // The chat screen shows the message once it has arrived over the agent's own socket.
        assertTrue(host.await { chat.chatAdapter.data.any { it.content == "您好" } })
        customer.close(1000, null)
    }
}
