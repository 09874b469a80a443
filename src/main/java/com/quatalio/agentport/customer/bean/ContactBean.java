/*
 * Holds one contact as plain fields read and written through getters and setters, with no checks
 * on what is set.
 */
package com.quatalio.agentport.customer.bean;

/**
 * 客户联系人: name, phone, relation to the customer and whether this contact decides.
 */
public class ContactBean {

    /**
     * The three strings start as empty strings, so the getters return non-null until a setter is
     * given null.
     */
    private String name = "";
    private String phone = "";
    private String relation = "";
    /**
     * Defaults to false, so a new contact does not decide until setDesition(true) is called.
     */
    private boolean desition;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public boolean isDesition() {
        return desition;
    }

    public void setDesition(boolean desition) {
        this.desition = desition;
    }
}
