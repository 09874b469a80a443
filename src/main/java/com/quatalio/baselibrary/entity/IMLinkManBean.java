/*
 * Request bean holding act, senddevice (default 1), uid and usertype (default 2) on top of the
 * inherited appversion. String getters return "" for null, and each setter returns this so calls
 * can be chained.
 */
package com.quatalio.baselibrary.entity;

public class IMLinkManBean extends IMBean {

    private String act;
    private int senddevice=1;
    private String uid;
    private int usertype=2;

    public String getAct() {
        return act == null ? "" : act;
    }

    public IMLinkManBean setAct(String act) {
        this.act = act;
        return this;
    }

    public int getSenddevice() {
        return senddevice;
    }

    public IMLinkManBean setSenddevice(int senddevice) {
        this.senddevice = senddevice;
        return this;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public IMLinkManBean setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public int getUsertype() {
        return usertype;
    }

    public IMLinkManBean setUsertype(int usertype) {
        this.usertype = usertype;
        return this;
    }
}
