package com.quatalio.agentport.message.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.quatalio.agentport.R
import com.quatalio.agentport.base.userinterface.NotificateCallBack
import com.quatalio.agentport.message.activity.IMChatActivity
import com.quatalio.agentport.message.activity.newHouseDynamicInstance
import com.quatalio.agentport.message.adapter.MessageIMAdapter
import com.quatalio.agentport.message.adapter.MessageServiceAdapter
import com.quatalio.agentport.network.presenter.MessagePresenter
import com.quatalio.agentport.utils.AndUtils
import com.quatalio.baselibrary.base.BaseFragment
import com.quatalio.baselibrary.utils.FriendDBUntils
import com.quatalio.baselibrary.utils.MessageConnectCallBack
import com.quatalio.baselibrary.utils.WebSocketUntils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.android.synthetic.main.message_service_fragment.*

class MessageServiceFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.message_service_fragment
    }

    private var notificateCallBack: NotificateCallBack? = null
    private val messageServiceAdapter = MessageServiceAdapter()
    private val messageIMAdapter = MessageIMAdapter()

    private val connectCallBack = MessageConnectCallBack {
        notificateCallBack?.notifyNum()
    }


    fun setCallBack(notificateCallBack: NotificateCallBack) {
        this.notificateCallBack = notificateCallBack
    }

    //显示所有消息“已读”状态
    public fun setAllRead() {
        val size = messageServiceAdapter.data.size
        if (size > 0) {
            for (i in 0 until size) {
                messageServiceAdapter.data[i].num = 0
            }
        }
        messageServiceAdapter.notifyDataSetChanged()
    }

    override fun initVariables(view: View?, savedInstanceState: Bundle?) {
        initView()
        val filter = IntentFilter()
        filter.addAction("com.quatalio.XGMessageReceiverAction")
        filter.addAction(WebSocketUntils.UpdateFriend)
        filter.addAction(WebSocketUntils.UpdateOneFriend)
        lifecycleActivity?.registerReceiver(broadcastReceiver, filter)
    }

    fun initView() {
        recycleViewHead?.setHasFixedSize(true)
        recycleViewIM?.setHasFixedSize(true)
        recycleViewHead?.layoutManager = LinearLayoutManager(lifecycleActivity)
        recycleViewIM?.layoutManager = LinearLayoutManager(lifecycleActivity)
        recycleViewHead?.adapter = messageServiceAdapter
        recycleViewIM?.adapter = messageIMAdapter
        messageIMAdapter.setFlag(true)
        recycleViewIM?.setMotionEventSplittingEnabled(false)
        try {
            messageIMAdapter.setNewData(FriendDBUntils.getInstance().loadFriend())
        } catch (e: Exception) {
            messageIMAdapter.setNewData(null)
        }
        WebSocketUntils.RequestLinkMan()
        //列表点击事件
        messageServiceAdapter.setOnItemClickListener { _, _, position ->
            newHouseDynamicInstance(
                    lifecycleActivity!!,
                    messageServiceAdapter.data[position].type,
                    messageServiceAdapter.data[position].name,
                    object : NotificateCallBack {
                        override fun notifyNum() {
                            //auto刷新messageServiceAdapter
                            view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                                    ?.autoRefresh()
                        }
                    })
        }
        smartRefresh?.setOnRefreshListener {
            onRefresh()
            WebSocketUntils.RequestLinkMan()
        }
        smartRefresh?.autoRefresh()

        messageIMAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.content -> {
                    val bundle = Bundle()
                    bundle.putString("toUserId", messageIMAdapter.getItem(position)?.uid)
                    bundle.putString(
                        "toUserName",
                        messageIMAdapter.getItem(position)?.nickName?.replace("X", "*")
                    )
                    val intent = Intent(lifecycleActivity, IMChatActivity::class.java)
                    intent.putExtras(bundle)
                    JumpActivity(intent)
                }
            }
        }
    }

    fun onRefresh() {
        MessagePresenter().httpGetMsgRecordList {
            if (it != null) {
                if (it.isNotEmpty()) {
                    var num = 0
                    for (data in it) {
                        num += data.num
                    }
                    SPUtils.getInstance().put(AndUtils.getMessageUnReadCountLeft(), num)
                    //通知未读消息数变化
                    notificateCallBack?.notifyNum()
                }
                messageServiceAdapter.setNewData(it)
                view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)?.finishRefresh(true)
            } else {
                view?.findViewById<SmartRefreshLayout>(R.id.smartRefresh)
                        ?.finishRefresh(false)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        if (messageIMAdapter != null && messageIMAdapter.data.size > 0) {
            messageIMAdapter.notifyDataSetChanged()
        }
        //设置监听器
        WebSocketUntils.setConnect(connectCallBack)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WebSocketUntils.OpenWebSoket()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            LogUtils.d("Message隐藏")
        } else {
            WebSocketUntils.OpenWebSoket()
            LogUtils.d("Message可见")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleActivity?.unregisterReceiver(broadcastReceiver)
    }

    internal var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (StringUtils.equals(intent.action, WebSocketUntils.UpdateFriend)) {
                val list = FriendDBUntils.getInstance().loadFriend()
                messageIMAdapter.setNewData(list)
            } else if (StringUtils.equals(intent.action, WebSocketUntils.UpdateOneFriend)) {
                val list = FriendDBUntils.getInstance().loadFriend()
                messageIMAdapter.setNewData(list)
            } else if (StringUtils.equals(intent.action, "com.quatalio.XGMessageReceiverAction")) {
                onRefresh()
            }
        }
    }


}
