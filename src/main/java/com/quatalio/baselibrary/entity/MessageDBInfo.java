/*
 * Holds one stored IM chat message and tells the chat list which row layout to use. The full
 * constructor loads every column, while the no-arg one builds an empty message that callers fill
 * through the chained setters. getItemType combines Code with whether SendUserID matches
 * WebSocketHelp.IMId to pick a left or right row type.
 */
package com.quatalio.baselibrary.entity;

import com.quatalio.baselibrary.utils.WebSocketHelp;

/**
 * Entity for table MESSAGE_DBINFO: one IM message. Status 0 sending, 1 sent, -1 failed;
 * IsRead 2 read. Setters return this so calls can be chained.
 */
public class MessageDBInfo implements com.chad.library.adapter.base.entity.MultiItemEntity {
    /**
     * Boxed Long, so unlike the int fields it can be null.
     */
    private Long id;
    private String MsgID;
    /**
     * Message kind checked in getItemType. Any value other than image, house or voice is shown as
     * text.
     */
    private int Code;
    private String Content;
    /**
     * Compared with WebSocketHelp.IMId to decide whether the current user sent this message.
     */
    private String SendUserID;
    private String SendUserName;
    private String SendUserIP;
    private String ReceiveUserID;
    private String ReceiveUserName;
    private int SendDevice;
    private String Time;
    private int IsRead;
    private String ReadTime;
    private int UserType;
    /**
     * A message built with the no-arg constructor starts at 0 and so reads as sending until
     * setStatus changes it.
     */
    private int Status;

    /**
     * Argument order must stay in step with MessageDBInfoDao.readEntity.
     */
    public MessageDBInfo(Long id, String MsgID, int Code, String Content, String SendUserID, String SendUserName, String SendUserIP, String ReceiveUserID, String ReceiveUserName, int SendDevice, String Time, int IsRead, String ReadTime, int UserType, int Status) {
        this.id = id;
        this.MsgID = MsgID;
        this.Code = Code;
        this.Content = Content;
        this.SendUserID = SendUserID;
        this.SendUserName = SendUserName;
        this.SendUserIP = SendUserIP;
        this.ReceiveUserID = ReceiveUserID;
        this.ReceiveUserName = ReceiveUserName;
        this.SendDevice = SendDevice;
        this.Time = Time;
        this.IsRead = IsRead;
        this.ReadTime = ReadTime;
        this.UserType = UserType;
        this.Status = Status;
    }

    /**
     * Leaves id and every String null and every int 0. Fields are then filled through the chained
     * setters, for example new MessageDBInfo().setCode(c).setContent(text).
     */
    public MessageDBInfo() {
    }

    public Long getId() {
        return id;
    }

    public MessageDBInfo setId(Long id) {
        this.id = id;
        return this;
    }

    public String getMsgID() {
        return MsgID;
    }

    public MessageDBInfo setMsgID(String MsgID) {
        this.MsgID = MsgID;
        return this;
    }

    public int getCode() {
        return Code;
    }

    public MessageDBInfo setCode(int Code) {
        this.Code = Code;
        return this;
    }

    public String getContent() {
        return Content;
    }

    public MessageDBInfo setContent(String Content) {
        this.Content = Content;
        return this;
    }

    public String getSendUserID() {
        return SendUserID;
    }

    public MessageDBInfo setSendUserID(String SendUserID) {
        this.SendUserID = SendUserID;
        return this;
    }

    public String getSendUserName() {
        return SendUserName;
    }

    public MessageDBInfo setSendUserName(String SendUserName) {
        this.SendUserName = SendUserName;
        return this;
    }

    public String getSendUserIP() {
        return SendUserIP;
    }

    public MessageDBInfo setSendUserIP(String SendUserIP) {
        this.SendUserIP = SendUserIP;
        return this;
    }

    public String getReceiveUserID() {
        return ReceiveUserID;
    }

    public MessageDBInfo setReceiveUserID(String ReceiveUserID) {
        this.ReceiveUserID = ReceiveUserID;
        return this;
    }

    public String getReceiveUserName() {
        return ReceiveUserName;
    }

    public MessageDBInfo setReceiveUserName(String ReceiveUserName) {
        this.ReceiveUserName = ReceiveUserName;
        return this;
    }

    public int getSendDevice() {
        return SendDevice;
    }

    public MessageDBInfo setSendDevice(int SendDevice) {
        this.SendDevice = SendDevice;
        return this;
    }

    public String getTime() {
        return Time;
    }

    public MessageDBInfo setTime(String Time) {
        this.Time = Time;
        return this;
    }

    public int getIsRead() {
        return IsRead;
    }

    public MessageDBInfo setIsRead(int IsRead) {
        this.IsRead = IsRead;
        return this;
    }

    public String getReadTime() {
        return ReadTime;
    }

    public MessageDBInfo setReadTime(String ReadTime) {
        this.ReadTime = ReadTime;
        return this;
    }

    public int getUserType() {
        return UserType;
    }

    public MessageDBInfo setUserType(int UserType) {
        this.UserType = UserType;
        return this;
    }

    public int getStatus() {
        return Status;
    }

    public MessageDBInfo setStatus(int Status) {
        this.Status = Status;
        return this;
    }

    /**
     * 聊天列表的条目类型：对方发的在左侧（1 文字、2 图片、3 房源、7 语音），自己发的在右侧（4、5、6、8）
     */
    @Override
    public int getItemType() {
        // StringUtils.equals is used instead of String.equals so that a null SendUserID compares
        // without throwing.
        boolean mine = com.blankj.utilcode.util.StringUtils.equals(com.quatalio.baselibrary.utils.WebSocketHelp.IMId, SendUserID);
        // Example: Code IMVoice from another user gives Left_Voice, while the same Code sent by
        // IMId gives Right_Voice.
        switch (Code) {
            case WebSocketHelp.IMImage:
                return mine ? WebSocketHelp.Right_Image : WebSocketHelp.Left_Image;
            case WebSocketHelp.IMHouse:
                return mine ? WebSocketHelp.Right_House : WebSocketHelp.Left_House;
            case WebSocketHelp.IMVoice:
                return mine ? WebSocketHelp.Right_Voice : WebSocketHelp.Left_Voice;
            default:
                // Text and any unknown Code fall back to the text layouts, so every message still
                // gets a row.
                return mine ? WebSocketHelp.Right_Text : WebSocketHelp.Left_Text;
        }
    }
}
