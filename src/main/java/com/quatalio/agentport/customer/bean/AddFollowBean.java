/*
 * Holds the fields of a follow-up record for an inquiry: follow type, purpose, remark, and a
 * reminder time and content. Each field is a String starting empty, with a plain getter and
 * setter. None of them checks or converts its value.
 */
package com.quatalio.agentport.customer.bean;

public class AddFollowBean {

    /**
     * Every field starts as an empty string, so an unset field reads as "" rather than null unless
     * a setter stores null.
     */
    private String InquiryCode = "";
    private String FollowType = "";
    private String FollowPurpose = "";
    private String Remark = "";
    private String ReminderTime = "";
    private String ReminderContent = "";


    public String getInquiryCode() {
        return InquiryCode;
    }

    public void setInquiryCode(String inquiryCode) {
        InquiryCode = inquiryCode;
    }

    public String getFollowType() {
        return FollowType;
    }

    public void setFollowType(String followType) {
        FollowType = followType;
    }

    public String getFollowPurpose() {
        return FollowPurpose;
    }

    public void setFollowPurpose(String followPurpose) {
        FollowPurpose = followPurpose;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getReminderTime() {
        return ReminderTime;
    }

    public void setReminderTime(String reminderTime) {
        ReminderTime = reminderTime;
    }

    public String getReminderContent() {
        return ReminderContent;
    }

    public void setReminderContent(String reminderContent) {
        ReminderContent = reminderContent;
    }
}
