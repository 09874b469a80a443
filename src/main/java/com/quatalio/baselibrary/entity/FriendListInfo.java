/*
 * Holds a serializable reply made of header fields (code, MsgCode, UnReadNum, Msg, UserID,
 * Result), two lists of nested beans, and one set of per-message fields. The nested types form a
 * tree: contact_list holds ContactListBean entries, each pointing to a LinkmanInfoBean, and
 * contents_list holds ContentsListBean entries. The outer class and ContentsListBean turn null
 * Strings into "" on read, and their setters return this for chaining. ContactListBean and
 * LinkmanInfoBean return whatever is stored, null included, and use void setters. The two list
 * getters never return null.
 */
package com.quatalio.baselibrary.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FriendListInfo implements Serializable {

    /**
     * Int fields start at 0 and Result at false, so an unset value reads the same as one
     * explicitly set to 0 or false.
     */
    private int code;
    private int MsgCode;
    private int UnReadNum;
    private String Msg;
    private String UserID;
    private List<ContactListBean> contact_list;
    @Nullable
    private List<ContentsListBean> contents_list;

    /**
     * Apart from Result, the fields from SendUserID to MsgID have the same names and types as the
     * fields of ContentsListBean, so one entry can be copied across with matching getter and
     * setter pairs.
     */
    private String SendUserID;
    private String SendUserName;
    private String SendUserIP;
    private String ReceiveUserID;
    private String ReceiveUserName;
    private String content;
    private boolean Result;
    private int SendDevice;
    private String time;
    private int IsRead;
    private int UserType;
    private String ReadTime;
    private String MsgID;

    public int getCode() {
        return code;
    }

    /**
     * Setters store the value as given, null included, and return this, so calls chain: new
     * FriendListInfo().setCode(1).setMsg(null) leaves getMsg() returning "".
     */
    public FriendListInfo setCode(int code) {
        this.code = code;
        return this;
    }

    public int getMsgCode() {
        return MsgCode;
    }

    public FriendListInfo setMsgCode(int msgCode) {
        MsgCode = msgCode;
        return this;
    }

    public int getUnReadNum() {
        return UnReadNum;
    }

    public FriendListInfo setUnReadNum(int unReadNum) {
        UnReadNum = unReadNum;
        return this;
    }

    /**
     * Each String getter of this class turns a null field into "", so callers never see null but
     * cannot tell an unset field from one set to the empty string.
     */
    @NonNull
    public String getMsg() {
        return Msg == null ? "" : Msg;
    }

    public FriendListInfo setMsg(String msg) {
        Msg = msg;
        return this;
    }

    @NonNull
    public String getUserID() {
        return UserID == null ? "" : UserID;
    }

    public FriendListInfo setUserID(String userID) {
        UserID = userID;
        return this;
    }

    public boolean getResult() {
        return Result;
    }

    public FriendListInfo setResult(boolean result) {
        Result = result;
        return this;
    }

    @NonNull
    public String getSendUserID() {
        return SendUserID == null ? "" : SendUserID;
    }

    public FriendListInfo setSendUserID(String sendUserID) {
        SendUserID = sendUserID;
        return this;
    }

    @NonNull
    public String getSendUserName() {
        return SendUserName == null ? "" : SendUserName;
    }

    public FriendListInfo setSendUserName(String sendUserName) {
        SendUserName = sendUserName;
        return this;
    }

    @NonNull
    public String getSendUserIP() {
        return SendUserIP == null ? "" : SendUserIP;
    }

    public FriendListInfo setSendUserIP(String sendUserIP) {
        SendUserIP = sendUserIP;
        return this;
    }

    @NonNull
    public String getReceiveUserID() {
        return ReceiveUserID == null ? "" : ReceiveUserID;
    }

    public FriendListInfo setReceiveUserID(String receiveUserID) {
        ReceiveUserID = receiveUserID;
        return this;
    }

    @NonNull
    public String getReceiveUserName() {
        return ReceiveUserName == null ? "" : ReceiveUserName;
    }

    public FriendListInfo setReceiveUserName(String receiveUserName) {
        ReceiveUserName = receiveUserName;
        return this;
    }

    @NonNull
    public String getContent() {
        return content == null ? "" : content;
    }

    public FriendListInfo setContent(String content) {
        this.content = content;
        return this;
    }

    public int getSendDevice() {
        return SendDevice;
    }

    public FriendListInfo setSendDevice(int sendDevice) {
        SendDevice = sendDevice;
        return this;
    }

    @NonNull
    public String getTime() {
        return time == null ? "" : time;
    }

    public FriendListInfo setTime(String time) {
        this.time = time;
        return this;
    }

    public int getIsRead() {
        return IsRead;
    }

    public FriendListInfo setIsRead(int isRead) {
        IsRead = isRead;
        return this;
    }

    public int getUserType() {
        return UserType;
    }

    public FriendListInfo setUserType(int userType) {
        UserType = userType;
        return this;
    }

    @NonNull
    public String getReadTime() {
        return ReadTime == null ? "" : ReadTime;
    }

    public FriendListInfo setReadTime(String readTime) {
        ReadTime = readTime;
        return this;
    }

    @NonNull
    public String getMsgID() {
        return MsgID == null ? "" : MsgID;
    }

    public FriendListInfo setMsgID(String msgID) {
        MsgID = msgID;
        return this;
    }

    /**
     * When contact_list is null, a new empty ArrayList is built on every call and not kept, so
     * items added to it are lost. Once a list is set, that same list object is returned, and
     * changes made to it are seen by this instance.
     */
    @NonNull
    public List<ContactListBean> getContact_list() {
        return contact_list == null ? new ArrayList<>() : contact_list;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes the caller makes to
     * that list show through getContact_list.
     */
    public FriendListInfo setContact_list(List<ContactListBean> contact_list) {
        this.contact_list = contact_list;
        return this;
    }

    /**
     * Follows the same rule as getContact_list: a fresh empty list stands in for null and is not
     * stored.
     */
    @NonNull
    public List<ContentsListBean> getContents_list() {
        return contents_list == null ? new ArrayList<>() : contents_list;
    }

    /**
     * Passing null is allowed and makes getContents_list return an empty list again.
     */
    public FriendListInfo setContents_list(@Nullable List<ContentsListBean> contents_list) {
        this.contents_list = contents_list;
        return this;
    }

    /**
     * One contact entry holding MyID, the linked LinkmanInfoBean, an online flag and the last
     * message sent. Getters return fields as stored, so any of them may be null, and setters are
     * void, unlike those of the enclosing class.
     */
    public static class ContactListBean implements Serializable {

        private String MyID;
        private LinkmanInfoBean LinkmanInfo;
        private boolean IsOnLine;
        private String LastSendMsg;
        private String LastSendTime;
        private String LastSendMsgID;

        public String getMyID() {
            return MyID;
        }

        public void setMyID(String myID) {
            MyID = myID;
        }

        /**
         * Returns null until setLinkmanInfo is called, so a read such as
         * getLinkmanInfo().getNickName() needs a null check first.
         */
        public LinkmanInfoBean getLinkmanInfo() {
            return LinkmanInfo;
        }

        public void setLinkmanInfo(LinkmanInfoBean linkmanInfo) {
            LinkmanInfo = linkmanInfo;
        }

        /**
         * IsOnLine defaults to false, so an entry that was never given a value reads as not
         * online.
         */
        public boolean isIsOnLine() {
            return IsOnLine;
        }

        public void setIsOnLine(boolean isOnLine) {
            IsOnLine = isOnLine;
        }

        public String getLastSendMsg() {
            return LastSendMsg;
        }

        public void setLastSendMsg(String lastSendMsg) {
            LastSendMsg = lastSendMsg;
        }

        public String getLastSendTime() {
            return LastSendTime;
        }

        public void setLastSendTime(String lastSendTime) {
            LastSendTime = lastSendTime;
        }

        public String getLastSendMsgID() {
            return LastSendMsgID;
        }

        public void setLastSendMsgID(String lastSendMsgID) {
            LastSendMsgID = lastSendMsgID;
        }

        /**
         * Holds UID, NickName, Mobile, HeadImg, CreatDate and BrandName as raw Strings, AgentID as
         * an int defaulting to 0, and MaliciousUser as a boolean defaulting to false. No getter
         * here substitutes a value for null.
         */
        public static class LinkmanInfoBean implements Serializable {

            private String UID;
            private String NickName;
            private String Mobile;
            private String HeadImg;
            private String CreatDate;
            private String BrandName;
            private int AgentID;
            private boolean MaliciousUser;

            public boolean isMaliciousUser() {
                return MaliciousUser;
            }

            public void setMaliciousUser(boolean maliciousUser) {
                MaliciousUser = maliciousUser;
            }

            public String getUID() {
                return UID;
            }

            public void setUID(String UID) {
                this.UID = UID;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String nickName) {
                NickName = nickName;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String mobile) {
                Mobile = mobile;
            }

            public String getCreatDate() {
                return CreatDate;
            }

            public void setCreatDate(String creatDate) {
                CreatDate = creatDate;
            }

            public int getAgentID() {
                return AgentID;
            }

            public void setAgentID(int agentID) {
                AgentID = agentID;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public void setHeadImg(String headImg) {
                HeadImg = headImg;
            }

            public String getBrandName() {
                return BrandName;
            }

            public void setBrandName(String brandName) {
                BrandName = brandName;
            }
        }
    }

    public static class ContentsListBean implements Serializable {

        private String ReceiveUserName;
        private String ReceiveUserID;
        private String SendUserName;
        private String SendUserID;
        private String SendUserIP;
        private String content;
        private int SendDevice;
        private String time;
        private int IsRead;
        private int UserType;
        private String ReadTime;
        private String MsgID;
        private int code;


        public String getSendUserID() {
            return SendUserID == null ? "" : SendUserID;
        }

        public ContentsListBean setSendUserID(String sendUserID) {
            SendUserID = sendUserID;
            return this;
        }

        public String getSendUserName() {
            return SendUserName == null ? "" : SendUserName;
        }

        public ContentsListBean setSendUserName(String sendUserName) {
            SendUserName = sendUserName;
            return this;
        }

        public String getSendUserIP() {
            return SendUserIP == null ? "" : SendUserIP;
        }

        public ContentsListBean setSendUserIP(String sendUserIP) {
            SendUserIP = sendUserIP;
            return this;
        }

        public String getReceiveUserID() {
            return ReceiveUserID == null ? "" : ReceiveUserID;
        }

        public ContentsListBean setReceiveUserID(String receiveUserID) {
            ReceiveUserID = receiveUserID;
            return this;
        }

        public String getReceiveUserName() {
            return ReceiveUserName == null ? "" : ReceiveUserName;
        }

        public ContentsListBean setReceiveUserName(String receiveUserName) {
            ReceiveUserName = receiveUserName;
            return this;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public ContentsListBean setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * This code belongs to the entry and is separate from the code field of the enclosing
         * FriendListInfo; both read 0 when unset.
         */
        public int getCode() {
            return code;
        }

        public ContentsListBean setCode(int code) {
            this.code = code;
            return this;
        }

        public int getSendDevice() {
            return SendDevice;
        }

        public ContentsListBean setSendDevice(int sendDevice) {
            SendDevice = sendDevice;
            return this;
        }

        public String getTime() {
            return time == null ? "" : time;
        }

        public ContentsListBean setTime(String time) {
            this.time = time;
            return this;
        }

        public int getIsRead() {
            return IsRead;
        }

        public ContentsListBean setIsRead(int isRead) {
            IsRead = isRead;
            return this;
        }

        public int getUserType() {
            return UserType;
        }

        public ContentsListBean setUserType(int userType) {
            UserType = userType;
            return this;
        }

        public String getReadTime() {
            return ReadTime == null ? "" : ReadTime;
        }

        public ContentsListBean setReadTime(String readTime) {
            ReadTime = readTime;
            return this;
        }

        public String getMsgID() {
            return MsgID == null ? "" : MsgID;
        }

        public ContentsListBean setMsgID(String msgID) {
            MsgID = msgID;
            return this;
        }
    }
}
