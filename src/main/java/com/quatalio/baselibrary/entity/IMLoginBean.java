/*
 * Request bean holding act, name, uid, senddevice (default 1) and usertype (default 2) on top of
 * appversion, with chainable setters. Null String fields read back as "", except act.
 */
package com.quatalio.baselibrary.entity;

public class IMLoginBean extends IMBean {

    private String act;
    private int senddevice=1;
    private String uid;
    private int usertype=2;
    private String name;

    public String getAct() {
        // Unlike the other request beans, a null act reads back as "sign" rather than "", so a
        // bean built without setAct still reports that action, and setAct(null) brings it back.
        return act == null ? "sign" : act;
    }

    public IMLoginBean setAct(String act) {
        this.act = act;
        return this;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public IMLoginBean setName(String name) {
        this.name = name;
        return this;
    }

    public int getSenddevice() {
        return senddevice;
    }

    public IMLoginBean setSenddevice(int senddevice) {
        this.senddevice = senddevice;
        return this;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public IMLoginBean setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public int getUsertype() {
        return usertype;
    }

    public IMLoginBean setUsertype(int usertype) {
        this.usertype = usertype;
        return this;
    }
}
