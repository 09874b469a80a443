package com.quatalio.agentport.start

import android.app.Activity
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import server.BackendServer
import java.io.File

/**
 * The program's start under Robolectric (README: `mvn -o test -Dtest=ProgramStart`): launches the
 * manifest's launcher activity, with the backend's replacement server (stubs/server) running and
 * the app pointed at it by the JVM's proxy setting, and writes target/start/screen.png and views.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {
    @Test
    fun start() {
        val server = BackendServer.start(0)
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.port().toString())
        val context = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<out Activity>
        val activity = Robolectric.buildActivity(cls, launcher.setClassName(context, info.name)).setup().get()
        ShadowLooper.idleMainLooper()
        Snapshot.write(activity, File("target/start"))
        server.stop()
    }
}
