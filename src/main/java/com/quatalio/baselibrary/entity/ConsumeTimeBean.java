/*
 * Holds a time string and an integer type code as private fields.
 */
package com.quatalio.baselibrary.entity;

public class ConsumeTimeBean {
    private String time;
    private int type;//0：是聊天中询价  1：查看完整人脸
}
