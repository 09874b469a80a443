package com.quatalio.agentport.entry

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.quatalio.agentport.R
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.agentport.personal.activity.LoginActivity
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.BackendServer
import java.net.URL
import java.time.Duration

/**
 * The native app as its entry paths meet it: the manifest's Application (BaseModuleApplication), the
 * backend replacement on a free port (reached through the JVM proxy), a device that has never logged in.
 */
class NativeHost : ExternalResource() {
    lateinit var server: BackendServer
    val app: Application get() = RuntimeEnvironment.getApplication()

    override fun before() {
        server = BackendServer.start(0)
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.port().toString())
        // utilcode keeps the first test's application (top activity, preferences): hand it this one
        Utils.init(app)
        SPUtils.getInstance().clear(true)
        // the double-tap guard keeps an earlier test's click time, later than this test's clock
        AndUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        shadowOf(app).clearNextStartedActivities()
        // the phone-state permission the launcher asks for at each start (MainActivityTest): granted, so that
        // utilcode's permission page doesn't open over a later screen and stand among its started screens
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE)
    }

    override fun after() {
        server.stop()
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
    }

    /**
     * The screens started since the last call, in start order (from activities, the Application or ActivityUtils);
     * the record of screens started for a result is cleared with them, so that it holds only later ones.
     */
    fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
        .also { shadowOf(app).clearNextStartedActivities() }

    fun names(intents: List<Intent>) = intents.map { it.component?.className }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** Opens LoginActivity (with [intent], as a screen sends it there) and submits an account and password. */
    fun submitLogin(empNo: String, pwd: String, intent: Intent = Intent(app, LoginActivity::class.java)): LoginActivity {
        val login = launch<LoginActivity>(intent)
        login.findViewById<EditText>(R.id.textEmpNo).setText(empNo)
        login.findViewById<EditText>(R.id.textPassword).setText(pwd)
        login.findViewById<CheckBox>(R.id.checkBoxLogin).isChecked = true // the user agreement
        login.findViewById<View>(R.id.textLogin).performClick()
        return login
    }

    /** Logs in as the demo agent 10001 and forgets the screens that the login started. */
    fun logIn() {
        val login = submitLogin("10001", "123456")
        assertTrue(await { login.isFinishing })
        started()
    }

    /** Runs the main looper until [done] holds (the server's answers arrive on it). */
    fun await(tries: Int = 100, done: () -> Boolean): Boolean {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** The SMS code the server sent to [phone], if any (GET /__sms). */
    fun sms(phone: String): String? =
        JSONObject(URL("http://127.0.0.1:${server.port()}/__sms?phone=$phone").readText()).optString("code", "")
            .ifEmpty { null }

    /** The text of the latest toast (utilcode's ToastUtils shows it in its own view). */
    fun toast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
            ?: ShadowToast.getTextOfLatestToast()
}
