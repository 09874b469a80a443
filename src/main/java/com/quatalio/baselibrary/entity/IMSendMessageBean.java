/*
 * Request bean with the largest field set of the IM beans: act, code, msg, msgid, name, touserid,
 * tousername and uid, plus senddevice defaulting to 1 and usertype to 2, on top of the inherited
 * appversion. Every String getter returns "" for null, and every setter returns this, so an
 * instance can be built in one chained expression.
 */
package com.quatalio.baselibrary.entity;

public class IMSendMessageBean extends IMBean {

    private String act;
    /**
     * code is an int with no initializer, so it reads 0 until setCode is called, unlike senddevice
     * and usertype, which start at 1 and 2.
     */
    private int code;
    private String msg;
    private String msgid;
    private String name;
    private int senddevice=1;
    private String touserid;
    private String tousername;
    private String uid;
    private int usertype=2;

    public String getAct() {
        return act == null ? "" : act;
    }

    public IMSendMessageBean setAct(String act) {
        this.act = act;
        return this;
    }

    public int getCode() {
        return code;
    }

    public IMSendMessageBean setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public IMSendMessageBean setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    /**
     * An unset msgid reads as "", so callers that match on it cannot tell it apart from an id
     * explicitly set to the empty string.
     */
    public String getMsgid() {
        return msgid == null ? "" : msgid;
    }

    public IMSendMessageBean setMsgid(String msgid) {
        this.msgid = msgid;
        return this;
    }

    /**
     * name is a separate field from tousername; setting one does not change the other.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public IMSendMessageBean setName(String name) {
        this.name = name;
        return this;
    }

    public int getSenddevice() {
        return senddevice;
    }

    public IMSendMessageBean setSenddevice(int senddevice) {
        this.senddevice = senddevice;
        return this;
    }

    public String getTouserid() {
        return touserid == null ? "" : touserid;
    }

    public IMSendMessageBean setTouserid(String touserid) {
        this.touserid = touserid;
        return this;
    }

    public String getTousername() {
        return tousername == null ? "" : tousername;
    }

    public IMSendMessageBean setTousername(String tousername) {
        this.tousername = tousername;
        return this;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public IMSendMessageBean setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public int getUsertype() {
        return usertype;
    }

    public IMSendMessageBean setUsertype(int usertype) {
        this.usertype = usertype;
        return this;
    }
}
