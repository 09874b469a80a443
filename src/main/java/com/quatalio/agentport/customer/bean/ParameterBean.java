/*
 * Describes a selectable option: an int value, a display text, a selected flag and an optional
 * nested list of child options. Setters return this so calls can be chained. Equality and hashing
 * use only value and text, so options match across lists whatever their selection state.
 */
package com.quatalio.agentport.customer.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ParameterBean {

    private int Value;
    private String Text;
    private boolean selecte;

    private List<ParameterBean> list;

    /**
     * A null list gives a new empty list that is not stored, so items added to it are lost; use
     * setList to attach children.
     */
    public List<ParameterBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public ParameterBean setList(List<ParameterBean> list) {
        this.list = list;
        return this;
    }

    public int getValue() {
        return Value;
    }

    /**
     * Returns this so calls can be chained, as in new ParameterBean().setValue(1).setText("A").
     */
    public ParameterBean setValue(int Value) {
        this.Value = Value;
        return this;
    }

    /**
     * Null text reads as "", so equals and hashCode treat null and empty text as the same.
     */
    public String getText() {
        return Text == null ? "" : Text;
    }

    public ParameterBean setText(String Text) {
        this.Text = Text;
        return this;
    }

    public boolean isSelecte() {
        return selecte;
    }

    public ParameterBean setSelecte(boolean selecte) {
        this.selecte = selecte;
        return this;
    }

    /**
     * Compares value and text only; a selected and an unselected bean with value 3 and equal text
     * are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParameterBean)) return false;
        ParameterBean bean = (ParameterBean) obj;
        return this.getValue() == bean.getValue() && Objects.equals(this.getText(), bean.getText());
    }

    /**
     * Built from the same two fields as equals, so equal beans hash alike in sets and maps.
     */
    @Override
    public int hashCode() {
        return Objects.hash(this.getValue(), this.getText());
    }
}
