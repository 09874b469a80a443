/*
 * Holds a saved further-criteria filter as seven strings that all start empty. ScreenFragment
 * reapplies it to the more panel when any field is set.
 */
package com.quatalio.agentport.map;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

public class ScreenMoreBean implements Serializable{
   /**
    * Fields start as empty strings, but the setters accept null, which is why each getter maps
    * null back to an empty string.
    */
   private String MarkName="";
   private String PurposeType="";
   private String CompletionValue="";
   private String DecorateTypeID="";
   private String FloorNum="";
   private String Orientation="";
    private String AreaRangeID="";
    public String getMarkName() {
        return MarkName==null?"":MarkName;
    }


    /**
     * Each setter returns this, so a filter can be built as one chain, for example new
     * ScreenMoreBean().setFloorNum(a).setOrientation(b).
     */
    public ScreenMoreBean setMarkName(String MarkName) {

        this.MarkName=MarkName;return this;
    }

    public String getPurposeType() {
        return PurposeType==null?"":PurposeType;
    }
    public ScreenMoreBean setPurposeType(String purposeType) {

        this.PurposeType=purposeType;return this;
    }

    public String getCompletionValue() {
        return CompletionValue==null?"":CompletionValue;
    }

    public ScreenMoreBean setCompletionValue(String completionValue) {

      this.  CompletionValue =completionValue;
        return this;
    }

    public String getDecorateTypeID() {
        return DecorateTypeID==null?"":DecorateTypeID;
    }

    public ScreenMoreBean setDecorateTypeID(String decorateTypeID) {

        this.DecorateTypeID=decorateTypeID;
        return this;
    }

    public String getFloorNum() {
        return FloorNum==null?"":FloorNum;
    }
    public ScreenMoreBean setFloorNum(String floorNum) {

        this.FloorNum=floorNum;return this;
    }

    public String getOrientation() {
        return Orientation==null?"":Orientation;
    }

    public ScreenMoreBean setOrientation(String orientation) {

        this.Orientation=orientation;
        return this;
    }

/**
 * Reads the fields directly, not through the getters. isTrimEmpty treats null and whitespace
 * alike, so a bean whose fields were all set to null or " " is empty.
 */
public  boolean isEmpty(){
    if (StringUtils.isTrimEmpty(MarkName)&&StringUtils.isTrimEmpty(PurposeType)&&StringUtils.isTrimEmpty(CompletionValue)&&
            StringUtils.isTrimEmpty(MarkName)&&StringUtils.isTrimEmpty(DecorateTypeID)&&StringUtils.isTrimEmpty(FloorNum)&&
            StringUtils.isTrimEmpty(Orientation)&&StringUtils.isTrimEmpty(AreaRangeID)){

     return true;
    }
    return false;
}

    public String getAreaRangeID() {
        return AreaRangeID==null?"":AreaRangeID;
    }

    /**
     * AreaRangeID is one of the fields isEmpty checks, so setting only this makes the bean count
     * as non-empty.
     */
    public ScreenMoreBean setAreaRangeID(String  areaRangeID) {
        AreaRangeID = areaRangeID;
        return this;
    }
}
