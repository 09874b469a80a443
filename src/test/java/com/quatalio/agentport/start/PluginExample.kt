package com.quatalio.agentport.start

import android.app.Activity
import io.dcloud.feature.uniapp.annotation.UniJSMethod
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import io.dcloud.uniplugin.PluginHost
import org.json.JSONArray
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The uni-app host's part (README: `mvn -o test -Dtest=PluginExample -Dmethod=NAME -Dargs='[..]'`):
 * with the host of the plug-in's tests (server replacement running, TestModule bound to the host
 * activity), calls the @UniJSMethod named by -Dmethod with the JSON array -Dargs (a callback
 * parameter gets a recording callback), then writes what opened (screen.png, views.txt) and what
 * came back (callback.txt) under target/plugin/NAME.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PluginExample {
    @get:Rule
    val host = PluginHost()

    @Test
    fun call() {
        val name = System.getProperty("method") ?: error("-Dmethod=NAME")
        val args = JSONArray(System.getProperty("args") ?: "[]")
        val dir = File("target/plugin/$name").apply { mkdirs() }
        val method = host.module.javaClass.methods.first {
            it.name == name && it.isAnnotationPresent(UniJSMethod::class.java) && it.parameterCount == args.length()
        }
        val values = method.parameterTypes.mapIndexed { i, type ->
            when (type) {
                UniJSCallback::class.java -> host.callback("callback")
                Int::class.javaPrimitiveType -> args.getInt(i)
                Double::class.javaPrimitiveType -> args.getDouble(i)
                Boolean::class.javaPrimitiveType -> args.getBoolean(i)
                else -> args.getString(i)
            }
        }
        val returned = method.invoke(host.module, *values.toTypedArray())
        ShadowLooper.idleMainLooper()
        if (returned != null) host.answers += "returned:$returned"
        val opened = host.opened()
        if (opened != null) {
            val screen = host.launch<Activity>(opened)
            host.await(20) { false }
            host.answers += "opened:${screen.javaClass.name}"
            Snapshot.write(screen, dir)
        } else {
            host.answers += "opened:nothing"
        }
        File(dir, "callback.txt").writeText(host.answers.joinToString("\n", postfix = "\n"))
        println(host.answers.joinToString("\n"))
    }
}
