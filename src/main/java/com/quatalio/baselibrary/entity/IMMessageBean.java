/*
 * Request bean holding act, touserid, uid, senddevice (default 1) and usertype (default 2) on top
 * of the inherited appversion. String getters return "" for null, and setters return this, so a
 * request can be filled in one chained expression.
 */
package com.quatalio.baselibrary.entity;

public class IMMessageBean extends IMBean {

    private String act;
    private int senddevice=1;
    private String touserid;
    private String uid;
    private int usertype=2;

    public String getAct() {
        return act == null ? "" : act;
    }

    public IMMessageBean setAct(String act) {
        this.act = act;
        return this;
    }

    public int getSenddevice() {
        return senddevice;
    }

    public IMMessageBean setSenddevice(int senddevice) {
        this.senddevice = senddevice;
        return this;
    }

    public String getTouserid() {
        return touserid == null ? "" : touserid;
    }

    public IMMessageBean setTouserid(String touserid) {
        this.touserid = touserid;
        return this;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public IMMessageBean setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public int getUsertype() {
        return usertype;
    }

    public IMMessageBean setUsertype(int usertype) {
        this.usertype = usertype;
        return this;
    }

    @Override
    public String toString() {
        // Prints the fields directly, so unset Strings appear as null rather than the "" the
        // getters give, and the inherited appversion is not included.
        return "IMMessageBean{" +
                "act='" + act + '\'' +
                ", senddevice=" + senddevice +
                ", touserid='" + touserid + '\'' +
                ", uid='" + uid + '\'' +
                ", usertype=" + usertype +
                '}';
    }
}
