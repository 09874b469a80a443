/*
 * Entry with a numeric value, display text and an untyped nested list, exposed only through plain
 * accessors.
 */
package io.dcloud.uniplugin.calculator;

import java.util.List;

/**
 * 列表及结果基础参数类
 */
public class BaseLoanRateBean {

    /**
     * Boxed Double, so it can be null, and unboxing it into a double would then throw.
     */
    private Double Value;
    private String Text;
    /**
     * The element type is not fixed, so callers must cast the items themselves.
     */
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
