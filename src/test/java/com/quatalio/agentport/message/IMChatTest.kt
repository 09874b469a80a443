package com.quatalio.agentport.message

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.quatalio.agentport.R
import com.quatalio.agentport.entry.NativeHost
import com.quatalio.agentport.message.activity.IMChatActivity
import com.quatalio.agentport.message.activity.MessageIMListActivity
import com.quatalio.agentport.personal.activity.LoginActivity
import com.quatalio.baselibrary.utils.MessageDBUntils
import com.quatalio.baselibrary.utils.WebSocketUntils
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The IM chat over the server replacement's web socket, logged in as 10001, with a customer (u-7, 客户七) on a
 * second connection and another agent (10002) on a third.
 */
@RunWith(RobolectricTestRunner::class)
class IMChatTest {
    @get:Rule val host = NativeHost()

    /** The customer's IM connection, through the same proxy setting as the app's: what it receives, by code. */
    private class Peer : WebSocketListener() {
        val received = CopyOnWriteArrayList<JSONObject>()
        val socket: WebSocket = OkHttpClient().newWebSocket(Request.Builder().url("ws://im.chat-service.example:29000").build(), this)
        override fun onMessage(webSocket: WebSocket, text: String) {
            received.add(JSONObject(text))
        }
        fun last(code: Int) = received.lastOrNull { it.getInt("code") == code }
        fun send(vararg fields: Pair<String, Any>) = socket.send(JSONObject(mapOf(*fields)).toString())
    }

    @Test
    fun theChatExchangesMessagesAndOneInTheBackgroundIsNotified() {
        // logged in as 10001; the login screen, done, closes (so that the app can later stand in the background)
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(host.app, LoginActivity::class.java)).setup()
        login.get().findViewById<EditText>(R.id.textEmpNo).setText("10001")
        login.get().findViewById<EditText>(R.id.textPassword).setText("123456")
        login.get().findViewById<CheckBox>(R.id.checkBoxLogin).isChecked = true
        login.get().findViewById<android.view.View>(R.id.textLogin).performClick()
        assertTrue(host.await { login.get().isFinishing })
        login.pause().stop().destroy()
        host.started()
        val peer = Peer()
        peer.send("act" to "sign", "uid" to "u-7", "name" to "客户七")
        assertTrue(host.await { peer.last(100) != null })
        val otherAgent = Peer()
        otherAgent.send("act" to "sign", "uid" to "10002", "name" to "演示店长")
        assertTrue(host.await { otherAgent.last(100) != null })

        // the IM list (as the notification opens it) opens the app's socket; signed in, the app asks for its contacts
        val list = Robolectric.buildActivity(MessageIMListActivity::class.java, Intent(host.app, MessageIMListActivity::class.java)).setup()
        assertTrue(host.await { shadowOf(host.app).broadcastIntents.any { it.action == WebSocketUntils.UpdateFriend } })

        val chat = Robolectric.buildActivity(IMChatActivity::class.java, Intent(host.app, IMChatActivity::class.java)
            .putExtra("toUserId", "u-7").putExtra("toUserName", "客户七")).setup()
        val screen = chat.get()
        screen.findViewById<EditText>(R.id.emojiet).setText("您好，房子还在")
        screen.findViewById<android.view.View>(R.id.layoutSend).performClick()

        // relayed to the customer, and answered to the app, which marks it sent
        assertTrue(host.await { peer.last(200) != null })
        val sent = peer.last(200)!!
        assertEquals("您好，房子还在", sent.getString("content"))
        assertEquals("u-7", sent.getString("ReceiveUserID"))
        // signed in as the logged-in agent: its id and name
        assertEquals("10001", sent.getString("SendUserID"))
        assertEquals("演示经纪人", sent.getString("SendUserName"))
        assertTrue(host.await { screen.chatAdapter.data.singleOrNull()?.status == 1 })
        assertEquals("客户七", screen.findViewById<TextView>(R.id.common_title_tv).text.toString())

        // the customer reads it: the app's row turns read
        peer.send("act" to "msgsendstate", "msgid" to sent.getString("MsgID"), "touserid" to sent.getString("SendUserID"),
            "uid" to "u-7", "msgcode" to 200, "msgstate" to 2)
        assertTrue(host.await { screen.chatAdapter.data.single().isRead == 2 })

        // the customer's answer to 10001 appears in the open chat (not at the other agent's), which tells the customer it was read
        peer.send("act" to "touser", "code" to 200, "msg" to "还在，周六可以看", "msgid" to "m-7-1", "name" to "客户七",
            "uid" to "u-7", "touserid" to "10001", "tousername" to "演示经纪人")
        assertTrue(host.await { screen.chatAdapter.data.any { it.content == "还在，周六可以看" } })
        assertTrue(host.await { peer.last(203)?.getString("MsgID") == "m-7-1" })
        assertTrue(otherAgent.received.none { it.optInt("code") == 200 })

        // a house the customer shares shows as its card; a voice stays unread until its bubble is tapped, which tells the customer
        val house = JSONObject(mapOf("buildingname" to "演示花园", "housepurpose" to 1, "housetype" to 2, "square" to "89㎡",
            "price" to "268万", "avgprice" to "30112元/㎡", "areaname" to "演示区", "shangquanname" to "中心商圈")).toString()
        peer.send("act" to "touser", "code" to 201, "msg" to house, "msgid" to "m-7-3", "name" to "客户七",
            "uid" to "u-7", "touserid" to sent.getString("SendUserID"), "tousername" to sent.getString("SendUserName"))
        peer.send("act" to "touser", "code" to 205, "msg" to """{"FilePath":"http://im.chat-service.example:29000/files/v-7.amr","PhoneticLength":6}""",
            "msgid" to "m-7-4", "name" to "客户七", "uid" to "u-7", "touserid" to sent.getString("SendUserID"), "tousername" to sent.getString("SendUserName"))
        assertTrue(host.await { screen.chatAdapter.data.any { it.msgID == "m-7-4" } })
        val card = screen.row(screen.chatAdapter.data.indexOfFirst { it.msgID == "m-7-3" })
        assertEquals(listOf("演示花园", "住宅", "89㎡", "268万", "30112元/㎡", "演示区  中心商圈"),
            listOf(R.id.im_house_name, R.id.qmuiHousePurpose, R.id.im_house_type, R.id.im_house_price, R.id.im_unit_price, R.id.textDes)
                .map { card.findViewById<TextView>(it).text.toString() })
        val voice = screen.chatAdapter.data.indexOfFirst { it.msgID == "m-7-4" }
        assertEquals("6\"", screen.row(voice).findViewById<TextView>(R.id.tv_voice_time).text.toString())
        assertEquals(View.VISIBLE, screen.row(voice).findViewById<View>(R.id.layoutUnRead).visibility)
        screen.row(voice).findViewById<View>(R.id.left_bub_layout).performClick()
        assertTrue(host.await { peer.last(203)?.getString("MsgID") == "m-7-4" })
        assertEquals(View.INVISIBLE, screen.row(voice).findViewById<View>(R.id.layoutUnRead).visibility)

        // with the chat closed and the app in the background, a message posts the notification that opens the IM list
        chat.pause().stop().destroy()
        list.pause().stop()
        peer.send("act" to "touser", "code" to 200, "msg" to "周日也行", "msgid" to "m-7-2", "name" to "客户七",
            "uid" to "u-7", "touserid" to sent.getString("SendUserID"), "tousername" to sent.getString("SendUserName"))
        val notifications = shadowOf(host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertTrue(host.await { notifications.allNotifications.isNotEmpty() })
        val posted = notifications.allNotifications.single()
        assertEquals("客户七", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("周日也行", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MessageIMListActivity::class.java.name, opens.component!!.className)

        // the IM list it opens has the one unread conversation, and goes straight on to that chat
        host.started()
        host.launch<MessageIMListActivity>(opens)
        val toChat = host.started().single()
        assertEquals(IMChatActivity::class.java.name, toChat.component!!.className)
        assertEquals("u-7", toChat.getStringExtra("toUserId"))
        peer.socket.close(1000, null)
        otherAgent.socket.close(1000, null)
    }

    @Test
    fun aSentMessageIsStoredAsTheAgents() {
        host.logIn()
        val screen = host.launch<IMChatActivity>(Intent(host.app, IMChatActivity::class.java)
            .putExtra("toUserId", "u-7").putExtra("toUserName", "客户七"))
        screen.findViewById<EditText>(R.id.emojiet).setText("周六能看吗")
        screen.findViewById<View>(R.id.layoutSend).performClick()
        // the local history keeps the agent, not the customer, as the sender
        val stored = MessageDBUntils.getInstance().getMessageDBInfo(screen.chatAdapter.data.single { it.content == "周六能看吗" }.msgID)
        assertEquals(listOf("演示经纪人", "客户七"), listOf(stored.sendUserName, stored.receiveUserName))
    }

    /** The chat's row at [position], laid out as the screen shows it. */
    private fun IMChatActivity.row(position: Int): View {
        val list = rcvContent
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1600)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
