/*
 * Holds one tag's Code, Name, Color, BgColor and IsSystemTag flag as plain properties and
 * implements Serializable. No serialVersionUID is declared, so the JVM derives one from the class
 * shape. Adding, removing or retyping a field therefore stops older serialized tags from
 * deserializing.
 */
package com.quatalio.agentport.index.bean;

import java.io.Serializable;

public class MessageTagBean implements Serializable {

    private String Code;
    private String Name;
    private String Color;
    private String BgColor;
    private boolean IsSystemTag;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String Color) {
        this.Color = Color;
    }

    public String getBgColor() {
        return BgColor;
    }

    public void setBgColor(String BgColor) {
        this.BgColor = BgColor;
    }

    /**
     * The getter is named isIsSystemTag, so bean introspection sees the property as isSystemTag.
     */
    public boolean isIsSystemTag() {
        return IsSystemTag;
    }

    public void setIsSystemTag(boolean IsSystemTag) {
        this.IsSystemTag = IsSystemTag;
    }
}
