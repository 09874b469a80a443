package com.quatalio.agentport.start

import android.app.Activity
import com.quatalio.agentport.MainActivity
import io.dcloud.feature.uniapp.UniSDKInstance
import io.dcloud.feature.uniapp.annotation.UniJSMethod
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import io.dcloud.feature.uniapp.common.UniModule
import org.json.JSONArray
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The uni-app host's part (README: `mvn -o test -Dtest=PluginExample -Dmethod=NAME -Dargs='[..]'`):
 * creates the host activity and a TestModule bound to it, calls the @UniJSMethod named by -Dmethod
 * with the JSON array -Dargs (a callback parameter gets a recording callback), then writes what
 * opened (screen.png, views.txt) and what came back (callback.txt) under target/plugin/NAME.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PluginExample {
    @Test
    fun call() {
        val name = System.getProperty("method") ?: error("-Dmethod=NAME")
        val args = JSONArray(System.getProperty("args") ?: "[]")
        val dir = File("target/plugin/$name").apply { mkdirs() }
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(host.application).clearNextStartedActivities()
        val module = Class.forName("io.dcloud.uniplugin.TestModule").getDeclaredConstructor().newInstance() as UniModule
        module.bindInstance(UniSDKInstance(host))
        val answers = StringBuilder()
        val callback = object : UniJSCallback {
            override fun invoke(data: Any?) { answers.append("invoke: ").append(data).append('\n') }
            override fun invokeAndKeepAlive(data: Any?) { answers.append("invokeAndKeepAlive: ").append(data).append('\n') }
        }
        val method = module.javaClass.methods.first {
            it.name == name && it.isAnnotationPresent(UniJSMethod::class.java) && it.parameterCount == args.length()
        }
        val values = method.parameterTypes.mapIndexed { i, type ->
            when (type) {
                UniJSCallback::class.java -> callback
                Int::class.javaPrimitiveType -> args.getInt(i)
                Double::class.javaPrimitiveType -> args.getDouble(i)
                Boolean::class.javaPrimitiveType -> args.getBoolean(i)
                else -> args.getString(i)
            }
        }
        val returned = method.invoke(module, *values.toTypedArray())
        ShadowLooper.idleMainLooper()
        if (returned != null) answers.append("returned: ").append(returned).append('\n')
        val opened = shadowOf(host).nextStartedActivityForResult?.intent ?: shadowOf(host.application).nextStartedActivity
        if (opened != null) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(opened.component!!.className) as Class<out Activity>
            val screen = Robolectric.buildActivity(cls, opened).setup().get()
            ShadowLooper.idleMainLooper()
            answers.append("opened: ").append(cls.name).append('\n')
            Snapshot.write(screen, dir)
        } else {
            answers.append("opened: nothing\n")
        }
        File(dir, "callback.txt").writeText(answers.toString())
        print(answers)
    }
}
