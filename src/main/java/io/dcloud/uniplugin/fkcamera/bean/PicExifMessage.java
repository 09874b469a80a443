/*
 * Plain Serializable holder for shooting details read from a photo's EXIF; PreviewPicAdapter shows
 * its person, time, address and phone fields.
 */
package io.dcloud.uniplugin.fkcamera.bean;

import java.io.Serializable;

/**
 * 照片 EXIF 中记录的拍摄信息：地点、文件名、拍摄人、机型、时间、分类、方向
 */
public class PicExifMessage implements Serializable {
    /**
     * Every String field starts as an empty string, so a value that is never set shows as blank
     * text instead of null; type starts at 0.
     */
    private String address = "";
    private String fileName = "";
    private String personName = "";
    private String phoneName = "";
    private String time = "";
    private String timeTemp = "";
    private int type;
    private String orientation = "";

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getPersonName() { return personName; }
    public void setPersonName(String personName) { this.personName = personName; }
    public String getPhoneName() { return phoneName; }
    public void setPhoneName(String phoneName) { this.phoneName = phoneName; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getTimeTemp() { return timeTemp; }
    public void setTimeTemp(String timeTemp) { this.timeTemp = timeTemp; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getOrientation() { return orientation; }
    public void setOrientation(String orientation) { this.orientation = orientation; }
}
