package com.quatalio.agentport.entry

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.quatalio.agentport.MainActivity
import com.quatalio.agentport.customer.activity.CustomerDetailActivity
import com.quatalio.agentport.personal.activity.LoginActivity
import com.quatalio.agentport.utils.MessageToLandPageUtil
import com.tencent.android.tpush.XGPushBaseReceiver
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import io.dcloud.uniplugin.TestModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A push message about a customer (MsgType 1031, MessageToLandPageUtil.CustomerDetail) lands where the code routes it. */
@RunWith(RobolectricTestRunner::class)
class PushLandingTest {
    @get:Rule val host = NativeHost()

    private val content = """{"MsgType":1031,"InquiryCode":5}"""

    /** MessageReceiver (manifest): the launcher opens, and a second later the uni-app page gets the message. */
    @Test
    fun aClickedNotificationOpensTheLauncherAndHandsTheMessageToThePage() {
        val page = mutableListOf<Any?>()
        TestModule().jumpToPage(object : UniJSCallback {
            override fun invoke(data: Any?) { page += data }
            override fun invokeAndKeepAlive(data: Any?) { page += data }
        })
        host.app.sendBroadcast(Intent(XGPushBaseReceiver.ACTION_NOTIFICATION_CLICKED).setPackage(host.app.packageName)
            .putExtra("title", "客户提醒").putExtra("content", "客户有新动态").putExtra("customContent", content))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(MainActivity::class.java.name), host.names(host.started()))
        assertEquals(emptyList<Any?>(), page)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf<Any?>(content), page)
    }

    /** In the native screens (the message list, HouseDynamicActivity) the same message opens the customer's detail. */
    @Test
    fun theLandingUtilOpensTheCustomerDetail() {
        val from = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        host.started()
        MessageToLandPageUtil.JumpToPage(from, content)
        val opened = shadowOf(from).nextStartedActivityForResult
        assertEquals(CustomerDetailActivity::class.java.name, opened.intent.component!!.className)
        assertEquals(5, opened.intent.getIntExtra("InquiryCode", -1))
        assertEquals(1001, opened.requestCode)
    }
}
