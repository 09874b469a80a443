/*
 * Shows the user's IM contacts from the local friend database and lets them open a chat or share a
 * house listing with a contact. The launch extra "flagEnter" picks the mode: 1 lists all friends,
 * and tapping one opens a send-house dialog; 2 lists unread friends, and tapping one opens
 * IMChatActivity. A broadcast receiver reloads the list whenever the WebSocket layer reports
 * friend updates, and it also ends a pull-to-refresh, which only asks the socket for contacts. The
 * receiver is registered in initVariables and unregistered in onDestroy.
 */
package com.quatalio.agentport.message.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.BaseAndActivity
import com.quatalio.agentport.ldt.toStr
import com.quatalio.agentport.message.adapter.MessageIMAdapter
import com.quatalio.agentport.network.presenter.MarketPresenter
import com.quatalio.agentport.network.scomm.requestbean.AddSharedHouseRequestBean
import com.quatalio.agentport.utils.AndCommonUtils
import com.quatalio.agentport.utils.DialogUtils
import com.quatalio.agentport.utils.toIntNumNull
import com.quatalio.baselibrary.entity.FriendDBInfo
import com.quatalio.baselibrary.entity.IMHouseBean
import com.quatalio.baselibrary.utils.FriendDBUntils
import com.quatalio.baselibrary.utils.WebSocketUntils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.smart_refresh_layout.*

class MessageIMListActivity : BaseAndActivity() {
    private var messageIMAdapter = MessageIMAdapter()
    private var flagEnter: Int = 0
    private var imHouseBean: IMHouseBean? = null
    override fun getLayoutId(): Int {
        return R.layout.smart_refresh_layout
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        // A missing extra defaults to 2, so the unread mode is used; any value other than 1 or 2
        // loads no list at all.
        flagEnter = intent.getIntExtra("flagEnter", 2)
        imHouseBean = intent.getSerializableExtra("imHouseBean") as IMHouseBean?
        initView()
        var filter = IntentFilter().apply {
            addAction(WebSocketUntils.UpdateFriend)
            addAction(WebSocketUntils.UpdateOneFriend)
        }
        // Registering before opening the socket means update broadcasts sent after the socket
        // opens reach this receiver.
        registerReceiver(broadcastReceiver, filter)
        WebSocketUntils.OpenWebSoket()
        when (flagEnter) {
            2 -> {
                // With exactly one unread conversation, open that chat directly
                var friendList = FriendDBUntils.getInstance().loadUnReadFriend()
                if (friendList.size == 1) {
                    var starIntent = Intent(mContext, IMChatActivity::class.java)
                    var starBundle = Bundle()
                    starBundle.putString("toUserId", friendList[0]?.uid)
                    // Each "X" in the nickname is replaced with "*" before it is passed as the
                    // display name, the same as in the click handler.
                    starBundle.putString("toUserName", friendList[0]?.nickName?.replace("X", "*"))
                    starIntent.putExtras(starBundle)
                    JumpActivity(starIntent)
                    // Finishing means going back from the chat skips this list, which was never
                    // really shown.
                    finish()
                }
            }
            else -> {
            }
        }
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            if(flagEnter==1){
                // The list is reloaded in the same mode it was opened with, so a mode-1 screen
                // never narrows to unread friends.
                messageIMAdapter.setNewData(FriendDBUntils.getInstance().loadFriend())
            }else if(flagEnter==2){
                messageIMAdapter.setNewData(FriendDBUntils.getInstance().loadUnReadFriend())
            }
            // This runs for every broadcast, and it is how a refresh started by the listener below
            // ends.
            smartRefresh.finishRefresh()
        }
    }

    fun initView() {
        setTittile("IM消息列表")
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.isMotionEventSplittingEnabled = false
        // Refreshing only sends a contact request; the reply comes back as an UpdateFriend or
        // UpdateOneFriend broadcast.
        smartRefresh.setOnRefreshListener { WebSocketUntils.RequestLinkMan() }
        messageIMAdapter.setFlag(false)
        recyclerView.adapter = messageIMAdapter
        when(flagEnter){
            1->{ messageIMAdapter.setNewData(FriendDBUntils.getInstance().loadFriend())}
            2->{ messageIMAdapter.setNewData(FriendDBUntils.getInstance().loadUnReadFriend())
            }
        }
        messageIMAdapter.setOnClickListener(object : MessageIMAdapter.OnClickListener {
            override fun onClick(position: Int) {
                // A position with no item shows an error toast and stops, so no screen opens
                // without a user id.
                if(messageIMAdapter.getItem(position)==null){
                    ToastUtils.showShort("获取联系人信息失败")
                    return
                }
                var bundle=Bundle()
                bundle.putString("toUserId", messageIMAdapter.getItem(position)?.uid)
                bundle.putString("toUserName", messageIMAdapter.getItem(position)?.nickName?.replace("X", "*"))

                if(flagEnter==1){
                    // Only mode 1 sends the house bean received at launch; it can be null if the
                    // extra was absent.
                    bundle.putSerializable("imHouseBean",imHouseBean)
                    DialogUtils.showSendHouseDialog( mContext as Activity,false,bundle,AddHouseListener())
                }else{
                    val starIntent = Intent(mContext, IMChatActivity::class.java)
                    starIntent.putExtras(bundle)
                    JumpActivity(starIntent)
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registerReceiver call in initVariables, so updates stop reaching a
        // destroyed activity.
        unregisterReceiver(broadcastReceiver)
    }
    override fun isShowFloating(): Boolean {
        return false
    }
    private inner class AddHouseListener : DialogUtils.AddSharedHouseListener {
        /**
         * Runs when the share dialog is confirmed and reads the channel and market type from the
         * intent that launched this activity.
         */
        override fun shareHouse() {
            val channel = intent.getStringExtra("Channel").toStr()
            val marketType = intent.getStringExtra("MarketType").toStr()
            marketSharedAddSharedHouse(marketType, channel)
        }
    }
    private fun marketSharedAddSharedHouse(marketType: String, channel: String) {
        // The request uses the current employee's id, the property id and number from the launch
        // extras, and TradeInt, which becomes -1 when missing.
        MarketPresenter.httpAddSharedHouse(AddSharedHouseRequestBean(AndCommonUtils.getEmployeeDetailBean().id, "", 2,intent.getStringExtra("PropertyID").toStr(),intent.getStringExtra("PropertyNO").toStr(), intent.getIntExtra("TradeInt",-1),marketType.toIntNumNull(),channel).toHttpParams())}
}
