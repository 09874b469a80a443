/*
 * A plain value object built with chained setters and read through getters. Each String getter
 * turns an unset field into an empty string, while the stored field itself stays null.
 */
package com.quatalio.baselibrary.entity;

/**
 * 消息状态更新（act "msgsendstate"）：告诉服务器 msgid 这条（或逗号分隔的多条）消息的状态，
 * msgstate 2 为已读，msgcode 为消息类型。setters return this for chaining.
 */
public class MessageStateUpdateBean extends IMBean {

    private String act;
    private String msgid;
    private String touserid;
    private String uid;
    /**
     * These int fields default to 0, so a bean built without setMsgcode or setMsgstate reports 0
     * for that field.
     */
    private int msgcode;
    private int msgstate;

    public String getAct() {
        // Returning "" instead of null lets callers concatenate or compare the value without a
        // null check.
        return act == null ? "" : act;
    }

    public MessageStateUpdateBean setAct(String act) {
        this.act = act;
        return this;
    }

    public String getMsgid() {
        return msgid == null ? "" : msgid;
    }

    public MessageStateUpdateBean setMsgid(String msgid) {
        this.msgid = msgid;
        return this;
    }

    public String getTouserid() {
        return touserid == null ? "" : touserid;
    }

    public MessageStateUpdateBean setTouserid(String touserid) {
        this.touserid = touserid;
        return this;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public MessageStateUpdateBean setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public int getMsgcode() {
        return msgcode;
    }

    public MessageStateUpdateBean setMsgcode(int msgcode) {
        this.msgcode = msgcode;
        return this;
    }

    public int getMsgstate() {
        return msgstate;
    }

    public MessageStateUpdateBean setMsgstate(int msgstate) {
        this.msgstate = msgstate;
        return this;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, so unset strings print as
        // null here, not as empty strings.
        return "MessageStateUpdateBean{act='" + act + "', msgid='" + msgid + "', touserid='" + touserid
                + "', uid='" + uid + "', msgcode=" + msgcode + ", msgstate=" + msgstate + "}";
    }
}
