/*
 * Adds act, senddevice (default 1), checkuserid, uid and usertype (default 2) to the inherited
 * appversion. String getters return "" for null, and setters return this so a request can be built
 * in one chain.
 */
package com.quatalio.baselibrary.entity;

public class IMCheckBean extends IMBean {

    private String act;
    private int senddevice=1;
    private String checkuserid;
    private String uid;
    private int usertype=2;

    public String getAct() {
        return act == null ? "" : act;
    }

    public IMCheckBean setAct(String act) {
        this.act = act;
        return this;
    }

    public int getSenddevice() {
        return senddevice;
    }

    public IMCheckBean setSenddevice(int senddevice) {
        this.senddevice = senddevice;
        return this;
    }

    /**
     * Reads checkuserid, the value written by setCheckuserid, and returns "" when it is null.
     */
    public String getTouserid() {
        return checkuserid == null ? "" : checkuserid;
    }

    public IMCheckBean setCheckuserid(String checkuserid) {
        this.checkuserid = checkuserid;
        return this;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public IMCheckBean setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public int getUsertype() {
        return usertype;
    }

    public IMCheckBean setUsertype(int usertype) {
        this.usertype = usertype;
        return this;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so an unset act shows as null rather than the "" its getter
        // returns, and the inherited appversion is left out.
        return "IMMessageBean{" +
                "act='" + act + '\'' +
                ", senddevice=" + senddevice +
                ", checkuserid='" + checkuserid + '\'' +
                ", uid='" + uid + '\'' +
                ", usertype=" + usertype +
                '}';
    }
}
