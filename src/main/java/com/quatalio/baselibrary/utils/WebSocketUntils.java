/*
 * Keeps one shared chat WebSocket open and turns each incoming JSON frame into local database
 * writes and app-wide broadcasts. OpenWebSoket subscribes socketSubscriber through RxWebSocket,
 * and onOpen sends the login frame. A reply with code 100 then requests the contact list and
 * offline messages, and saveFriendInfo and svaeBatchMessage store the replies. Every public send
 * method builds its frame with WebSocketHelp and passes it to sendMessage, which sends only while
 * isOpen is true and otherwise starts a connection attempt. The isOpen and isConnecting flags and
 * the single registered MessageConnectCallBack are static state shared by all callers, and the
 * callback receives a status number after each frame or connection change.
 */
package com.quatalio.baselibrary.utils;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dhh.websocket.RxWebSocket;
import com.dhh.websocket.WebSocketSubscriber;
import com.quatalio.baselibrary.base.BaseLibraryApplication;
import com.quatalio.baselibrary.base.SendMessageActivity;
import com.quatalio.baselibrary.entity.FriendDBInfo;
import com.quatalio.baselibrary.entity.FriendListInfo;
import com.quatalio.baselibrary.entity.IMHouseBean;
import com.quatalio.baselibrary.entity.MessageDBInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.WebSocket;

/**
 * 类名：WebSocketUntils
 * 类功能介绍：用于和后台聊天
 */

public class WebSocketUntils {
    /**
     * Broadcast action strings: each is the package name plus a fixed suffix, so receivers must
     * register with these exact static values and not the bare suffix.
     */
    public static String UpdateFriend = AppUtils.getAppPackageName() + "updatefriend";// 更新好友列表
    public static String UpdateMessage = AppUtils.getAppPackageName() + "updatemessage";// 更新消息
    public static String UpdateOneFriend = AppUtils.getAppPackageName() + "updateonefriend";// 更新某一个好友
    public static String UpdateIMHead = AppUtils.getAppPackageName() + "UpdateIMHead";// 更新未读消息栏
    public static String DeleteOneFriend = AppUtils.getAppPackageName() + "DeleteOneFriend";// 删除某一个好友
    public static String UpdateOneFriendAgent = AppUtils.getAppPackageName() + "UpdateOneFriendAgent";// 好友认证
    /**
     * Only one listener is held at a time: setConnect replaces any earlier one, and Clear or
     * disposeCon drops it, so no status numbers are delivered until setConnect is called again.
     */
    private static MessageConnectCallBack messageConnectCallBack;
    /**
     * Index into listBeans for the runnable that requests each contact's messages in turn.
     */
    private static int position = 0;
    private static boolean IsUpdating = false;

    public static void Clear() {
        messageConnectCallBack = null;
    }

    public static void setConnect(MessageConnectCallBack MessageConnectCallBack) {
        WebSocketUntils.messageConnectCallBack = MessageConnectCallBack;
    }

    private static Handler handler;

    //正式地址
    private static final String url = "ws://im.chat-service.example:29000";
    /**
     * isOpen is set in onOpen and reset by onClose, onError and disposeCon. isConnecting stays
     * true from OpenWebSoket until one of those callbacks runs, and together the two flags stop a
     * second subscription.
     */
    private static boolean isOpen;
    private static boolean isConnecting;

    //监听socket
    private static WebSocketSubscriber socketSubscriber = new WebSocketSubscriber() {
        // Both flags are updated before Login, because Login sends only while isOpen is true.
        @Override
        protected void onOpen(WebSocket webSocket) { //连接成功执行
            super.onOpen(webSocket);
            isOpen = true;
            isConnecting = false;
            LogUtils.dTag("BaseAndroidIM", "连接成功");
            Login();
        }

        // Parses each frame into FriendListInfo and dispatches on its code. A frame that fails to
        // parse is dropped before any logging or callback. After the code-specific branch, a
        // second check reports a status for every parsed frame, including codes no branch matched.
        @Override
        protected void onMessage(String text) {
            FriendListInfo info = GsonUtils.toBean(text, FriendListInfo.class);
            if (info == null) return;
            LogUtils.dTag("BaseAndroidIM", text);
            // The two requests issued here are answered by later frames that come back through
            // this same method.
            if (info.getCode() == 100) { //连接成功后
                RequestLinkMan();
                getMessageOffLineAll();
            } else if (info.getCode() == 101 || info.getCode() == 102) {// 获取联系人列表或者搜索好友结果
                //消息信息加入数据库
                saveFriendInfo(info);
                BaseLibraryApplication.Companion.getBaseLibraryApplication().sendBroadcast(new Intent(UpdateFriend));
            } else if (info.getCode() == 202) {//消息列表
                svaeBatchMessage(info);
                BaseLibraryApplication.Companion.getBaseLibraryApplication().sendBroadcast(new Intent(UpdateMessage));
            } else if (info.getCode() == 203) {// 已读
                // With msgCode 205 only the single message msgID is marked read. Otherwise the
                // whole conversation is marked, keyed by the other party: if this user
                // (WebSocketHelp.IMId) is the receiver, the sender's ID is passed with false; if
                // not, the receiver's ID is passed with true.
                if (info.getMsgCode() == 205) {
                    MessageDBUntils.getInstance().UpdateUserReadMessage(info.getMsgID());
                } else {
                    if (info.getReceiveUserID().equals(WebSocketHelp.IMId)) {
                        MessageDBUntils.getInstance().UpdateUserReadMessage(info.getSendUserID(), false);
                    } else {
                        MessageDBUntils.getInstance().UpdateUserReadMessage(info.getReceiveUserID(), true);
                    }
                }
                //更新消息列表
                BaseLibraryApplication.Companion.getBaseLibraryApplication().sendBroadcast(new Intent(UpdateMessage));
            } else if (info.getCode() == 200 || info.getCode() == 201 || info.getCode() == 204 ||info.getCode() == 205) {//消息接收
                // Messages sent by this user skip all unread counting and only fall through to the
                // save and broadcasts below.
                if (WebSocketHelp.IMId.equals(info.getSendUserID())) {
                    info.getReceiveUserID();
                } else {//如果是对方发送
                    info.getSendUserID();
                    // The count starts from the sender's stored unread number. It drops to 0 only
                    // when SendMessageActivity is on top, is chatting with this sender, and the
                    // app is in the foreground; in every other case it grows by one. For example,
                    // 3 stored plus a message while another chat is open gives 4, while the same
                    // message arriving in the open foreground chat gives 0.
                    int unreadNum = FriendDBUntils.getInstance().unReadNum(info.getSendUserID());
                    if (ActivityUtils.getTopActivity() instanceof SendMessageActivity) {
                        if (StringUtils.equals(SendMessageActivity.currentToUserId, info.getSendUserID())) {//如果当前跟该好友聊天且当前页面在最顶部
                            if (AppUtils.isAppForeground()) {//如果当前页面在最顶部
                                unreadNum = 0;
                                // Code 205 frames are neither marked read nor acknowledged here,
                                // even while their chat is open in front.
                                if (info.getCode() != 205) {
                                    MessageDBUntils.getInstance().UpdateUserReadMessage(info.getMsgID());
                                    // Sends read state 2 with code 200 back for this one message
                                    // ID, naming the sender.
                                    updateMessageState(info.getMsgID(), info.getSendUserID(), 2, 200);
                                }
                            } else {
                                unreadNum++;
                            }
                        } else {
                            unreadNum++;
                        }
                    } else {
                        unreadNum++;
                    }
                    // Stored on info so that updateOrAddFriend later writes it as the friend's
                    // newMsg.
                    info.setUnReadNum(unreadNum);
                    // Only a positive count raises the UpdateIMHead broadcast. Code 201 uses the
                    // building name parsed from the JSON content (or a placeholder if parsing
                    // fails), 204 and 205 use fixed labels, and any other code uses the raw
                    // content.
                    if (info.getUnReadNum() > 0) {
                        Intent intent = new Intent(UpdateIMHead);
                        intent.putExtra("title", info.getSendUserName());
                        if(info.getCode() == 201){
                            IMHouseBean imHouseBean = GsonUtils.toBean(info.getContent(), IMHouseBean.class);
                            if(imHouseBean != null){
                                intent.putExtra("content", imHouseBean.getBuildingname());
                            } else {
                                intent.putExtra("content", "[房源信息]");
                            }
                        }else if(info.getCode() == 204){
                            intent.putExtra("content", "[图片]");
                        }else if(info.getCode() == 205){
                            intent.putExtra("content", "[语音]");
                        }else {
                            intent.putExtra("content", info.getContent());
                        }
                        intent.putExtra("imageURL", FriendDBUntils.getInstance().getFriendHead(info.getSendUserID()));
                        BaseLibraryApplication.Companion.getBaseLibraryApplication().sendBroadcast(intent);
                    }
                }
                //消息信息加入数据库
                saveAloneMessage(info);
                //好友数据修改或者新增
                updateOrAddFriend(info);
                // Both broadcasts go out after the database writes, so receivers that query the
                // database see the new message and friend row.
                BaseLibraryApplication.Companion.getBaseLibraryApplication().sendBroadcast(new Intent(UpdateMessage));
                BaseLibraryApplication.Companion.getBaseLibraryApplication().sendBroadcast(new Intent(UpdateOneFriend));
            } else if (info.getCode() == 301) {// 修改好友认证
                // updateFriend stores 1 when the result is true and 2 when it is false.
                updateFriend(info);
                BaseLibraryApplication.Companion.getBaseLibraryApplication().sendBroadcast(new Intent(UpdateOneFriendAgent));
            }

            // A code of -6 re-sends the login and reports 3. Any other negative code closes the
            // connection through disposeCon and shows the server's msg text as a toast when it is
            // non-empty. Codes of zero or above report 1.
            if (info.getCode() < 0) {
                if (info.getCode() == -6) {
                    Login();//重连后再次登录
                    if (messageConnectCallBack != null)
                        messageConnectCallBack.Connect(3);//正在登录
                } else {
                    disposeCon();
                    if (messageConnectCallBack != null)
                        messageConnectCallBack.Connect(0);//断开连接
                    if (!TextUtils.isEmpty(info.getMsg())) {
                        ToastUtils.showShort(info.getMsg());
                    }
                }
            } else {
                if (messageConnectCallBack != null)
                    messageConnectCallBack.Connect(1);//消息回调
            }
        }

        // super.onReconnect runs only when NetworkUtils reports a connection; without network the
        // callback gets 4 instead and the super call is skipped.
        @Override
        protected void onReconnect() {
            if (NetworkUtils.isConnected()) {
                super.onReconnect();
                LogUtils.dTag("BaseAndroidIM", "重新连接");
                if (messageConnectCallBack != null)
                    messageConnectCallBack.Connect(3);//正在登录
            } else {
                if (messageConnectCallBack != null)
                    messageConnectCallBack.Connect(4);//没网了
                LogUtils.dTag("BaseAndroidIM", "没网了");
            }
        }

        // Resets both flags so a later OpenWebSoket call can subscribe again.
        @Override
        protected void onClose() { // 链接断开执行
            super.onClose();
            isOpen = false;
            isConnecting = false;
            LogUtils.dTag("BaseAndroidIM", "连接断开");
            if (messageConnectCallBack != null)
                messageConnectCallBack.Connect(0);//断开连接
        }

        // Resets the same flags as onClose but reports 2 instead of 0, so listeners can tell a
        // failure from a close.
        @Override
        public void onError(Throwable e) {//链接失败执行
            super.onError(e);
            isOpen = false;
            isConnecting = false;
            if (messageConnectCallBack != null)
                messageConnectCallBack.Connect(2);//断开连接
            LogUtils.dTag("BaseAndroidIM", e.toString());
        }
    };

    /**
     * Contacts the runnable walks through, read at index position.
     */
    private static List<FriendListInfo.ContactListBean> listBeans = new ArrayList<>();

    //逐个获取联系人的消息
    private static Runnable runnable = new Runnable() {
        // Each run fetches the messages of the contact at position. The first branch advances
        // position and reposts itself 500 ms later while position stays below the last index. The
        // second branch fetches the contact at the last index without reposting.
        @Override
        public void run() {
            if (position < listBeans.size() - 1) {
                getMessageAll(listBeans.get(position).getLinkmanInfo().getUID());
                position++;
                if (position < listBeans.size() - 1) {
                    handler.postDelayed(this, 500);
                }
            } else if (position == listBeans.size() - 1) {
                getMessageAll(listBeans.get(position).getLinkmanInfo().getUID());
            }
        }
    };

    /**
     * isConnecting is set before subscribing, so repeated calls while a connection is pending do
     * nothing.
     */
    public static void OpenWebSoket() {
        if (!isOpen && !isConnecting) {
            isConnecting = true;
            RxWebSocket.get(url).subscribe(socketSubscriber);
        }
    }

    /**
     * Does nothing while closed. onOpen calls it once connected, and a -6 frame calls it again.
     */
    public static void Login() {

        if (isOpen) {
            sendMessage(WebSocketHelp.getLoginJsonUntis());
        }
    }

    //查看好友列表/搜索好友
    private static void saveFriendInfo(FriendListInfo info) {
        // For each contact whose linkman info is present, the stored preview is the building name
        // when the last message parses as IMHouseBean, and the raw text otherwise. The new-message
        // count comes from the local database, not from the frame.
        for (int i = 0; i < info.getContact_list().size(); i++) {
            FriendListInfo.ContactListBean listBeans = info.getContact_list().get(i);
            FriendListInfo.ContactListBean.LinkmanInfoBean linkmanInfoBean = listBeans.getLinkmanInfo();
            if (linkmanInfoBean != null) {
                String msg = listBeans.getLastSendMsg();
                IMHouseBean imHouseBean = GsonUtils.toBean(msg, IMHouseBean.class);
                if(imHouseBean != null){
                    msg = imHouseBean.getBuildingname();
                }
                //添加好友
                FriendDBInfo friend = new FriendDBInfo();
                friend.setAgentID(linkmanInfoBean.getAgentID())
                        .setBrandName(linkmanInfoBean.getBrandName())
                        .setCreatDate(linkmanInfoBean.getCreatDate())
                        .setHeadImg(linkmanInfoBean.getHeadImg())
                        .setLastSendMsg(msg)
                        .setLastSendMsgID(listBeans.getLastSendMsgID())
                        .setLastSendTime(listBeans.getLastSendTime())
                        .setMobile(linkmanInfoBean.getMobile())
                        .setNickName(linkmanInfoBean.getNickName())
                        .setOnLine(listBeans.isIsOnLine())
                        .setMaliciousUser(linkmanInfoBean.isMaliciousUser())
                        .setNewMsg(FriendDBUntils.getInstance().unReadNum(linkmanInfoBean.getUID()))
                        .setUID(linkmanInfoBean.getUID());
                FriendDBUntils.getInstance().svaeFriend(friend, false);
            }
        }
    }
    //保存其他用户发的多条信息信息
    private static void svaeBatchMessage(FriendListInfo info) {
        // Saves every message in the batch with status 1. While SendMessageActivity is on top in
        // the foreground, messages from the user it is chatting with that are not already in read
        // state 2 and are not code 205 are marked read locally. Their IDs are collected into
        // comma-joined groups for read receipts.
        StringBuilder sb = new StringBuilder();
        List<String> listIds = new ArrayList<>();
        String uid = "";
        String readUid = "";
        for (int i = 0; i < info.getContents_list().size(); i++) {
            FriendListInfo.ContentsListBean contentsListBean = info.getContents_list().get(i);
            MessageDBInfo message = new MessageDBInfo();
            message.setIsRead(contentsListBean.getIsRead())
                    .setCode(contentsListBean.getCode())
                    .setContent(contentsListBean.getContent())
                    .setMsgID(contentsListBean.getMsgID())
                    .setReadTime(contentsListBean.getReadTime())
                    .setReceiveUserID(contentsListBean.getReceiveUserID())
                    .setReceiveUserName(contentsListBean.getReceiveUserName())
                    .setSendDevice(contentsListBean.getSendDevice())
                    .setSendUserID(contentsListBean.getSendUserID())
                    .setSendUserIP(contentsListBean.getSendUserIP())
                    .setSendUserName(contentsListBean.getSendUserName())
                    .setTime(contentsListBean.getTime())
                    .setStatus(1)
                    .setUserType(contentsListBean.getUserType());
            MessageDBUntils.getInstance().saveMessage(message);
            if(StringUtils.equals(WebSocketHelp.IMId, contentsListBean.getSendUserID())){
                uid = contentsListBean.getReceiveUserID();
            }else {
                uid = contentsListBean.getSendUserID();
            }
            if (ActivityUtils.getTopActivity() instanceof SendMessageActivity && AppUtils.isAppForeground()) {
                if (!StringUtils.equals(WebSocketHelp.IMId, contentsListBean.getSendUserID()) && StringUtils.equals(SendMessageActivity.currentToUserId, contentsListBean.getSendUserID())) {
                    if (contentsListBean.getIsRead() != 2 && contentsListBean.getCode() != 205) {
                        readUid = contentsListBean.getSendUserID();
                        MessageDBUntils.getInstance().UpdateUserReadMessage(contentsListBean.getMsgID());
                        // Groups are cut by the position i in the whole list, not by how many
                        // messages qualify. An ID at position 10, 20 and so on, or at the final
                        // position, closes a group without a trailing comma, while any other ID is
                        // appended with a comma. With 12 qualifying messages, the groups are IDs
                        // 0–9 and IDs 10–11.
                        if (i == info.getContents_list().size() - 1) {
                            sb.append(contentsListBean.getMsgID());
                            listIds.add(sb.toString());
                            sb = new StringBuilder();
                        } else if ((i + 1) % 10 == 0) {
                            listIds.add(sb.append(contentsListBean.getMsgID()).toString());
                            sb = new StringBuilder();
                        } else {
                            if (!StringUtils.isEmpty(contentsListBean.getMsgID()))
                                sb.append(contentsListBean.getMsgID() + ",");
                        }
                    }
                }
            }
        }
        // A leftover builder ends with a comma, because the list ended on a message that closed no
        // group, so the last character is cut before the group is added.
        if (sb.length() > 0) {
            listIds.add(sb.substring(0, sb.length() - 1));
        }
        // Groups are sent 500 ms apart, starting 500 ms after saving, each as one read state 2
        // with code 200 naming readUid, the last qualifying sender. With no groups, index 0
        // matches neither branch and nothing is sent.
        Handler handler = new Handler();
        String finalUid = readUid;
        handler.postDelayed(new Runnable() {
            private int index = 0;

            @Override
            public void run() {
                if (index < listIds.size() - 1) {
                    updateMessageState(listIds.get(index), finalUid, 2, 200);
                    index = index + 1;
                    handler.postDelayed(this, 500);
                } else if (index == listIds.size() - 1) {
                    updateMessageState(listIds.get(index), finalUid, 2, 200);
                }
            }
        }, 500);
    }
    //保存一个用户发的信息
    private static void saveAloneMessage(FriendListInfo info) {
        // Copies one message frame field by field into a MessageDBInfo and stores it with status
        // 1, as the batch path does.
        MessageDBInfo message = new MessageDBInfo();
        message.setIsRead(info.getIsRead())
                .setCode(info.getCode())
                .setContent(info.getContent())
                .setMsgID(info.getMsgID())
                .setReadTime(info.getReadTime())
                .setReceiveUserID(info.getReceiveUserID())
                .setReceiveUserName(info.getReceiveUserName())
                .setSendDevice(info.getSendDevice())
                .setSendUserID(info.getSendUserID())
                .setSendUserIP(info.getSendUserIP())
                .setSendUserName(info.getSendUserName())
                .setTime(info.getTime())
                .setStatus(1)
                .setUserType(info.getUserType());
        MessageDBUntils.getInstance().saveMessage(message);
    }
    //添加或修改联系人
    private static void updateOrAddFriend(FriendListInfo info) {
        // Builds a partial friend row for the conversation partner holding the preview text,
        // message ID, code and time. For code 201 the preview is the building name when the
        // content parses, and the raw content otherwise.
        FriendDBInfo friend = new FriendDBInfo();
        if (info.getCode() == 201) {
            IMHouseBean imHouseBean = GsonUtils.toBean(info.getContent(), IMHouseBean.class);
            if (imHouseBean != null) {
                friend.setLastSendMsg(imHouseBean.getBuildingname());
            } else {
                friend.setLastSendMsg(info.getContent());
            }
        } else {
            friend.setLastSendMsg(info.getContent());
        }
        friend.setLastSendMsgID(info.getMsgID())
                .setLastSendMsgCode(info.getCode())
                .setLastSendTime(info.getTime());
        // When this user is the sender, the partner is the receiver and newMsg is left unset.
        // Otherwise the partner is the sender, with the unread count worked out in onMessage.
        if (StringUtils.equals(info.getSendUserID(), WebSocketHelp.IMId)) {
            friend.setNickName(info.getReceiveUserName())
                    .setUID(info.getReceiveUserID());
        } else {
            friend.setNickName(info.getSendUserName())
                    .setNewMsg(info.getUnReadNum())
                    .setUID(info.getSendUserID());
        }
        FriendDBUntils.getInstance().svaeFriend(friend, true);
    }

    //修改是否是经纪人信息
    private static void updateFriend(FriendListInfo info) {
        if (info.getResult()) {
            FriendDBUntils.getInstance().setFriendIsAgent(info.getUserID(), 1);
        } else {
            FriendDBUntils.getInstance().setFriendIsAgent(info.getUserID(), 2);
        }
    }

    //关闭socket
    public static void disposeCon() {
        // The disconnect frame goes out only while open and before dispose. Flags are then reset
        // and the listener cleared, so callers must call setConnect again to get status after
        // reopening.
        if (isOpen)
            sendMessage(WebSocketHelp.getDisconnectMessage());
        if (null != socketSubscriber) {
            socketSubscriber.dispose();
        }
        isOpen = false;
        isConnecting = false;
        Clear();
    }

    /**
     * While closed, the text is not kept anywhere: a connection attempt starts instead, so callers
     * must send again once connected.
     */
    private static void sendMessage(String mess) {
        if (isOpen) {
            RxWebSocket.send(url, mess);
        } else {
            OpenWebSoket();
        }
    }

    //获取联系人
    public static void RequestLinkMan() {
        if (isOpen) {
            sendMessage(WebSocketHelp.getMyLinkman());
        }
    }

    //文本信息
    public static void SendMessage(String message) {
        // The message is passed through unchanged, so the caller must supply a frame that is
        // already formatted.
        if (isOpen) {

            sendMessage(message);
        } else {
            OpenWebSoket();

        }
    }

    //房源信息
    public static void SendImageMessage(String houseid) {
        // The frame is built from the house ID by WebSocketHelp.
        if (isOpen) {
            sendMessage(WebSocketHelp.getSendImageMessage(houseid));
        } else {
            OpenWebSoket();
        }
    }
    //发送失败详情
    public static void SendErrorMessage(MessageDBInfo message) {
        if (isOpen) {
            sendMessage(WebSocketHelp.getSendErrorMessage(message));
        } else {
            OpenWebSoket();
        }
    }
    //获取未读所有消息
    public static void getMessageAll(String touserid) {
        // Requests messages with touserid using the getprivmsg command.
        if (isOpen) {
            sendMessage(WebSocketHelp.getMessage("getprivmsg", touserid));
        } else {
            OpenWebSoket();
        }
    }

    //发送已读
    public static void updateMessageState(String msgID, String fromuserid, int msgstate, int MsgCode) {
        // msgID may be a single ID or a comma-joined group, as built in svaeBatchMessage.
        if (isOpen) {
            sendMessage(WebSocketHelp.getMessageState(msgID, fromuserid, msgstate, MsgCode));
        } else {
            OpenWebSoket();
        }
    }

    //删除好友
    public static void deleteLinkMan(String userid) {
        if (isOpen) {
            // Only sends the removecontacts command for userid; this method itself changes no
            // local data.
            sendMessage(WebSocketHelp.getMessage("removecontacts", userid));
        } else {
            OpenWebSoket();
        }
    }
    //获取离线消息
    public static void getMessageOffLineAll() {
        if (isOpen) {
            // The offline-message request carries an empty target ID.
            sendMessage(WebSocketHelp.getMessage("getofflinemessage", ""));
        } else {
            OpenWebSoket();
        }
    }
    //判断好友是否是经纪人
    public static void getIsAgent(String userid) {
        if (isOpen) {
            // Sends the checkusertype command for userid.
            sendMessage(WebSocketHelp.getIsAgentMessage("checkusertype", userid));
        } else {
            OpenWebSoket();
        }
    }
}
