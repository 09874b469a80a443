/*
 * Builds the JSON text frames for the IM websocket. Each frame is an entity with an act value
 * (sign, getcontacts, touser, signout, msgsendstate, or one the caller gives), serialized with
 * GsonUtils. The local user's id and name sit in static fields loaded from SPUtils when the class
 * loads and reloaded only by getLoginJsonUntis, so every other builder uses whatever values were
 * current at that point. The touser builders also write the outgoing message through
 * MessageDBUntils with status 0 and broadcast WebSocketUntils.UpdateMessage before returning the
 * JSON.
 */
package com.quatalio.baselibrary.utils;

import android.content.Intent;

import java.util.UUID;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.quatalio.baselibrary.base.BaseLibraryApplication;
import com.quatalio.baselibrary.entity.IMCheckBean;
import com.quatalio.baselibrary.entity.IMLinkManBean;
import com.quatalio.baselibrary.entity.IMLoginBean;
import com.quatalio.baselibrary.entity.IMMessageBean;
import com.quatalio.baselibrary.entity.IMSendMessageBean;
import com.quatalio.baselibrary.entity.MessageDBInfo;
import com.quatalio.baselibrary.entity.MessageStateUpdateBean;

public class WebSocketHelp {
    /**
     * Preference keys for the stored name, image URL and IM id.
     */
    public static final String USERNAME_Code = "com.quatalio.USERNAME";
    public static final String USERIMAGEURL_Code = "com.quatalio.USERIMAGEURL";
    public static final String IMID_Code = "com.quatalio.IMID";


    /**
     * Read once at class load and empty if not yet stored; only getLoginJsonUntis refreshes them
     * after a preference changes.
     */
    public static String UserName = SPUtils.getInstance().getString(USERNAME_Code);
    public static String IMId =  SPUtils.getInstance().getString(IMID_Code);




    /**
     * 启动登录
     */

    public static String getLoginJsonUntis() {
        // Reloads both fields so a login after the preferences were written sends current values;
        // later builders reuse them.
        IMId = SPUtils.getInstance().getString(IMID_Code);
        UserName = SPUtils.getInstance().getString(USERNAME_Code);

        IMLoginBean imLoginBean = new IMLoginBean();
        imLoginBean.setAct("sign").setName(UserName).setUid(IMId);
        LogUtils.d("LoginJson====" + GsonUtils.toJson(imLoginBean));
        return GsonUtils.toJson(imLoginBean);
    }


    /**
     * 获取与自己登录信息相关的联系人
     */
    public static String getMyLinkman() {
        IMLinkManBean imLinkManBean = new IMLinkManBean();
        imLinkManBean.setAct("getcontacts").setUid(IMId);
        LogUtils.d("MyLinkmanJson====" + GsonUtils.toJson(imLinkManBean));
        return GsonUtils.toJson(imLinkManBean);
    }


    /**
     * Type codes kept in the Code column and sent as code. IMHouse content is parsed as
     * IMHouseBean, and IMVoice rows are left out of the bulk read marking.
     */
    public static final int IMText = 200;//聊天内容
    public static final int IMHouse = 201;//聊天房源
    public static final int IMImage = 204;
    public static final int IMVoice = 205;


    public static final int Right_Text = 4;
    public static final int Left_Text = 1;


    public static final int Right_Image = 5;
    public static final int Left_Image = 2;

    public static final int Right_House = 6;
    public static final int Left_House = 3;


    public static final int Right_Voice = 8;
    public static final int Left_Voice = 7;


    /**
     * 发送消息
     */
    public static String getSendMessage(int code, String content, String rcid, String rcname) {
        IMSendMessageBean imSendMessageBean = new IMSendMessageBean();
        // A new MsgID is generated here and shared by the outgoing JSON and the stored row; later
        // status and read updates look the row up by it.
        imSendMessageBean.setAct("touser").setCode(code).setMsg(content).setMsgid(getMsgId()).setName(UserName).setUid(IMId).setTouserid(rcid).setTousername(rcname);

        /*存入聊天记录*/
        MessageDBInfo messageDBInfo = new MessageDBInfo();
        // Stored as unread (0) and sending (0) with the current time, before the frame is
        // returned, so later updates keyed on MsgID find the row.
        messageDBInfo.setIsRead(0).setCode(imSendMessageBean.getCode()).setContent(imSendMessageBean.getMsg()).setMsgID(imSendMessageBean.getMsgid()).setReceiveUserID(imSendMessageBean.getTouserid()).setReceiveUserName(imSendMessageBean.getTousername()).setSendDevice(imSendMessageBean.getSenddevice()).setSendUserID(imSendMessageBean.getUid()).setSendUserName(UserName).setTime(TimeUtils.getNowString()).setStatus(0).setUserType(imSendMessageBean.getUsertype());
        MessageDBUntils.getInstance().saveMessage(messageDBInfo);

        // Sent after the save, so receivers that reload see the new row.
        BaseLibraryApplication.Companion.getBaseLibraryApplication().sendBroadcast(new Intent(WebSocketUntils.UpdateMessage));

        LogUtils.d("SendMessageJson====" + GsonUtils.toJson(imSendMessageBean));
        return GsonUtils.toJson(imSendMessageBean);
    }


    public static String getSendImageMessage(String messid) {
        // Resends a stored message under its existing MsgID instead of a new one. When no row
        // matches, getMessageDBInfo returns a new empty object, and the same steps run on its
        // empty fields.
        MessageDBInfo messageDBInfo = MessageDBUntils.getInstance().getMessageDBInfo(messid);
        if (messageDBInfo != null) {
            IMSendMessageBean imSendMessageBean = new IMSendMessageBean();
            imSendMessageBean.setAct("touser").setCode(messageDBInfo.getCode()).setMsg(messageDBInfo.getContent()).setMsgid(messageDBInfo.getMsgID()).setName(UserName).setUid(IMId).setTouserid(messageDBInfo.getReceiveUserID()).setTousername(messageDBInfo.getReceiveUserName());

            // Status goes back to sending and the time to now, which moves the message to the end
            // of the time-ordered conversation.
            messageDBInfo.setStatus(0).setTime(TimeUtils.getNowString());
            MessageDBUntils.getInstance().saveMessage(messageDBInfo);
            BaseLibraryApplication.Companion.getBaseLibraryApplication().sendBroadcast(new Intent(WebSocketUntils.UpdateMessage));
            LogUtils.d("SendMessageJson====" + GsonUtils.toJson(imSendMessageBean));
            return GsonUtils.toJson(imSendMessageBean);
        }
        return "";

    }


    /**
     * 发送下线
     */

    public static String getDisconnectMessage() {
        IMSendMessageBean imSendMessageBean = new IMSendMessageBean();
        // Only act and uid are set; every other field keeps its default.
        imSendMessageBean.setAct("signout").setUid(IMId);
        LogUtils.d("SendMessageJson====" + GsonUtils.toJson(imSendMessageBean));
        return GsonUtils.toJson(imSendMessageBean);
    }


    /**
     * Same resend steps as getSendImageMessage, applied to a MessageDBInfo the caller already
     * holds.
     */
    public static String getSendErrorMessage(MessageDBInfo messageDBInfo) {
        IMSendMessageBean imSendMessageBean = new IMSendMessageBean();
        imSendMessageBean.setAct("touser").setCode(messageDBInfo.getCode()).setMsg(messageDBInfo.getContent()).setMsgid(messageDBInfo.getMsgID()).setName(UserName).setUid(IMId).setTouserid(messageDBInfo.getReceiveUserID()).setTousername(messageDBInfo.getReceiveUserName());

        messageDBInfo.setStatus(0).setTime(TimeUtils.getNowString());
        MessageDBUntils.getInstance().saveMessage(messageDBInfo);
        BaseLibraryApplication.Companion.getBaseLibraryApplication().sendBroadcast(new Intent(WebSocketUntils.UpdateMessage));
        LogUtils.d("SendMessageJson====" + GsonUtils.toJson(imSendMessageBean));
        return GsonUtils.toJson(imSendMessageBean);
    }


    public static String getMsgId() {
        // MD5 of the current millis joined with a random UUID, as a 32-character hex string, so
        // two calls in the same millisecond still differ.
        return EncryptUtils.encryptMD5ToString(System.currentTimeMillis() + UUID.randomUUID().toString());
    }


    /**
     * Generic frame in which the caller chooses act and the target user id.
     */
    public static String getMessage(String act, String uid) {
        IMMessageBean imMessageBean = new IMMessageBean();
        imMessageBean.setAct(act).setTouserid(uid).setUid(IMId);
        LogUtils.d("BaseAndroidIM", "私信====" + GsonUtils.toJson(imMessageBean));
        return GsonUtils.toJson(imMessageBean);
    }


    /**
     * Generic frame carrying the caller's act and the user id to check.
     */
    public static String getIsAgentMessage(String act, String checkuserid) {
        IMCheckBean imMessageBean = new IMCheckBean();
        imMessageBean.setAct(act).setCheckuserid(checkuserid).setUid(IMId);
        LogUtils.d("BaseAndroidIM", "私信====" + GsonUtils.toJson(imMessageBean));
        return GsonUtils.toJson(imMessageBean);
    }


    /**
     * 更新消息状态
     */

    public static String getMessageState(String msgid, String rcid, int msgstate, int code) {
        MessageStateUpdateBean messageStateUpdateBean = new MessageStateUpdateBean();
        messageStateUpdateBean.setAct("msgsendstate").setMsgid(msgid).setTouserid(rcid).setUid(IMId)
                .setMsgcode(code).setMsgstate(msgstate);
        LogUtils.d(messageStateUpdateBean.toString());
        return GsonUtils.toJson(messageStateUpdateBean);
    }

}
