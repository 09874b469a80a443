/*
 * Immutable key and value pair for a page jump. The value is untyped, so the reader must cast it.
 */
package com.quatalio.baselibrary.entity;

/**
 * 页面跳转时带的一个参数：key 与值（String、Int、Double、Float）
 */
public class BaseIntentBean {

    private final String key;
    private final Object value;

    public BaseIntentBean(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
