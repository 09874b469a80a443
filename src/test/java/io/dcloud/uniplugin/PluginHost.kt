package io.dcloud.uniplugin

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.baidu.location.LocationClient
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.quatalio.agentport.MainActivity
import io.dcloud.feature.uniapp.UniSDKInstance
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.BackendServer
import java.net.URL
import java.time.Duration

/**
 * The uni-app host as the tests use it: the backend replacement on a free port (reached through the
 * JVM proxy), the host activity with a bound TestModule, callbacks that record what JS would get.
 */
class PluginHost : ExternalResource() {
    lateinit var server: BackendServer
    lateinit var host: Activity
    lateinit var module: TestModule
    val answers = mutableListOf<String>()

    fun callback(name: String) = object : UniJSCallback {
        override fun invoke(data: Any?) { answers += "$name:$data" }
        override fun invokeAndKeepAlive(data: Any?) { answers += "$name+:$data" }
    }

    override fun before() {
        server = BackendServer.start(0)
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.port().toString())
        val app = RuntimeEnvironment.getApplication()
        // what a device has: the permissions the user granted
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES)
        LocationClient.setAgreePrivacy(true) // the host app sets it once the user agreed to its privacy terms
        // utilcode keeps the first test's application (top activity, preferences): hand it this one
        Utils.init(app)
        SPUtils.getInstance().clear(true)
        host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(app).clearNextStartedActivities()
        module = TestModule().apply { bindInstance(UniSDKInstance(host)) }
    }

    override fun after() {
        server.stop()
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
    }

    /** The next screen the call started (from the host or through ActivityUtils). */
    fun opened(): Intent? = shadowOf(host).nextStartedActivityForResult?.intent
        ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** Runs the main looper until [done] holds (answers from the server arrive on it). */
    fun await(tries: Int = 100, done: () -> Boolean): Boolean {
        repeat(tries) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** The server's answer to a GET, read directly (as a check of what the app stored). */
    fun get(path: String) = URL("http://127.0.0.1:${server.port()}$path").readText()
}
