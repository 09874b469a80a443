/*
 * Holds one entry as a nullable Double Value and a String Text. SubParam is a list with an open
 * element type, so anyone reading it must cast its elements.
 */
package com.quatalio.agentport.index.bean;

import java.util.List;

public class BaseLoanRateBean {

    private Double Value;
    private String Text;
    private List<?> SubParam;

    public Double getValue() {
        return Value;
    }

    public void setValue(Double value) {
        Value = value;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public List<?> getSubParam() {
        return SubParam;
    }

    public void setSubParam(List<?> subParam) {
        SubParam = subParam;
    }
}
