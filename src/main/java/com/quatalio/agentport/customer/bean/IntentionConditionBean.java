package com.quatalio.agentport.customer.bean;

/**
 * 意向条件标签 (小区、商圈、区域、价格、户型) and whether it is the selected one.
 */
public class IntentionConditionBean {

    private String name = "";
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
